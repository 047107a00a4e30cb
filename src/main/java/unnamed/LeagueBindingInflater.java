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

/**
 * Inflates the league fragment layout and binds its views, reporting the first missing id.
 */
public final class LeagueBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared instance; it takes three arguments: inflater, parent and the attach flag.
     */
    public static final LeagueBindingInflater INSTANCE = new LeagueBindingInflater(3, FragmentLeagueBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/quabenia/educationlibrary/databinding/FragmentLeagueBinding;", 0);

    public LeagueBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        LayoutInflater inflater = (LayoutInflater) object;
        ViewGroup parent = (ViewGroup) object2;
        boolean attachToParent = ((Boolean) object3).booleanValue();
        // Inflates without attaching, so the inflated root is what gets bound and returned;
        // attaching is done below when asked. A null parent with the flag set fails at addView.
        View viewInflate = inflater.inflate(R.layout.fragment_league, parent, false);
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        // i holds the id being resolved, so a failed lookup reports it.
        int i = R.id.content;
        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(viewInflate, i);
        if (nestedScrollView != null) {
            i = R.id.feed_section;
            View viewFindFirstChildByResourceName = ViewBindings.findChildViewById(viewInflate, i);
            if (viewFindFirstChildByResourceName != null) {
                SectionCardBinding focusControlsA = SectionCardBinding.bind(viewFindFirstChildByResourceName);
                i = R.id.header;
                View viewFindChildViewById = ViewBindings.findChildViewById(viewInflate, i);
                if (viewFindChildViewById != null) {
                    int i3 = R.id.library_name;
                    // Ids inside the header are looked up under the header view, not the root, and
                    // a miss is reported by its own name right away.
                    TextView textView = (TextView) ViewBindings.findChildViewById(viewFindChildViewById, i3);
                    if (textView == null) {
                        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(viewFindChildViewById.getResources().getResourceName(i3)));
                        return null;
                    }
                    i3 = R.id.studying_now;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewFindChildViewById, i3);
                    if (textView2 == null) {
                        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(viewFindChildViewById.getResources().getResourceName(i3)));
                        return null;
                    }
                    i3 = R.id.week_label;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(viewFindChildViewById, i3);
                    if (textView3 == null) {
                        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(viewFindChildViewById.getResources().getResourceName(i3)));
                        return null;
                    }
                    // The casts to LinearLayout here and the view types below throw if the layout
                    // changes a view's type.
                    LeagueHeaderBinding focusControls = new LeagueHeaderBinding((LinearLayout) viewFindChildViewById, textView, textView2, textView3);
                    i = R.id.podium;
                    View viewFindChildViewById2 = ViewBindings.findChildViewById(viewInflate, i);
                    if (viewFindChildViewById2 != null) {
                        int i2 = R.id.first;
                        // The three podium rows are resolved in order first, second, third; the
                        // first one missing is the one reported.
                        View viewFindChildViewById3 = ViewBindings.findChildViewById(viewFindChildViewById2, i2);
                        if (viewFindChildViewById3 == null) {
                            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(viewFindChildViewById2.getResources().getResourceName(i2)));
                            return null;
                        }
                        ItemPodiumBinding leagueRowViewsA = ItemPodiumBinding.bind(viewFindChildViewById3);
                        i2 = R.id.second;
                        View viewFindChildViewById4 = ViewBindings.findChildViewById(viewFindChildViewById2, i2);
                        if (viewFindChildViewById4 == null) {
                            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(viewFindChildViewById2.getResources().getResourceName(i2)));
                            return null;
                        }
                        ItemPodiumBinding leagueRowViewsA2 = ItemPodiumBinding.bind(viewFindChildViewById4);
                        i2 = R.id.third;
                        View viewFindChildViewById5 = ViewBindings.findChildViewById(viewFindChildViewById2, i2);
                        if (viewFindChildViewById5 == null) {
                            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(viewFindChildViewById2.getResources().getResourceName(i2)));
                            return null;
                        }
                        LeaguePodiumBinding focusControls2 = new LeaguePodiumBinding((LinearLayout) viewFindChildViewById2, leagueRowViewsA, leagueRowViewsA2, ItemPodiumBinding.bind(viewFindChildViewById5));
                        i = R.id.privacy;
                        View viewFindChildViewById6 = ViewBindings.findChildViewById(viewInflate, i);
                        if (viewFindChildViewById6 != null) {
                            // The switch id is inlined here rather than held in a variable, so a
                            // miss names it directly.
                            MaterialSwitch materialSwitch = (MaterialSwitch) ViewBindings.findChildViewById(viewFindChildViewById6, R.id.anonymous_switch);
                            if (materialSwitch == null) {
                                Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(viewFindChildViewById6.getResources().getResourceName(R.id.anonymous_switch)));
                                return null;
                            }
                            LeaguePrivacyBinding privacyViews = new LeaguePrivacyBinding((LinearLayout) viewFindChildViewById6, materialSwitch);
                            i = R.id.state_view;
                            View viewFindChildViewById7 = ViewBindings.findChildViewById(viewInflate, i);
                            if (viewFindChildViewById7 != null) {
                                StateViewBinding stateViewControls = StateViewBinding.bind(viewFindChildViewById7);
                                i = R.id.table_section;
                                View viewFindFirstChildByResourceName2 = ViewBindings.findChildViewById(viewInflate, i);
                                if (viewFindFirstChildByResourceName2 != null) {
                                    SectionCardBinding focusControlsA2 = SectionCardBinding.bind(viewFindFirstChildByResourceName2);
                                    i = R.id.you_card;
                                    View viewFindChildViewById8 = ViewBindings.findChildViewById(viewInflate, i);
                                    if (viewFindChildViewById8 != null) {
                                        int i4 = R.id.you_nudge;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(viewFindChildViewById8, i4);
                                        if (textView4 == null) {
                                            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(viewFindChildViewById8.getResources().getResourceName(i4)));
                                            return null;
                                        }
                                        i4 = R.id.you_rank;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(viewFindChildViewById8, i4);
                                        if (textView5 == null) {
                                            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(viewFindChildViewById8.getResources().getResourceName(i4)));
                                            return null;
                                        }
                                        // Both card children must be present before the binding is
                                        // built; it only exists when every lookup has succeeded.
                                        LeagueYouCardBinding httpException = new LeagueYouCardBinding((MaterialCardView) viewFindChildViewById8, textView4, textView5);
                                        return new FragmentLeagueBinding((FrameLayout) viewInflate, nestedScrollView, focusControlsA, focusControls, focusControls2, privacyViews, stateViewControls, focusControlsA2, httpException);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a top-level lookup fails; i still holds the id that was not found.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
        return null;
    }
}
