/*
 * Renders plan screen updates as a Kotlin suspend lambda; kind selects which of two bodies runs.
 * Kind 0 draws today's progress card from a TodayProgress, and any other kind draws the whole plan
 * screen from a UiState. invoke builds a new instance through create, which carries the fragment,
 * the kind and the incoming value in data, and runs invokeSuspend on it straight away.
 * invokeSuspend has no suspension points and returns Unit. Both bodies read and change views
 * through the fragment's binding, and the screen body also stores the selected plan on the
 * fragment.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.presentation.plan.PlanFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import kotlin.NoWhenBranchMatchedException;
import com.quabenia.educationlibrary.databinding.PlanFocusCardBinding;

public final class PlanUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlanFragment fragment;
    /**
     * 0 selects the progress-card body and any other value selects the screen body. create passes
     * the value on, so each copy keeps the same branch.
     */
    public final byte kind;
    /**
     * Holds the value handed to create, cast by kind inside invokeSuspend. For kind 0, null is
     * accepted and hides the card.
     */
    public Object data;

    /**
     * The arity of 2 given to SuspendLambda matches the two-argument invoke.
     */
    public PlanUpdateContinuation(PlanFragment planFragment, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        fragment = planFragment;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                TodayProgress progress = (TodayProgress) value;
                ((PlanUpdateContinuation) create(progress, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            }
            default: {
                UiState uiState = (UiState) value;
                ((PlanUpdateContinuation) create(uiState, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (kind) {
            case 0:
                PlanUpdateContinuation progressCopy = new PlanUpdateContinuation(fragment, continuation, (byte) 0);
                progressCopy.data = value;
                return progressCopy;
            default:
                PlanUpdateContinuation stateCopy = new PlanUpdateContinuation(fragment, continuation, (byte) 1);
                stateCopy.data = value;
                return stateCopy;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                boolean hasData;
                TodayProgress data = (TodayProgress) this.data;
                // Rethrows a failed result before any view is touched.
                ResultKt.throwOnFailure(result);
                PlanFragment fragment = this.fragment;
                MaterialCardView materialCardView = ((FragmentPlanBinding) fragment.getBinding()).todayCard.card;
                hasData = data != null;
                // A null progress only hides the card; all the filling below is skipped.
                materialCardView.setVisibility(hasData ? View.VISIBLE : View.GONE);
                if (data != null) {
                    TodayCardBinding todayCard = ((FragmentPlanBinding) fragment.getBinding()).todayCard;
                    PlanActionHandler action = new PlanActionHandler(fragment, data, (byte) 6);
                    TextView streakText = todayCard.streakText;
                    TextView minutesText = todayCard.minutesText;
                    MaterialCardView card = todayCard.card;
                    Context context = card.getContext();
                    Resources resources = context.getResources();
                    int minutes = data.minutes;
                    int goal = data.goal;
                    CircularProgressIndicator progressRing = todayCard.progressRing;
                    // Integer percent of the goal, with a zero goal giving 0. 12 of 30 minutes
                    // gives 40. 45 of 30 gives 150, which the next line caps at 100.
                    int percent = goal == 0 ? 0 : (minutes * 100) / goal;
                    progressRing.setProgressCompat(percent <= 100 ? percent : 100, true);
                    minutesText.setText(context.getString(R.string.today_minutes, minutes));
                    todayCard.goalText.setText(context.getString(R.string.today_goal_progress, minutes, goal));
                    // Meeting or passing the goal switches the hint to the done text; 30 of 30
                    // minutes counts as done.
                    todayCard.hintText.setText(minutes >= goal ? R.string.today_goal_done : R.string.today_goal_hint);
                    // A streak of zero or fewer days shows the start text instead of a plural
                    // count.
                    streakText.setText(data.streak.days > 0 ? resources.getQuantityString(R.plurals.streak_days, data.streak.days, data.streak.days) : context.getString(R.string.streak_start));
                    Drawable drawable = context.getDrawable(R.drawable.ic_streak);
                    Drawable streakIcon;
                    // mutate gives this icon its own state, so tinting it leaves other uses of the
                    // drawable unchanged. If the drawable is missing, the text gets no icon.
                    if (drawable != null && (streakIcon = drawable.mutate()) != null) {
                        streakIcon.setTint(context.getColor(R.color.accent_amber));
                        // 14 dp converted to pixels and truncated: at density 2.0 the icon is 28
                        // px square, and at 1.5 it is 21.
                        int iconSize = (int) (14.0F * resources.getDisplayMetrics().density);
                        streakIcon.setBounds(0, 0, iconSize, iconSize);
                    } else {
                        streakIcon = null;
                    }
                    streakText.setCompoundDrawablesRelative(streakIcon, null, null, null);
                    // Clicking the card hands the progress to the action handler through the click
                    // delegate.
                    card.setOnClickListener(new ClickDelegate(action, (byte) 6));
                }
                return unit;
            }
            default: {
                UiState uiState = (UiState) this.data;
                ResultKt.throwOnFailure(result);
                // Only a Success carries screen state. Any other state leaves state null, which
                // hides the content group here and the focus card and details below.
                UiState.Success success = uiState instanceof UiState.Success ? (UiState.Success) uiState : null;
                PlanScreenState state = success != null ? (PlanScreenState) success.value : null;
                PlanFragment fragment = this.fragment;
                // The state view gets no retry action here.
                StateViews.bind(((FragmentPlanBinding) fragment.getBinding()).stateContainer, uiState, null, null);
                ((FragmentPlanBinding) fragment.getBinding()).contentGroup.setVisibility(state != null ? View.VISIBLE : View.GONE);
                Plan selected = state != null ? state.selected : null;
                // The selected plan, or null when there is no Success or no selection, is written
                // to the fragment's uiState field on every update.
                fragment.uiState = selected;
                ((FragmentPlanBinding) fragment.getBinding()).emptyView.setVisibility(state != null && selected == null ? View.VISIBLE : View.GONE);
                ((FragmentPlanBinding) fragment.getBinding()).detailsContainer.setVisibility(selected != null ? View.VISIBLE : View.GONE);
                ((FragmentPlanBinding) fragment.getBinding()).focusPanel.card.setVisibility(selected != null ? View.VISIBLE : View.GONE);
                ((FragmentPlanBinding) fragment.getBinding()).dayList.removeAllViews();
                if (state != null && selected != null) {
                    ArrayList days = selected.days;
                    Iterable plans = state.plans;
                    String id = selected.id;
                    ((FragmentPlanBinding) fragment.getBinding()).chipContainer.removeAllViews();
                    for (Object planObj : plans) {
                        Plan plan = (Plan) planObj;
                        ViewGroup chipGroup = ((FragmentPlanBinding) fragment.getBinding()).chipContainer;
                        Chip chip = new Chip(fragment.requireContext());
                        chip.setText(plan.title);
                        chip.setCheckable(true);
                        // Only the chip whose plan id equals the selected id starts checked;
                        // areEqual also copes with null ids.
                        chip.setChecked(Intrinsics.areEqual(plan.id, id));
                        // The listener gets the chip, its plan and the selected id so that a click
                        // can compare them.
                        chip.setOnClickListener(new ActionClickListener(chip, plan, id, fragment, (byte) 1));
                        chipGroup.addView(chip);
                    }
                    PlanFocusCardBinding focusPanel = ((FragmentPlanBinding) fragment.getBinding()).focusPanel;
                    TextView titleView = focusPanel.titleView;
                    MaterialButton actionButton = focusPanel.actionButton;
                    TextView dayOfView = focusPanel.dayOfView;
                    // The title shows the plan length as the number of day entries.
                    titleView.setText(fragment.getString(R.string.plan_length, days.size()));
                    focusPanel.subtitleView.setText(selected.title);
                    boolean hasCurrent = selected.startedAt != null;
                    dayOfView.setVisibility(hasCurrent ? View.VISIBLE : View.GONE);
                    Integer num = selected.currentDay;
                    // Falls back to day 1 when currentDay is null. currentDay 3 in a 7-day plan
                    // reads as day 3 of 7.
                    dayOfView.setText(fragment.getString(R.string.plan_day_of, num != null ? num.intValue() : 1, days.size()));
                    // Finished takes priority: a completed count equal to the day count shows the
                    // finished text even for a plan that was never started. Otherwise a started
                    // plan shows its done count and any other plan shows the not-started text.
                    focusPanel.statusView.setText(selected.completedDays() == days.size() ? fragment.getString(R.string.plan_finished) : hasCurrent ? fragment.getString(R.string.plan_days_done, selected.completedDays(), days.size()) : fragment.getString(R.string.plan_not_started));
                    LinearProgressIndicator progressView = focusPanel.progressView;
                    // Percent of days completed, clamped to 0..100, and 0 for an empty day list. 3
                    // of 7 days gives 300 / 7 = 42.
                    int percent = days.size() > 0 ? RangesKt.coerceIn((selected.completedDays() * 100) / days.size(), 0, 100) : 0;
                    progressView.setProgressCompat(percent, true);
                    // The start button shows only for plans that have no start time.
                    actionButton.setVisibility(hasCurrent ? View.GONE : View.VISIBLE);
                    actionButton.setOnClickListener(new PlanButtonHandler(fragment, selected, (byte) 4));
                    for (Object dayObj : days) {
                        PlanDayState day = (PlanDayState) dayObj;
                        LinearLayout dayList = ((FragmentPlanBinding) fragment.getBinding()).dayList;
                        PlanActionHandler action = new PlanActionHandler(fragment, selected, (byte) 7);
                        int dayNumber = day.dayNumber;
                        Context context = dayList.getContext();
                        // Inflated with the list as parent for layout parameters but not attached;
                        // the row is added at the end once it is filled.
                        View inflate = LayoutInflater.from(context).inflate(R.layout.item_plan_day, dayList, false);
                        // Each required child is looked up in turn. A missing child throws with
                        // that id's resource name, so item_plan_day must contain day_badge,
                        // day_status, day_tasks and day_title.
                        TextView badgeView = (TextView) ViewBindings.findChildViewById(inflate, R.id.day_badge);
                        if (badgeView != null) {
                            TextView statusView = (TextView) ViewBindings.findChildViewById(inflate, R.id.day_status);
                            if (statusView != null) {
                                LinearLayout taskContainer = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.day_tasks);
                                if (taskContainer != null) {
                                    TextView titleViewDay = (TextView) ViewBindings.findChildViewById(inflate, R.id.day_title);
                                    if (titleViewDay != null) {
                                        // The row root itself must be a LinearLayout, or this cast
                                        // fails.
                                        LinearLayout root = (LinearLayout) inflate;
                                        PlanStatusStyle style;
                                        // Chosen by ordinal, so the order of the status enum
                                        // decides the style: 0 done, 1 today, 2 missed, 3
                                        // upcoming. Any other ordinal throws.
                                        switch (day.status.ordinal()) {
                                            case 0:
                                                style = new PlanStatusStyle(R.color.success, R.color.success_container, R.string.plan_status_done);
                                                break;
                                            case 1:
                                                style = new PlanStatusStyle(R.color.brand_on_primary, R.color.brand_primary, R.string.plan_status_today);
                                                break;
                                            case 2:
                                                style = new PlanStatusStyle(R.color.error, R.color.error_container, R.string.plan_status_missed);
                                                break;
                                            case 3:
                                                style = new PlanStatusStyle(R.color.text_secondary, R.color.surface_raised, R.string.plan_status_upcoming);
                                                break;
                                            default:
                                                throw new NoWhenBranchMatchedException();
                                        }
                                        badgeView.setText(String.valueOf(dayNumber));
                                        badgeView.setTextColor(context.getColor(style.textColor));
                                        badgeView.setBackgroundTintList(ContextCompat.getColorStateList(context, style.backgroundColor));
                                        // The status label string receives the day number as its
                                        // format argument.
                                        statusView.setText(context.getString(style.label, dayNumber));
                                        statusView.setTextColor(context.getColor(style.textColor));
                                        statusView.setBackgroundTintList(ContextCompat.getColorStateList(context, style.backgroundColor));
                                        titleViewDay.setText(day.title);
                                        for (Object taskObj : day.tasks) {
                                            PlanTask task = (PlanTask) taskObj;
                                            // Each task row is inflated against the task container
                                            // for layout parameters and added right after it is
                                            // filled.
                                            View rootView = LayoutInflater.from(context).inflate(R.layout.item_plan_task, taskContainer, false);
                                            // throwJavaNpe always throws, so the return that
                                            // follows is never reached.
                                            if (rootView == null) {
                                                Intrinsics.throwJavaNpe("rootView");
                                                return null;
                                            }
                                            // The task layout's root must be a TextView, or this
                                            // cast fails.
                                            TextView taskView = (TextView) rootView;
                                            SourceType sourceType = task.type;
                                            boolean done = task.done;
                                            MediaType type = MediaHelper.fromSourceType(sourceType);
                                            // A completed task shows the check icon tinted with
                                            // the success colour. Others show the icon and colour
                                            // of the media type derived from the task's source
                                            // type.
                                            Drawable drawable = context.getDrawable(done ? R.drawable.ic_check : type.iconRes);
                                            Drawable taskIcon = drawable != null ? drawable.mutate() : null;
                                            // 18 dp in pixels, for example 54 px at density 3.0. A
                                            // missing drawable leaves the task without an icon.
                                            int iconSize = (int) (context.getResources().getDisplayMetrics().density * 18.0F);
                                            if (taskIcon != null) {
                                                taskIcon.setBounds(0, 0, iconSize, iconSize);
                                                taskIcon.setTint(context.getColor(done ? R.color.success : type.colorRes));
                                            }
                                            taskView.setCompoundDrawablesRelative(taskIcon, null, null, null);
                                            taskView.setText(task.title);
                                            // Completed tasks are dimmed to 60% opacity.
                                            taskView.setAlpha(done ? 0.6f : 1.0f);
                                            taskContainer.addView(taskView);
                                        }
                                        // The whole row opens the selected plan's action through
                                        // the click delegate.
                                        root.setOnClickListener(new ClickDelegate(action, (byte) 11));
                                        dayList.addView(root);
                                    } else {
                                        String msg = "Missing required view with ID: ";
                                        msg = msg.concat(inflate.getResources().getResourceName(R.id.day_title));
                                        Intrinsics.throwJavaNpe(msg);
                                        return null;
                                    }
                                } else {
                                    String msg = "Missing required view with ID: ";
                                    msg = msg.concat(inflate.getResources().getResourceName(R.id.day_tasks));
                                    Intrinsics.throwJavaNpe(msg);
                                    return null;
                                }
                            } else {
                                String msg = "Missing required view with ID: ";
                                msg = msg.concat(inflate.getResources().getResourceName(R.id.day_status));
                                Intrinsics.throwJavaNpe(msg);
                                return null;
                            }
                        } else {
                            String msg = "Missing required view with ID: ";
                            msg = msg.concat(inflate.getResources().getResourceName(R.id.day_badge));
                            Intrinsics.throwJavaNpe(msg);
                            return null;
                        }
                    }
                }
                return unit;
            }
        }
    }
}
