package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.databinding.FragmentHomeBinding;
import com.quabenia.educationlibrary.databinding.HomeBannersBinding;
import com.quabenia.educationlibrary.databinding.HomeContinueCardBinding;
import com.quabenia.educationlibrary.databinding.HomeHeaderBinding;
import com.quabenia.educationlibrary.databinding.StateViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function object that inflates fragment_home and binds its views into FragmentHomeBinding. Arity
 * 3 matches invoke(inflater, parent, attach).
 */
public final class HomeBindingInflater extends FunctionReferenceImpl implements Function3
{




    public static final HomeBindingInflater INSTANCE;

    static {
        // Single shared instance. The arguments only describe the bound method to the
        // FunctionReferenceImpl superclass.
        INSTANCE = new HomeBindingInflater(3, FragmentHomeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/quabenia/educationlibrary/databinding/FragmentHomeBinding;", 0);
    }

    public HomeBindingInflater(final int arity, final Class owner, final String name, final String signature,
            final int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        // p1 must be a LayoutInflater, p2 a ViewGroup and p3 a Boolean. Other types throw
        // ClassCastException, and a null p3 throws NullPointerException on unboxing.
        final LayoutInflater layoutInflater = (LayoutInflater) p1;
        final ViewGroup viewGroup = (ViewGroup) p2;
        final boolean firstBannerId = (boolean) p3;

        layoutInflater.getClass();
        // Inflated without attaching so the lookups work on the new view. With the flag true,
        // viewGroup must be non-null or addView throws NullPointerException.
        final View inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        if (firstBannerId) {
            viewGroup.addView(inflate);
        }
        // firstBannerFrame always holds the ID being looked up among inflate's views. When one of
        // those lookups returns null, control falls through to the final message, which names that
        // ID.
        int firstBannerFrame = R.id.banners;
        final View exploreGroupsContainer = ViewBindings.findChildViewById(inflate, R.id.banners);
        if (exploreGroupsContainer != null) {
            final ViewPager2 exploreSubtitle = (ViewPager2) exploreGroupsContainer;
            final HomeBannersBinding exploreGroupsTitle = new HomeBannersBinding(exploreSubtitle, exploreSubtitle);
            firstBannerFrame = R.id.content;
            final NestedScrollView myCoursesContainer = (NestedScrollView) ViewBindings.findChildViewById(inflate,
                    R.id.content);
            if (myCoursesContainer != null) {
                firstBannerFrame = R.id.continue_card;
                final View header = ViewBindings.findChildViewById(inflate, R.id.continue_card);
                if (header != null) {
                    // Views inside continue_card are looked up in header, not inflate. A missing
                    // one fails at once with its own message, and myCoursesCarousel tracks the
                    // current ID.
                    int myCoursesCarousel = R.id.continue_bar;
                    final LinearProgressIndicator LinearProgressIndicatorEmpty = (LinearProgressIndicator) ViewBindings.findChildViewById(header,
                            R.id.continue_bar);
                    if (LinearProgressIndicatorEmpty == null) {
                        // If throwJavaNpe returns, the caller receives null instead of a binding.
                        Intrinsics.throwJavaNpe("Missing required view with ID: " + header
                                .getResources().getResourceName(myCoursesCarousel));
                        return null;
                    }
                    myCoursesCarousel = R.id.continue_course;
                    final TextView continueCourse = (TextView) ViewBindings.findChildViewById(header, R.id.continue_course);
                    if (continueCourse == null) {
                        Intrinsics.throwJavaNpe("Missing required view with ID: " + header
                                .getResources().getResourceName(myCoursesCarousel));
                        return null;
                    }
                    myCoursesCarousel = R.id.continue_item;
                    final TextView stateView = (TextView) ViewBindings.findChildViewById(header, R.id.continue_item);
                    if (stateView == null) {
                        Intrinsics.throwJavaNpe("Missing required view with ID: " + header
                                .getResources().getResourceName(myCoursesCarousel));
                        return null;
                    }
                    myCoursesCarousel = R.id.resume_button;
                    final MaterialButton greeting = (MaterialButton) ViewBindings.findChildViewById(header,
                            R.id.resume_button);
                    if (greeting == null) {
                        Intrinsics.throwJavaNpe("Missing required view with ID: " + header
                                .getResources().getResourceName(myCoursesCarousel));
                        return null;
                    }
                    // The continue_card view must be a MaterialCardView in the layout, or this
                    // cast throws ClassCastException.
                    final HomeContinueCardBinding binding2 = new HomeContinueCardBinding((MaterialCardView) header,
                            LinearProgressIndicatorEmpty, continueCourse, stateView,
                            greeting);
                    firstBannerFrame = R.id.explore_groups;
                    final LinearLayout myCoursesCarousel2 = (LinearLayout) ViewBindings.findChildViewById(inflate,
                            R.id.explore_groups);
                    if (myCoursesCarousel2 != null) {
                        firstBannerFrame = R.id.explore_subtitle;
                        final TextView textView = (TextView) ViewBindings.findChildViewById(inflate,
                                R.id.explore_subtitle);
                        if (textView != null) {
                            firstBannerFrame = R.id.explore_title;
                            final TextView rankChip = (TextView) ViewBindings.findChildViewById(inflate,
                                    R.id.explore_title);
                            if (rankChip != null) {
                                firstBannerFrame = R.id.header;
                                final View stateViews = ViewBindings.findChildViewById(inflate, R.id.header);
                                if (stateViews != null) {
                                    // Same pattern for the header's children: they are looked up
                                    // in stateViews and each fails with its own ID.
                                    int headerChildId = R.id.bell;
                                    final FrameLayout bell = (FrameLayout) ViewBindings.findChildViewById(stateViews,
                                            R.id.bell);
                                    if (bell == null) {
                                        Intrinsics.throwJavaNpe("Missing required view with ID: " + stateViews
                                                .getResources().getResourceName(headerChildId));
                                        return null;
                                    }
                                    headerChildId = R.id.bell_badge;
                                    final TextView studentName = (TextView) ViewBindings.findChildViewById(
                                            stateViews,
                                            R.id.bell_badge);
                                    if (studentName == null) {
                                        Intrinsics.throwJavaNpe("Missing required view with ID: " + stateViews
                                                .getResources().getResourceName(headerChildId));
                                        return null;
                                    }
                                    headerChildId = R.id.greeting;
                                    final TextView widgetConfigViewModel = (TextView) ViewBindings.findChildViewById(
                                            stateViews,
                                            R.id.greeting);
                                    if (widgetConfigViewModel == null) {
                                        Intrinsics.throwJavaNpe("Missing required view with ID: " + stateViews
                                                .getResources().getResourceName(headerChildId));
                                        return null;
                                    }
                                    headerChildId = R.id.rank_chip;
                                    final Chip state = (Chip) ViewBindings.findChildViewById(
                                            stateViews,
                                            R.id.rank_chip);
                                    if (state == null) {
                                        Intrinsics.throwJavaNpe("Missing required view with ID: " + stateViews
                                                .getResources().getResourceName(headerChildId));
                                        return null;
                                    }
                                    headerChildId = R.id.student_name;
                                    final TextView streakCard = (TextView) ViewBindings.findChildViewById(
                                            stateViews,
                                            R.id.student_name);
                                    if (streakCard == null) {
                                        Intrinsics.throwJavaNpe("Missing required view with ID: " + stateViews
                                                .getResources().getResourceName(headerChildId));
                                        return null;
                                    }
                                    // The header view must be a LinearLayout.
                                    final HomeHeaderBinding progress = new HomeHeaderBinding(
                                            (LinearLayout) stateViews,
                                            bell, studentName,
                                            widgetConfigViewModel,
                                            state,
                                            streakCard);
                                    firstBannerFrame = R.id.my_courses;
                                    final LinearLayout emptyCouncil = (LinearLayout) ViewBindings.findChildViewById(
                                            inflate,
                                            R.id.my_courses);
                                    if (emptyCouncil != null) {
                                        firstBannerFrame = R.id.my_courses_title;
                                        final TextView myCoursesTitle = (TextView) ViewBindings.findChildViewById(
                                                inflate,
                                                R.id.my_courses_title);
                                        if (myCoursesTitle != null) {
                                            firstBannerFrame = R.id.state_view;
                                            final View progressGraphContainer = ViewBindings.findChildViewById(
                                                    inflate,
                                                    R.id.state_view);
                                            if (progressGraphContainer != null) {
                                                // The state_view subtree is bound by
                                                // StateViewBinding.bind rather than checked here.
                                                final StateViewBinding focusControls = StateViewBinding.bind(
                                                        progressGraphContainer);
                                                // The layout root must be a LinearLayout. Lookups
                                                // run in a fixed order, so only the first missing
                                                // view is reported.
                                                return new FragmentHomeBinding(
                                                        (LinearLayout) inflate,
                                                        exploreGroupsTitle,
                                                        myCoursesContainer,
                                                        binding2,
                                                        myCoursesCarousel2,
                                                        textView,
                                                        rankChip,
                                                        progress,
                                                        emptyCouncil,
                                                        myCoursesTitle,
                                                        focusControls);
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
        // Reached only when a view looked up directly under inflate is null. Missing views inside
        // continue_card or header return earlier.
        Intrinsics.throwJavaNpe("Missing required view with ID: " + inflate.getResources()
                .getResourceName(firstBannerFrame));
        return null;
    }

}
