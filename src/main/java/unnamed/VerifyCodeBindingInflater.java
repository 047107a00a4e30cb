/*
 * Exposes a static inflate method as Kotlin's three-argument function, with a single shared
 * instance handed to code that takes an untyped Function3.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * VerifyCodeBinding::inflate as a function object (inflater, parent, attach flag), for the fragment base class;
 * it inflates res/layout/fragment_verify_code.xml.
 */
public final class VerifyCodeBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Owner class, method name and JVM signature describe the target; callable references use them
     * for equality and printing.
     */
    public static final VerifyCodeBindingInflater INSTANCE = new VerifyCodeBindingInflater(3, VerifyCodeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lunnamed/VerifyCodeBinding;", 0);

    public VerifyCodeBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Each untyped argument is cast, so passing null for the attach flag throws when it is
        // unboxed.
        return VerifyCodeBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
