// Stands in for androidx.core.provider.FontRequestWorker.TypefaceResult (package-private): the
// outcome of a font request, here only its result code (-3 = font load error), as the copy of
// the worker's reply callbacks (ResultCallback) builds it.
package unnamed;

public final class TypefaceResult {
    public final int result;

    public TypefaceResult(int result) {
        this.result = result;
    }
}
