/*
 * Builds every row in code: a vertical layout holding a line with a weighted title and a download
 * button, then a meta text below. Headers and content items share one view type, so
 * onBindViewHolder resets every view it touches. A header clears the click listener and hides the
 * button and the meta line, which a recycled content row might have left set. show swaps the whole
 * list and redraws every row without diffing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabenia.educationlibrary.presentation.course.CourseRow;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Rows of the course detail list. A tap on an item goes to [onClick]; its download button, shown
 * for downloadable items that are not locked, to [onDownload]; its meta line shows under it.
 */
public final class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.RowHolder> {
    public final Function1 onClick;
    public final Function1 onDownload;
    /**
     * Starts empty, so getItemCount is 0 until show is first called.
     */
    public List rows = CollectionsKt.emptyList();

    public ContentAdapter(Function1 onClick, Function1 onDownload) {
        this.onClick = onClick;
        this.onDownload = onDownload;
    }

    /** Replaces the rows. */
    public final void show(List rows) {
        this.rows = rows;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return rows.size();
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout line = new LinearLayout(parent.getContext());
        TextView title = new TextView(parent.getContext());
        // Width 0 with weight 1 lets the title take all the width the button leaves.
        line.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button download = new Button(parent.getContext());
        download.setText("\u2193");
        line.addView(download);
        row.addView(line);
        TextView meta = new TextView(parent.getContext());
        row.addView(meta);
        return new RowHolder(row, title, download, meta);
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        // Any row that is not a Header is cast to Content; another type would throw
        // ClassCastException.
        Object item = rows.get(position);
        if (item instanceof CourseRow.Header) {
            holder.title.setText(((CourseRow.Header) item).title);
            // Clearing the listener keeps a recycled row from still opening the content it showed
            // before.
            holder.itemView.setOnClickListener(null);
            holder.download.setVisibility(View.GONE);
            holder.meta.setVisibility(View.GONE);
            return;
        }
        CourseRow.Content content = (CourseRow.Content) item;
        // A locked item keeps its row; the view model answers the tap with the payment offer.
        holder.title.setText(content.locked ? "\uD83D\uDD12 " + content.title : content.title);
        // Captures this bind's content, so a rebound row reports its new item.
        holder.itemView.setOnClickListener(view -> onClick.invoke(content));
        // Locked items hide the button even when downloadable, so downloads start only for open
        // items.
        holder.download.setVisibility(content.downloadable && !content.locked ? View.VISIBLE : View.GONE);
        // Set even when the button is hidden; a hidden button gets no taps.
        holder.download.setOnClickListener(view -> onDownload.invoke(content));
        holder.meta.setText(content.meta);
        // A null meta hides the line instead of leaving an empty gap under the title.
        holder.meta.setVisibility(content.meta != null ? View.VISIBLE : View.GONE);
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final Button download;
        public final TextView meta;

        public RowHolder(View itemView, TextView title, Button download, TextView meta) {
            super(itemView);
            this.title = title;
            this.download = download;
            this.meta = meta;
        }
    }
}
