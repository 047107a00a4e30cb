package unnamed;

import android.app.Notification;
import android.os.BaseBundle;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.presentation.focus.session.FocusService;
import kotlin.Function;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionAdapter;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Passes each emitted state to the service in place of a reference to onPhase. Equality and
 * hashing follow that reference.
 */
public final class PhaseStateCollector implements FlowCollector, FunctionAdapter
{
    public final FocusService service;

    public PhaseStateCollector(FocusService focusService) {
        this.service = focusService;
    }

    @Override
    public final Function getFunctionDelegate() {
        return new BoundMethodReference(this.service, FocusService.class, "onPhase", "onPhase(Lcom/quabenia/educationlibrary/presentation/focus/FocusUiState;)V");
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        FocusState focusState = (FocusState) obj;
        FocusService focusService = this.service;
        int notificationId = FocusService.notificationId;
        // Reads the previous timerState, so it must run before timerState is overwritten. It is
        // true only for a RUNNING to DONE change with zero remaining.
        boolean justFinished = focusService.timerState == FocusPhase.RUNNING && focusState.phase == FocusPhase.DONE && focusState.remaining == 0;
        focusService.timerState = focusState.phase;
        // A final state only refreshes the ongoing notification. Any other state stops the
        // service, and a completion notice is posted first only when the timer just finished.
        if (focusState.isFinal()) {
            focusService.updateNotification(focusState);
        } else {
            if (justFinished) {
                FocusNotifier notifier = (FocusNotifier) focusService.notifier.getValue();
                // When notifications are disabled no notice is posted, but the service still
                // stops.
                if (notifier.sender.manager.areNotificationsEnabled()) {
                    String text = notifier.context.getString(R.string.focus_notif_done_text, Integer.valueOf(focusState.cycles));
                    String title = notifier.context.getString(R.string.focus_done_title);
                    NotificationBuilder builder = notifier.createBuilder("focus_done", title);
                    builder.contentText = NotificationBuilder.trimText(text);
                    ExpandedTextStyle style = new ExpandedTextStyle((byte) 0, false);
                    style.bigText = NotificationBuilder.trimText(text);
                    builder.setStyle(style);
                    builder.addFlag(16);
                    builder.category = "reminder";
                    builder.priority = 1;
                    Notification notification = builder.build();
                    NotificationSender sender = notifier.sender;
                    BaseBundle extras = notification.extras;
                    // Notifications flagged for the side channel are delivered through it instead of the manager
                    if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                        SideChannelNotification task = new SideChannelNotification(sender.context.getPackageName(), notification);
                        // The lock makes sure the shared side-channel client is created once, even
                        // under concurrent sends.
                        synchronized (NotificationSender.SIDE_CHANNEL_LOCK) {
                            SideChannelClient channel = NotificationSender.sideChannel;
                            if (channel == null) {
                                channel = new SideChannelClient(sender.context.getApplicationContext());
                                NotificationSender.sideChannel = channel;
                            }
                            channel.handler.obtainMessage(0, task).sendToTarget();
                        }
                        // The side channel delivers this notice instead, so the manager's copy
                        // under the same id 4102 is cancelled.
                        sender.manager.cancel(null, 4102);
                    } else {
                        sender.manager.notify(null, 4102, notification);
                    }
                }
            }
            focusService.stopForeground(1);
            focusService.stopSelf();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any collector that is also a FunctionAdapter with an equal function, whatever its
        // class.
        if ((obj instanceof FlowCollector) && (obj instanceof FunctionAdapter)) {
            return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
