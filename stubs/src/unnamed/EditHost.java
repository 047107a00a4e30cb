// Stands in for androidx.media3.ui.PlayerControlView.AudioTrackSelectionAdapter/
// TextTrackSelectionAdapter (private in Media3 1.4.1) as ActionClickListener's track row reads
// them: which sub-menu it is (0 audio, which writes its pick under the settings row), and the
// controls it belongs to.
package unnamed;

public abstract class EditHost {
    public int mode;
    /** The controls whose settings rows show the pick. */
    public PlayerDialog target;
    /** The controls whose pop-up closes after the pick. */
    public PlayerDialog dialogHost;
}
