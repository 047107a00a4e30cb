package unnamed;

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

/**
 * Interprets source according to the type code, so the code and the source's runtime type have to
 * be chosen together.
 */
public final class FragmentProvider implements qw0 {

  public final byte type;
  public final Object source;

  /**
   * A mismatched pair is not caught here and only fails with ClassCastException when get runs.
   */
  public FragmentProvider(Object source, byte type) {
    this.type = type;
    this.source = source;
  }

  // Returns the wrapped fragment, a value obtained from the wrapped provider, or an array sized to the source.
  @Override
  public final Object get() {
    switch (type) {
      case 0: return (AssessmentFragment) source;
      // Odd codes up to 28, except 13, delegate to a nested provider on every call and cast its
      // result to kj3. Nothing is cached.
      case 1: return (kj3) ((FragmentProvider) source).get();
      case 2: return (ContactUsFragment) source;
      case 3: return (kj3) ((FragmentProvider) source).get();
      case 4: return (CourseDetailFragment) source;
      case 5: return (kj3) ((FragmentProvider) source).get();
      case 6: return (EditProfileFragment) source;
      case 7: return (kj3) ((FragmentProvider) source).get();
      case 8: return (FocusFragment) source;
      case 9: return (kj3) ((FragmentProvider) source).get();
      case 10: return (ForgotPasswordFragment) source;
      case 11: return (kj3) ((FragmentProvider) source).get();
      case 12: return (kj3) ((l41) source).a();
      case 13: return (kj3) ((l41) source).a();
      case 14: return (LeagueFragment) source;
      case 15: return (kj3) ((FragmentProvider) source).get();
      // The source array only sets the length, and the new array's elements are null. For example,
      // three wp0 entries give a CountEntry[3] of nulls.
      case 16: return new CountEntry[((wp0[]) source).length];
      case 17: return (LoginFragment) source;
      case 18: return (kj3) ((FragmentProvider) source).get();
      case 19: return (MyCoursesFragment) source;
      case 20: return (kj3) ((FragmentProvider) source).get();
      case 21: return (NotificationsFragment) source;
      case 22: return (kj3) ((FragmentProvider) source).get();
      case 23: return (OtpFragment) source;
      case 24: return (kj3) ((FragmentProvider) source).get();
      case 25: return (PdfViewerFragment) source;
      case 26: return (kj3) ((FragmentProvider) source).get();
      case 27: return (PhoneFragment) source;
      case 28: return (kj3) ((FragmentProvider) source).get();
      // Code 29 and any other unlisted code land here.
      default: return (PlanFragment) source;
    }
  }
}
