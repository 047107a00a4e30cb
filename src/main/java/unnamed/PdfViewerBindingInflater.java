/*
 * Adapts FragmentPdfViewerBinding.inflate to Kotlin's Function3 type: the single INSTANCE is
 * passed around as a value, and each invoke casts its three untyped arguments and forwards them to
 * the static method.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quabenia.educationlibrary.databinding.FragmentPdfViewerBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * FragmentPdfViewerBinding::inflate as a function object (inflater, parent, attach flag), for the fragment base class;
 * it inflates res/layout/fragment_pdf_viewer.xml.
 */
public final class PdfViewerBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The name and JVM signature identify the target for the reference's equality checks; they
     * must change if inflate's parameters do.
     */
    public static final PdfViewerBindingInflater INSTANCE = new PdfViewerBindingInflater(3, FragmentPdfViewerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/quabenia/educationlibrary/databinding/FragmentPdfViewerBinding;", 0);

    public PdfViewerBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object inflater, Object parent, Object attachToParent) {
        return FragmentPdfViewerBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
