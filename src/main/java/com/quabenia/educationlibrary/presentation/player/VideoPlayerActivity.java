package com.quabenia.educationlibrary.presentation.player;

import android.os.Build;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.quabenia.educationlibrary.R;

import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ActivityCallback;
import unnamed.ActivityComponentManager;
import unnamed.BandwidthEstimator;
import unnamed.BaseActivity;
import unnamed.CollectorRunnable;
import unnamed.CommonUtils;
import unnamed.ConditionHolder;
import unnamed.Coroutines;
import unnamed.Cues;
import unnamed.DeviceInfo;
import unnamed.Errors;
import unnamed.ExoPlayerImpl;
import unnamed.ExoPlayerImplInternal;
import unnamed.GeneratedComponentOwner;
import unnamed.LazyViewModel;
import unnamed.LibraryInfo;
import unnamed.LifecycleUtils;
import unnamed.ListenerHolder;
import unnamed.OutputChecker;
import unnamed.PlaybackInfo;
import unnamed.PlayerAnalytics;
import unnamed.PlayerBinding;
import unnamed.PlayerEventLambda;
import unnamed.PlayerEventListener;
import unnamed.PlayerHandler;
import unnamed.PlayerLog;
import unnamed.PlayerViewModel;
import unnamed.PlayerViewModelFunction;
import unnamed.Reflection;
import unnamed.StreamController;
import unnamed.SuspendBlock;
import unnamed.ViewChecks;
import unnamed.ViewModelProviderFactory;
import unnamed.WakeLockManager;

/**
 * Plays the video passed as the "url" extra and remembers the playback position.
 */
public final class VideoPlayerActivity extends BaseActivity implements GeneratedComponentOwner {
    public static final int STABLE;
    public volatile ActivityComponentManager componentManager;
    public PlayerBinding binding;
    public ExoPlayerImpl player;
    /**
     * Position in milliseconds. It comes from saved state, is updated on stop, and is used
     * whenever no player exists.
     */
    public long playbackPosition;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final LazyViewModel viewModel;
    public final PlayerEventListener playerListener;

    static {
        STABLE = 0;
    }

