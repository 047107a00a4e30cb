// Stands in for a library lambda class whose kind picks its body (Defaults.DEFAULT makes kind 4);
// only its construction is used.
package unnamed;

public final class ElementMatcher {
    public final byte kind;

    public ElementMatcher(byte kind) {
        this.kind = kind;
    }
}
