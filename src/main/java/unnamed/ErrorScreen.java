package unnamed;

/** A screen whose error state offers to try again (ClickHandler case 4). */
public interface ErrorScreen {
    void retry();
}
