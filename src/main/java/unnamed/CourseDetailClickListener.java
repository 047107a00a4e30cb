package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.quabenia.educationlibrary.presentation.course.CourseDetailFragment;
import com.quabenia.educationlibrary.presentation.payment.PaymentActivity;

/**
 * Clicks of the course detail screen: code 0 (toolbar navigation) goes back, code 1 (subscribe
 * button, locked item's snackbar action) opens the payment for this course.
 */
public final class CourseDetailClickListener implements View.OnClickListener {
    public final CourseDetailFragment fragment;
    public final byte code;

    public CourseDetailClickListener(CourseDetailFragment fragment, byte code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        if (code == 0) {
            NavHostFragment.findNavController(fragment).navigateUp();
            return;
        }
        // PaymentActivity reads "courseId" from its saved state; the result refreshes the course.
        String courseId = fragment.requireArguments().getString("courseId");
        fragment.resultLauncher.launch(new Intent(fragment.requireContext(), PaymentActivity.class).putExtra("courseId", courseId));
    }
}
