/*
 * Pushes each emitted screen state into the views of one of eight screens, with kind choosing the
 * branch at every step. The binder held by the collector carries only kind and its two companions
 * in first and second: the screen's fragment or activity plus a helper such as an adapter, a field
 * map, a reference cell or a binder. For each emission, invoke calls create, which builds a fresh
 * binder with the same kind and companions and stores the state in argument, then runs
 * invokeSuspend on that copy with Unit as the result. invokeSuspend casts argument to the kind's
 * state type and sets visibility, text, enabled flags, colors and list contents. Each branch
 * returns Unit or throws and never suspends, so one emission is fully bound before invoke returns.
 */
package unnamed;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;


import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.presentation.assessment.AssessmentFragment;
import com.quabenia.educationlibrary.presentation.auth.v2.SignupFragment;
import com.quabenia.educationlibrary.presentation.course.CourseDetailFragment;
import com.quabenia.educationlibrary.presentation.home.HomeFragment;
import com.quabenia.educationlibrary.presentation.notifications.NotificationsFragment;
import com.quabenia.educationlibrary.presentation.pdf.PdfViewerFragment;
import com.quabenia.educationlibrary.presentation.profile.ProfileFragment;
import com.quabenia.educationlibrary.presentation.survey.SurveyActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.radiobutton.MaterialRadioButton;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.quabenia.educationlibrary.databinding.ActivitySurveyBinding;
import com.quabenia.educationlibrary.databinding.FragmentAssessmentBinding;
import com.quabenia.educationlibrary.databinding.FragmentCourseDetailBinding;
import com.quabenia.educationlibrary.databinding.FragmentHomeBinding;
import com.quabenia.educationlibrary.databinding.FragmentNotificationsBinding;
import com.quabenia.educationlibrary.databinding.FragmentPdfViewerBinding;
import com.quabenia.educationlibrary.databinding.FragmentSignupBinding;
import com.quabenia.educationlibrary.databinding.ItemSurveyChoiceBinding;
import com.quabenia.educationlibrary.databinding.ItemSurveyTextBinding;
import com.quabenia.educationlibrary.databinding.AssessmentContentBinding;

/**
 * Binds collected screen states to their views; {@code kind} selects the screen
 * (0 assessment, 1 course detail, 2 home, 3 notifications, 4 pdf viewer,
 * 5 profile drawer, 6 signup, otherwise survey).
 */
