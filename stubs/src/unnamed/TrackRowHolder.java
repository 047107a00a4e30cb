// Stands in for androidx.media3.ui.PlayerControlView.SettingViewHolder (private in Media3 1.4.1)
// as ClickHandler case 15 reads it: the row of the settings pop-up, its controls, and the adapter
// and RecyclerView it is bound to (RecyclerView.ViewHolder keeps those package-private).
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TrackRowHolder extends RecyclerView.ViewHolder {
    public final PlayerDialog controller;
    /** The adapter that bound this row, or null. */
    public RecyclerView.Adapter adapter;
    /** The RecyclerView that shows this row, or null. */
    public RecyclerView recyclerView;

    public TrackRowHolder(View itemView, PlayerDialog controller) {
        super(itemView);
        this.controller = controller;
    }
}
