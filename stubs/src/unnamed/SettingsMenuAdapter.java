// Stands in for androidx.media3.ui.PlayerControlView.PlaybackSpeedAdapter (private in Media3
// 1.4.1): the playback-speed sub-menu of the settings pop-up.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SettingsMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
