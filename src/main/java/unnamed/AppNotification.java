/*
 * Immutable value holder for one notification. The constructor sets its seven public final fields
 * once. equals, hashCode and toString are built from all seven fields in declaration order, so two
 * instances with identical contents compare equal, hash alike and print alike.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * A single in-app notification.
 */
public final class AppNotification {
    public final String id;
    public final String type;
    public final String title;
    public final String body;
    public final BannerAction action;
    public final boolean read;
    public final long createdAtMillis;

    public AppNotification(
            @NonNull String id,
            @NonNull String type,
            @NonNull String title,
            @NonNull String body,
            @NonNull BannerAction action,
            boolean read,
            long createdAtMillis
    ) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.body = body;
        this.action = action;
        this.read = read;
        this.createdAtMillis = createdAtMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppNotification)) {
            return false;
        }
        AppNotification other = (AppNotification) o;
        // Intrinsics.areEqual compares the object fields null-safely through equals, and read and
        // createdAtMillis compare as primitives; any field added here must also be folded into
        // hashCode to keep the two consistent.
        return Intrinsics.areEqual(id, other.id)
                && Intrinsics.areEqual(type, other.type)
                && Intrinsics.areEqual(title, other.title)
                && Intrinsics.areEqual(body, other.body)
                && Intrinsics.areEqual(action, other.action)
                && read == other.read
                && createdAtMillis == other.createdAtMillis;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, so reordering the steps
        // changes every hash. It calls hashCode directly on id, type, title, body and action, so a
        // null in any of them throws NullPointerException here even though equals accepts nulls.
        int result = (id.hashCode() * 31 + type.hashCode()) * 31;
        result = (result + title.hashCode()) * 31;
        result = (result + body.hashCode()) * 31;
        result = ((action.hashCode() + result) * 31 + Boolean.hashCode(read)) * 31;
        return Long.hashCode(createdAtMillis) + result;
    }

    @Override
    public String toString() {
        // Produces text such as AppNotification(id=a, type=b, title=c, body=d, action=…,
        // read=false, createdAtMillis=0); action is printed through its own toString.
        StringBuilder builder = new StringBuilder("AppNotification(id=");
        builder.append(id).append(", type=").append(type).append(", title=");
        builder.append(title).append(", body=").append(body).append(", action=");
        return builder.append(action).append(", read=").append(read).append(", createdAtMillis=")
                .append(createdAtMillis).append(")").toString();
    }
}
