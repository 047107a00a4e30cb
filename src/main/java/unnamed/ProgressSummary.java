package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What the profile's progress section shows: the selected courses, whether all of them are
 * selected, the totals over all courses and over the selection, and one filter tag per course.
 */
public final class ProgressSummary {
    public final List<CourseProgress> courses;
    public final boolean allSelected;
    public final TrafficSummary overall;
    public final TrafficSummary selection;
    public final ArrayList<CourseTag> tags;

    public ProgressSummary(List<CourseProgress> courses, boolean allSelected, TrafficSummary overall, TrafficSummary selection, ArrayList<CourseTag> tags) {
        this.courses = courses;
        this.allSelected = allSelected;
        this.overall = overall;
        this.selection = selection;
        this.tags = tags;
    }
}
