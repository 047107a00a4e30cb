// Stands in for the internal input that hands the platform's back events (OnBackInvokedDispatcher,
// API 33) to a back dispatcher at one priority (androidx.activity 1.12; see BackCallbackHelper).
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackInvokedRegistration {
    public final OnBackInvokedDispatcher dispatcher;
    public final int priority;

    public BackInvokedRegistration(OnBackInvokedDispatcher dispatcher, int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
    }
}
