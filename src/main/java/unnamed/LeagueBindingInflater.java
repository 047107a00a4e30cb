package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.quabenia.educationlibrary.R;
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
    public static final LeagueBindingInflater INFLATER = new LeagueBindingInflater(3, FragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/quabenia/educationlibrary/databinding/FragmentLeagueBinding;", 0);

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
                FocusControls focusControlsA = FocusControls.bindSection(viewFindFirstChildByResourceName);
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
                    FocusControls focusControls = new FocusControls((LinearLayout) viewFindChildViewById, textView, textView2, textView3);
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
                        LeagueRowViews leagueRowViewsA = LeagueRowViews.bind(viewFindChildViewById3);
                        i2 = R.id.second;
                        View viewFindChildViewById4 = ViewBindings.findChildViewById(viewFindChildViewById2, i2);
                        if (viewFindChildViewById4 == null) {
                            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(viewFindChildViewById2.getResources().getResourceName(i2)));
                            return null;
                        }
                        LeagueRowViews leagueRowViewsA2 = LeagueRowViews.bind(viewFindChildViewById4);
                        i2 = R.id.third;
                        View viewFindChildViewById5 = ViewBindings.findChildViewById(viewFindChildViewById2, i2);
                        if (viewFindChildViewById5 == null) {
                            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(viewFindChildViewById2.getResources().getResourceName(i2)));
                            return null;
                        }
                        FocusControls focusControls2 = new FocusControls((LinearLayout) viewFindChildViewById2, leagueRowViewsA, leagueRowViewsA2, LeagueRowViews.bind(viewFindChildViewById5), (byte) 4);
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
                            PrivacyViews privacyViews = new PrivacyViews((LinearLayout) viewFindChildViewById6, materialSwitch, (byte) 6);
                            i = R.id.state_view;
                            View viewFindChildViewById7 = ViewBindings.findChildViewById(viewInflate, i);
                            if (viewFindChildViewById7 != null) {
                                FocusControls stateViewControls = FocusControls.bindStateView(viewFindChildViewById7);
                                i = R.id.table_section;
                                View viewFindFirstChildByResourceName2 = ViewBindings.findChildViewById(viewInflate, i);
                                if (viewFindFirstChildByResourceName2 != null) {
                                    FocusControls focusControlsA2 = FocusControls.bindSection(viewFindFirstChildByResourceName2);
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
                                        HttpException httpException = new HttpException((MaterialCardView) viewFindChildViewById8, textView4, textView5, (byte) 2);
                                        return new FragmentBinding((FrameLayout) viewInflate, nestedScrollView, focusControlsA, focusControls, focusControls2, privacyViews, stateViewControls, focusControlsA2, httpException);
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
