/*
 * Inflates the fragment_home layout, optionally adds it to a parent, then looks up its required
 * views by ID in a fixed order and assembles them into a FragmentHomeBinding. Children of
 * continue_card and header are gathered into HomeContinueCardBinding and HomeHeaderBinding first,
 * the state_view subtree is handed to StateViewBinding.bind, and the banners pager is wrapped in
 * HomeBannersBinding. Any view that cannot be found ends the build through
 * Intrinsics.throwJavaNpe, with a message naming the missing ID's resource name. The single
 * INSTANCE keeps no per-call state, so one object serves every inflation.
 */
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




    /**
     * Shared instance; invoke keeps all its working values in locals, so repeated calls share
     * nothing through this object.
     */
    public static final HomeBindingInflater INSTANCE;

    static {
        // Single shared instance. The arguments only describe the bound method to the
        // FunctionReferenceImpl superclass.
        INSTANCE = new HomeBindingInflater(3, FragmentHomeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/quabenia/educationlibrary/databinding/FragmentHomeBinding;", 0);
    }

    /**
     * Forwards the reference description unchanged to FunctionReferenceImpl; the static block
     * passes arity 3 and the FragmentHomeBinding.inflate signature.
     */
    public HomeBindingInflater(final int arity, final Class owner, final String name, final String signature,
            final int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Kotlin Function3 entry point: the three untyped arguments are cast, and the result is a
     * FragmentHomeBinding typed as Object, or null if throwJavaNpe ever returns.
     */
    @Override
    public final Object invoke(final Object inflaterArg, final Object parentArg, final Object attachArg) {
        // inflaterArg must be a LayoutInflater, parentArg a ViewGroup and attachArg a Boolean. Other
        // types throw ClassCastException, and a null attachArg throws NullPointerException on unboxing.
        final LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        // The ViewGroup may be null when attachToParent is false, since inflate then only uses it
        // to build layout parameters.
        final ViewGroup parent = (ViewGroup) parentArg;
        final boolean attachToParent = (boolean) attachArg;

        // Explicit null check: a null inflater throws NullPointerException here, before any
        // inflation starts.
        layoutInflater.getClass();
        // Inflated without attaching so the lookups work on the new view. With the flag true,
        // parent must be non-null or addView throws NullPointerException.
        final View root = layoutInflater.inflate(R.layout.fragment_home, parent, false);
        // Because inflate was called with false, root stays the inflated layout itself; called
        // with true, inflate would have returned parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        // missingId always holds the ID being looked up among root's views. When one of
        // those lookups returns null, control falls through to the final message, which names that
        // ID.
        int missingId = R.id.banners;
        // Example: with banners and content present but continue_card absent, missingId is
        // R.id.continue_card when the nesting unwinds, so the thrown message names that resource.
        final View bannersView = ViewBindings.findChildViewById(root, R.id.banners);
        if (bannersView != null) {
            // The banners view must be a ViewPager2 or this cast throws ClassCastException; the
            // same pager object fills both HomeBannersBinding constructor arguments.
            final ViewPager2 pager = (ViewPager2) bannersView;
            final HomeBannersBinding banners = new HomeBannersBinding(pager, pager);
            // Order matters here: moving a missingId assignment after its lookup would make a
            // failure report the previous view's ID.
            missingId = R.id.content;
            // content is found but not otherwise inspected; it is only passed through to the final
            // FragmentHomeBinding.
            final NestedScrollView content = ViewBindings.findChildViewById(root,
                    R.id.content);
            if (content != null) {
                missingId = R.id.continue_card;
                // continue_card is looked up under root, while its four children are then searched
                // only inside continueCardView, so matching IDs elsewhere in root are not picked
                // up.
                final View continueCardView = ViewBindings.findChildViewById(root, R.id.continue_card);
                if (continueCardView != null) {
                    // Views inside continue_card are looked up in continueCardView, not root. A missing
                    // one fails at once with its own message, and cardChildId tracks the
                    // current ID.
                    int cardChildId = R.id.continue_bar;
                    final LinearProgressIndicator continueBar = ViewBindings.findChildViewById(continueCardView,
                            R.id.continue_bar);
                    if (continueBar == null) {
                        // If throwJavaNpe returns, the caller receives null instead of a binding.
                        Intrinsics.throwJavaNpe("Missing required view with ID: " + continueCardView
                                .getResources().getResourceName(cardChildId));
                        return null;
                    }
                    // cardChildId is advanced just before each child lookup, in the order the
                    // children are checked: continue_bar, continue_course, continue_item,
                    // resume_button.
                    cardChildId = R.id.continue_course;
                    final TextView continueCourse = ViewBindings.findChildViewById(continueCardView, R.id.continue_course);
                    if (continueCourse == null) {
                        Intrinsics.throwJavaNpe("Missing required view with ID: " + continueCardView
                                .getResources().getResourceName(cardChildId));
                        return null;
                    }
                    cardChildId = R.id.continue_item;
                    final TextView continueItem = ViewBindings.findChildViewById(continueCardView, R.id.continue_item);
                    if (continueItem == null) {
                        Intrinsics.throwJavaNpe("Missing required view with ID: " + continueCardView
                                .getResources().getResourceName(cardChildId));
                        return null;
                    }
                    cardChildId = R.id.resume_button;
                    final MaterialButton resumeButton = ViewBindings.findChildViewById(continueCardView,
                            R.id.resume_button);
                    if (resumeButton == null) {
                        Intrinsics.throwJavaNpe("Missing required view with ID: " + continueCardView
                                .getResources().getResourceName(cardChildId));
                        return null;
                    }
                    // All four card children have been found at this point; continueCardView must
                    // itself be a MaterialCardView or the cast throws ClassCastException.
                    final HomeContinueCardBinding continueCard = new HomeContinueCardBinding((MaterialCardView) continueCardView,
                            continueBar, continueCourse, continueItem,
                            resumeButton);
                    // Root-level lookups resume after the card binding is complete, so a missing
                    // explore_groups is reported only once the whole card has passed its checks.
                    missingId = R.id.explore_groups;
                    final LinearLayout exploreGroups = ViewBindings.findChildViewById(root,
                            R.id.explore_groups);
                    if (exploreGroups != null) {
                        missingId = R.id.explore_subtitle;
                        final TextView exploreSubtitle = ViewBindings.findChildViewById(root,
                                R.id.explore_subtitle);
                        if (exploreSubtitle != null) {
                            missingId = R.id.explore_title;
                            final TextView exploreTitle = ViewBindings.findChildViewById(root,
                                    R.id.explore_title);
                            if (exploreTitle != null) {
                                missingId = R.id.header;
                                // header is checked only after explore_groups, explore_subtitle
                                // and explore_title have all been found; a miss among those three
                                // leaves header unchecked.
                                final View headerView = ViewBindings.findChildViewById(root, R.id.header);
                                if (headerView != null) {
                                    // Same pattern for the header's children: they are looked up
                                    // in headerView and each fails with its own ID.
                                    int headerChildId = R.id.bell;
                                    final FrameLayout bell = ViewBindings.findChildViewById(headerView,
                                            R.id.bell);
                                    if (bell == null) {
                                        Intrinsics.throwJavaNpe("Missing required view with ID: " + headerView
                                                .getResources().getResourceName(headerChildId));
                                        return null;
                                    }
                                    // headerChildId follows the same advance-then-look-up order as
                                    // cardChildId: bell, bell_badge, greeting, rank_chip,
                                    // student_name.
                                    headerChildId = R.id.bell_badge;
                                    final TextView bellBadge = ViewBindings.findChildViewById(
                                            headerView,
                                            R.id.bell_badge);
                                    if (bellBadge == null) {
                                        Intrinsics.throwJavaNpe("Missing required view with ID: " + headerView
                                                .getResources().getResourceName(headerChildId));
                                        return null;
                                    }
                                    headerChildId = R.id.greeting;
                                    final TextView greeting = ViewBindings.findChildViewById(
                                            headerView,
                                            R.id.greeting);
                                    if (greeting == null) {
                                        Intrinsics.throwJavaNpe("Missing required view with ID: " + headerView
                                                .getResources().getResourceName(headerChildId));
                                        return null;
                                    }
                                    headerChildId = R.id.rank_chip;
                                    // rank_chip must be a Material Chip; the generic result of
                                    // findChildViewById is cast to the declared type, so a
                                    // different view class throws ClassCastException here.
                                    final Chip rankChip = ViewBindings.findChildViewById(
                                            headerView,
                                            R.id.rank_chip);
                                    if (rankChip == null) {
                                        Intrinsics.throwJavaNpe("Missing required view with ID: " + headerView
                                                .getResources().getResourceName(headerChildId));
                                        return null;
                                    }
                                    headerChildId = R.id.student_name;
                                    final TextView studentName = ViewBindings.findChildViewById(
                                            headerView,
                                            R.id.student_name);
                                    if (studentName == null) {
                                        Intrinsics.throwJavaNpe("Missing required view with ID: " + headerView
                                                .getResources().getResourceName(headerChildId));
                                        return null;
                                    }
                                    // headerView must be a LinearLayout for this cast; its five
                                    // children were already checked, so a failure here is a
                                    // ClassCastException, not the missing-view path.
                                    final HomeHeaderBinding header = new HomeHeaderBinding(
                                            (LinearLayout) headerView,
                                            bell, bellBadge,
                                            greeting,
                                            rankChip,
                                            studentName);
                                    // my_courses and my_courses_title are root-level again and use
                                    // missingId, so their failures reach the final throw.
                                    missingId = R.id.my_courses;
                                    final LinearLayout myCourses = ViewBindings.findChildViewById(
                                            root,
                                            R.id.my_courses);
                                    if (myCourses != null) {
                                        missingId = R.id.my_courses_title;
                                        final TextView myCoursesTitle = ViewBindings.findChildViewById(
                                                root,
                                                R.id.my_courses_title);
                                        if (myCoursesTitle != null) {
                                            // state_view is the last lookup, and it is the only
                                            // nested section whose children this method does not
                                            // inspect itself.
                                            missingId = R.id.state_view;
                                            final View stateViewRoot = ViewBindings.findChildViewById(
                                                    root,
                                                    R.id.state_view);
                                            if (stateViewRoot != null) {
                                                // The state_view subtree is bound by
                                                // StateViewBinding.bind rather than checked here.
                                                final StateViewBinding stateView = StateViewBinding.bind(
                                                        stateViewRoot);
                                                // The root must be a LinearLayout; this return is
                                                // the only path that yields a binding, reached only
                                                // when every lookup above has succeeded.
                                                return new FragmentHomeBinding(
                                                        (LinearLayout) root,
                                                        banners,
                                                        content,
                                                        continueCard,
                                                        exploreGroups,
                                                        exploreSubtitle,
                                                        exploreTitle,
                                                        header,
                                                        myCourses,
                                                        myCoursesTitle,
                                                        stateView);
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
        // Reached only when a view looked up directly under root is null. Missing views inside
        // continue_card or header return earlier.
        Intrinsics.throwJavaNpe("Missing required view with ID: " + root.getResources()
                .getResourceName(missingId));
        // Returned only if throwJavaNpe returns normally; the caller then gets null, as on the
        // nested early returns.
        return null;
    }

}
