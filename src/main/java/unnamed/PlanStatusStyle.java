package unnamed;

/** How a plan day's status is drawn: text colour, badge background colour and label (colour and string ids). */
public final class PlanStatusStyle {
    public final int textColor;
    public final int backgroundColor;
    public final int label;

    public PlanStatusStyle(int textColor, int backgroundColor, int label) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.label = label;
    }
}
