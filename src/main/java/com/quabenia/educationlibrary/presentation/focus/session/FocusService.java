/*
 * Runs a started-only foreground service that shows the focus session from DataRepository in an
 * ongoing notification. Each onStartCommand first applies an optional pause, resume or end action
 * carried by the intent. It then rebuilds the notification from the session's current state and
 * calls startForeground again. The first start also launches a collector coroutine in
 * serviceScope, which lives until onDestroy cancels the scope. The session is injected in
 * onCreate, so getSession works only after that.
 */
package com.quabenia.educationlibrary.presentation.focus.session;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import com.quabenia.educationlibrary.R;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import androidx.core.app.NotificationCompat;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import unnamed.ContinuationLambda;
import unnamed.DataRepository;
import unnamed.FocusPhase;
import unnamed.FocusState;
import unnamed.FocusNotifier;
import unnamed.NumberFormats;
import unnamed.ServiceComponentImpl;
import unnamed.TaskDispatcher;

/**
 * Foreground service do modo foco: mostra uma notificação em andamento
 * (shade) com ações de pausar, retomar e encerrar a sessão.
 */
public final class FocusService extends Service implements GeneratedComponentManager<Object> {

    /**
     * These action strings are matched in onStartCommand. The same strings are passed to the
     * notifier to build the PendingIntents behind the notification buttons.
     */
    public static final String ACTION_PAUSE = "focus.PAUSE";
    public static final String ACTION_RESUME = "focus.RESUME";
    public static final String ACTION_END = "focus.END";

    /**
     * A fixed ID, so each startForeground call replaces the single notification instead of adding
     * another.
     */
    private static final int NOTIF_ID = 4101;

    public static final int STABILITY;
    public volatile ServiceComponentManager componentManager;
    /**
     * Assigned once in onCreate. It is read through getSession, which throws if the field is read
     * earlier.
     */
    public DataRepository session;
    /**
     * Keeps the collector launch to once per service instance, however many start commands arrive.
     */
    public boolean started;
    public FocusPhase timerState;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final CoroutineScope serviceScope;
    public final Lazy notifier;

    static {
        STABILITY = 0;
    }

    public FocusService() {
        Job job = SupervisorKt.SupervisorJob((Job) null);
        // With SupervisorJob, a failing child does not cancel its siblings. Main.immediate skips
        // re-dispatch when the caller is already on the main thread.
        serviceScope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain().getImmediate()));
        TaskDispatcher helperFactory = new TaskDispatcher(this, (byte) 6);
        // Built on its first use inside updateNotification. Without a mode argument, LazyKt.lazy
        // synchronizes that first creation.
        this.notifier = LazyKt.lazy(helperFactory);
    }

    public final DataRepository getSession() {
        DataRepository session = this.session;
        if (session == null) {
            // This call always throws UninitializedPropertyAccessException, so the throw null
            // after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("session");
            throw null;
        }
        return session;
    }

    @Override
    public final Object generatedComponent() {
        // Criado de forma preguiçosa, com verificação dupla sob a trava.
        if (componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void updateNotification(FocusState state) {
        // The type is SPECIAL_USE on API 34 and above, and 0 below that.
        int foregroundServiceType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE : 0;
        FocusNotifier helper = (FocusNotifier) notifier.getValue();
        Context context = helper.context;
        // Any phase other than RUNNING, PAUSED included, takes the paused branch below.
        boolean running = state.phase == FocusPhase.RUNNING;
        String subjectTitle = state.label;
        // A session without a label falls back to the general subject string.
        if (subjectTitle == null) {
            subjectTitle = context.getString(R.string.focus_general);
        }
        String title = context.getString(R.string.focus_notif_title, subjectTitle);
        NotificationCompat.Builder builder = helper.createBuilder("focus_timer", title);
        // Actions are appended straight to the builder's list, so the button order is pause or
        // resume first, then end.
        ArrayList actions = builder.mActions;
        builder.setOngoing(true);
        builder.setSilent(true);
        builder.setOnlyAlertOnce(true);
        builder.setCategory("stopwatch");
        builder.setLocalOnly(true);
        if (running) {
            builder.setChronometerCountDown(true);
            builder.setUsesChronometer(true);
            // A countdown chronometer aimed at endTimeMillis, so the shade keeps showing the
            // remaining time without further rebuilds.
            builder.setWhen(state.endTimeMillis);
            builder.setContentText(context.getString(R.string.focus_notif_running));
            String pauseTitle = context.getString(R.string.focus_pause);
            PendingIntent pauseIntent = helper.actionIntent(ACTION_PAUSE);
            actions.add(new NotificationCompat.Action(0, pauseTitle, pauseIntent));
        } else {
            builder.setUsesChronometer(false);
            builder.setContentText(
                    context.getString(R.string.focus_notif_paused, NumberFormats.formatDuration((state.minutes * 60 - state.remainingSeconds) * 1000L)));
            String resumeTitle = context.getString(R.string.focus_resume);
            PendingIntent resumeIntent = helper.actionIntent(ACTION_RESUME);
            actions.add(new NotificationCompat.Action(0, resumeTitle, resumeIntent));
        }
        String endTitle = context.getString(R.string.focus_end);
        PendingIntent endIntent = helper.actionIntent(ACTION_END);
        actions.add(new NotificationCompat.Action(0, endTitle, endIntent));
        Notification notification = builder.build();
        // The three-argument startForeground overload exists from API 29; older releases use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(NOTIF_ID, notification, foregroundServiceType);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIF_ID, notification, foregroundServiceType);
        }
        else {
            startForeground(NOTIF_ID, notification);
        }
    }

    /**
     * Binding is not offered; the service is only ever started.
     */
    @Override public final IBinder onBind(Intent intent) { return null; }

    @Override
    public final void onCreate() {
        // Injection runs before super.onCreate and only once, so session is set before any
        // onStartCommand.
        if (!injected) {
            injected = true;
            session = (DataRepository) ((ServiceComponentImpl) generatedComponent())
                    .singletonComponent.provider1.get();
        }
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        // Cancelling the scope also stops the collector coroutine launched in onStartCommand.
        CoroutineScopeKt.cancel(serviceScope, (CancellationException) null);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without an action, skips straight to the notification refresh.
        // Unknown actions are ignored in the same way.
        final String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                case ACTION_PAUSE:
                    // Pause is forwarded in any phase, while resume below is only forwarded when
                    // the phase is PAUSED.
                    getSession().pause();
                    break;
                case ACTION_RESUME:
                    if (((FocusState) getSession().state.getValue()).phase == FocusPhase.PAUSED) {
                        getSession().resume();
                    }
                    break;
                case ACTION_END:
                    getSession().end();
                    break;
            }
        }

        // Runs on every start command, including plain starts, so each start puts the service into
        // the foreground with a fresh notification.
        updateNotification((FocusState) getSession().state.getValue());

        // A coleta do estado da sessão começa só uma vez por instância.
        if (!started) {
            started = true;
            ContinuationLambda collector = new ContinuationLambda((byte) 1, null, this);
            BuildersKt.launch(serviceScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, collector);
        }

        // If the process is killed, the system does not recreate the service by itself.
        return START_NOT_STICKY;
    }
}
