/*
 * Exposes FragmentAssessmentBinding's static inflate as a three-argument function object, so code
 * that takes a generic binding factory can inflate the assessment layout. The shared INSTANCE
 * carries the metadata that FunctionReferenceImpl keeps about the referenced method: its arity,
 * owner class, name and JVM signature.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quabenia.educationlibrary.databinding.FragmentAssessmentBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * FragmentAssessmentBinding::inflate as a function object (inflater, parent, attach flag), for the fragment base class;
 * it inflates res/layout/fragment_assessment.xml.
 */
public final class AssessmentBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final AssessmentBindingInflater INSTANCE = new AssessmentBindingInflater(3, FragmentAssessmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/quabenia/educationlibrary/databinding/FragmentAssessmentBinding;", 0);

    public AssessmentBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The untyped arguments are cast in declared order and the attach flag is unboxed, so a
        // null or non-Boolean third argument throws.
        return FragmentAssessmentBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
