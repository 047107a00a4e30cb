// Stands in for androidx.core.provider.CallbackWithHandler (package-private): where a font
// request's outcome is delivered (ResultCallback case 0). Only the call that case makes is here.
package unnamed;

public abstract class TypefaceCallback {
    public abstract void complete(TypefaceResult result);
}
