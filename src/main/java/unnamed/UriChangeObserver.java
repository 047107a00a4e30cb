/*
 * Bridges ContentObserver callbacks to an EventRepository. Every onChange, self-caused or not,
 * calls notifyChanged on the listener. Callbacks arrive on the Handler given to the constructor,
 * and the resolver and uri are kept alongside.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class UriChangeObserver
extends ContentObserver {

    public final EventRepository listener;
    public final ContentResolver resolver;
    public final Uri uri;

    public UriChangeObserver(EventRepository changeListener, Handler handler, ContentResolver contentResolver, Uri uri) {
        super(handler);
        this.listener = changeListener;
        this.resolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final void onChange(boolean selfChange) {
        this.listener.notifyChanged();
    }
}
