// Stands in for androidx.media3.ui.PlayerControlView.TrackSelectionAdapter (private in Media3
// 1.4.1): a track sub-menu of the settings pop-up, bound to the controls it belongs to.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TrackSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The controls whose pop-up shows this sub-menu. */
    public PlayerDialog player;
}
