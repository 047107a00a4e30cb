package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.databinding.FragmentSignupBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates fragment_signup and binds its child views. It fails, naming the id, at the first
 * required child that is not found.
 */
public final class SignupBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared instance. Arity 3 matches the inflater, parent and attach flag taken by invoke.
     */
    public static final SignupBindingInflater INSTANCE = new SignupBindingInflater(3, FragmentSignupBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/quabenia/educationlibrary/databinding/FragmentSignupBinding;", 0);

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater inflater = (LayoutInflater) p1;
        ViewGroup parent = (ViewGroup) p2;
        boolean attachToParent = ((Boolean) p3).booleanValue();
        // A null inflater throws NullPointerException here.
        inflater.getClass();
        // Inflated with attachToRoot false so the parent only supplies layout params; attaching
        // happens below only when the flag asks.
        View root = inflater.inflate(R.layout.fragment_signup, parent, false);
        if (attachToParent) {
            // With the flag true the parent must be non-null, or this throws.
            parent.addView(root);
        }
        // missingId always holds the id being looked up next, so the failure message names the first
        // missing view.
        int missingId = R.id.continue_button;
        // Lookups run in a fixed order, and the first null ends the chain.
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.continue_button);
        if (materialButton != null) {
            missingId = R.id.email_input;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.email_input);
            if (textInputEditText != null) {
                missingId = R.id.email_layout;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.email_layout);
                if (textInputLayout != null) {
                    missingId = R.id.library_input;
                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.library_input);
                    if (textInputEditText2 != null) {
                        missingId = R.id.library_layout;
                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.library_layout);
                        if (textInputLayout2 != null) {
                            missingId = R.id.login_button;
                            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(root, R.id.login_button);
                            if (materialButton2 != null) {
                                missingId = R.id.name_input;
                                TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.name_input);
                                if (textInputEditText3 != null) {
                                    missingId = R.id.name_layout;
                                    TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.name_layout);
                                    if (textInputLayout3 != null) {
                                        missingId = R.id.password_input;
                                        TextInputEditText textInputEditText4 = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.password_input);
                                        if (textInputEditText4 != null) {
                                            missingId = R.id.password_layout;
                                            TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.password_layout);
                                            if (textInputLayout4 != null) {
                                                missingId = R.id.phone_input;
                                                TextInputEditText textInputEditText5 = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.phone_input);
                                                if (textInputEditText5 != null) {
                                                    missingId = R.id.phone_layout;
                                                    TextInputLayout textInputLayout5 = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.phone_layout);
                                                    if (textInputLayout5 != null) {
                                                        missingId = R.id.pincode_input;
                                                        TextInputEditText textInputEditText6 = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.pincode_input);
                                                        if (textInputEditText6 != null) {
                                                            missingId = R.id.pincode_layout;
                                                            TextInputLayout textInputLayout6 = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.pincode_layout);
                                                            if (textInputLayout6 != null) {
                                                                missingId = R.id.progress;
                                                                // This layout uses a circular progress indicator.
                                                                // The binding's constructor type must match.
                                                                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(root, R.id.progress);
                                                                if (circularProgressIndicator != null) {
                                                                    missingId = R.id.village_input;
                                                                    MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(root, R.id.village_input);
                                                                    if (materialAutoCompleteTextView != null) {
                                                                        missingId = R.id.village_layout;
                                                                        // village_layout must exist but is not kept in the
                                                                        // binding.
                                                                        if (((TextInputLayout) ViewBindings.findChildViewById(root, R.id.village_layout)) != null) {
                                                                            // The root is cast to ScrollView, so the layout's
                                                                            // root element must be one. The argument order must
                                                                            // match the binding constructor.
                                                                            return new FragmentSignupBinding((ScrollView) root, materialButton, textInputEditText, textInputLayout, textInputEditText2, textInputLayout2, materialButton2, textInputEditText3, textInputLayout3, textInputEditText4, textInputLayout4, textInputEditText5, textInputLayout5, textInputEditText6, textInputLayout6, circularProgressIndicator, materialAutoCompleteTextView);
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
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns the id in missingId into a
        // readable name for the message.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * Passes the function-reference metadata through unchanged.
     */
    public SignupBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
