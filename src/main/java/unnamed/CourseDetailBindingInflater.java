/*
 * Kotlin function reference to FragmentCourseDetailBinding.inflate that builds the course-detail
 * view binding. It inflates the layout, adds the root to the parent only when asked, then looks up
 * content_list, state_view, subscribe_button and toolbar in that order. When all four are found it
 * returns the binding. The first missing one ends the search with an exception naming its
 * resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.databinding.FragmentCourseDetailBinding;
import com.quabenia.educationlibrary.databinding.StateViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CourseDetailBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity 3 matches the inflater, parent and attach arguments of invoke.
     */
    public static final CourseDetailBindingInflater INSTANCE = new CourseDetailBindingInflater(3, FragmentCourseDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/quabenia/educationlibrary/databinding/FragmentCourseDetailBinding;", 0);

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = ((Boolean) attachArg).booleanValue();
        inflater.getClass();
        // Inflating with attach false and adding the root by hand returns the root itself in both
        // cases; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_course_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is set to each view before its lookup, so if content_list is found but state_view is
        // not, the message names state_view.
        int id = R.id.content_list;
        RecyclerView contentList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.content_list);
        if (contentList != null) {
            id = R.id.state_view;
            View stateView = ViewBindings.findChildViewById(root, R.id.state_view);
            if (stateView != null) {
                StateViewBinding stateViewBinding = StateViewBinding.bind(stateView);
                id = R.id.subscribe_button;
                MaterialButton subscribeButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.subscribe_button);
                if (subscribeButton != null) {
                    id = R.id.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                    if (toolbar != null) {
                        // The layout's root must be a LinearLayout, or this cast throws.
                        return new FragmentCourseDetailBinding((LinearLayout) root, contentList, stateViewBinding, subscribeButton, toolbar);
                    }
                }
            }
        }
        // throwJavaNpe throws, so the null return is not reached.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    public CourseDetailBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
