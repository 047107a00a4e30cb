package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The "all courses" chip of the progress section: selects every course. */
public final class ChipAllClick implements Function0 {
    public final ProgressView progressView;
    public final byte code;

    public ChipAllClick(ProgressView progressView, byte code) {
        this.progressView = progressView;
        this.code = code;
    }

    @Override
    public final Object invoke() {
        progressView.selectAll.invoke();
        return Unit.INSTANCE;
    }
}
