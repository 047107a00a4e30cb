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
    /**
     * Shared instance describing inflate(LayoutInflater, ViewGroup, boolean) for the notifications
     * layout.
     */
    public static final NotificationsBindingInflater INSTANCE = new NotificationsBindingInflater(3, FragmentNotificationsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/quabenia/educationlibrary/databinding/FragmentNotificationsBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater p0 = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        // A null inflater fails here with NullPointerException.
        p0.getClass();
        // Inflated unattached so the parent only supplies layout params. It is attached afterwards
        // when the flag is true.
        View inflate = p0.inflate(R.layout.fragment_notifications, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // id tracks the view about to be looked up, so the error names the first missing one.
        int id = R.id.empty;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.empty);
        if (textView != null) {
            id = R.id.list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.list);
            if (recyclerView != null) {
                id = R.id.progress;
                LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.progress);
                if (linearProgressIndicator != null) {
                    return new FragmentNotificationsBinding((LinearLayout) inflate, textView, recyclerView, linearProgressIndicator);
                }
            }
        }
        // Reached when the empty, list or progress view is absent. The resource name of that id
        // goes into the message.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        return null;
    }

    public NotificationsBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
