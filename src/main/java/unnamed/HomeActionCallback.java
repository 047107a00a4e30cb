package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.presentation.home.HomeFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Taps on the home feed: code 0 gets a course id and opens that course, code 1 gets a carousel
 * Banner and follows its action (COURSE opens the course, URL the browser, others nothing).
 */
public final class HomeActionCallback implements Function1 {
    public final HomeFragment fragment;
    public final byte code;

    public HomeActionCallback(HomeFragment fragment, byte code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public final Object invoke(Object value) {
        if (code == 0) {
            openCourse((String) value);
            return Unit.INSTANCE;
        }
        BannerAction action = ((Banner) value).getAction();
        if ("COURSE".equals(action.type) && action.value != null) {
            openCourse(action.value);
        } else if ("URL".equals(action.type) && action.value != null) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(action.value)));
        }
        return Unit.INSTANCE;
    }

    public final void openCourse(String courseId) {
        NavHostFragment.findNavController(fragment).navigate(R.id.courseDetailFragment,
                BundleKt.bundleOf(new Pair("courseId", courseId)), null);
    }
}
