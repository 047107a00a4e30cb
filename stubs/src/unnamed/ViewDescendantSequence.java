// Stands in for androidx.core.view.ViewKt$allViews$1 (package-private in core-ktx 1.12): the
// sequence { } block of View.allViews, which yields the view and then, for a ViewGroup, all of its
// descendants depth-first.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;

public final class ViewDescendantSequence extends RestrictedSuspendLambda implements Function2<Object, Object, Object> {
    private int label;
    private SequenceScope<Object> scope;
    public final View view;

    public ViewDescendantSequence(View view, Continuation<Object> completion) {
        super(2, completion);
        this.view = view;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        ViewDescendantSequence block = new ViewDescendantSequence(view, (Continuation<Object>) completion);
        block.scope = (SequenceScope<Object>) value;
        return (Continuation) block;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        Continuation<?> continuation = (Continuation<?>) completion;
        return ((ViewDescendantSequence) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (scope.yield(view, this) == suspended) return suspended;
                // The yield finished without suspending: go on with the descendants.
            case 1:
                ResultKt.throwOnFailure(result);
                if (view instanceof ViewGroup) {
                    label = 2;
                    if (scope.yieldAll(ViewGroupKt.getDescendants((ViewGroup) view).iterator(), this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
