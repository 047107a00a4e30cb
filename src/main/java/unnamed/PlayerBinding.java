/*
 * Holds the video player screen's views: a FrameLayout root with the player view and the video
 * title. Each field is set once in the constructor, and getRoot returns that root.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/activity_video_player.xml (VideoPlayerActivity binds it).
 */
public final class PlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView videoTitle;

  public PlayerBinding(@NonNull FrameLayout rootView, @NonNull PlayerView playerView, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
