/*
 * Kotlin function reference to FragmentNotificationsBinding.inflate that builds the notifications
 * view binding. It inflates the layout and adds the root to the parent only when asked. It then
 * finds empty, list and progress in that order and returns the binding when all three exist. A
 * missing view ends the search with an exception naming that view's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.databinding.FragmentNotificationsBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationsBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final NotificationsBindingInflater INSTANCE = new NotificationsBindingInflater(3, FragmentNotificationsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/quabenia/educationlibrary/databinding/FragmentNotificationsBinding;", 0);

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = ((Boolean) attachArg).booleanValue();
        inflater.getClass();
        // Passing attach false here lets the root be added by hand below; parent must be non-null
        // if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always names the view being looked up, so a missing list gives a message naming list.
        int id = R.id.empty;
        TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.empty);
        if (textView != null) {
            id = R.id.list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.list);
            if (recyclerView != null) {
                id = R.id.progress;
                LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(root, R.id.progress);
                if (linearProgressIndicator != null) {
                    // The root is cast to LinearLayout, so the layout must use one as its root.
                    return new FragmentNotificationsBinding((LinearLayout) root, textView, recyclerView, linearProgressIndicator);
                }
            }
        }
        // throwJavaNpe throws, so the null return is not reached.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    public NotificationsBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
