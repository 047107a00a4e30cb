/*
 * Routes a dialog click to one of four actions picked by kind, with owner and value holding what
 * that action needs. Kind 0 passes an EditText's text to a RequestBuilder callback. Kind 1 passes
 * the clicked list item to a function and dismisses the dialog. Kind 2 passes trimmed, non-blank
 * text from a TextInputEditText. Any other kind launches a coroutine in a MainActivity's lifecycle
 * scope.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

import com.quabenia.educationlibrary.presentation.main.MainActivity;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the onClick branch; the casts there assume owner and value match it, or a
     * ClassCastException is thrown at click time.
     */
    public final byte kind;
    public final Object owner;
    public final Object value;

    public DialogClickListener(Object owner, Object value, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores which and passes the text even when it is empty.
                RequestBuilder requestBuilder = (RequestBuilder) owner;
                EditText editText = (EditText) value;
                ((Function1) requestBuilder.callback).invoke(editText.getText().toString());
                return;
            // which is used directly as an index into value, so the dialog's item positions must
            // line up with the list; a position out of range throws before the dismiss.
            case 1:
                ((Function1) owner).invoke(((List) value).get(which));
                // The dialog closes only after the callback returns.
                dialog.dismiss();
                return;
            case 2:
                TextInputEditText textField = (TextInputEditText) owner;
                Function1 callback = (Function1) value;
                Editable text = textField.getText();
                // A null Editable yields null, and the click then does nothing.
                String raw = text != null ? text.toString() : null;
                String trimmed;
                if (raw == null || (trimmed = StringsKt.trim(raw).toString()) == null) {
                    return;
                }
                // Blank input is ignored
                if (!(trimmed.length() > 0)) {
                    trimmed = null;
                }
                // For example, input "  ab " becomes "ab" and is passed on, while "   " trims to
                // "" and calls nothing.
                if (trimmed != null) {
                    callback.invoke(trimmed);
                    return;
                }
                return;
            default:
                VorbisComments vorbisComments = (VorbisComments) owner;
                MainActivity activity = (MainActivity) value;
                // Fails with NullPointerException before the launch if owner is null.
                vorbisComments.getClass();
                // lifecycleScope ties the coroutine to the activity, so it is cancelled when the
                // activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FreeMonthClaimLambda(vorbisComments, activity, (byte) 1));
                return;
        }
    }
}
