package unnamed;

/**
 * One bar of the learning chart (LearningChartView): its label under the bar and its value, the
 * minutes of that day.
 */
public final class ChartBar {
    public final String label;
    public final int value;

    public ChartBar(String label, int value) {
        this.label = label;
        this.value = value;
    }
}
