/*
 * Adapts a static inflate method to Kotlin's three-argument function type, so one shared instance
 * serves wherever an untyped Function3 is taken.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * TransactionsBinding::inflate as a function object (inflater, parent, attach flag), for the fragment base class;
 * it inflates res/layout/fragment_transactions.xml.
 */
public final class TransactionsLayouts extends FunctionReferenceImpl implements Function3 {
    /**
     * Owner, name and JVM signature identify the referenced method; callable references compare
     * and print by them.
     */
    public static final TransactionsLayouts INSTANCE = new TransactionsLayouts(3, TransactionsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lunnamed/TransactionsBinding;", 0);

    public TransactionsLayouts(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object inflater, Object parent, Object attachToParent) {
        // A null or non-Boolean attach flag fails on the cast or unboxing.
        return TransactionsBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
