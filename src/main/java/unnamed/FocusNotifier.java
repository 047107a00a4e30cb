package unnamed;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.quabenia.educationlibrary.R;

/**
 * The focus service's notifications: builders on the "focus_timer" (ongoing timer) and
 * "focus_done" (session finished) channels, and the intents of the notification buttons, which
 * come back to the service (FocusService) as start commands.
 */
public final class FocusNotifier {
    public final Context context;
    public final NotificationManagerCompat sender;
    private final Class<? extends Service> serviceClass;

    public FocusNotifier(Service service) {
        this.context = service;
        this.sender = NotificationManagerCompat.from(service);
        this.serviceClass = service.getClass();
    }

    /**
     * A builder on the given channel with the title set; the channel is created first (a no-op
     * before API 26 and when it already exists). Tapping the notification opens the app.
     */
    public final NotificationCompat.Builder createBuilder(String channelId, String title) {
        // The finished notice may alert; the running timer stays quiet.
        boolean done = channelId.equals("focus_done");
        NotificationChannelCompat channel = new NotificationChannelCompat.Builder(channelId,
                done ? NotificationManagerCompat.IMPORTANCE_DEFAULT : NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(context.getString(done ? R.string.focus_channel_done : R.string.focus_channel_timer))
                .build();
        sender.createNotificationChannel(channel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setSmallIcon(R.drawable.ic_focus);
        builder.setContentTitle(title);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return builder;
    }

    /** Starts the service with the given action (FocusService.ACTION_PAUSE, _RESUME or _END). */
    public final PendingIntent actionIntent(String action) {
        Intent intent = new Intent(context, serviceClass).setAction(action);
        // The action tells the intents apart, so one request code serves all buttons.
        return PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
