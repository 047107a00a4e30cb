package unnamed;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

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
import com.google.android.material.progressindicator.LinearProgressIndicator;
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
    public final Object first;
    public final Object second;

    /**
     * The types of first and second must match the pairs cast in create and invokeSuspend for this
     * kind. A mismatch fails with ClassCastException when create runs, not here.
     */
    public ScreenStateBinder(byte b, Continuation continuation, Object obj, Object obj2) {
        super(2, continuation);
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    // Runs the state handler once; the result is always Unit.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                AssessmentState assessmentState = (AssessmentState) obj;
                ((ScreenStateBinder) create(assessmentState, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                CourseProgressUiState uiState = (CourseProgressUiState) obj;
                ((ScreenStateBinder) create(uiState, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                List list = (List) obj;
                ((ScreenStateBinder) create(list, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                List list2 = (List) obj;
                ((ScreenStateBinder) create(list2, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            }
            case 4: {
                UiState uiState2 = (UiState) obj;
                ((ScreenStateBinder) create(uiState2, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            }
            case 5: {
                FeatureFlags featureFlags = (FeatureFlags) obj;
                ((ScreenStateBinder) create(featureFlags, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            }
            case 6: {
                SignupState signupState = (SignupState) obj;
                ((ScreenStateBinder) create(signupState, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            }
            default: {
                SurveyState surveyState = (SurveyState) obj;
                ((ScreenStateBinder) create(surveyState, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Builds a new binder for each emission, with the same kind, first and second and the value
     * stored in argument. The receiver is left unchanged, so one instance can serve every
     * emission.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                ScreenStateBinder screenStateBinder = new ScreenStateBinder((byte) 0, continuation, (AssessmentFragment) this.first, (AnswerAdapter) this.second);
                screenStateBinder.argument = obj;
                return screenStateBinder;
            }
            case 1: {
                ScreenStateBinder screenStateBinder2 = new ScreenStateBinder((byte) 1, continuation, (CourseDetailFragment) this.first, (ContentAdapter) this.second);
                screenStateBinder2.argument = obj;
                return screenStateBinder2;
            }
            case 2: {
                ScreenStateBinder screenStateBinder3 = new ScreenStateBinder((byte) 2, continuation, (HomePagerAdapter) this.first, (HomeFragment) this.second);
                screenStateBinder3.argument = obj;
                return screenStateBinder3;
            }
            case 3: {
                ScreenStateBinder screenStateBinder4 = new ScreenStateBinder((byte) 3, continuation, (NotificationsFragment) this.first, (NotificationsAdapter) this.second);
                screenStateBinder4.argument = obj;
                return screenStateBinder4;
            }
            case 4: {
                ScreenStateBinder screenStateBinder5 = new ScreenStateBinder((byte) 4, continuation, (PdfViewerFragment) this.first, (kotlin.jvm.internal.Ref.ObjectRef) this.second);
                screenStateBinder5.argument = obj;
                return screenStateBinder5;
            }
            case 5: {
                ScreenStateBinder screenStateBinder6 = new ScreenStateBinder((byte) 5, continuation, (SubscriptionSection) this.first, (ProfileFragment) this.second);
                screenStateBinder6.argument = obj;
                return screenStateBinder6;
            }
            case 6: {
                ScreenStateBinder screenStateBinder7 = new ScreenStateBinder((byte) 6, continuation, (SignupFragment) this.first, (Map) this.second);
                screenStateBinder7.argument = obj;
                return screenStateBinder7;
            }
            default: {
                ScreenStateBinder screenStateBinder8 = new ScreenStateBinder((byte) 7, continuation, (SurveyActivity) this.first, (SurveyBinder) this.second);
                screenStateBinder8.argument = obj;
                return screenStateBinder8;
            }
        }
    }

    /**
     * Binds one state to its views according to kind. Every branch ends with Unit unless a
     * required survey view is missing.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                Unit unit = Unit.INSTANCE;
                ResultKt.throwOnFailure(obj);
                AssessmentState assessmentState = (AssessmentState) this.argument;
                AssessmentFragment assessmentFragment = (AssessmentFragment) this.first;
                ((FragmentAssessmentBinding) assessmentFragment.getBinding()).toolbar.setTitle(assessmentState.title);
                int i = assessmentState.questionIndex;
                List<QuestionItem> list = assessmentState.questions;
                String str = assessmentState.errorMessage;
                UiState screenState;
                // Loading takes priority over everything else. An error is shown only when loading
                // is over, errorMessage is non-null and the question list is empty. If questions
                // are present, any error message is ignored and the success state is shown.
                if (!assessmentState.isLoading) {
                    if (str == null || !list.isEmpty()) {
                        screenState = new UiState.Success(unit);
                    } else {
                        screenState = new UiState.Error(str);
                    }
                } else {
                    screenState = LoadingState.INSTANCE;
                }
                StateViews.bind(((FragmentAssessmentBinding) assessmentFragment.getBinding()).stateView, screenState, null, new TaskDispatcher(assessmentFragment, (byte) 2));
                FragmentAssessmentBinding assessmentBinding = (FragmentAssessmentBinding) assessmentFragment.getBinding();
                boolean z = screenState instanceof UiState.Success;
                assessmentBinding.loadingView.setVisibility(screenState == LoadingState.INSTANCE ? 0 : 8);
                ((ScrollView) ((FragmentAssessmentBinding) assessmentFragment.getBinding()).content.scrollView).setVisibility(z ? 0 : 8);
                if (z) {
                    AnswerAdapter pgsDecoder = (AnswerAdapter) this.second;
                    AssessmentContentBinding focusPanel = (AssessmentContentBinding) pgsDecoder.panel;
                    boolean z2 = assessmentState.locked;
                    Number number = assessmentState.timeLeft;
                    // When there is no item for questionIndex, the panel is left as it is and only
                    // the navigation buttons update.
                    QuestionItem questionItem = (QuestionItem) CollectionsKt.getOrNull(list, i);
                    if (questionItem != null) {
                        List<String> list2 = questionItem.options;
                        String str2 = questionItem.id;
                        int i2 = questionItem.correctIndex;
                        int size = list.size();
                        TextView textView = (TextView) focusPanel.progressLabel;
                        TextView textView3 = (TextView) focusPanel.timerLabel;
                        RadioGroup radioGroup = (RadioGroup) focusPanel.optionGroup;
                        Context context = pgsDecoder.context();
                        // i3 is the 1-based question number shown to the user. Progress uses
                        // integer division, so question 2 of 3 gives 200 / 3 = 66.
                        int i3 = i + 1;
                        textView.setText(context.getString(R.string.question_progress, Integer.valueOf(i3), Integer.valueOf(size)));
                        ((LinearProgressIndicator) focusPanel.progressBar).setProgress((i3 * 100) / size);
                        // The timer label is hidden while timeLeft is null. intValue drops any
                        // fractional part before formatting.
                        textView3.setVisibility(number != null ? 0 : 8);
                        if (number != null) {
                            textView3.setText(pgsDecoder.context().getString(R.string.time_left, NumberFormats.formatDuration(number.intValue() * 1000L)));
                        }
                        // The option buttons are rebuilt only when the current question id differs
                        // from pgsDecoder.lastQuestion. Repeated emissions for the same question
                        // keep the existing buttons and their view ids, and only their check,
                        // enabled state and colors are refreshed.
                        if (!Intrinsics.areEqual(str2, (String) pgsDecoder.lastQuestion)) {
                            pgsDecoder.lastQuestion = str2;
                            ((TextView) focusPanel.questionText).setText(questionItem.text);
                            radioGroup.removeAllViews();
                            // optionIds is built in the same order as the options, so position i4
                            // in the list is option index i4.
                            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                            int i4 = 0;
                            for (String option : list2) {
                                int i5 = i4 + 1;
                                if (i4 >= 0) {
                                    MaterialRadioButton radioButton = new MaterialRadioButton(pgsDecoder.context(), null);
                                    radioButton.setId(View.generateViewId());
                                    radioButton.setText(option);
                                    radioButton.setTextSize(16.0f);
                                    radioButton.setBackgroundResource(R.drawable.bg_option);
                                    // 14dp is converted to pixels through the display density, so
                                    // a density of 2.0 gives 28px of padding on each side.
                                    int i6 = (int) (14.0f * pgsDecoder.context().getResources().getDisplayMetrics().density);
                                    radioButton.setPadding(i6, i6, i6, i6);
                                    // The listener gets the option index, not the view id.
                                    radioButton.setOnClickListener(new AnswerClickListener(pgsDecoder, i4));
                                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each option
                                    // fills the group's width.
                                    RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(-1, -2);
                                    layoutParams.bottomMargin = (int) (10.0f * pgsDecoder.context().getResources().getDisplayMetrics().density);
                                    radioGroup.addView(radioButton, layoutParams);
                                    arrayList.add(Integer.valueOf(radioButton.getId()));
                                    i4 = i5;
                                } else {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                            }
                            // optionIds is replaced only after a rebuild, so it always matches the
                            // buttons currently in radioGroup.
                            pgsDecoder.optionIds = arrayList;
                        }
                        QuestionItem questionItem2 = (QuestionItem) CollectionsKt.getOrNull(list, i);
                        // selectedOptions maps a question id to an option index, not to a view id.
                        // The index is turned into a view id through optionIds. An index beyond
                        // the number of options makes List.get throw IndexOutOfBoundsException.
                        Integer num = questionItem2 != null ? (Integer) assessmentState.selectedOptions.get(questionItem2.id) : null;
                        if (num == null) {
                            // Clearing the check stops a button checked in an earlier state from
                            // staying checked when nothing is selected.
                            radioGroup.clearCheck();
                        } else {
                            radioGroup.check(((Number) ((List) pgsDecoder.optionIds).get(num.intValue())).intValue());
                        }
                        // Feedback is shown once the current question was submitted, unless hidden.
                        boolean z3;
                        if (!assessmentState.hideFeedback) {
                            QuestionItem questionItem3 = (QuestionItem) CollectionsKt.getOrNull(list, i);
                            z3 = CollectionsKt.contains(assessmentState.submittedIds, questionItem3 != null ? questionItem3.id : null);
                        } else {
                            z3 = false;
                        }
                        int i7 = 0;
                        for (Object obj2 : (List) pgsDecoder.optionIds) {
                            int i8 = i7 + 1;
                            if (i7 >= 0) {
                                MaterialRadioButton radioButton2 = (MaterialRadioButton) radioGroup.findViewById(((Number) obj2).intValue());
                                // Options are disabled once feedback is shown or while the
                                // assessment is locked.
                                radioButton2.setEnabled(!z3 && !z2);
                                Pair pair;
                                // The correct option is checked first, so a right answer is
                                // colored success even when it is also the selected one. Only a
                                // selected option that differs from correctIndex gets the error
                                // colors.
                                if (z3 && i7 == i2) {
                                    pair = new Pair(Integer.valueOf(R.color.success), Integer.valueOf(R.color.success_container));
                                } else if (z3 && num != null && i7 == num.intValue()) {
                                    pair = new Pair(Integer.valueOf(R.color.error), Integer.valueOf(R.color.error_container));
                                } else {
                                    // A null tint clears any tint left over from earlier feedback.
                                    pair = new Pair(Integer.valueOf(R.color.text_primary), null);
                                }
                                int intValue = ((Number) pair.getFirst()).intValue();
                                Integer num2 = (Integer) pair.getSecond();
                                radioButton2.setTextColor(pgsDecoder.context().getColor(intValue));
                                radioButton2.setBackgroundTintList(num2 != null ? ContextCompat.getColorStateList(pgsDecoder.context(), num2.intValue()) : null);
                                i7 = i8;
                            } else {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                        }
                        TextView textView4 = (TextView) focusPanel.feedbackText;
                        textView4.setVisibility(z3 ? 0 : 8);
                        if (z3) {
                            String str3 = questionItem.explanation;
                            // The answer counts as correct only when the selection equals
                            // correctIndex. No selection counts as wrong.
                            boolean z4 = num != null && num.intValue() == i2;
                            // The wrong-answer text quotes options.get(correctIndex), so
                            // correctIndex must be a valid option index.
                            textView4.setText(z4 ? pgsDecoder.context().getString(R.string.correct_feedback, str3)
                                    : pgsDecoder.context().getString(R.string.wrong_feedback, list2.get(i2), str3));
                            textView4.setBackgroundTintList(ContextCompat.getColorStateList(pgsDecoder.context(), z4 ? R.color.success_container : R.color.brand_primary_container));
                        }
                    }
                    FragmentAssessmentBinding assessmentBinding2 = (FragmentAssessmentBinding) assessmentFragment.getBinding();
                    // Previous is disabled on the first question. Both buttons are disabled while
                    // locked.
                    assessmentBinding2.backButton.setEnabled(i > 0 && !z2);
                    FragmentAssessmentBinding assessmentBinding3 = (FragmentAssessmentBinding) assessmentFragment.getBinding();
                    assessmentBinding3.nextButton.setEnabled(!z2);
                    ((FragmentAssessmentBinding) assessmentFragment.getBinding()).nextButton.setText(AssessmentFragment.getActionLabelRes(assessmentState));
                }
                return unit;
            }
            case 1: {
                Unit unit2 = Unit.INSTANCE;
                ResultKt.throwOnFailure(obj);
                CourseProgressUiState uiState = (CourseProgressUiState) this.argument;
                CourseDetailFragment courseDetailFragment = (CourseDetailFragment) this.first;
                StateViews.bind(((FragmentCourseDetailBinding) courseDetailFragment.getBinding()).stateView, uiState, null, new CourseRetryAction(courseDetailFragment, (byte) 1));
                CourseProgressUiState.Content uiStateSuccess = uiState instanceof CourseProgressUiState.Content ? (CourseProgressUiState.Content) uiState : null;
                CourseItem courseItem = uiStateSuccess != null ? uiStateSuccess.course : null;
                View view = ((FragmentCourseDetailBinding) courseDetailFragment.getBinding()).subscribeButton;
                int visibility;
                // The subscribe button needs three things at once: a loaded course, not yet
                // purchased, and the PAYMENTS flag on. The flag is read from its current value and
                // is not observed here.
                if (courseItem != null && !courseItem.isPurchased) {
                    FeatureFlagRepository featureFlagRepository = courseDetailFragment.flags;
                    // A null flags ends this branch with an exception before any visibility is
                    // set.
                    if (featureFlagRepository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("flags");
                        throw null;
                    }
                    visibility = ((FeatureFlags) featureFlagRepository.getFlags().getValue()).isEnabled("PAYMENTS") ? 0 : 8;
                } else {
                    visibility = 8;
                }
                view.setVisibility(visibility);
                // The title, price and paywall change only on success. On loading or error they
                // keep their previous values.
                if (courseItem != null) {
                    ((FragmentCourseDetailBinding) courseDetailFragment.getBinding()).toolbar.setTitle(courseItem.title);
                    ((FragmentCourseDetailBinding) courseDetailFragment.getBinding()).subscribeButton.setText(courseDetailFragment.getString(R.string.subscribe_for, courseItem.price));
                    ((ContentAdapter) this.second).show(courseItem.plan);
                }
                return unit2;
            }
            case 2: {
                Unit unit3 = Unit.INSTANCE;
                ResultKt.throwOnFailure(obj);
                List list3 = (List) this.argument;
                HomePagerAdapter homeAdapterHolder = (HomePagerAdapter) this.first;
                // The items are replaced before the adapter is notified, so the refresh sees the
                // new list.
                homeAdapterHolder.items = list3;
                homeAdapterHolder.notifyDataSetChanged();
                // The pager is hidden for an empty list.
                FragmentHomeBinding homeBinding = (FragmentHomeBinding) ((HomeFragment) this.second).getBinding();
                ((ViewPager2) homeBinding.banners.pager).setVisibility(!list3.isEmpty() ? 0 : 8);
                return unit3;
            }
            case 3: {
                Unit unit4 = Unit.INSTANCE;
                ResultKt.throwOnFailure(obj);
                List list4 = (List) this.argument;
                // A null list means loading. The loading view is shown and the empty view hidden.
                // Only a non-null empty list shows the empty view.
                NotificationsFragment notificationsFragment = (NotificationsFragment) this.first;
                ((FragmentNotificationsBinding) notificationsFragment.getBinding()).progress.setVisibility(list4 == null ? 0 : 8);
                ((FragmentNotificationsBinding) notificationsFragment.getBinding()).empty.setVisibility((list4 != null ? list4.isEmpty() ? 1 : 0 : 0) != 0 ? 0 : 8);
                NotificationsAdapter notificationsHolder = (NotificationsAdapter) this.second;
                if (list4 == null) {
                    // A null list is replaced with CollectionsKt.emptyList(), so items is never
                    // assigned null.
                    list4 = CollectionsKt.emptyList();
                }
                notificationsHolder.items = list4;
                notificationsHolder.notifyDataSetChanged();
                return unit4;
            }
            case 4: {
                Unit unit5 = Unit.INSTANCE;
                ResultKt.throwOnFailure(obj);
                UiState uiState2 = (UiState) this.argument;
                PdfViewerFragment pdfViewerFragment = (PdfViewerFragment) this.first;
                StateViews.bind(((FragmentPdfViewerBinding) pdfViewerFragment.getBinding()).stateView, uiState2, null, new TaskDispatcher(pdfViewerFragment, (byte) 19));
                // The adapter is created only on the first success while the pager has none. Later
                // successes leave both the adapter and the theme as they are.
                if ((uiState2 instanceof UiState.Success) && ((FragmentPdfViewerBinding) pdfViewerFragment.getBinding()).recyclerView.getAdapter() == null) {
                    ((FragmentPdfViewerBinding) pdfViewerFragment.getBinding()).recyclerView.setAdapter(new PdfPageAdapter((PdfDocumentHandle) ((UiState.Success) uiState2).value, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(pdfViewerFragment.getViewLifecycleOwner())));
                    pdfViewerFragment.applyTheme((ViewerTheme) ((kotlin.jvm.internal.Ref.ObjectRef) this.second).element);
                }
                return unit5;
            }
            case 5: {
                Unit unit6 = Unit.INSTANCE;
                ResultKt.throwOnFailure(obj);
                FeatureFlags featureFlags = (FeatureFlags) this.argument;
                SubscriptionSection binding = (SubscriptionSection) this.first;
                boolean z6 = ((SubscriptionViewModel) ((ProfileFragment) this.second).subscriptionViewModel.getValue()).isSubscribed;
                // Subscription is read from the view model on each flag emission. A change in
                // subscription alone does not rerun this branch.
                Menu menu = binding.binding.drawerNav.getMenu();
                menu.findItem(R.id.drawer_edit_profile).setVisible(z6);
                menu.findItem(R.id.drawer_transactions).setVisible(z6);
                // Notifications and contact need both an active subscription and their own flag.
                // Edit profile and transactions depend on subscription only.
                menu.findItem(R.id.drawer_notifications).setVisible(z6 && featureFlags.isEnabled("NOTIFICATIONS"));
                menu.findItem(R.id.drawer_contact).setVisible(z6 && featureFlags.isEnabled("CONTACT_US"));
                return unit6;
            }
            case 6: {
                Unit unit7 = Unit.INSTANCE;
                ResultKt.throwOnFailure(obj);
                SignupState signupState = (SignupState) this.argument;
                Map<String, TextInputLayout> map = (Map) this.second;
                SignupFragment signupFragment = (SignupFragment) this.first;
                ((FragmentSignupBinding) signupFragment.getBinding()).progress.setVisibility(signupState.isLoading ? 0 : 8);
                ((FragmentSignupBinding) signupFragment.getBinding()).continueButton.setEnabled(!signupState.isLoading);
                for (Map.Entry<String, TextInputLayout> entry : map.entrySet()) {
                    String key = entry.getKey();
                    TextInputLayout value = entry.getValue();
                    // Map keys must equal the keys in fieldErrors. An error stored under a key
                    // missing from the map is never shown. A null entry clears that field's error.
                    Integer num3 = (Integer) signupState.fieldErrors.get(key);
                    value.setError(num3 != null ? signupFragment.getString(num3.intValue()) : null);
                }
                ((FragmentSignupBinding) signupFragment.getBinding()).libraryLayout.setError(signupState.message);
                return unit7;
            }
            default: {
                Unit unit8 = Unit.INSTANCE;
                ResultKt.throwOnFailure(obj);
                SurveyState surveyState = (SurveyState) this.argument;
                SurveyActivity surveyActivity = (SurveyActivity) this.first;
                SurveyBinder requestBuilder = (SurveyBinder) this.second;
                UiState screenState;
                // Idle maps to loading and SurveyError to an error. Loaded and Result both map to
                // success.
                if (Intrinsics.areEqual(surveyState, SurveyIdle.INSTANCE)) {
                    screenState = LoadingState.INSTANCE;
                } else if (surveyState instanceof SurveyError) {
                    screenState = new UiState.Error(((SurveyError) surveyState).message);
                } else {
                    screenState = new UiState.Success(unit8);
                }
                // binding is read again before each use. A null binding at any step ends the
                // branch with an exception.
                ActivitySurveyBinding surveyBinding = surveyActivity.binding;
                if (surveyBinding != null) {
                    StateViews.bind(surveyBinding.stateView, screenState, null, new TaskDispatcher(surveyActivity, (byte) 29));
                    ActivitySurveyBinding surveyBinding2 = surveyActivity.binding;
                    if (surveyBinding2 != null) {
                        // Both containers are hidden while idle or after an error.
                        surveyBinding2.form.setVisibility(surveyState instanceof SurveyLoaded ? 0 : 8);
                        ActivitySurveyBinding surveyBinding3 = surveyActivity.binding;
                        if (surveyBinding3 != null) {
                            surveyBinding3.result.setVisibility(surveyState instanceof SurveyResult ? 0 : 8);
                            if (surveyState instanceof SurveyLoaded) {
                                SurveyLoaded surveyLoaded = (SurveyLoaded) surveyState;
                                SurveyForm surveyContent = surveyLoaded.content;
                                boolean z7 = surveyContent.mandatory;
                                String str4 = surveyContent.intro;
                                // ready is stored before readyHint reads it, and the hint shows
                                // while the survey is not ready.
                                surveyActivity.ready = z7;
                                ActivitySurveyBinding surveyBinding4 = surveyActivity.binding;
                                if (surveyBinding4 != null) {
                                    surveyBinding4.title.setText(surveyContent.title);
                                    ActivitySurveyBinding surveyBinding5 = surveyActivity.binding;
                                    if (surveyBinding5 != null) {
                                        surveyBinding5.intro.setText(str4);
                                        ActivitySurveyBinding surveyBinding6 = surveyActivity.binding;
                                        if (surveyBinding6 != null) {
                                            // The description is hidden when it is null.
                                            surveyBinding6.intro.setVisibility(str4 != null ? 0 : 8);
                                            ActivitySurveyBinding surveyBinding7 = surveyActivity.binding;
                                            if (surveyBinding7 != null) {
                                                surveyBinding7.later.setVisibility(!surveyActivity.ready ? 0 : 8);
                                                ActivitySurveyBinding surveyBinding8 = surveyActivity.binding;
                                                if (surveyBinding8 != null) {
                                                    surveyBinding8.submit.setEnabled(!surveyLoaded.submitting);
                                                    Set<String> set = surveyLoaded.answeredIds;
                                                    LinkedHashMap linkedHashMap = (LinkedHashMap) requestBuilder.views;
                                                    LinkedHashMap linkedHashMap2 = (LinkedHashMap) requestBuilder.listeners;
                                                    List<SurveyQuestion> list5 = surveyContent.questions;
                                                    // Rebuild the question views only when the survey content changed.
                                                    if (!Intrinsics.areEqual(requestBuilder.lastState, surveyContent)) {
                                                        SurveyAnswers surveyAnswers = requestBuilder.getAnswers();
                                                        requestBuilder.lastState = surveyContent;
                                                        LinearLayout linearLayout = (LinearLayout) requestBuilder.container;
                                                        linearLayout.removeAllViews();
                                                        // Both maps are cleared with the container so
                                                        // entries for removed questions do not linger.
                                                        linkedHashMap2.clear();
                                                        linkedHashMap.clear();
                                                        Iterator<SurveyQuestion> it = list5.iterator();
                                                        while (it.hasNext()) {
                                                            SurveyQuestion next = it.next();
                                                            // Only TEXT questions use the text layout. Every
                                                            // other type gets the choice layout.
                                                            if (next.type == QuestionType.TEXT) {
                                                                LayoutInflater from = LayoutInflater.from(linearLayout.getContext());
                                                                // Inflating against the container supplies its
                                                                // layout params, and the view is added by hand
                                                                // because attachToRoot is false.
                                                                View inflate = from.inflate(R.layout.item_survey_text, linearLayout, false);
                                                                linearLayout.addView(inflate);
                                                                int i15;
                                                                // The input, input_layout and question views are all
                                                                // required. The first one missing, checked in that
                                                                // order, is reported by resource name.
                                                                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.input);
                                                                if (textInputEditText != null) {
                                                                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.input_layout);
                                                                    if (textInputLayout != null) {
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.question);
                                                                        if (textView5 != null) {
                                                                            LinearLayout itemRoot = (LinearLayout) inflate;
                                                                            ItemSurveyTextBinding surveyItemBinding = new ItemSurveyTextBinding(itemRoot, textInputEditText, textInputLayout, textView5);
                                                                            // The counter and the length filter share maxLength,
                                                                            // so typing stops at the counter's limit.
                                                                            int i16 = next.maxLength;
                                                                            textView5.setText(next.text);
                                                                            textInputLayout.setCounterMaxLength(i16);
                                                                            String str5 = next.placeholder;
                                                                            // With no placeholder, optional questions get the
                                                                            // "optional" hint and required ones get none.
                                                                            if (str5 == null) {
                                                                                str5 = next.required ? null : linearLayout.getContext().getString(R.string.survey_optional);
                                                                            }
                                                                            textInputLayout.setPlaceholderText(str5);
                                                                            textInputEditText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(i16)});
                                                                            // The saved answer is set before the watcher is
                                                                            // added, so filling in the field does not report a
                                                                            // change. A missing answer gives an empty field.
                                                                            String str6 = surveyAnswers.textAnswers.get(next.id);
                                                                            textInputEditText.setText(str6 != null ? str6 : "");
                                                                            textInputEditText.addTextChangedListener(new SurveyTextWatcher(requestBuilder, next, surveyItemBinding));
                                                                            // listeners holds one answer predicate per question
                                                                            // id, and views holds the root that is scrolled to.
                                                                            linkedHashMap2.put(next.id, new TextAnswerPredicate(surveyItemBinding, requestBuilder, (byte) 10));
                                                                            linkedHashMap.put(next.id, itemRoot);
                                                                            continue;
                                                                        } else {
                                                                            i15 = R.id.question;
                                                                        }
                                                                    } else {
                                                                        i15 = R.id.input_layout;
                                                                    }
                                                                } else {
                                                                    i15 = R.id.input;
                                                                }
                                                                Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i15)));
                                                                return null;
                                                            }
                                                            LayoutInflater from2 = LayoutInflater.from(linearLayout.getContext());
                                                            View inflate2 = from2.inflate(R.layout.item_survey_choice, linearLayout, false);
                                                            linearLayout.addView(inflate2);
                                                            int i17;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.error);
                                                            if (textView6 != null) {
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.hint);
                                                                if (textView7 != null) {
                                                                    ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(inflate2, R.id.options);
                                                                    if (chipGroup != null) {
                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.question);
                                                                        if (textView8 != null) {
                                                                            ItemSurveyChoiceBinding surveyItemBinding2 = new ItemSurveyChoiceBinding((LinearLayout) inflate2, textView6, textView7, chipGroup, textView8);
                                                                            textView8.setText(next.text);
                                                                            // Only SINGLE_CHOICE allows one chip. Every other
                                                                            // non-text type allows several.
                                                                            boolean singleChoice = next.type == QuestionType.SINGLE_CHOICE;
                                                                            textView7.setText(singleChoice ? R.string.survey_pick_one : R.string.survey_pick_many);
                                                                            chipGroup.setSingleSelection(singleChoice);
                                                                            // A chip is checked when the saved values contain
                                                                            // its value, which is kept as the tag while the
                                                                            // label is the text.
                                                                            List<String> list6 = surveyAnswers.choiceAnswers.get(next.id);
                                                                            if (list6 == null) {
                                                                                list6 = CollectionsKt.emptyList();
                                                                            }
                                                                            for (SurveyOption surveyChoice : next.options) {
                                                                                View inflate3 = from2.inflate(R.layout.item_survey_chip, chipGroup, false);
                                                                                if (inflate3 != null) {
                                                                                    Chip chip = (Chip) inflate3;
                                                                                    // Each chip gets a fresh id, because the group
                                                                                    // tracks checked chips by id.
                                                                                    chip.setId(View.generateViewId());
                                                                                    String str7 = surveyChoice.label;
                                                                                    String str8 = surveyChoice.id;
                                                                                    chip.setText(str7);
                                                                                    chip.setTag(str8);
                                                                                    chip.setChecked(list6.contains(str8));
                                                                                    chipGroup.addView(chip);
                                                                                } else {
                                                                                    Intrinsics.throwJavaNpe("rootView");
                                                                                    return null;
                                                                                }
                                                                            }
                                                                            // The chips are checked from the saved answers
                                                                            // before the listener is attached, so restoring a
                                                                            // selection does not fire ChoiceCheckListener.
                                                                            chipGroup.setOnCheckedStateChangeListener(new ChoiceCheckListener(requestBuilder, next, surveyItemBinding2));
                                                                            linkedHashMap2.put(next.id, new ChoiceAnswerPredicate(surveyItemBinding2, (byte) 17));
                                                                            linkedHashMap.put(next.id, (LinearLayout) surveyItemBinding2.getRoot());
                                                                            continue;
                                                                        } else {
                                                                            i17 = R.id.question;
                                                                        }
                                                                    } else {
                                                                        i17 = R.id.options;
                                                                    }
                                                                } else {
                                                                    i17 = R.id.hint;
                                                                }
                                                            } else {
                                                                i17 = R.id.error;
                                                            }
                                                            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i17)));
                                                            return null;
                                                        }
                                                    }
                                                    // This runs on every SurveyLoaded emission, rebuilt
                                                    // or not. Each question's predicate receives whether
                                                    // its id is in answeredIds.
                                                    Iterator it2 = linkedHashMap2.entrySet().iterator();
                                                    while (it2.hasNext()) {
                                                        Map.Entry entry2 = (Map.Entry) it2.next();
                                                        ((Function1) entry2.getValue()).invoke(set.contains((String) entry2.getKey()));
                                                    }
                                                    // Scroll to the first question that has an entry in the answered set.
                                                    SurveyQuestion surveyQuestion;
                                                    Iterator<SurveyQuestion> it3 = list5.iterator();
                                                    while (true) {
                                                        if (!it3.hasNext()) {
                                                            surveyQuestion = null;
                                                            break;
                                                        }
                                                        surveyQuestion = it3.next();
                                                        if (set.contains(surveyQuestion.id)) {
                                                            break;
                                                        }
                                                    }
                                                    // There is no target when no question id is in
                                                    // answeredIds.
                                                    Object obj3 = surveyQuestion != null ? linkedHashMap.get(surveyQuestion.id) : null;
                                                    if (obj3 != null) {
                                                        ActivitySurveyBinding surveyBinding9 = surveyActivity.binding;
                                                        if (surveyBinding9 != null) {
                                                            // The scroll is posted so it runs after the current
                                                            // pass, once the newly added views can be laid out.
                                                            surveyBinding9.form.post(new ScrollToViewRunnable(surveyActivity, (View) obj3, (byte) 25));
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
                                // A result clears ready, so a later SurveyLoaded must set it
                                // again.
                                surveyActivity.ready = false;
                                SurveyOutcome surveyOutcome = ((SurveyResult) surveyState).outcome;
                                // These branches depend on the declaration order of the status
                                // enum, because ordinals 2, 3 and 4 pick the message. Reordering
                                // its constants changes which text is shown. Every other ordinal
                                // gets the generic thanks.
                                int ordinal = surveyOutcome.status.ordinal();
                                Pair pair;
                                if (ordinal == 2) {
                                    String title = surveyActivity.getString(R.string.free_month_started_title);
                                    Locale locale = Formats.LOCALE;
                                    // A null expiresAt is formatted as 0L rather than skipped.
                                    Long expiresAt = surveyOutcome.expiresAt;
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
                                ActivitySurveyBinding surveyBinding10 = surveyActivity.binding;
                                if (surveyBinding10 != null) {
                                    surveyBinding10.resultTitle.setText((CharSequence) pair.getFirst());
                                    ActivitySurveyBinding surveyBinding11 = surveyActivity.binding;
                                    if (surveyBinding11 != null) {
                                        surveyBinding11.resultBody.setText((CharSequence) pair.getSecond());
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            return unit8;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
