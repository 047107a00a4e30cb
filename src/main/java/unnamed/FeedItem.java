package unnamed;

/**
 * One item of the league's activity feed: who, what kind, its detail (a course or test title) and
 * value (a score, days or minutes), and when (epoch ms, 0 when unknown).
 */
public final class FeedItem {
    public final String actor;
    public final FeedEventType kind;
    public final String detail;
    public final int amount;
    public final long timestampMillis;

    public FeedItem(String actor, FeedEventType kind, String detail, int amount, long timestampMillis) {
        this.actor = actor;
        this.kind = kind;
        this.detail = detail;
        this.amount = amount;
        this.timestampMillis = timestampMillis;
    }
}
