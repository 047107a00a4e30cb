// Stands in for androidx.media3.ui.PlayerControlView's private parts (Media3 1.4.1) that the
// settings-menu and track-selection rows (ClickHandler cases 13 to 16, ActionClickListener's
// track row) use: its player, the settings pop-up and its sub-menus, the sub-texts shown under
// the settings rows and the full-screen toggle. Only those members are here.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PlayerDialog extends FrameLayout {
    /** Rotation pivots of the settings button's animation. */
    public static float[] rotationPivots;

    /** The player the controls drive, or null. */
    public PlayerHandle host;
    /** The settings pop-up. */
    public PopupWindow dialog;
    /** The view the pop-up opens under. */
    public View anchorView;
    /** The playback-speed sub-menu. */
    public SettingsMenuAdapter menu;
    /** The audio-track sub-menu. */
    public TrackSelectionAdapter settingsSheet;
    /** The sub-texts shown under the settings rows. */
    public TrackNames trackNames;
    public boolean isFullscreen;

    public PlayerDialog(Context context) {
        super(context);
    }

    /** Shows adapter's rows in the settings pop-up, opened under anchor. */
    public abstract void showSubMenu(RecyclerView.Adapter<?> adapter, View anchor);

    /** Switches the full-screen state and tells the listener. */
    public abstract void setFullscreen(boolean fullscreen);
}