public final class ScreenStateBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the emitted state that invokeSuspend reads. It is set only on the fresh binder returned
     * by create, never on the one passed to the collector.
     */
    public Object argument;
    /**
     * Selects the branch in invoke, create and invokeSuspend. Any value outside 0 to 6 takes the
     * survey branch, and create always creates that copy with 7.
     */
    public final byte kind;
    /**
     * The screen side of the pair. For kinds 0, 1, 3, 4, 6 and 7 it is the fragment or activity
     * whose binding is written. For kind 2 it is the HomePagerAdapter, and for kind 5 the
     * SubscriptionSection whose drawer menu is changed.
     */
    public final Object first;
    /**
     * The helper side of the pair, cast per kind in create and invokeSuspend. Kind 0 uses an
     * AnswerAdapter, 1 a ContentAdapter and 2 the HomeFragment. Kind 3 uses a
     * NotificationsAdapter, 4 an ObjectRef whose element is a ViewerTheme, 5 the ProfileFragment,
     * 6 a map from field keys to TextInputLayout, and the survey branch a SurveyBinder.
     */
    public final Object second;

    /**
     * The types of first and second must match the pairs cast in create and invokeSuspend for this
     * kind. A mismatch fails with ClassCastException when create runs, not here.
     */
    public ScreenStateBinder(byte kind, Continuation continuation, Object first, Object second) {
        // The arity 2 passed to the suspend lambda base matches the two arguments of invoke: the
        // emitted state and the completion continuation.
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Runs the state handler once; the result is always Unit.
    @Override
    public final Object invoke(Object state, Object completion) {
        // Every branch returns this same Unit and also passes it as the result to invokeSuspend,
        // so the throwOnFailure check there always succeeds on this path.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // Each branch casts the state before create, so a wrong emitted type fails here
                // with ClassCastException. The receiving binder is never changed: create returns a
                // new binder that carries the state, and that binder does the work.
                AssessmentState assessmentState = (AssessmentState) state;
                ((ScreenStateBinder) create(assessmentState, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                CourseProgressUiState uiState = (CourseProgressUiState) state;
                ((ScreenStateBinder) create(uiState, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                List list = (List) state;
                ((ScreenStateBinder) create(list, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                List notifications = (List) state;
                ((ScreenStateBinder) create(notifications, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            }
            case 4: {
                UiState uiState = (UiState) state;
                ((ScreenStateBinder) create(uiState, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            }
            case 5: {
                FeatureFlags featureFlags = (FeatureFlags) state;
                ((ScreenStateBinder) create(featureFlags, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            }
            case 6: {
                SignupState signupState = (SignupState) state;
                ((ScreenStateBinder) create(signupState, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            }
            default: {
                SurveyState surveyState = (SurveyState) state;
                ((ScreenStateBinder) create(surveyState, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Builds the per-emission copy, keeping kind and casting first and second to the pair this
     * kind expects. argument is set after construction because the constructor takes only kind,
     * continuation and the two companions.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                // If first and second were given in the wrong types when the collector's binder
                // was built, these casts throw here, on the first emission.
                ScreenStateBinder screenStateBinder = new ScreenStateBinder((byte) 0, continuation, (AssessmentFragment) this.first, (AnswerAdapter) this.second);
                screenStateBinder.argument = value;
                return screenStateBinder;
            }
            case 1: {
                ScreenStateBinder screenStateBinder = new ScreenStateBinder((byte) 1, continuation, (CourseDetailFragment) this.first, (ContentAdapter) this.second);
                screenStateBinder.argument = value;
                return screenStateBinder;
            }
            case 2: {
                ScreenStateBinder screenStateBinder = new ScreenStateBinder((byte) 2, continuation, (HomePagerAdapter) this.first, (HomeFragment) this.second);
                screenStateBinder.argument = value;
                return screenStateBinder;
            }
            case 3: {
                ScreenStateBinder screenStateBinder = new ScreenStateBinder((byte) 3, continuation, (NotificationsFragment) this.first, (NotificationsAdapter) this.second);
                screenStateBinder.argument = value;
                return screenStateBinder;
            }
            case 4: {
                ScreenStateBinder screenStateBinder = new ScreenStateBinder((byte) 4, continuation, (PdfViewerFragment) this.first, (kotlin.jvm.internal.Ref.ObjectRef) this.second);
                screenStateBinder.argument = value;
                return screenStateBinder;
            }
            case 5: {
                ScreenStateBinder screenStateBinder = new ScreenStateBinder((byte) 5, continuation, (SubscriptionSection) this.first, (ProfileFragment) this.second);
                screenStateBinder.argument = value;
                return screenStateBinder;
            }
            case 6: {
                ScreenStateBinder screenStateBinder = new ScreenStateBinder((byte) 6, continuation, (SignupFragment) this.first, (Map) this.second);
                screenStateBinder.argument = value;
                return screenStateBinder;
            }
            default: {
                // Every unrecognized kind lands here, and the copy is always created with 7, so it
                // takes the survey branch in invokeSuspend as well.
                ScreenStateBinder screenStateBinder = new ScreenStateBinder((byte) 7, continuation, (SurveyActivity) this.first, (SurveyBinder) this.second);
                screenStateBinder.argument = value;
                return screenStateBinder;
            }
        }
    }

    /**
     * Reads argument, so it must run on a binder produced by create. On the collector's own binder
     * argument is never set, and the casts would see null.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                Unit unit = Unit.INSTANCE;
                // Rethrows if result is a failed Result. When called from invoke the result is
                // Unit, so execution continues.
                ResultKt.throwOnFailure(result);
                AssessmentState assessmentState = (AssessmentState) this.argument;
                AssessmentFragment assessmentFragment = (AssessmentFragment) this.first;
                assessmentFragment.getBinding().toolbar.setTitle(assessmentState.title);
                int questionIndex = assessmentState.questionIndex;
                List<QuestionItem> questions = assessmentState.questions;
                String errorMessage = assessmentState.errorMessage;
                UiState screenState;
                // Loading takes priority over everything else. An error screen is chosen only when
                // errorMessage is set and there are no questions. Example: isLoading false,
                // errorMessage non-null and 3 questions gives Success, so loaded questions stay
                // visible despite the message.
                if (!assessmentState.isLoading) {
                    if (errorMessage == null || !questions.isEmpty()) {
                        screenState = new UiState.Success(unit);
                    } else {
                        screenState = new UiState.Error(errorMessage);
                    }
                } else {
                    screenState = LoadingState.INSTANCE;
                }
                // Binds the shared state view to the derived state. The TaskDispatcher built on
                // the fragment is handed to StateViews as its action.
                StateViews.bind(assessmentFragment.getBinding().stateView, screenState, null, new TaskDispatcher(assessmentFragment, (byte) 2));
                FragmentAssessmentBinding assessmentBinding = assessmentFragment.getBinding();
                boolean success = screenState instanceof UiState.Success;
                // The loading view is shown only for LoadingState, and the scroll view only for
                // Success. An Error state hides both and leaves the state view to show the
                // message.
                assessmentBinding.loadingView.setVisibility(screenState == LoadingState.INSTANCE ? View.VISIBLE : View.GONE);
                assessmentFragment.getBinding().content.scrollView.setVisibility(success ? View.VISIBLE : View.GONE);
                if (success) {
                    AnswerAdapter answerAdapter = (AnswerAdapter) this.second;
                    AssessmentContentBinding contentBinding = answerAdapter.panel;
                    boolean locked = assessmentState.locked;
                    Number timeLeft = assessmentState.timeLeft;
                    // getOrNull returns null when questionIndex is outside the list, for example
                    // index 5 with 3 questions. In that case the whole question panel is left
                    // untouched, but the back and next buttons below are still updated.
                    QuestionItem questionItem = CollectionsKt.getOrNull(questions, questionIndex);
                    if (questionItem != null) {
                        List<String> options = questionItem.options;
                        String questionId = questionItem.id;
                        int correctIndex = questionItem.correctIndex;
                        int size = questions.size();
                        TextView progressLabel = contentBinding.progressLabel;
                        TextView timerLabel = contentBinding.timerLabel;
                        RadioGroup radioGroup = contentBinding.optionGroup;
                        Context context = answerAdapter.context();
                        // questionNumber is the 1-based question number shown to the user. Progress uses
                        // integer division, so question 2 of 3 gives 200 / 3 = 66.
                        int questionNumber = questionIndex + 1;
                        progressLabel.setText(context.getString(R.string.question_progress, Integer.valueOf(questionNumber), Integer.valueOf(size)));
                        // size is at least 1 here, because getOrNull found an item, so the
                        // division cannot be by zero.
                        contentBinding.progressBar.setProgress((questionNumber * 100) / size);
                        // The timer label is hidden when timeLeft is null. Otherwise timeLeft is
                        // multiplied by 1000 before formatting, so 90 is passed as 90000.
                        timerLabel.setVisibility(timeLeft != null ? View.VISIBLE : View.GONE);
                        if (timeLeft != null) {
                            timerLabel.setText(answerAdapter.context().getString(R.string.time_left, NumberFormats.formatDuration(timeLeft.intValue() * 1000L)));
                        }
                        // The option buttons are rebuilt only when the current question id differs
                        // from answerAdapter.lastQuestion. Repeated emissions for the same question
                        // keep the existing buttons and their view ids, and only their check,
                        // enabled state and colors are refreshed.
                        if (!Intrinsics.areEqual(questionId, answerAdapter.lastQuestion)) {
                            answerAdapter.lastQuestion = questionId;
                            contentBinding.questionText.setText(questionItem.text);
                            // Old buttons are removed before the new ones are added, so the group
                            // only ever holds the current question's options.
                            radioGroup.removeAllViews();
                            // optionIds is built in the same order as the options, so position i
                            // in the list is option index i.
                            ArrayList optionIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(options, 10));
                            int index = 0;
                            for (String option : options) {
                                int nextIndex = index + 1;
                                // index can only become negative after int overflow, and that case
                                // throws instead of building a button.
                                if (index >= 0) {
                                    MaterialRadioButton radioButton = new MaterialRadioButton(answerAdapter.context(), null);
                                    radioButton.setId(View.generateViewId());
                                    radioButton.setText(option);
                                    radioButton.setTextSize(16.0f);
                                    radioButton.setBackgroundResource(R.drawable.bg_option);
                                    // 14 is converted to pixels with the display density and
                                    // truncated by the int cast. At density 2.0 each side gets 28
                                    // px, and at 2.625 it gets 36 px.
                                    int padding = (int) (14.0f * answerAdapter.context().getResources().getDisplayMetrics().density);
                                    radioButton.setPadding(padding, padding, padding, padding);
                                    // The listener captures the option's position, not its
                                    // generated view id, so the click reports the option index.
                                    radioButton.setOnClickListener(new AnswerClickListener(answerAdapter, index));
                                    // Each option fills the group's width.
                                    RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // The 10 bottom margin is scaled the same way as the padding.
                                    // At density 3.0 it is 30 px.
                                    layoutParams.bottomMargin = (int) (10.0f * answerAdapter.context().getResources().getDisplayMetrics().density);
                                    radioGroup.addView(radioButton, layoutParams);
                                    optionIds.add(Integer.valueOf(radioButton.getId()));
                                    index = nextIndex;
                                } else {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                            }
                            // optionIds is replaced only on a rebuild. The check lookup and the
                            // color loop below both depend on it matching the buttons currently in
                            // the group.
                            answerAdapter.optionIds = optionIds;
                        }
                        // This is the same item as questionItem. The selected answer is read from
                        // selectedOptions by question id and is an index into the options.
                        QuestionItem selectedQuestion = CollectionsKt.getOrNull(questions, questionIndex);
                        Integer selected = selectedQuestion != null ? assessmentState.selectedOptions.get(selectedQuestion.id) : null;
                        if (selected == null) {
                            radioGroup.clearCheck();
                        } else {
                            // The stored option index is converted to the button's view id through
                            // optionIds. The index must lie within the current options, or the
                            // list lookup throws IndexOutOfBoundsException.
                            radioGroup.check(answerAdapter.optionIds.get(selected.intValue()).intValue());
                        }
                        // Feedback is shown once the current question was submitted, unless hidden.
                        boolean showFeedback;
                        if (!assessmentState.hideFeedback) {
                            QuestionItem submittedQuestion = CollectionsKt.getOrNull(questions, questionIndex);
                            // The current question counts as submitted when its id is in
                            // submittedIds. When hideFeedback is set, feedback stays off even
                            // after submission.
                            showFeedback = CollectionsKt.contains(assessmentState.submittedIds, submittedQuestion != null ? submittedQuestion.id : null);
                        } else {
                            showFeedback = false;
                        }
                        int optionIndex = 0;
                        for (Object viewId : answerAdapter.optionIds) {
                            int nextOptionIndex = optionIndex + 1;
                            if (optionIndex >= 0) {
                                MaterialRadioButton optionButton = (MaterialRadioButton) radioGroup.findViewById(((Number) viewId).intValue());
                                // Options can be chosen only while feedback is hidden and the
                                // assessment is not locked. Once a question is submitted with
                                // feedback, its buttons are disabled.
                                optionButton.setEnabled(!showFeedback && !locked);
                                Pair pair;
                                // Colors are chosen per option. Example: correctIndex 1, selected
                                // 2, feedback shown gives option 1 the success pair, option 2 the
                                // error pair, and option 0 primary text with no tint. If selected
                                // equals correctIndex, the first branch wins, so the chosen option
                                // shows success.
                                if (showFeedback && optionIndex == correctIndex) {
                                    pair = new Pair(Integer.valueOf(R.color.success), Integer.valueOf(R.color.success_container));
                                } else if (showFeedback && selected != null && optionIndex == selected.intValue()) {
                                    pair = new Pair(Integer.valueOf(R.color.error), Integer.valueOf(R.color.error_container));
                                } else {
                                    pair = new Pair(Integer.valueOf(R.color.text_primary), null);
                                }
                                int textColor = ((Number) pair.getFirst()).intValue();
                                Integer tint = (Integer) pair.getSecond();
                                optionButton.setTextColor(answerAdapter.context().getColor(textColor));
                                // A null tint clears any tint from an earlier emission, so
                                // feedback colors do not stay after the state changes back.
                                optionButton.setBackgroundTintList(tint != null ? ContextCompat.getColorStateList(answerAdapter.context(), tint.intValue()) : null);
                                optionIndex = nextOptionIndex;
                            } else {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                        }
                        TextView feedbackText = contentBinding.feedbackText;
                        feedbackText.setVisibility(showFeedback ? View.VISIBLE : View.GONE);
                        if (showFeedback) {
                            String explanation = questionItem.explanation;
                            // correct is false when nothing is selected. The wrong-answer text
                            // names the correct option via options.get(correctIndex), so
                            // correctIndex must be a valid option index whenever feedback is
                            // shown.
                            boolean correct = selected != null && selected.intValue() == correctIndex;
                            feedbackText.setText(correct ? answerAdapter.context().getString(R.string.correct_feedback, explanation)
                                    : answerAdapter.context().getString(R.string.wrong_feedback, options.get(correctIndex), explanation));
                            // The feedback background uses the success container when correct and
                            // the brand container otherwise. The error color is not used here.
                            feedbackText.setBackgroundTintList(ContextCompat.getColorStateList(answerAdapter.context(), correct ? R.color.success_container : R.color.brand_primary_container));
                        }
                    }
                    // Back is enabled only after the first question and while unlocked; at index 0
                    // it is always disabled. Next is enabled whenever unlocked, and its label
                    // comes from the static helper for the whole state.
                    assessmentFragment.getBinding().backButton.setEnabled(questionIndex > 0 && !locked);
                    assessmentFragment.getBinding().nextButton.setEnabled(!locked);
                    assessmentFragment.getBinding().nextButton.setText(AssessmentFragment.getActionLabelRes(assessmentState));
                }
                return unit;
            }
            case 1: {
                Unit unit = Unit.INSTANCE;
                ResultKt.throwOnFailure(result);
                CourseProgressUiState uiState = (CourseProgressUiState) this.argument;
                CourseDetailFragment courseDetailFragment = (CourseDetailFragment) this.first;
                // The course state is handed to the state view as is, with no mapping to loading
                // or error as in the assessment branch.
                StateViews.bind(((FragmentCourseDetailBinding) courseDetailFragment.getBinding()).stateView, uiState, null, new CourseRetryAction(courseDetailFragment, (byte) 1));
                // The course is taken only from the Content state. For any other state courseItem
                // is null, the subscribe button is hidden, and the toolbar, price and plan keep
                // their previous values.
                CourseProgressUiState.Content uiStateSuccess = uiState instanceof CourseProgressUiState.Content ? (CourseProgressUiState.Content) uiState : null;
                CourseItem courseItem = uiStateSuccess != null ? uiStateSuccess.course : null;
                View view = ((FragmentCourseDetailBinding) courseDetailFragment.getBinding()).subscribeButton;
                int visibility;
                // The subscribe button is shown only when a course is present, it is not
                // purchased, and the PAYMENTS flag is on. Example: an unpurchased course with
                // PAYMENTS off stays hidden.
                if (courseItem != null && !courseItem.isPurchased) {
                    FeatureFlagRepository featureFlagRepository = courseDetailFragment.flags;
                    // flags is a late-initialized property. Reading it before it is set throws
                    // UninitializedPropertyAccessException, and this only happens for an
                    // unpurchased course.
                    if (featureFlagRepository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("flags");
                        throw null;
                    }
                    // The flag value is read once per emission. A flag change alone does not
                    // update the button until the course state emits again.
                    visibility = featureFlagRepository.getFlags().getValue().isEnabled("PAYMENTS") ? View.VISIBLE : View.GONE;
                } else {
                    visibility = View.GONE;
                }
                view.setVisibility(visibility);
                if (courseItem != null) {
                    ((FragmentCourseDetailBinding) courseDetailFragment.getBinding()).toolbar.setTitle(courseItem.title);
                    ((FragmentCourseDetailBinding) courseDetailFragment.getBinding()).subscribeButton.setText(courseDetailFragment.getString(R.string.subscribe_for, courseItem.price));
                    ((ContentAdapter) this.second).show(courseItem.plan);
                }
                return unit;
            }
            case 2: {
                Unit unit = Unit.INSTANCE;
                ResultKt.throwOnFailure(result);
                List items = (List) this.argument;
                HomePagerAdapter homeAdapterHolder = (HomePagerAdapter) this.first;
                // The adapter's list is replaced outright and the whole pager is refreshed. No
                // per-item diff is done.
                homeAdapterHolder.items = items;
                homeAdapterHolder.notifyDataSetChanged();
                FragmentHomeBinding homeBinding = (FragmentHomeBinding) ((HomeFragment) this.second).getBinding();
                // The banner pager is hidden when the list is empty and shown otherwise.
                homeBinding.banners.pager.setVisibility(!items.isEmpty() ? View.VISIBLE : View.GONE);
                return unit;
            }
            case 3: {
                Unit unit = Unit.INSTANCE;
                ResultKt.throwOnFailure(result);
                List notifications = (List) this.argument;
                // A null list marks loading: progress is shown and the empty view hidden. An empty
                // list hides progress and shows the empty view. A non-empty list hides both.
                // Example: null, [] and [a] give progress VISIBLE/GONE/GONE and empty
                // GONE/VISIBLE/GONE.
                NotificationsFragment notificationsFragment = (NotificationsFragment) this.first;
                ((FragmentNotificationsBinding) notificationsFragment.getBinding()).progress.setVisibility(notifications == null ? View.VISIBLE : View.GONE);
                ((FragmentNotificationsBinding) notificationsFragment.getBinding()).empty.setVisibility((notifications != null ? notifications.isEmpty() ? 1 : 0 : 0) != 0 ? View.VISIBLE : View.GONE);
                NotificationsAdapter notificationsHolder = (NotificationsAdapter) this.second;
                // The adapter is cleared even while loading, so rows from an earlier list
                // disappear while the progress view is showing.
                if (notifications == null) {
                    // A null list is replaced with CollectionsKt.emptyList(), so items is never
                    // assigned null.
                    notifications = CollectionsKt.emptyList();
                }
                notificationsHolder.items = notifications;
                notificationsHolder.notifyDataSetChanged();
                return unit;
            }
            case 4: {
                Unit unit = Unit.INSTANCE;
                ResultKt.throwOnFailure(result);
                UiState uiState = (UiState) this.argument;
                PdfViewerFragment pdfViewerFragment = (PdfViewerFragment) this.first;
                // Binds the viewer's state view to the raw UiState, with a TaskDispatcher on the
                // fragment as the action.
                StateViews.bind(((FragmentPdfViewerBinding) pdfViewerFragment.getBinding()).stateView, uiState, null, new TaskDispatcher(pdfViewerFragment, (byte) 19));
                // The page adapter is created only on the first Success, while the RecyclerView
                // still has no adapter. Later Success states do not replace the document or
                // reapply the theme.
                if ((uiState instanceof UiState.Success) && ((FragmentPdfViewerBinding) pdfViewerFragment.getBinding()).recyclerView.getAdapter() == null) {
                    ((FragmentPdfViewerBinding) pdfViewerFragment.getBinding()).recyclerView.setAdapter(new PdfPageAdapter((PdfDocumentHandle) ((UiState.Success) uiState).value, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(pdfViewerFragment.getViewLifecycleOwner())));
                    // The theme is read from the reference cell's element at this moment, so it is
                    // whatever the cell holds when the first document arrives.
                    pdfViewerFragment.applyTheme((ViewerTheme) ((kotlin.jvm.internal.Ref.ObjectRef) this.second).element);
                }
                return unit;
            }
            case 5: {
                Unit unit = Unit.INSTANCE;
                ResultKt.throwOnFailure(result);
                FeatureFlags featureFlags = (FeatureFlags) this.argument;
                SubscriptionSection binding = (SubscriptionSection) this.first;
                // Subscription status is read from the profile view model's current value when
                // flags emit. A change in subscription alone does not re-run this branch.
                boolean subscribed = ((SubscriptionViewModel) ((ProfileFragment) this.second).subscriptionViewModel.getValue()).isSubscribed;
                Menu menu = binding.binding.drawerNav.getMenu();
                // Edit profile and transactions follow subscription only. Notifications and
                // contact also need their feature flag, so a subscriber with NOTIFICATIONS off
                // still has that item hidden.
                menu.findItem(R.id.drawer_edit_profile).setVisible(subscribed);
                menu.findItem(R.id.drawer_transactions).setVisible(subscribed);
                menu.findItem(R.id.drawer_notifications).setVisible(subscribed && featureFlags.isEnabled("NOTIFICATIONS"));
                menu.findItem(R.id.drawer_contact).setVisible(subscribed && featureFlags.isEnabled("CONTACT_US"));
                return unit;
            }
            case 6: {
                Unit unit = Unit.INSTANCE;
                ResultKt.throwOnFailure(result);
                SignupState signupState = (SignupState) this.argument;
                Map<String, TextInputLayout> map = (Map) this.second;
                SignupFragment signupFragment = (SignupFragment) this.first;
                ((FragmentSignupBinding) signupFragment.getBinding()).progress.setVisibility(signupState.isLoading ? View.VISIBLE : View.GONE);
                ((FragmentSignupBinding) signupFragment.getBinding()).continueButton.setEnabled(!signupState.isLoading);
                // Only fields in the map are touched. Errors in fieldErrors for keys that have no
                // layout are ignored.
                for (Map.Entry<String, TextInputLayout> entry : map.entrySet()) {
                    String key = entry.getKey();
                    TextInputLayout value = entry.getValue();
                    Integer errorRes = signupState.fieldErrors.get(key);
                    // A key with no entry in fieldErrors gets a null error, which clears any error
                    // shown before. Entries hold string resource ids that are resolved through the
                    // fragment.
                    value.setError(errorRes != null ? signupFragment.getString(errorRes.intValue()) : null);
                }
                ((FragmentSignupBinding) signupFragment.getBinding()).libraryLayout.setError(signupState.message);
                // Before returning, the state's message is set as the error on the library field,
                // and a null message clears it.
                return unit;
            }
            default: {
                Unit unit = Unit.INSTANCE;
                ResultKt.throwOnFailure(result);
                SurveyState surveyState = (SurveyState) this.argument;
                SurveyActivity surveyActivity = (SurveyActivity) this.first;
                SurveyBinder surveyBinder = (SurveyBinder) this.second;
                UiState screenState;
                // Idle maps to loading and SurveyError to an error with its message. Every other
                // state, including loaded and result, maps to Success, and the form or result
                // panel then gives the detail.
                if (Intrinsics.areEqual(surveyState, SurveyIdle.INSTANCE)) {
                    screenState = LoadingState.INSTANCE;
                } else if (surveyState instanceof SurveyError) {
                    screenState = new UiState.Error(((SurveyError) surveyState).message);
                } else {
                    screenState = new UiState.Success(unit);
                }
                ActivitySurveyBinding surveyBinding = surveyActivity.binding;
                // binding is read again from the activity before each use. A null at any of these
                // reads ends in UninitializedPropertyAccessException naming binding.
                if (surveyBinding != null) {
                    StateViews.bind(surveyBinding.stateView, screenState, null, new TaskDispatcher(surveyActivity, (byte) 29));
                    surveyBinding = surveyActivity.binding;
                    if (surveyBinding != null) {
                        // The form is shown only for SurveyLoaded and the result panel only for
                        // SurveyResult. Idle and error states hide both.
                        surveyBinding.form.setVisibility(surveyState instanceof SurveyLoaded ? View.VISIBLE : View.GONE);
                        surveyBinding = surveyActivity.binding;
                        if (surveyBinding != null) {
                            surveyBinding.result.setVisibility(surveyState instanceof SurveyResult ? View.VISIBLE : View.GONE);
                            if (surveyState instanceof SurveyLoaded) {
                                SurveyLoaded surveyLoaded = (SurveyLoaded) surveyState;
                                SurveyForm surveyContent = surveyLoaded.content;
                                boolean mandatory = surveyContent.mandatory;
                                String intro = surveyContent.intro;
                                // ready mirrors the survey's mandatory flag for loaded states. It
                                // drives the later button below and is reset to false for results.
                                surveyActivity.ready = mandatory;
                                surveyBinding = surveyActivity.binding;
                                if (surveyBinding != null) {
                                    surveyBinding.title.setText(surveyContent.title);
                                    surveyBinding = surveyActivity.binding;
                                    if (surveyBinding != null) {
                                        surveyBinding.intro.setText(intro);
                                        surveyBinding = surveyActivity.binding;
                                        if (surveyBinding != null) {
                                            // The intro text is set even when null, and its view
                                            // is hidden in that case.
                                            surveyBinding.intro.setVisibility(intro != null ? View.VISIBLE : View.GONE);
                                            surveyBinding = surveyActivity.binding;
                                            if (surveyBinding != null) {
                                                // A mandatory survey hides the later button.
                                                // Example: mandatory true sets ready true, so later
                                                // is GONE.
                                                surveyBinding.later.setVisibility(!surveyActivity.ready ? View.VISIBLE : View.GONE);
                                                surveyBinding = surveyActivity.binding;
                                                if (surveyBinding != null) {
                                                    // Submit is disabled while a submission is in
                                                    // progress.
                                                    surveyBinding.submit.setEnabled(!surveyLoaded.submitting);
                                                    Set<String> answeredIds = surveyLoaded.answeredIds;
                                                    LinkedHashMap views = surveyBinder.views;
                                                    LinkedHashMap listeners = surveyBinder.listeners;
                                                    List<SurveyQuestion> questions = surveyContent.questions;
                                                    // Rebuild the question views only when the survey content changed.
                                                    if (!Intrinsics.areEqual(surveyBinder.lastState, surveyContent)) {
                                                        // The current answers are fetched before lastState
                                                        // and the views are replaced, and they are used
                                                        // below to prefill each rebuilt question.
                                                        SurveyAnswers surveyAnswers = surveyBinder.getAnswers();
                                                        surveyBinder.lastState = surveyContent;
                                                        LinearLayout linearLayout = surveyBinder.container;
                                                        // The container and both maps are cleared together,
                                                        // so views and listeners hold entries only for
                                                        // questions of the current content.
                                                        linearLayout.removeAllViews();
                                                        listeners.clear();
                                                        views.clear();
                                                        Iterator<SurveyQuestion> it = questions.iterator();
                                                        while (it.hasNext()) {
                                                            SurveyQuestion next = it.next();
                                                            // Only TEXT questions get a text item. Every other
                                                            // type falls through to the choice item below.
                                                            if (next.type == QuestionType.TEXT) {
                                                                LayoutInflater inflater = LayoutInflater.from(linearLayout.getContext());
                                                                View textItem = inflater.inflate(R.layout.item_survey_text, linearLayout, false);
                                                                linearLayout.addView(textItem);
                                                                int missingId;
                                                                // The three children are looked up in the order
                                                                // input, input layout, question. The first one
                                                                // missing is reported below by its resource name.
                                                                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(textItem, R.id.input);
                                                                if (textInputEditText != null) {
                                                                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(textItem, R.id.input_layout);
                                                                    if (textInputLayout != null) {
                                                                        TextView questionText = (TextView) ViewBindings.findChildViewById(textItem, R.id.question);
                                                                        if (questionText != null) {
                                                                            LinearLayout itemRoot = (LinearLayout) textItem;
                                                                            ItemSurveyTextBinding surveyItemBinding = new ItemSurveyTextBinding(itemRoot, textInputEditText, textInputLayout, questionText);
                                                                            int maxLength = next.maxLength;
                                                                            questionText.setText(next.text);
                                                                            textInputLayout.setCounterMaxLength(maxLength);
                                                                            String placeholder = next.placeholder;
                                                                            if (placeholder == null) {
                                                                                // A question's own placeholder wins. Without one, an
                                                                                // optional question shows the optional label and a
                                                                                // required question shows none.
                                                                                placeholder = next.required ? null : linearLayout.getContext().getString(R.string.survey_optional);
                                                                            }
                                                                            textInputLayout.setPlaceholderText(placeholder);
                                                                            // The length filter stops input at maxLength,
                                                                            // matching the counter limit set above, so the
                                                                            // counter can never pass its maximum.
                                                                            textInputEditText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(maxLength)});
                                                                            String savedAnswer = surveyAnswers.textAnswers.get(next.id);
                                                                            // The saved answer is written before the watcher is
                                                                            // attached, so restoring the text does not go
                                                                            // through the watcher.
                                                                            textInputEditText.setText(savedAnswer != null ? savedAnswer : "");
                                                                            textInputEditText.addTextChangedListener(new SurveyTextWatcher(surveyBinder, next, surveyItemBinding));
                                                                            // Registers the per-question callback that is called
                                                                            // below with the question's answered flag.
                                                                            listeners.put(next.id, new TextAnswerPredicate(surveyItemBinding, surveyBinder, (byte) 10));
                                                                            // The item root is stored by question id so the
                                                                            // scroll step can find it.
                                                                            views.put(next.id, itemRoot);
                                                                            continue;
                                                                        } else {
                                                                            missingId = R.id.question;
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.input_layout;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.input;
                                                                }
                                                                // Throws NullPointerException with the missing
                                                                // child's resource name. The return below is never
                                                                // reached.
                                                                Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(textItem.getResources().getResourceName(missingId)));
                                                                return null;
                                                            }
                                                            LayoutInflater choiceInflater = LayoutInflater.from(linearLayout.getContext());
                                                            View choiceItem = choiceInflater.inflate(R.layout.item_survey_choice, linearLayout, false);
                                                            linearLayout.addView(choiceItem);
                                                            int missingChoiceId;
                                                            // Children are checked in the order error, hint,
                                                            // options, question. The first one missing is
                                                            // reported after the loop body.
                                                            TextView errorText = (TextView) ViewBindings.findChildViewById(choiceItem, R.id.error);
                                                            if (errorText != null) {
                                                                TextView hintText = (TextView) ViewBindings.findChildViewById(choiceItem, R.id.hint);
                                                                if (hintText != null) {
                                                                    ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(choiceItem, R.id.options);
                                                                    if (chipGroup != null) {
                                                                        TextView choiceQuestionText = (TextView) ViewBindings.findChildViewById(choiceItem, R.id.question);
                                                                        if (choiceQuestionText != null) {
                                                                            ItemSurveyChoiceBinding choiceBinding = new ItemSurveyChoiceBinding((LinearLayout) choiceItem, errorText, hintText, chipGroup, choiceQuestionText);
                                                                            choiceQuestionText.setText(next.text);
                                                                            // Only SINGLE_CHOICE enables single selection. Any
                                                                            // other non-text type allows several chips, and the
                                                                            // hint string changes with it.
                                                                            boolean singleChoice = next.type == QuestionType.SINGLE_CHOICE;
                                                                            hintText.setText(singleChoice ? R.string.survey_pick_one : R.string.survey_pick_many);
                                                                            chipGroup.setSingleSelection(singleChoice);
                                                                            // A question with no saved choices gets an empty
                                                                            // list, so every chip starts unchecked.
                                                                            List<String> savedChoices = surveyAnswers.choiceAnswers.get(next.id);
                                                                            if (savedChoices == null) {
                                                                                savedChoices = CollectionsKt.emptyList();
                                                                            }
                                                                            for (SurveyOption surveyChoice : next.options) {
                                                                                // Each chip is inflated without attaching, given a
                                                                                // fresh view id, then added to the group.
                                                                                View chipView = choiceInflater.inflate(R.layout.item_survey_chip, chipGroup, false);
                                                                                if (chipView != null) {
                                                                                    Chip chip = (Chip) chipView;
                                                                                    chip.setId(View.generateViewId());
                                                                                    String choiceLabel = surveyChoice.label;
                                                                                    String choiceId = surveyChoice.id;
                                                                                    chip.setText(choiceLabel);
                                                                                    // The tag holds the option id. A chip starts checked
                                                                                    // when that id is among the saved choices.
                                                                                    chip.setTag(choiceId);
                                                                                    chip.setChecked(savedChoices.contains(choiceId));
                                                                                    chipGroup.addView(chip);
                                                                                } else {
                                                                                    Intrinsics.throwJavaNpe("rootView");
                                                                                    return null;
                                                                                }
                                                                            }
                                                                            // The listener is attached after the chips are
                                                                            // prefilled, so restored selections do not go
                                                                            // through it.
                                                                            chipGroup.setOnCheckedStateChangeListener(new ChoiceCheckListener(surveyBinder, next, choiceBinding));
                                                                            // The callback stored for a choice question is built
                                                                            // from the item binding alone, unlike the text
                                                                            // callback, which also takes the binder.
                                                                            listeners.put(next.id, new ChoiceAnswerPredicate(choiceBinding, (byte) 17));
                                                                            views.put(next.id, choiceBinding.getRoot());
                                                                            continue;
                                                                        } else {
                                                                            missingChoiceId = R.id.question;
                                                                        }
                                                                    } else {
                                                                        missingChoiceId = R.id.options;
                                                                    }
                                                                } else {
                                                                    missingChoiceId = R.id.hint;
                                                                }
                                                            } else {
                                                                missingChoiceId = R.id.error;
                                                            }
                                                            // Throws NullPointerException naming the first
                                                            // missing child of the choice item. The return is
                                                            // never reached.
                                                            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(choiceItem.getResources().getResourceName(missingChoiceId)));
                                                            return null;
                                                        }
                                                    }
                                                    // Runs on every loaded emission, not only after a
                                                    // rebuild. Each registered callback receives whether
                                                    // its question id is in answeredIds.
                                                    Iterator listenerEntries = listeners.entrySet().iterator();
                                                    while (listenerEntries.hasNext()) {
                                                        Map.Entry listenerEntry = (Map.Entry) listenerEntries.next();
                                                        ((Function1) listenerEntry.getValue()).invoke(answeredIds.contains((String) listenerEntry.getKey()));
                                                    }
                                                    // Scroll to the first question that has an entry in the answered set.
                                                    SurveyQuestion surveyQuestion;
                                                    // Walks questions in order and stops at the first id
                                                    // in answeredIds. If none match, surveyQuestion ends
                                                    // as null.
                                                    Iterator<SurveyQuestion> questionIterator = questions.iterator();
                                                    while (true) {
                                                        if (!questionIterator.hasNext()) {
                                                            surveyQuestion = null;
                                                            break;
                                                        }
                                                        surveyQuestion = questionIterator.next();
                                                        if (answeredIds.contains(surveyQuestion.id)) {
                                                            break;
                                                        }
                                                    }
                                                    // The target is null when no question matched or the
                                                    // id has no stored view, and then no scroll is
                                                    // posted.
                                                    Object target = surveyQuestion != null ? views.get(surveyQuestion.id) : null;
                                                    if (target != null) {
                                                        surveyBinding = surveyActivity.binding;
                                                        if (surveyBinding != null) {
                                                            // post queues the scroll on the form's message
                                                            // queue, so it runs after this binding pass has
                                                            // returned rather than during it.
                                                            surveyBinding.form.post(new ScrollToViewRunnable(surveyActivity, (View) target, (byte) 25));
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else if (surveyState instanceof SurveyResult) {
                                // A result clears ready, so later checks of ready see false
                                // whatever the survey's mandatory flag was.
                                surveyActivity.ready = false;
                                SurveyOutcome surveyOutcome = ((SurveyResult) surveyState).outcome;
                                // The status ordinal selects the result text. Ordinal 2 formats
                                // expiresAt into its body, 3 and 4 each pick their own body under
                                // the thanks title, and every other ordinal uses the plain thanks
                                // title and body.
                                int ordinal = surveyOutcome.status.ordinal();
                                Pair pair;
                                if (ordinal == 2) {
                                    String title = surveyActivity.getString(R.string.free_month_started_title);
                                    Locale locale = Formats.LOCALE;
                                    Long expiresAt = surveyOutcome.expiresAt;
                                    // A null expiresAt is formatted as 0 rather than skipped.
                                    pair = new Pair(title, surveyActivity.getString(R.string.free_month_started_body, Formats.formatDate(expiresAt != null ? expiresAt.longValue() : 0L)));
                                } else if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        pair = new Pair(surveyActivity.getString(R.string.survey_thanks), surveyActivity.getString(R.string.survey_thanks_body));
                                    } else {
                                        pair = new Pair(surveyActivity.getString(R.string.survey_thanks), surveyActivity.getString(R.string.free_month_device_used));
                                    }
                                } else {
                                    pair = new Pair(surveyActivity.getString(R.string.survey_thanks), surveyActivity.getString(R.string.free_month_used));
                                }
                                surveyBinding = surveyActivity.binding;
                                if (surveyBinding != null) {
                                    // The title and body of the chosen pair are written to the
                                    // result panel. Each write re-reads binding and throws if it
                                    // is null.
                                    surveyBinding.resultTitle.setText((CharSequence) pair.getFirst());
                                    surveyBinding = surveyActivity.binding;
                                    if (surveyBinding != null) {
                                        surveyBinding.resultBody.setText((CharSequence) pair.getSecond());
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            // All loaded, result and other states reach this return once their
                            // views are set.
                            return unit;
                        }
                        // Reached when binding is null before the result panel's visibility is
                        // set.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Reached when binding is null before the form's visibility is set.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reached when binding is null at the first read, before the state view is bound.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
