package unnamed;

import android.view.View;

/** A tap on option {@code index} of the assessment's answer panel. */
public final class AnswerClickListener implements View.OnClickListener {
    public final AnswerAdapter adapter;
    public final int index;

    public AnswerClickListener(AnswerAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        adapter.onSelect.invoke(index);
    }
}
