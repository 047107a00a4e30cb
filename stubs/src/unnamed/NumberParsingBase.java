// Stands in for kotlin.text's package-private facade part StringsKt__StringNumberConversionsKt,
// the superclass of the part whose float screening FloatingPointChecker copies. Nothing of it
// is called.
package unnamed;

public abstract class NumberParsingBase {
}
