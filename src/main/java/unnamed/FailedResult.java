/*
 * Failure outcome of a ResultState that carries a message; two failures are equal exactly when
 * their messages are equal.
 */
package unnamed;

public final class FailedResult implements ResultState {

    public final String message;

    public FailedResult(String message) {
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FailedResult) {
            // message must be non-null for equals and hashCode, since both call its methods
            // directly.
            return this.message.equals(((FailedResult) obj).message);
        }
        return false;
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return "Failed(message=" + this.message + ")";
    }
}
