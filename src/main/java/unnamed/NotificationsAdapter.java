/*
 * A RecyclerView adapter with one row per entry of items. onCreateViewHolder inflates a row and
 * keeps its two text views in a Holder, and onBindViewHolder copies one notification's fields into
 * them. Replacing items does not notify the list by itself, so the list must be refreshed
 * afterwards.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabenia.educationlibrary.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Rows of the notifications inbox (R.layout.item_notification): title and body, the title in bold
 * while the notification is unread. ScreenStateBinder case 3 sets items and refreshes the list.
 */
public final class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.Holder> {
    /**
     * Starts empty, so no rows show before the first assignment; each entry is cast to
     * AppNotification when bound.
     */
    public List items = CollectionsKt.emptyList();

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached; RecyclerView attaches rows
        // itself.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new Holder(row);
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        AppNotification notification = (AppNotification) items.get(position);
        holder.title.setText(notification.title);
        // Both styles are set explicitly because a recycled row keeps the previous one; null keeps
        // the current font family.
        holder.title.setTypeface(null, notification.read ? Typeface.NORMAL : Typeface.BOLD);
        holder.body.setText(notification.body);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView body;

        /**
         * The views are found once per row here, not on every bind.
         */
        public Holder(View row) {
            super(row);
            title = row.findViewById(R.id.notification_title);
            body = row.findViewById(R.id.notification_body);
        }
    }
}
