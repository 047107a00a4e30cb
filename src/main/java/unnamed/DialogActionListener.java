package unnamed;

import android.content.DialogInterface;

import com.quabenia.educationlibrary.presentation.splash.SplashActivity;

/**
 * The close button of the update dialog: the app cannot be used below the required version, so
 * it closes the splash screen and with it the app.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;
    public final int kind;

    public DialogActionListener(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
