/*
 * Reacts to each FocusState the collector receives on behalf of a FocusService, remembering the
 * last phase in the service's timerState. An active state refreshes the ongoing notification; any
 * other state stops the service, first posting a high-priority completion notice when the state
 * marks a just-finished run. Equality and hashing are delegated to a function reference built from
 * the service and its onPhase method.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.presentation.focus.session.FocusService;

import kotlin.Function;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.FunctionAdapter;

import kotlinx.coroutines.flow.FlowCollector;

public final class PhaseStateCollector implements FlowCollector, FunctionAdapter
{
    public final FocusService service;

    public PhaseStateCollector(FocusService focusService) {
        this.service = focusService;
    }

    @Override
    public final Function getFunctionDelegate() {
        return new AdaptedFunctionReference(2, this.service, FocusService.class, "onPhase", "onPhase(Lcom/quabenia/educationlibrary/presentation/focus/FocusUiState;)V", 4);
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        FocusState focusState = (FocusState) value;
        FocusService focusService = this.service;
        // Must be computed before timerState is overwritten: a RUNNING to DONE change with 0
        // remaining sets it, while a second DONE emission sees DONE as the old phase and posts
        // nothing.
        boolean justFinished = focusService.timerState == FocusPhase.RUNNING && focusState.phase == FocusPhase.DONE && focusState.getRemaining() == 0;
        focusService.timerState = focusState.phase;
        // An active state only refreshes the ongoing notification. Any other state stops the
        // service, and a completion notice is posted first only when the timer just finished.
        if (focusState.isActive()) {
            focusService.updateNotification(focusState);
        } else {
            if (justFinished) {
                FocusNotifier notifier = (FocusNotifier) focusService.notifier.getValue();
                // With notifications disabled the notice is skipped, but the service still stops
                // below.
                if (notifier.sender.areNotificationsEnabled()) {
                    // The done minutes fill the text's format argument, e.g. 25 for a 25-minute
                    // run.
                    String text = notifier.context.getString(R.string.focus_notif_done_text, Integer.valueOf(focusState.doneMinutes));
                    String title = notifier.context.getString(R.string.focus_done_title);
                    NotificationCompat.Builder builder = notifier.createBuilder("focus_done", title);
                    builder.setContentText(text);
                    NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                    style.bigText(text);
                    builder.setStyle(style);
                    // The notice goes away when tapped and is marked as a high-priority reminder.
                    builder.setAutoCancel(true);
                    builder.setCategory(NotificationCompat.CATEGORY_REMINDER);
                    builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                    Notification notification = builder.build();
                    NotificationManagerCompat sender = notifier.sender;
                    // Notifications flagged for the side channel are delivered through it instead
                    // of the manager, and the manager's copy under the same id 4102 is cancelled.
                    sender.notify(null, 4102, notification);
                }
            }
            // Removes the ongoing notification along with foreground status before the service
            // stops itself.
            focusService.stopForeground(Service.STOP_FOREGROUND_REMOVE);
            focusService.stopSelf();
        }
        // Returns at once without suspending.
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
        // Hashes the same delegate that equals compares, keeping the two consistent.
        return getFunctionDelegate().hashCode();
    }
}
