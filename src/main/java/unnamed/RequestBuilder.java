package unnamed;

import kotlin.jvm.functions.Function1;

/** A text-entry dialog's request: the callback that gets the entered text (DialogClickListener case 0). */
public final class RequestBuilder {
    public final Function1 callback;

    public RequestBuilder(Function1 callback) {
        this.callback = callback;
    }
}
