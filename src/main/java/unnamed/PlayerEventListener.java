package unnamed;

import android.widget.Toast;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.quabenia.educationlibrary.presentation.player.VideoPlayerActivity;

/**
 * The video player's listener: a video played to its end counts as watched, and a playback error
 * is shown to the user.
 */
public final class PlayerEventListener implements Player.Listener {
    public final VideoPlayerActivity activity;

    public PlayerEventListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
            ((PlayerViewModel) activity.viewModel.getValue()).markCompleted();
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
