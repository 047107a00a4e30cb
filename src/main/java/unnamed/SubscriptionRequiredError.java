/*
 * An UploadException with one fixed message asking the user to subscribe.
 */
package unnamed;

public final class SubscriptionRequiredError extends UploadException {

    public SubscriptionRequiredError() {
        super("Subscribe to this course to continue");
    }
}
