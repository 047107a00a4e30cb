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
     * Shared instance. The strings name the three-argument inflate(LayoutInflater, ViewGroup,
     * boolean) that this object performs.
     */
    public static final CourseDetailBindingInflater INSTANCE = new CourseDetailBindingInflater(3, FragmentCourseDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/quabenia/educationlibrary/databinding/FragmentCourseDetailBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater p0 = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        // Throws NullPointerException at once if the inflater is null.
        p0.getClass();
        // Passing the parent with attach false lets it supply layout params. The view is added to
        // the parent below only when the flag asks for it.
        View inflate = p0.inflate(R.layout.fragment_course_detail, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // id is set before each lookup, so on failure it holds the first view that was not found.
        int id = R.id.content_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.content_list);
        if (recyclerView != null) {
            id = R.id.state_view;
            View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.state_view);
            if (findChildViewById != null) {
                StateViewBinding bind = StateViewBinding.bind(findChildViewById);
                id = R.id.subscribe_button;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.subscribe_button);
                if (materialButton != null) {
                    id = R.id.toolbar;
                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                    if (materialToolbar != null) {
                        return new FragmentCourseDetailBinding((LinearLayout) inflate, recyclerView, bind, materialButton, materialToolbar);
                    }
                }
            }
        }
        // Reached when any of the four views is absent. The message carries that view's resource
        // name.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        return null;
    }

    public CourseDetailBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
