package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One bar of the learning chart as text for the chart's content description: its label and its
 * minutes, e.g. "Mon 25".
 */
public final class ChartBarDescription implements Function1 {
    public final byte kind;

    public ChartBarDescription(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        ChartBar bar = (ChartBar) item;
        return bar.label + " " + bar.value;
    }
}
