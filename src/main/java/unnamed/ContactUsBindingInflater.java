/*
 * Inflates the contact-us fragment layout into a FragmentContactUsBinding, acting as a Kotlin
 * three-argument function reference to that binding's inflate method. invoke casts its three
 * untyped arguments and inflates without attaching, then adds the root to the parent if asked. It
 * then looks up each required child in a fixed order. The first lookup that comes back null ends
 * the chain and raises a NullPointerException naming that view's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.databinding.FragmentContactUsBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ContactUsBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared instance; the arguments give the arity and the name and signature of the referenced
     * inflate method, which FunctionReferenceImpl keeps for the reference.
     */
    public static final ContactUsBindingInflater INFLATER = new ContactUsBindingInflater(3, FragmentContactUsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/quabenia/educationlibrary/databinding/FragmentContactUsBinding;", 0);

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        // Unboxing throws NullPointerException if the third argument is null.
        boolean attachToParent = ((Boolean) attachArg).booleanValue();
        // Fails fast with NullPointerException when no inflater is given.
        inflater.getClass();
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // the NestedScrollView cast at the end relies on; attaching is done by hand just below.
        View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        // id always holds the id being looked up next, so the failure message names the first
        // missing view.
        int id = R.id.category_input;
        // findChildViewById searches below root; a view found with the id but of another type
        // fails the cast with ClassCastException instead of producing the missing-view message.
        AutoCompleteTextView categoryInput = (AutoCompleteTextView) ViewBindings.findChildViewById(root, R.id.category_input);
        if (categoryInput != null) {
            id = R.id.category_layout;
            // category_layout is only checked for presence and is not passed to the binding.
            if (((TextInputLayout) ViewBindings.findChildViewById(root, R.id.category_layout)) != null) {
                id = R.id.message_input;
                TextInputEditText messageInput = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.message_input);
                if (messageInput != null) {
                    id = R.id.message_layout;
                    // Example: if message_layout is absent, id already equals R.id.message_layout
                    // when this lookup fails, and the message ends with that resource's full name.
                    TextInputLayout messageLayout = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.message_layout);
                    if (messageLayout != null) {
                        id = R.id.phone_input;
                        TextInputEditText phoneInput = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.phone_input);
                        if (phoneInput != null) {
                            id = R.id.phone_layout;
                            TextInputLayout phoneLayout = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.phone_layout);
                            if (phoneLayout != null) {
                                id = R.id.progress;
                                LinearProgressIndicator progress = (LinearProgressIndicator) ViewBindings.findChildViewById(root, R.id.progress);
                                if (progress != null) {
                                    id = R.id.queries_body;
                                    TextView queriesBody = (TextView) ViewBindings.findChildViewById(root, R.id.queries_body);
                                    if (queriesBody != null) {
                                        id = R.id.queries_title;
                                        TextView queriesTitle = (TextView) ViewBindings.findChildViewById(root, R.id.queries_title);
                                        if (queriesTitle != null) {
                                            id = R.id.send_button;
                                            MaterialButton sendButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.send_button);
                                            if (sendButton != null) {
                                                id = R.id.subject_input;
                                                TextInputEditText subjectInput = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.subject_input);
                                                if (subjectInput != null) {
                                                    id = R.id.subject_layout;
                                                    // subject_layout, like category_layout, must exist
                                                    // but is not passed on.
                                                    if (((TextInputLayout) ViewBindings.findChildViewById(root, R.id.subject_layout)) != null) {
                                                        // Reached only when all twelve lookups succeeded;
                                                        // the root and ten found views go to the constructor
                                                        // in this order.
                                                        return new FragmentContactUsBinding((NestedScrollView) root, categoryInput, messageInput, messageLayout, phoneInput, phoneLayout, progress, queriesBody, queriesTitle, sendButton, subjectInput);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. That id becomes a resource name for the
        // message.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        // throwJavaNpe always throws, so this return never runs; it only gives the method a value
        // on every path.
        return null;
    }

    /**
     * Passes the reference metadata unchanged to FunctionReferenceImpl; INFLATER is the only
     * instance created here.
     */
    public ContactUsBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
