package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import com.quabenia.educationlibrary.presentation.assessment.AssessmentFragment;
import com.quabenia.educationlibrary.presentation.auth.otp.OtpFragment;
import com.quabenia.educationlibrary.presentation.auth.phone.PhoneFragment;
import com.quabenia.educationlibrary.presentation.auth.v2.ForgotPasswordFragment;
import com.quabenia.educationlibrary.presentation.auth.v2.LoginFragment;
import com.quabenia.educationlibrary.presentation.course.CourseDetailFragment;
import com.quabenia.educationlibrary.presentation.focus.FocusFragment;
import com.quabenia.educationlibrary.presentation.league.LeagueFragment;
import com.quabenia.educationlibrary.presentation.mycourses.MyCoursesFragment;
import com.quabenia.educationlibrary.presentation.notifications.NotificationsFragment;
import com.quabenia.educationlibrary.presentation.pdf.PdfViewerFragment;
import com.quabenia.educationlibrary.presentation.plan.PlanFragment;
import com.quabenia.educationlibrary.presentation.profile.edit.EditProfileFragment;
import com.quabenia.educationlibrary.presentation.support.ContactUsFragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Interprets source according to the type code, so the code and the source's runtime type have to
 * be chosen together.
 */
public final class FragmentProvider implements Function0 {

  public final byte type;
  public final Object source;

  /**
   * A mismatched pair is not caught here and only fails with ClassCastException when invoke runs.
   */
  public FragmentProvider(Object source, byte type) {
    this.type = type;
    this.source = source;
  }

  // Returns the wrapped fragment, a value obtained from the wrapped provider, or an array sized to the source.
  @Override
  public final Object invoke() {
    switch (type) {
      case 0: return (AssessmentFragment) source;
      // Odd codes up to 28 and code 12 delegate to a nested provider on every call and cast its
      // result to ViewModelStoreOwner. Nothing is cached.
      case 1: return (ViewModelStoreOwner) ((FragmentProvider) source).invoke();
      case 2: return (ContactUsFragment) source;
      case 3: return (ViewModelStoreOwner) ((FragmentProvider) source).invoke();
      case 4: return (CourseDetailFragment) source;
      case 5: return (ViewModelStoreOwner) ((FragmentProvider) source).invoke();
      case 6: return (EditProfileFragment) source;
      case 7: return (ViewModelStoreOwner) ((FragmentProvider) source).invoke();
      case 8: return (FocusFragment) source;
      case 9: return (ViewModelStoreOwner) ((FragmentProvider) source).invoke();
      case 10: return (ForgotPasswordFragment) source;
      case 11: return (ViewModelStoreOwner) ((FragmentProvider) source).invoke();
      case 12: return (ViewModelStoreOwner) ((Function0) source).invoke();
      case 13: return (ViewModelStoreOwner) ((Function0) source).invoke();
      case 14: return (LeagueFragment) source;
      case 15: return (ViewModelStoreOwner) ((FragmentProvider) source).invoke();
      // The source array only sets the length, and the new array's elements are null. For example,
      // three Flow entries give a Pair[3] of nulls.
      case 16: return new kotlin.Pair[((kotlinx.coroutines.flow.Flow[]) source).length];
      case 17: return (LoginFragment) source;
      case 18: return (ViewModelStoreOwner) ((FragmentProvider) source).invoke();
      case 19: return (MyCoursesFragment) source;
      case 20: return (ViewModelStoreOwner) ((FragmentProvider) source).invoke();
      case 21: return (NotificationsFragment) source;
      case 22: return (ViewModelStoreOwner) ((FragmentProvider) source).invoke();
      case 23: return (OtpFragment) source;
      case 24: return (ViewModelStoreOwner) ((FragmentProvider) source).invoke();
      case 25: return (PdfViewerFragment) source;
      case 26: return (ViewModelStoreOwner) ((FragmentProvider) source).invoke();
      case 27: return (PhoneFragment) source;
      case 28: return (ViewModelStoreOwner) ((FragmentProvider) source).invoke();
      // Code 29 and any other unlisted code land here.
      default: return (PlanFragment) source;
    }
  }
}
