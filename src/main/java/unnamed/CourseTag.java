package unnamed;

/** One course filter chip of the profile's progress section: the course, its title, and whether it is selected. */
public final class CourseTag {
    public final String id;
    public final String name;
    public final boolean selected;

    public CourseTag(String id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }
}
