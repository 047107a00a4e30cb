/*
 * Inflates the league fragment layout and binds its views into a FragmentLeagueBinding, packaged
 * as a Kotlin function reference usable wherever a three-argument inflate function is expected.
 * invoke inflates the layout and optionally attaches it. It then looks up each required view by id
 * in a fixed order, building the nested header, podium, privacy and you-card bindings from their
 * children before assembling the whole. A missing view anywhere stops the walk with a
 * NullPointerException that names the resource id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.databinding.FragmentLeagueBinding;
import com.quabenia.educationlibrary.databinding.ItemPodiumBinding;
import com.quabenia.educationlibrary.databinding.LeagueHeaderBinding;
import com.quabenia.educationlibrary.databinding.LeaguePodiumBinding;
import com.quabenia.educationlibrary.databinding.LeaguePrivacyBinding;
import com.quabenia.educationlibrary.databinding.LeagueYouCardBinding;
import com.quabenia.educationlibrary.databinding.SectionCardBinding;
import com.quabenia.educationlibrary.databinding.StateViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LeagueBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance; the constructor arguments describe the referenced method: arity 3,
     * owner class, name, and the JVM descriptor taking (LayoutInflater, ViewGroup, boolean).
     */
    public static final LeagueBindingInflater INSTANCE = new LeagueBindingInflater(3, FragmentLeagueBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/quabenia/educationlibrary/databinding/FragmentLeagueBinding;", 0);

    public LeagueBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Function3 passes the arguments untyped, so they are cast here; a non-Boolean third argument
     * fails with ClassCastException, and a null one fails with NullPointerException on unboxing.
     */
    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = ((Boolean) attachArg).booleanValue();
        // Inflates with attach set to false and adds the view by hand, because
        // LayoutInflater.inflate returns the parent rather than the new view when asked to attach.
        // root must stay the inflated layout for the lookups and the FrameLayout cast below, while
        // passing parent still lets the inflater derive layout params from it.
        View root = inflater.inflate(R.layout.fragment_league, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        // missingId holds the id being resolved, so a failed lookup reports it.
        int missingId = R.id.content;
        // Top-level ids are searched from root in this order: content, feed_section, header,
        // podium, privacy, state_view, table_section, you_card; only the first one missing is
        // reported.
        NestedScrollView content = ViewBindings.findChildViewById(root, missingId);
        if (content != null) {
            missingId = R.id.feed_section;
            View feedSectionView = ViewBindings.findChildViewById(root, missingId);
            if (feedSectionView != null) {
                // Included section cards are bound by their own generated bind methods, and the
                // same SectionCardBinding type serves both the feed and table sections.
                SectionCardBinding feedSection = SectionCardBinding.bind(feedSectionView);
                missingId = R.id.header;
                View headerView = ViewBindings.findChildViewById(root, missingId);
                if (headerView != null) {
                    // Child ids of a found container are resolved under that container; a miss
                    // throws at once with the child's id, without reaching the shared throw at the
                    // end.
                    int headerChildId = R.id.library_name;
                    TextView libraryName = ViewBindings.findChildViewById(headerView, headerChildId);
                    if (libraryName == null) {
                        // Intrinsics.throwJavaNpe throws a NullPointerException, so the return
                        // that follows never completes.
                        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(headerView.getResources().getResourceName(headerChildId)));
                        return null;
                    }
                    headerChildId = R.id.studying_now;
                    TextView studyingNow = ViewBindings.findChildViewById(headerView, headerChildId);
                    if (studyingNow == null) {
                        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(headerView.getResources().getResourceName(headerChildId)));
                        return null;
                    }
                    headerChildId = R.id.week_label;
                    TextView weekLabel = ViewBindings.findChildViewById(headerView, headerChildId);
                    if (weekLabel == null) {
                        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(headerView.getResources().getResourceName(headerChildId)));
                        return null;
                    }
                    // The header container is cast to LinearLayout; if the layout gives it another
                    // type, this fails with ClassCastException rather than the missing-view error.
                    LeagueHeaderBinding header = new LeagueHeaderBinding((LinearLayout) headerView, libraryName, studyingNow, weekLabel);
                    missingId = R.id.podium;
                    View podiumView = ViewBindings.findChildViewById(root, missingId);
                    if (podiumView != null) {
                        int podiumChildId = R.id.first;
                        View firstView = ViewBindings.findChildViewById(podiumView, podiumChildId);
                        if (firstView == null) {
                            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(podiumView.getResources().getResourceName(podiumChildId)));
                            return null;
                        }
                        // Each podium slot (first, second, third) is an included item bound with
                        // ItemPodiumBinding; the third is bound inline while the podium binding is
                        // built.
                        ItemPodiumBinding first = ItemPodiumBinding.bind(firstView);
                        podiumChildId = R.id.second;
                        View secondView = ViewBindings.findChildViewById(podiumView, podiumChildId);
                        if (secondView == null) {
                            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(podiumView.getResources().getResourceName(podiumChildId)));
                            return null;
                        }
                        ItemPodiumBinding second = ItemPodiumBinding.bind(secondView);
                        podiumChildId = R.id.third;
                        View thirdView = ViewBindings.findChildViewById(podiumView, podiumChildId);
                        if (thirdView == null) {
                            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(podiumView.getResources().getResourceName(podiumChildId)));
                            return null;
                        }
                        LeaguePodiumBinding podium = new LeaguePodiumBinding((LinearLayout) podiumView, first, second, ItemPodiumBinding.bind(thirdView));
                        missingId = R.id.privacy;
                        View privacyView = ViewBindings.findChildViewById(root, missingId);
                        if (privacyView != null) {
                            // The privacy section needs only the switch, and its id is used
                            // directly in the error message.
                            MaterialSwitch anonymousSwitch = ViewBindings.findChildViewById(privacyView, R.id.anonymous_switch);
                            if (anonymousSwitch == null) {
                                Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(privacyView.getResources().getResourceName(R.id.anonymous_switch)));
                                return null;
                            }
                            LeaguePrivacyBinding privacy = new LeaguePrivacyBinding((LinearLayout) privacyView, anonymousSwitch);
                            missingId = R.id.state_view;
                            View stateViewRoot = ViewBindings.findChildViewById(root, missingId);
                            if (stateViewRoot != null) {
                                // state_view is bound through StateViewBinding.bind, in the same
                                // way as the section cards.
                                StateViewBinding stateView = StateViewBinding.bind(stateViewRoot);
                                missingId = R.id.table_section;
                                View tableSectionView = ViewBindings.findChildViewById(root, missingId);
                                if (tableSectionView != null) {
                                    SectionCardBinding tableSection = SectionCardBinding.bind(tableSectionView);
                                    missingId = R.id.you_card;
                                    View youCardView = ViewBindings.findChildViewById(root, missingId);
                                    if (youCardView != null) {
                                        int youCardChildId = R.id.you_nudge;
                                        TextView youNudge = ViewBindings.findChildViewById(youCardView, youCardChildId);
                                        if (youNudge == null) {
                                            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(youCardView.getResources().getResourceName(youCardChildId)));
                                            return null;
                                        }
                                        youCardChildId = R.id.you_rank;
                                        TextView youRank = ViewBindings.findChildViewById(youCardView, youCardChildId);
                                        if (youRank == null) {
                                            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(youCardView.getResources().getResourceName(youCardChildId)));
                                            return null;
                                        }
                                        // The you-card root is cast to MaterialCardView and holds
                                        // the nudge and rank texts.
                                        LeagueYouCardBinding youCard = new LeagueYouCardBinding((MaterialCardView) youCardView, youNudge, youRank);
                                        // All eight top-level parts were found; the root is cast
                                        // to FrameLayout and the parts are passed in the same
                                        // order they were looked up.
                                        return new FragmentLeagueBinding((FrameLayout) root, content, feedSection, header, podium, privacy, stateView, tableSection, youCard);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a top-level lookup fails; missingId still holds the id that was not found.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        return null;
    }
}
