package unnamed;

/** What a content row offers to do with its item. */
public interface ContentAction {
}
