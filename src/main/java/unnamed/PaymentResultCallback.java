package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quabenia.educationlibrary.presentation.course.CourseDetailFragment;

/** Result of the payment started from course detail: a completed payment reloads the course. */
public final class PaymentResultCallback implements ActivityResultCallback {
    public final CourseDetailFragment fragment;

    public PaymentResultCallback(CourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            fragment.getViewModel().refresh();
        }
    }
}
