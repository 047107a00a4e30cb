/*
 * Adapts the static MyCoursesBinding.inflate to Kotlin's three-argument function type; invoke only
 * casts its untyped arguments and forwards them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * MyCoursesBinding::inflate as a function object (inflater, parent, attach flag), for the fragment base class;
 * it inflates res/layout/fragment_my_courses.xml.
 */
public final class MyCoursesBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance; the arity, owner, name and JVM descriptor identify the referenced
     * method to the base class.
     */
    public static final MyCoursesBindingInflater INSTANCE = new MyCoursesBindingInflater(3, MyCoursesBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lunnamed/MyCoursesBinding;", 0);

    public MyCoursesBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object inflater, Object parent, Object attachToParent) {
        // A null attach flag fails on unboxing, and arguments of other types fail on the casts.
        return MyCoursesBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
