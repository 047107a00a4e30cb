package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** A view's click running an action; the kind only tells the call sites apart. */
public final class ClickDelegate implements View.OnClickListener {
    public final Function0 action;
    public final byte kind;

    public ClickDelegate(Function0 action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        action.invoke();
    }
}
