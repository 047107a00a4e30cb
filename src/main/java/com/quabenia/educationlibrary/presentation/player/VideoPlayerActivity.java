/*
 * Plays the video named by the "url" intent extra, shows the "title" extra, and carries the
 * playback position across stops and recreation. onCreate binds the layout by hand and restores
 * the position from the state bundle. onStart launches a task on the lifecycle scope with the URL.
 * onStop records the position, asks the view model to mark the video completed past 90 percent and
 * releases the player. playbackPosition is saved under "position" in onSaveInstanceState and read
 * back in onCreate. Hilt setup runs in hiltOnCreate through a component manager built once under a
 * lock.
 */
package com.quabenia.educationlibrary.presentation.player;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;

import com.quabenia.educationlibrary.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.ContextListener;
import unnamed.BaseActivity;
import unnamed.PlayerBinding;
import unnamed.PlayerEventListener;
import unnamed.PlayerViewModel;
import unnamed.ResumableTask;
import unnamed.ViewModelLambda;

/**
 * Plays the video passed as the "url" extra and remembers the playback position.
 */
public final class VideoPlayerActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public static final int STABLE;
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public PlayerBinding binding;
    /**
     * Released and set to null in onStop, so it is null between a stop and the next assignment.
     */
    public ExoPlayer player;
    /**
     * Milliseconds, as returned by getCurrentPosition; 0 on a first launch.
     */
    public long playbackPosition;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final ViewModelLazy viewModel;
    public final PlayerEventListener playerListener;

    static {
        STABLE = 0;
    }

    public VideoPlayerActivity() {
        // ComponentActivity calls context-available listeners during onCreate, before the body of
        // onCreate below runs.
        addOnContextAvailableListener(new ContextListener(this, (byte) 6));
        ViewModelLambda factoryProducer = new ViewModelLambda(this, (byte) 0);
        // Arguments follow ViewModelLazy's order: class, store producer, factory producer, extras
        // producer. The factory lambda is only created first, as a local.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PlayerViewModel.class),
                new ViewModelLambda(this, (byte) 1), factoryProducer, new ViewModelLambda(this, (byte) 2));
        playerListener = new PlayerEventListener(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // hiltOnCreate calls super.onCreate before the views are bound, so the saved-state holder
        // is set up first.
        hiltOnCreate(bundle);
        View view = getLayoutInflater().inflate(R.layout.activity_video_player, null, false);
        // missingId always names the view currently being looked up, so a failed lookup reports
        // the right resource.
        int missingId = R.id.player_view;
        PlayerView playerView = ViewBindings.findChildViewById(view, R.id.player_view);
        if (playerView != null) {
            missingId = R.id.video_title;
            TextView titleView = ViewBindings.findChildViewById(view, R.id.video_title);
            if (titleView != null) {
                FrameLayout root = (FrameLayout) view;
                binding = new PlayerBinding(root, playerView, titleView);
                setContentView(root);
                binding.videoTitle.setText(getIntent().getStringExtra("title"));
                // The bundle is null on a first launch, which starts at 0; after recreation the
                // value saved under "position" is restored.
                playbackPosition = bundle != null ? bundle.getLong("position") : 0L;
                return;
            }
        }
        // Reached only when a required view is absent; it throws NullPointerException with that
        // view's resource name.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder stays null when the application is not a GeneratedComponentManager, because
        // hiltOnCreate only assigns it in that case.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        ExoPlayer current = player;
        // Prefers the live player. On platforms where this runs after onStop, the player is
        // already null and the value stored by onStop is saved.
        bundle.putLong("position", current != null ? current.getCurrentPosition() : playbackPosition);
    }

    @Override
    public final void onStart() {
        super.onStart();
        String url = getIntent().getStringExtra("url");
        // With no URL there is nothing to play, so the activity finishes without launching the
        // task.
        if (url == null) {
            finish();
            return;
        }
        // This runs on every start, because onStop releases the player and clears the field.
        // Dispatched (not immediate), so a URL resolved without suspending (a downloaded file)
        // finds the activity STARTED.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ResumableTask((byte) 11, null, this, url));
    }

    @Override
    public final void onStop() {
        ExoPlayer current = player;
        if (current != null) {
            // Captured before release so the later save or restart keeps the position reached.
            playbackPosition = current.getCurrentPosition();
            PlayerViewModel model = (PlayerViewModel) viewModel.getValue();
            long position = current.getCurrentPosition();
            long duration = current.getDuration();
            // counts as completed once 90% of the video has been watched
            if (duration > 0L && position >= duration * 0.9) {
                model.markCompleted();
            }
            // releases the player
            current.release();
        }
        // Cleared even when no player existed, so onSaveInstanceState after this point uses
        // playbackPosition.
        player = null;
        super.onStop();
    }

    /**
     * Same double-checked locking as in the view of a fragment: a volatile field, checked again
     * under the lock.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void hiltOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only an application that exposes a generated component can supply the holder.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder has no creation extras yet, so it takes the activity's default
            // ones before any view model needs them.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
}
