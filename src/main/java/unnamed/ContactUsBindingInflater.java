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

/**
 * Inflates fragment_contact_us and binds its child views. It fails, naming the id, at the first
 * required child that is not found.
 */
public final class ContactUsBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared instance. Arity 3 matches the inflater, parent and attach flag taken by invoke.
     */
    public static final ContactUsBindingInflater INFLATER = new ContactUsBindingInflater(3, FragmentContactUsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/quabenia/educationlibrary/databinding/FragmentContactUsBinding;", 0);

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater p0 = (LayoutInflater) p1;
        ViewGroup p12 = (ViewGroup) p2;
        boolean booleanValue = ((Boolean) p3).booleanValue();
        // A null inflater throws NullPointerException here.
        p0.getClass();
        // Inflated with attachToRoot false so the parent only supplies layout params; attaching
        // happens below only when the flag asks.
        View inflate = p0.inflate(R.layout.fragment_contact_us, p12, false);
        if (booleanValue) {
            // With the flag true the parent must be non-null, or this throws.
            p12.addView(inflate);
        }
        // i always holds the id being looked up next, so the failure message names the first
        // missing view.
        int i = R.id.category_input;
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(inflate, R.id.category_input);
        if (autoCompleteTextView != null) {
            i = R.id.category_layout;
            // category_layout must exist but is not kept in the binding.
            if (((TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.category_layout)) != null) {
                i = R.id.message_input;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.message_input);
                if (textInputEditText != null) {
                    i = R.id.message_layout;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.message_layout);
                    if (textInputLayout != null) {
                        i = R.id.phone_input;
                        TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.phone_input);
                        if (textInputEditText2 != null) {
                            i = R.id.phone_layout;
                            TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.phone_layout);
                            if (textInputLayout2 != null) {
                                i = R.id.progress;
                                LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.progress);
                                if (linearProgressIndicator != null) {
                                    i = R.id.queries_body;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.queries_body);
                                    if (textView != null) {
                                        i = R.id.queries_title;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.queries_title);
                                        if (textView2 != null) {
                                            i = R.id.send_button;
                                            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.send_button);
                                            if (materialButton != null) {
                                                i = R.id.subject_input;
                                                TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.subject_input);
                                                if (textInputEditText3 != null) {
                                                    i = R.id.subject_layout;
                                                    // subject_layout must exist but is not kept either.
                                                    if (((TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.subject_layout)) != null) {
                                                        // The root is cast to NestedScrollView, so the
                                                        // layout's root element must be one. The argument
                                                        // order must match the binding constructor.
                                                        return new FragmentContactUsBinding((NestedScrollView) inflate, autoCompleteTextView, textInputEditText, textInputLayout, textInputEditText2, textInputLayout2, linearProgressIndicator, textView, textView2, materialButton, textInputEditText3);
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
        // Reached only after a lookup returned null. The id in i becomes a resource name for the
        // message.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    public ContactUsBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
