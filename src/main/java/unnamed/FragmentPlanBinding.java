/*
 * Holds typed references to the plan screen's views: inflate builds the tree and passes it to
 * bind, which finds nine required views in a fixed order. Four of them (daily sutra, focus panel,
 * state container, today card) are included layouts, found as plain views and wrapped in their own
 * bindings; the rest are kept as found. The first view not found ends the search, and the
 * exception names its resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.databinding.DailySutraBinding;
import com.quabenia.educationlibrary.databinding.PlanFocusCardBinding;
import com.quabenia.educationlibrary.databinding.StateViewBinding;

/**
 * View binding of res/layout/fragment_plan.xml.
 */
public final class FragmentPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipContainer;

  @NonNull
  public final LinearLayout contentGroup;

  @NonNull
  public final DailySutraBinding dailySutra;

  @NonNull
  public final LinearLayout dayList;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final PlanFocusCardBinding focusPanel;

  @NonNull
  public final StateViewBinding stateContainer;

  @NonNull
  public final TodayCardBinding todayCard;

  /**
   * Stores the views as passed, unchecked; bind is the path that guarantees each one exists.
   */
  public FragmentPlanBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chipContainer, @NonNull LinearLayout contentGroup, @NonNull DailySutraBinding dailySutra, @NonNull LinearLayout dayList, @NonNull LinearLayout detailsContainer, @NonNull TextView emptyView, @NonNull PlanFocusCardBinding focusPanel, @NonNull StateViewBinding stateContainer, @NonNull TodayCardBinding todayCard) {
    this.rootView = rootView;
    this.chipContainer = chipContainer;
    this.contentGroup = contentGroup;
    this.dailySutra = dailySutra;
    this.dayList = dayList;
    this.detailsContainer = detailsContainer;
    this.emptyView = emptyView;
    this.focusPanel = focusPanel;
    this.stateContainer = stateContainer;
    this.todayCard = todayCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout params from the
    // parent; it is added afterwards only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.chip_container;
      // The generic lookup returns the requested view type, so a view with this id but of another
      // type fails with ClassCastException at this assignment.
      ChipGroup chipContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipContainer == null) {
        break missingId;
      }

      id = R.id.content_group;
      LinearLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.daily_sutra;
      // Included layouts are looked up as plain Views, since only their nested bindings are kept
      // in the fields.
      View dailySutra = ViewBindings.findChildViewById(rootView, id);
      if (dailySutra == null) {
        break missingId;
      }
      DailySutraBinding binding_dailySutra = DailySutraBinding.bind(dailySutra);

      // Order decides which missing view is reported: with both day_list and empty_view absent,
      // the exception names day_list.
      id = R.id.day_list;
      LinearLayout dayList = ViewBindings.findChildViewById(rootView, id);
      if (dayList == null) {
        break missingId;
      }

      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.focus_panel;
      View focusPanel = ViewBindings.findChildViewById(rootView, id);
      if (focusPanel == null) {
        break missingId;
      }
      PlanFocusCardBinding binding_focusPanel = PlanFocusCardBinding.bind(focusPanel);

      id = R.id.state_container;
      View stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }
      StateViewBinding binding_stateContainer = StateViewBinding.bind(stateContainer);

      id = R.id.today_card;
      View todayCard = ViewBindings.findChildViewById(rootView, id);
      if (todayCard == null) {
        break missingId;
      }
      TodayCardBinding binding_todayCard = TodayCardBinding.bind(todayCard);

      // Reached only after all nine lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentPlanBinding((LinearLayout) rootView, chipContainer, contentGroup, binding_dailySutra, dayList, detailsContainer, emptyView, binding_focusPanel, binding_stateContainer, binding_todayCard);
    }
    // id still holds the last id tried, so with only the today card absent the message ends in
    // id/today_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
