/*
 * Inflates the signup fragment layout and builds a FragmentSignupBinding from it, serving as a
 * Kotlin three-argument function reference to the binding's inflate method. invoke unpacks the
 * inflater, optional parent and attach flag, inflates detached, and attaches by hand if asked. It
 * then looks up seventeen required children in a fixed order. Sixteen of them, together with the
 * root, go to the binding constructor. A null lookup anywhere stops the chain and throws a
 * NullPointerException naming the view.
 */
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

public final class SignupBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance; the constructor arguments give the arity and the name and signature
     * of the referenced inflate method, which FunctionReferenceImpl keeps.
     */
    public static final SignupBindingInflater INSTANCE = new SignupBindingInflater(3, FragmentSignupBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/quabenia/educationlibrary/databinding/FragmentSignupBinding;", 0);

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        // The casts fix the argument types: a first argument that is not a LayoutInflater, or a
        // second that is not a ViewGroup, throws ClassCastException.
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        // A null attach flag throws NullPointerException when unboxed.
        boolean attachToParent = ((Boolean) attachArg).booleanValue();
        // Calling getClass makes a null inflater fail here with NullPointerException, before any
        // inflation.
        inflater.getClass();
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // the ScrollView cast at the end needs; the root is still attached just below when asked.
        View root = inflater.inflate(R.layout.fragment_signup, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        // missingId always holds the id being looked up next, so the failure message names the first
        // missing view.
        int missingId = R.id.continue_button;
        // Each lookup searches only below root and casts the result; a view with the right id but
        // another type throws ClassCastException rather than reaching the missing-view message.
        MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.continue_button);
        if (continueButton != null) {
            missingId = R.id.email_input;
            // Each text field is a TextInputEditText paired with a TextInputLayout; the same
            // pairing repeats for library, name, password, phone and pincode.
            TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.email_input);
            if (emailInput != null) {
                missingId = R.id.email_layout;
                TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.email_layout);
                if (emailLayout != null) {
                    missingId = R.id.library_input;
                    TextInputEditText libraryInput = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.library_input);
                    if (libraryInput != null) {
                        missingId = R.id.library_layout;
                        TextInputLayout libraryLayout = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.library_layout);
                        if (libraryLayout != null) {
                            missingId = R.id.login_button;
                            MaterialButton loginButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.login_button);
                            // Example: if login_button is absent, the chain stops here with
                            // missingId already set to R.id.login_button, and the exception names
                            // that resource.
                            if (loginButton != null) {
                                missingId = R.id.name_input;
                                TextInputEditText nameInput = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.name_input);
                                if (nameInput != null) {
                                    missingId = R.id.name_layout;
                                    TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.name_layout);
                                    if (nameLayout != null) {
                                        missingId = R.id.password_input;
                                        TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.password_input);
                                        if (passwordInput != null) {
                                            missingId = R.id.password_layout;
                                            TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.password_layout);
                                            if (passwordLayout != null) {
                                                missingId = R.id.phone_input;
                                                TextInputEditText phoneInput = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.phone_input);
                                                if (phoneInput != null) {
                                                    missingId = R.id.phone_layout;
                                                    TextInputLayout phoneLayout = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.phone_layout);
                                                    if (phoneLayout != null) {
                                                        missingId = R.id.pincode_input;
                                                        TextInputEditText pincodeInput = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.pincode_input);
                                                        if (pincodeInput != null) {
                                                            missingId = R.id.pincode_layout;
                                                            TextInputLayout pincodeLayout = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.pincode_layout);
                                                            if (pincodeLayout != null) {
                                                                missingId = R.id.progress;
                                                                // Here the progress view is typed as a
                                                                // CircularProgressIndicator, so the layout's
                                                                // progress view must be that type.
                                                                CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(root, R.id.progress);
                                                                if (progressIndicator != null) {
                                                                    missingId = R.id.village_input;
                                                                    // village_input is typed as
                                                                    // MaterialAutoCompleteTextView, so a plain text
                                                                    // field with this id fails the cast.
                                                                    MaterialAutoCompleteTextView villageInput = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(root, R.id.village_input);
                                                                    if (villageInput != null) {
                                                                        missingId = R.id.village_layout;
                                                                        // village_layout is only checked for presence, with
                                                                        // no cast, and is not passed to the binding.
                                                                        if (ViewBindings.findChildViewById(root, R.id.village_layout) != null) {
                                                                            // Reached only when all seventeen lookups succeeded;
                                                                            // a root that is not a ScrollView throws
                                                                            // ClassCastException here.
                                                                            return new FragmentSignupBinding((ScrollView) root, continueButton, emailInput, emailLayout, libraryInput, libraryLayout, loginButton, nameInput, nameLayout, passwordInput, passwordLayout, phoneInput, phoneLayout, pincodeInput, pincodeLayout, progressIndicator, villageInput);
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
        // throwJavaNpe always throws, so this return never runs; it only satisfies the method's
        // Object return type.
        return null;
    }

    /**
     * Forwards the reference metadata unchanged; the INSTANCE field is the only object this file
     * creates.
     */
    public SignupBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