    public VideoPlayerActivity() {
        addOnContextAvailableListener(new ActivityCallback(this, (byte) 6));
        PlayerViewModelFunction factoryProducer = new PlayerViewModelFunction(this, (byte) 0);
        viewModel = new LazyViewModel(Reflection.getOrCreateKotlinClass(PlayerViewModel.class),
                new PlayerViewModelFunction(this, (byte) 1), factoryProducer, new PlayerViewModelFunction(this, (byte) 2));
        playerListener = new PlayerEventListener(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProviderFactory getDefaultViewModelProviderFactory() {
        return CommonUtils.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Runs super.onCreate and then restores the component's saved state, before any view is
        // inflated.
        hiltOnCreate(bundle);
        View view = getLayoutInflater().inflate(R.layout.activity_video_player, null, false);
        // Holds the last view ID looked up, so the error below names the view that was not found.
        int id = R.id.player_view;
        PlayerView playerView = (PlayerView) ViewChecks.findChildViewById(view, R.id.player_view);
        if (playerView != null) {
            id = R.id.video_title;
            TextView titleView = (TextView) ViewChecks.findChildViewById(view, R.id.video_title);
            if (titleView != null) {
                FrameLayout root;
                binding = new PlayerBinding(root = (FrameLayout) view, playerView, titleView, (byte) 0);
                setContentView(root);
                binding.videoTitle.setText(getIntent().getStringExtra("title"));
                // A fresh launch starts at 0. A recreated activity resumes from the saved
                // position.
                playbackPosition = bundle != null ? bundle.getLong("position") : 0L;
                return;
            }
        }
        // Reached only when either required view is missing from the layout.
        Errors.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().clearSavedState();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        ExoPlayerImpl current = player;
        // Uses the live position while a player exists, and otherwise the last value kept from
        // onStop or from restored state.
        bundle.putLong("position", current != null ? current.getCurrentPosition() : playbackPosition);
    }

    @Override
    public final void onStart() {
        super.onStart();
        String url = getIntent().getStringExtra("url");
        // Without a URL there is nothing to play, so the activity closes and no playback is
        // launched.
        if (url == null) {
            finish();
            return;
        }
        // This runs on every start, because onStop releases the player and clears the field.
        Coroutines.launch(LifecycleUtils.getLifecycleScope(this), null, new SuspendBlock((byte) 11, null, this, url), 3);
    }

    @Override
    public final void onStop() {
        ExoPlayerImpl current = player;
        if (current != null) {
            // Kept before release so that a later save or restart can resume from this position.
            playbackPosition = current.getCurrentPosition();
            PlayerViewModel model = (PlayerViewModel) viewModel.getValue();
            long position = current.getCurrentPosition();
            long duration = current.getDuration();
            // counts as completed once 90% of the video has been watched
            if (duration > 0L && position >= duration * 0.9) {
                model.markCompleted();
            }
            // releases the player
            StringBuilder builder = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(current))).append(" [AndroidXMedia3/1.11.1] [")
                    .append(DeviceInfo.DEBUG_INFO).append("] [");
            HashSet modules = LibraryInfo.registeredModules;
            String registered;
            // The module string is read under the class lock.
            synchronized (LibraryInfo.class) {
                registered = LibraryInfo.registeredModulesString;
            }
            PlayerLog.info("ExoPlayerImpl", builder.append(registered).append("]").toString());
            current.verifyApplicationThread();
            current.audioBecomingNoisyManager.disable();
            WakeLockManager wakeLock = current.wakeLockManager;
            boolean fallback = false;
            wakeLock.setStayAwake(false);
            current.wifiLockManager.setStayAwake(false);
            OutputChecker checker = current.outputChecker;
            // The output checker is released only on API 34 and above.
            if (checker != null && Build.VERSION.SDK_INT >= 34) {
                checker.release();
            }
            StreamController controller = current.streamController;
            controller.listener.cancel();
            controller.source.unregister(controller.receiver);
            ExoPlayerImplInternal internal = current.internalPlayer;
            boolean released;
            // Skips the wait when release already happened or the playback thread has died; both
            // count as released.
            if (!internal.released && internal.playbackLooper.getThread().isAlive()) {
                internal.released = true;
                ConditionHolder condition = new ConditionHolder(0);
                internal.handler.obtainMessage(7, condition).sendToTarget();
                // waits at most 500 ms for the playback thread
                released = condition.blockFor(500L);
            } else {
                released = true;
            }
            // When the playback thread did not confirm in time, listeners are told before they are
            // released.
            if (!released) {
                current.listeners.sendEvent(10, new PlayerEventLambda((byte) 29));
            }
            current.listeners.release();
            current.updateHandler.removeAllMessages();
            BandwidthEstimator meter = current.bandwidthMeter;
            PlayerAnalytics analytics = current.analytics;
            CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) meter.eventDispatcher.listeners;
            // Removing while iterating is allowed here, because a CopyOnWriteArrayList iterator
            // walks a snapshot.
            for (ListenerHolder holder : (CopyOnWriteArrayList<ListenerHolder>) listeners) {
                if (holder.listener == analytics) {
                    holder.released = true;
                    listeners.remove(holder);
                }
            }
            PlaybackInfo info = current.playbackInfo;
            // While sleeping for offload, the stored position is stale, so an estimate replaces it
            // before the state changes.
            if (info.sleepingForOffload) {
                info = info.copyWithEstimatedPosition();
                current.playbackInfo = info;
            }
            // The final state is an idle copy whose loading period is the current period. Buffered
            // position equals the play position, and total buffered duration is zero.
            PlaybackInfo idle = ExoPlayerImpl.copyWithPlaybackState(info, 1);
            current.playbackInfo = idle;
            PlaybackInfo loading = idle.copyWithLoadingMediaPeriodId(idle.periodId);
            current.playbackInfo = loading;
            loading.bufferedPositionUs = loading.positionUs;
            current.playbackInfo.totalBufferedDurationUs = 0L;
            PlayerAnalytics collector = current.analytics;
            PlayerHandler handler = collector.handler;
            handler.post(new CollectorRunnable(collector, (byte) 12));
            current.removeSurfaceCallbacks();
            Surface surface = current.ownedSurface;
            // Only a surface this player owns is released. The field is cleared so it is not
            // released twice.
            if (surface != null) {
                surface.release();
                current.ownedSurface = null;
            }
            current.currentCueGroup = Cues.EMPTY;
            current.playerReleased = true;
            // An empty timeline skips the check. Otherwise, checkState fails when the current
            // period UID is not in the timeline.
            if (!current.playbackInfo.timeline.isEmpty()) {
                PlaybackInfo last = current.playbackInfo;
                boolean found = last.timeline.getIndexOfPeriod(last.periodId.periodUid) != -1 ? true : fallback;
                Locale locale = Locale.US;
                Object[] args = new Object[3];
                PlaybackInfo state = current.playbackInfo;
                args[0] = state.periodId.periodUid;
                args[1] = state.timeline.getClass().getName();
                args[2] = current.playbackInfo.timeline.getPeriodCount();
                ViewChecks.checkState(String.format(locale, "periodUid %s not found in timeline %s with size %d", args), found);
            }
        }
        // Cleared even when no player existed, so the next start always builds a new one.
        player = null;
        super.onStop();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking, so only one manager is ever created for the activity.
        if (componentManager == null) {
            Object lock;
            lock = componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void hiltOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        componentManager().initSavedState();
    }
}
