package unnamed;

/** The title row of a section of a course's item list; titleRes is the section's string. */
public final class HeaderRow implements KeyedItem {
    public final int titleRes;

    public HeaderRow(int titleRes) {
        this.titleRes = titleRes;
    }

    @Override
    public String getKey() {
        return "header_" + titleRes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HeaderRow && ((HeaderRow) other).titleRes == titleRes;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(titleRes);
    }

    @Override
    public String toString() {
        return "Header(titleRes=" + titleRes + ")";
    }
}
