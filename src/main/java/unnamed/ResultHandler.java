/*
 * Runs one of fourteen small coroutine bodies, chosen by a kind byte, each reacting to one emitted
 * value by updating a screen, writing a preference or computing a result. invoke casts the
 * incoming value, calls create to build a fresh instance that shares the same kind and captured
 * target and holds the value in argument, then runs invokeSuspend on it at once with Unit. The
 * bodies run straight through without suspending, and all but two return Unit: kind 2 returns the
 * captured function's result and kind 3 returns a boolean. The captured object, such as a
 * fragment, view binding, Data, Function1 or String, is the target each body reads or changes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.presentation.auth.v2.SignupFragment;
import com.quabenia.educationlibrary.presentation.course.CourseDetailFragment;
import com.quabenia.educationlibrary.presentation.home.HomeFragment;
import com.quabenia.educationlibrary.presentation.league.LeagueFragment;
import com.quabenia.educationlibrary.presentation.mycourses.MyCoursesFragment;
import com.quabenia.educationlibrary.presentation.player.VideoPlayerActivity;
import com.quabenia.educationlibrary.presentation.profile.transactions.TransactionsFragment;
import com.quabenia.educationlibrary.presentation.progress.LearningChartView;
import com.quabenia.educationlibrary.presentation.support.ContactUsFragment;
import com.quabenia.educationlibrary.presentation.survey.SurveyActivity;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.BundleKt;
import androidx.datastore.core.Data;
import androidx.datastore.core.State;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import java.util.concurrent.CancellationException;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.NoWhenBranchMatchedException;
import com.quabenia.educationlibrary.databinding.ActivityMainBinding;
import com.quabenia.educationlibrary.databinding.FragmentContactUsBinding;
import com.quabenia.educationlibrary.databinding.FragmentCourseDetailBinding;
import com.quabenia.educationlibrary.databinding.StateViewBinding;
import com.quabenia.educationlibrary.databinding.FragmentHomeBinding;
import com.quabenia.educationlibrary.databinding.GraphCardBinding;
import com.quabenia.educationlibrary.databinding.OverallCardBinding;
import com.quabenia.educationlibrary.databinding.ProfileProgressSectionBinding;

/**
 * Single coroutine lambda type shared by every collector body; the kind byte fixed at construction
 * decides both which cast create applies to the captured object and which branch invokeSuspend
 * runs.
 */
public final class ResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   // Selects which of the collector bodies below this instance runs.
   public final byte kind;
   /**
    * The value handed to one run, set by create (or directly by invoke for kind 5) before
    * invokeSuspend reads it; for kind 5 it already holds the unwrapped Outcome value.
    */
   public Object argument;
   /**
    * Target of the body, typed per kind; it is passed unchanged to every instance create builds,
    * so all runs of one collector act on the same object.
    */
   public final Object capture;

   /**
    * Arity 2 given to SuspendLambda matches the Function2 shape of invoke(value, completion).
    */
   public ResultHandler(byte kind, Continuation completion, Object capture) {
      super(2, completion);
      this.capture = capture;
      this.kind = kind;
   }

   /**
    * Constructor used only for kind 2, where the kind is fixed rather than passed in.
    */
   public ResultHandler(Continuation completion, Function1 capture) {
      super(2, completion);
      this.kind = 2;

      this.capture = capture;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0: {
            ContactFormState state = (ContactFormState) value;
            ((ResultHandler) create(state, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 1: {
            CourseProgressEvent event = (CourseProgressEvent) value;
            ((ResultHandler) create(event, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 2: {
            RequestHolder holder = (RequestHolder) value;
            // Kinds 2 and 3 hand back the body's result to the caller instead of Unit.
            return ((ResultHandler) create(holder, (Continuation) completion)).invokeSuspend(unit);
         }
         case 3: {
            State state = (State) value;
            return ((ResultHandler) create(state, (Continuation) completion)).invokeSuspend(unit);
         }
         case 4: {
            FeatureFlags flags = (FeatureFlags) value;
            ((ResultHandler) create(flags, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 5: {
            // Builds the kind-5 handler directly instead of through create, because create's
            // kind-5 branch casts its input to Outcome and unwraps it, which would fail on the
            // already unwrapped value.
            Object outcomeValue = ((Outcome) value).value;
            ResultHandler handler = new ResultHandler((byte) 5, (Continuation) completion, (LeagueFragment) this.capture);
            handler.argument = outcomeValue;
            handler.invokeSuspend(unit);
            return unit;
         }
         case 6: {
            CoroutineScope scope = (CoroutineScope) value;
            ((ResultHandler) create(scope, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 7: {
            FeatureFlags flags = (FeatureFlags) value;
            ((ResultHandler) create(flags, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 8: {
            UiState state = (UiState) value;
            ((ResultHandler) create(state, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 9: {
            UiState state = (UiState) value;
            ((ResultHandler) create(state, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 10: {
            MutablePreferences preferences = (MutablePreferences) value;
            ((ResultHandler) create(preferences, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 11: {
            VerifyCodeEvent signupResult = (VerifyCodeEvent) value;
            ((ResultHandler) create(signupResult, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         case 12: {
            String message = (String) value;
            ((ResultHandler) create(message, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
         // Kind 13 and any kind above 12 end up here and are treated as a UiState.
         default: {
            UiState state = (UiState) value;
            ((ResultHandler) create(state, (Continuation) completion)).invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      byte kind = this.kind;
      Object capture = this.capture;
      switch (kind) {
         case 0: {
            ResultHandler handler = new ResultHandler((byte) 0, completion, (ContactUsFragment) capture);
            handler.argument = value;
            return handler;
         }
         case 1: {
            ResultHandler handler = new ResultHandler((byte) 1, completion, (CourseDetailFragment) capture);
            handler.argument = value;
            return handler;
         }
         case 2: {
            // Kind 2 goes through the two-argument constructor, which fixes the kind itself.
            ResultHandler handler = new ResultHandler(completion, (Function1) capture);
            handler.argument = value;
            return handler;
         }
         case 3: {
            ResultHandler handler = new ResultHandler((byte) 3, completion, (Data) capture);
            handler.argument = value;
            return handler;
         }
         case 4: {
            ResultHandler handler = new ResultHandler((byte) 4, completion, (HomeFragment) capture);
            handler.argument = value;
            return handler;
         }
         case 5: {
            ResultHandler handler = new ResultHandler((byte) 5, completion, (LeagueFragment) capture);
            // Kind 5 receives an Outcome and keeps only its inner value, which may be a success
            // value or a Result.Failure.
            handler.argument = ((Outcome) value).value;
            return handler;
         }
         case 6: {
            ResultHandler handler = new ResultHandler((byte) 6, completion, (ViewModelOwner) capture);
            handler.argument = value;
            return handler;
         }
         case 7: {
            ResultHandler handler = new ResultHandler((byte) 7, completion, (ActivityMainBinding) capture);
            handler.argument = value;
            return handler;
         }
         case 8: {
            ResultHandler handler = new ResultHandler((byte) 8, completion, (MyCoursesFragment) capture);
            handler.argument = value;
            return handler;
         }
         case 9: {
            ResultHandler handler = new ResultHandler((byte) 9, completion, (ProgressView) capture);
            handler.argument = value;
            return handler;
         }
         case 10: {
            ResultHandler handler = new ResultHandler((byte) 10, completion, (String) capture);
            handler.argument = value;
            return handler;
         }
         case 11: {
            ResultHandler handler = new ResultHandler((byte) 11, completion, (SignupFragment) capture);
            handler.argument = value;
            return handler;
         }
         case 12: {
            ResultHandler handler = new ResultHandler((byte) 12, completion, (SurveyActivity) capture);
            handler.argument = value;
            return handler;
         }
         // The fallback always produces kind 13, so an instance of any unknown kind is rebuilt as
         // kind 13.
         default: {
            ResultHandler handler = new ResultHandler((byte) 13, completion, (TransactionsFragment) capture);
            handler.argument = value;
            return handler;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object captured = this.capture;
      switch (kind) {
         // Contact form: mirrors the form state onto the contact screen on each emission.
         case 0: {
            ContactFormState state = (ContactFormState) this.argument;
            ResultKt.throwOnFailure($result);
            ContactUsFragment fragment = (ContactUsFragment) captured;
            View progress = ((FragmentContactUsBinding) fragment.getBinding()).progress;
            boolean submitting = state.submitting;
            Collection fieldErrors = state.tickets;
            // The progress view is shown and the send button disabled only while submitting, so a
            // second submit cannot start during the first.
            progress.setVisibility(submitting ? View.VISIBLE : View.GONE);
            ((FragmentContactUsBinding) fragment.getBinding()).sendButton.setEnabled(!state.submitting);
            ((FragmentContactUsBinding) fragment.getBinding()).queriesTitle.setVisibility(state.isSuccess() ? View.VISIBLE : View.GONE);
            ((FragmentContactUsBinding) fragment.getBinding()).messageLayout.setError(state.error);
            // Query text is only replaced when the list has entries; an empty list leaves the
            // earlier text. Entries are joined by a blank line, with no prefix or suffix, no limit
            // (-1), and each entry turned into text by ChipTextFn.
            if (!fieldErrors.isEmpty()) {
               ((FragmentContactUsBinding) fragment.getBinding()).queriesBody.setText(CollectionsKt.joinToString(fieldErrors, "\n\n", "", "", -1, "...", new ChipTextFn(fragment, (byte) 1)));
            }

            return unit;
         }
         // Course detail events: opening an item, locked content, open failure, finished download
         // and review.
         case 1: {
            CourseDetailFragment fragment = (CourseDetailFragment) captured;
            CourseProgressEvent event = (CourseProgressEvent) this.argument;
            ResultKt.throwOnFailure($result);
            // Opening an item picks the route by content type: video, document, test or other.
            if (event instanceof ItemOpened) {
               ContentOpener opener = (ContentOpener) fragment.contentOpener.getValue();
               CourseContent item = ((ItemOpened) event).item;
               Fragment host = opener.fragment;
               NavController navController = NavHostFragment.findNavController(host);
               if (item instanceof VideoContent) {
                  int playerFlags = VideoPlayerActivity.STABLE;
                  Context context = host.requireContext();
                  VideoContent video = (VideoContent) item;
                  // Videos open the player screen as a new activity with the title, url, course id
                  // and video id as extras.
                  Intent intent = new Intent(context, VideoPlayerActivity.class).putExtra("title", video.title)
                        .putExtra("url", video.url).putExtra("courseId", video.courseId).putExtra("videoId", video.videoId);
                  host.startActivity(intent, null);
                  return unit;
               } else {
                  if (item instanceof DocumentContent) {
                     // Documents navigate to the PDF viewer with title, source, course id and
                     // document id in the argument bundle.
                     Pair[] args = new Pair[4];
                     DocumentContent document = (DocumentContent) item;
                     String title = document.title;
                     args[0] = new Pair("title", title);
                     String source = document.source;
                     args[1] = new Pair("source", source);
                     String courseId = document.courseId;
                     args[2] = new Pair("courseId", courseId);
                     String documentId = document.documentId;
                     args[3] = new Pair("documentId", documentId);
                     navController.navigate(R.id.toPdfViewer, BundleKt.bundleOf(args), null);
                     return unit;
                  }
                  // Tests either open directly or ask the user to choose a test language first.
                  if (item instanceof TestContent) {
                     List languages = ((TestContent) item).languages;
                     OpenTestAction openTest = new OpenTestAction(navController, item, (byte) 2);
                     // The app language comes from the first application locale; when there is
                     // none, or its language is null, the device default locale's language is
                     // used.
                     Locale locale = AppCompatDelegate.getApplicationLocales().get(0);
                     String language;
                     if (locale == null || (language = locale.getLanguage()) == null) {
                        language = Locale.getDefault().getLanguage();
                     }
                     boolean hindi = Intrinsics.areEqual(language, "hi");
                     String fallback = "en";
                     // Only "hi" makes Hindi the preferred choice; every other app language
                     // prefers "en".
                     String preferred = hindi ? "hi" : "en";
                     // With fewer than two languages there is nothing to choose: a single entry
                     // opens as is, and an empty list opens with "en". For example ["hi"] opens
                     // "hi" even when the app language is English.
                     if (languages.size() < 2) {
                        String only = (String) CollectionsKt.firstOrNull(languages);
                        openTest.invoke(only != null ? only : fallback);
                        return unit;
                     }
                     Context context = host.requireContext();
                     int capacity = CollectionsKt.collectionSizeOrDefault(languages, 10);
                     ArrayList labels = new ArrayList<>(capacity);
                     Iterator iterator = languages.iterator();
                     while (iterator.hasNext()) {
                        // Each language code maps to a display label: "hi" gets the Hindi label
                        // and any other code the English one.
                        labels.add(context.getString(Intrinsics.areEqual((String) iterator.next(), "hi")
                              ? R.string.language_hindi : R.string.language_english));
                     }
                     // Shared holder for the chosen index, written by the selection listener and
                     // read by the continue listener, so confirming uses the last tapped row.
                     Ref.IntRef selected = new Ref.IntRef();
                     int index = languages.indexOf(preferred);
                     // Preselects the preferred language, or the first row when it is absent. For
                     // example ["en","hi"] with app language "hi" preselects 1; with app language
                     // "fr" the preferred "en" preselects 0.
                     selected.element = index < 0 ? 0 : index;
                     MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 0);
                     builder.setTitle(R.string.choose_test_language);
                     CharSequence[] items = (CharSequence[]) labels.toArray(new String[0]);
                     int checkedItem = selected.element;
                     SelectionListener listener = new SelectionListener(selected, (byte) 1);
                     // Single-choice list of the available test languages.
                     builder.setSingleChoiceItems(items, checkedItem, listener);
                     // Continue opens the test in the chosen language; cancel has no listener and
                     // only closes the dialog.
                     builder.setPositiveButton(R.string.action_continue, new LanguageConfirmListener(openTest, languages, selected)).setNegativeButton(android.R.string.cancel, null).show();
                     return unit;
                  }
                  // Other content types are ignored.
                  if (item instanceof OtherContent) {
                     return unit;
                  }
                  // Any other content subtype ends in NoWhenBranchMatchedException.
                  throw new NoWhenBranchMatchedException();
               }
            }
            // Locked content shows a snackbar pointing the user to subscribe.
            if (Intrinsics.areEqual(event, LockedEvent.INSTANCE)) {
               LinearLayout root = ((FragmentCourseDetailBinding) fragment.getBinding()).getRoot();
               Snackbar snackbar = Snackbar.make(root, root.getResources().getText(R.string.locked_message), 0);
               View anchorView = ((FragmentCourseDetailBinding) fragment.getBinding()).subscribeButton;
               // Anchor the snackbar above the given view, replacing any previous anchor.
               // A snackbar holds one anchor listener, so any earlier one is detached before it is
               // replaced.
               // setAnchorView registers its global layout listener now only if the anchor is
               // already attached. Its attach-state listener covers an anchor that attaches later.
               snackbar.setAnchorView(anchorView);
               // The snackbar's action is handled by CourseDetailClickListener bound to this
               // fragment.
               snackbar.setAction(R.string.payment_continue, new CourseDetailClickListener(fragment, (byte) 1));
               snackbar.show();
            } else if (event instanceof ItemOpenFailed) {
               // A failed open shows the event's own message in a snackbar.
               Snackbar.make(((FragmentCourseDetailBinding) fragment.getBinding()).getRoot(), ((ItemOpenFailed) event).message, 0).show();
            } else if (event instanceof DownloadDoneEvent) {
               // A finished download shows a toast with the download-done text.
               Context context = fragment.requireContext();
               String message = fragment.getString(R.string.download_done);
               UiUtils.showToast(context, message);
            } else {
               // Any event outside the handled types throws; a review event navigates to the
               // review screen with its result as the "result" argument.
               if (!(event instanceof ReviewEvent)) {
                  throw new NoWhenBranchMatchedException();
               }
               NavController navController = NavHostFragment.findNavController(fragment);
               Pair[] args = new Pair[1];
               AssessmentResult reviewResult = ((ReviewEvent) event).result;
               args[0] = new Pair("result", reviewResult);
               navController.navigate(R.id.toReview, BundleKt.bundleOf(args), null);
            }

            return unit;
         }
         case 2: {
            // Builds nothing itself: it returns the captured function applied to the holder's
            // request. The holder is cast to Requester, so a holder that is not one throws
            // ClassCastException.
            ResultKt.throwOnFailure($result);
            RequestHolder holder = (RequestHolder) this.argument;
            RequestInfo request = ((Requester) holder).getRequest();
            return ((Function1) captured).invoke(request);
         }
         case 3: {
            State state = (State) this.argument;
            ResultKt.throwOnFailure($result);
            // True only when the state is a Data whose version does not exceed the captured one.
            // For example, with captured version 5, a state with version 3 gives true, 7 gives
            // false, and any other state type gives false.
            return state instanceof Data && ((Data) state).getVersion() <= ((Data) captured).getVersion();
         }
         // Home header bell is shown only while the "NOTIFICATIONS" flag is enabled.
         case 4: {
            FeatureFlags flags = (FeatureFlags) this.argument;
            ResultKt.throwOnFailure($result);
            ((FragmentHomeBinding) ((HomeFragment) captured).getBinding()).header.bell.setVisibility(flags.isEnabled("NOTIFICATIONS") ? View.VISIBLE : View.GONE);
            return unit;
         }
         // League join outcome: a success value shows a toast naming the joined league.
         case 5: {
            Object value = this.argument;
            ResultKt.throwOnFailure($result);
            Fragment fragment = (LeagueFragment) captured;
            // For a Result.Failure this block is skipped, and only the error check below can show
            // a toast.
            if (!(value instanceof Result.Failure)) {
               LeagueInfo league = (LeagueInfo) value;
               Context context = fragment.requireContext();
               String message = fragment.getString(R.string.league_joined, league.name);
               UiUtils.showToast(context, message);
            }

            // When exceptionOrNull yields a throwable, its message from ErrorMessages is shown
            // instead.
            Throwable error = Outcome.exceptionOrNull(value);
            if (error != null) {
               UiUtils.showToast(fragment.requireContext(), ErrorMessages.toMessage(error));
            }

            return unit;
         }
         // Lifecycle hookup for a view-model owner: the owner starts observing its lifecycle
         // unless that lifecycle is already gone.
         case 6: {
            ResultKt.throwOnFailure($result);
            CoroutineScope scope = (CoroutineScope) this.argument;
            ViewModelOwner owner = (ViewModelOwner) captured;
            Lifecycle lifecycle = owner.lifecycle;
            // INITIALIZED and every later state pass this test; only DESTROYED, which ranks below
            // INITIALIZED, falls to the else branch.
            if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
               lifecycle.addObserver(owner);
            } else {
               // A destroyed lifecycle cancels the scope's Job; when the scope's context holds no
               // Job nothing is cancelled.
               Job job = scope.getCoroutineContext().get(Job.Key);
               if (job != null) {
                  job.cancel((CancellationException) null);
               }
            }

            return unit;
         }
         // Bottom navigation shows the league entry only while the "LEAGUE" flag is enabled; a
         // menu without that item is left alone.
         case 7: {
            FeatureFlags flags = (FeatureFlags) this.argument;
            ResultKt.throwOnFailure($result);
            MenuItem item = ((ActivityMainBinding) captured).bottomNav.getMenu().findItem(R.id.leagueFragment);
            if (item != null) {
               item.setVisible(flags.isEnabled("LEAGUE"));
            }

            return unit;
         }
         case 8: {
            UiState state = (UiState) this.argument;
            ResultKt.throwOnFailure($result);
            MyCoursesFragment fragment = (MyCoursesFragment) captured;
            StateViewBinding stateView = ((MyCoursesBinding) fragment.getBinding()).stateView;
            MyCoursesViewModel viewModel = (MyCoursesViewModel) fragment.viewModelDelegate.getValue();
            // The shared state view shows loading and error from the state, with no empty message,
            // and its retry calls the view model's retry().
            FlowUtils.bindLoading(stateView, state, null, new RetryReference(0, viewModel, MyCoursesViewModel.class, "retry", "retry()V", 0, (byte) 1));
            UiState.Success success;
            // The course list is non-null only for a Success state; loading and error leave it
            // null.
            if (state instanceof UiState.Success) {
               success = (UiState.Success) state;
            } else {
               success = null;
            }
            List courses;
            if (success != null) {
               courses = (List) success.value;
            } else {
               courses = null;
            }

            ((MyCoursesBinding) fragment.getBinding()).content.setVisibility(courses != null ? View.VISIBLE : View.GONE);
            ((MyCoursesBinding) fragment.getBinding()).emptyView.setVisibility(courses != null && courses.isEmpty() ? View.VISIBLE : View.GONE);
            ((MyCoursesBinding) fragment.getBinding()).courseList.removeAllViews();
            if (courses != null) {
               for (CourseDetail card : (List<CourseDetail>) courses) {
                  UiUtils.addCourseCard(((MyCoursesBinding) fragment.getBinding()).courseList, card, new CourseCardClick(fragment, (byte) 9));
               }
            }

            ((MyCoursesBinding) fragment.getBinding()).countText.setVisibility(courses != null && !courses.isEmpty() ? View.VISIBLE : View.GONE);
            TextView countText = ((MyCoursesBinding) fragment.getBinding()).countText;
            String quantityString;
            if (courses != null) {
               Resources resources = fragment.getResources();
               int size = courses.size();
               Object[] formatArgs = new Object[]{Integer.valueOf(courses.size())};
               quantityString = resources.getQuantityString(R.plurals.my_courses_count, size, formatArgs);
            } else {
               quantityString = null;
            }

            // A null string clears the count text for non-success states.
            countText.setText(quantityString);
            return unit;
         }
         case 9: {
            // Progress screen: only a Success state redraws the section; other states leave it as
            // it was.
            UiState state = (UiState) this.argument;
            ResultKt.throwOnFailure($result);
            UiState.Success success;
            if (state instanceof UiState.Success) {
               success = (UiState.Success) state;
            } else {
               success = null;
            }
            if (success != null) {
               ProgressView progressView = (ProgressView) captured;
               ProgressSummary data = (ProgressSummary) success.value;
               List courses = data.courses;
               boolean allSelected = data.allSelected;
               TrafficSummary overall = data.overall;
               int overallTotal = overall.total;
               int overallCompleted = overall.completed;
               TrafficSummary selection = data.selection;
               int selectionTotal = selection.total;
               int selectionCompleted = selection.completed;
               ArrayList tags = data.tags;
               // With no tags the empty view is shown, the content hidden, and nothing else is
               // drawn.
               boolean noTags = tags.isEmpty();
               ProfileProgressSectionBinding body = progressView.binding;
               View emptyView = body.progressEmpty;
               ViewGroup courseList = body.courseProgressItems;
               emptyView.setVisibility(noTags ? View.VISIBLE : View.GONE);
               body.progressContent.setVisibility(!noTags ? View.VISIBLE : View.GONE);
               if (!noTags) {
                  OverallCardBinding summary = body.overallCard;
                  TextView percentText = summary.overallPercent;
                  Context context = progressView.context();
                  // Percent uses integer division then clamps to 0..100; a total of 0 gives 0
                  // instead of dividing by zero. For example 7 of 9 completed gives 700 / 9 = 77.
                  int overallPercent = overallTotal <= 0 ? 0 : RangesKt.coerceIn(overallCompleted * 100 / overallTotal, 0, 100);
                  percentText.setText(context.getString(R.string.percent_value, Integer.valueOf(overallPercent)));
                  TextView countText = summary.overallCourses;
                  Resources resources = progressView.context().getResources();
                  int courseCount = overall.courseCount;
                  countText.setText(resources.getQuantityString(R.plurals.course_count, courseCount, courseCount));
                  summary.overallBar.setProgressCompat(overallPercent, true);
                  ViewGroup chipGroup = body.courseFilter;
                  // Filter chips are rebuilt on each emission: an "all courses" chip first, then
                  // one chip per tag, each checked from the state.
                  chipGroup.removeAllViews();
                  String label = progressView.context().getString(R.string.filter_all_courses);
                  ChipAllClick allClick = new ChipAllClick(progressView, (byte) 22);
                  Chip chip = new Chip(progressView.context());
                  chip.setText(label);
                  chip.setCheckable(true);
                  chip.setChecked(allSelected);
                  // ChipClickListener receives the chip, its checked state and the action to run
                  // on tap.
                  chip.setOnClickListener(new ChipClickListener(chip, allSelected, allClick));
                  chipGroup.addView(chip);
                  int tagCount = tags.size();
                  int tagIndex = 0;
                  while (tagIndex < tagCount) {
                     Object element = tags.get(tagIndex);
                     tagIndex++;
                     CourseTag tag = (CourseTag) element;
                     String tagName = tag.name;
                     boolean selected = tag.selected;
                     TagClick tagClick = new TagClick(progressView, tag, (byte) 9);
                     Chip tagChip = new Chip(progressView.context());
                     tagChip.setText(tagName);
                     tagChip.setCheckable(true);
                     tagChip.setChecked(selected);
                     tagChip.setOnClickListener(new ChipClickListener(tagChip, selected, tagClick));
                     chipGroup.addView(tagChip);
                  }

                  GraphCardBinding graph = body.graphCard;
                  TextView selectionText = graph.selectionSummary;
                  int selectionPercent;
                  if (selectionTotal <= 0) {
                     selectionPercent = 0;
                  } else {
                     // Same clamped integer percent as the overall card, here for the current
                     // selection.
                     selectionPercent = RangesKt.coerceIn(selectionCompleted * 100 / selectionTotal, 0, 100);
                  }
                  Iterable dailyCounts = selection.dailyCounts;
                  String selectionLabel;
                  // The label names the choice: all courses with the percent, a single course by
                  // its title, or otherwise a plural course count from the selection.
                  if (allSelected) {
                     selectionLabel = progressView.context().getString(R.string.selection_all, Integer.valueOf(selectionPercent));
                  } else if (courses.size() == 1) {
                     selectionLabel = progressView.context()
                           .getString(R.string.selection_single, ((CourseProgress) CollectionsKt.first(courses)).title,
                           Integer.valueOf(selectionPercent));
                  } else {
                     Context labelContext = progressView.context();
                     Resources labelResources = progressView.context().getResources();
                     int selectedCourses = selection.courseCount;
                     selectionLabel = labelContext.getString(R.string.selection_combined,
                           labelResources.getQuantityString(R.plurals.course_count, selectedCourses, selectedCourses),
                           selectionPercent);
                  }
                  selectionText.setText(selectionLabel);
                  graph.selectionBar.setProgressCompat(selectionPercent, true);
                  TextView totalText = graph.graphTotal;
                  Context graphContext = progressView.context();
                  int totalCount = 0;
                  // The graph total is the sum of every day's count.
                  for (DailyCount day : (Iterable<DailyCount>) dailyCounts) {
                     totalCount += day.count;
                  }
                  totalText.setText(graphContext.getString(R.string.learning_graph_total, Integer.valueOf(totalCount)));
                  LearningChartView chart = graph.learningChart;
                  int capacity = CollectionsKt.collectionSizeOrDefault(dailyCounts, 10);
                  ArrayList<ChartBar> bars = new ArrayList<>(capacity);
                  for (DailyCount day : (Iterable<DailyCount>) dailyCounts) {
                     LocalDate date = day.date;
                     String dayLabel;
                     // Today's bar is labelled with the today string; other days get their short
                     // weekday name in the default locale.
                     if (Intrinsics.areEqual(date, LocalDate.now())) {
                        dayLabel = progressView.context().getString(R.string.graph_today);
                     } else {
                        dayLabel = date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault());
                     }
                     bars.add(new ChartBar(dayLabel, day.count));
                  }
                  chart.setBars(bars);
                  // Course rows are rebuilt from scratch so rows from an earlier emission are
                  // removed.
                  courseList.removeAllViews();
                  for (CourseProgress course : (List<CourseProgress>) courses) {
                     View row = LayoutInflater.from(progressView.context()).inflate(R.layout.item_course_progress, courseList, false);
                     // missingId tracks the view being looked up, so the error names the first
                     // missing one in the order bar, detail, percent, title.
                     int missingId = R.id.course_bar;
                     LinearProgressIndicator bar = (LinearProgressIndicator) ViewBindings.findChildViewById(row, R.id.course_bar);
                     if (bar != null) {
                        missingId = R.id.course_detail;
                        TextView detailText = (TextView) ViewBindings.findChildViewById(row, R.id.course_detail);
                        if (detailText != null) {
                           missingId = R.id.course_percent;
                           TextView coursePercentText = (TextView) ViewBindings.findChildViewById(row, R.id.course_percent);
                           if (coursePercentText != null) {
                              missingId = R.id.course_title;
                              TextView titleText = (TextView) ViewBindings.findChildViewById(row, R.id.course_title);
                              if (titleText != null) {
                                 MaterialCardView card = (MaterialCardView) row;
                                 String title = course.title;
                                 int total = course.total;
                                 int completed = course.completed;
                                 ProgressCount testProgress = course.testProgress;
                                 ProgressCount documentProgress = course.documentProgress;
                                 ProgressCount videoProgress = course.videoProgress;
                                 titleText.setText(title);
                                 coursePercentText.setText(progressView.context()
                                       .getString(R.string.percent_value,
                                       Integer.valueOf(total <= 0 ? 0 : RangesKt.coerceIn(completed * 100 / total, 0, 100))));
                                 // The row bar is set without animation, whereas the overall and
                                 // selection bars animate.
                                 bar.setProgressCompat(total <= 0 ? 0 : RangesKt.coerceIn(completed * 100 / total, 0, 100), false);
                                 // The detail line lists done and total counts for videos,
                                 // documents and tests, in that order.
                                 detailText.setText(progressView.context()
                                       .getString(R.string.course_progress_detail,
                                       Integer.valueOf(videoProgress.done), Integer.valueOf(videoProgress.total),
                                       Integer.valueOf(documentProgress.done), Integer.valueOf(documentProgress.total),
                                       Integer.valueOf(testProgress.done), Integer.valueOf(testProgress.total)));
                                 courseList.addView(card);
                                 continue;
                              }
                           }
                        }
                     }
                     // Any missing view in a row throws NullPointerException naming that view's
                     // resource.
                     Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(row.getResources().getResourceName(missingId)));
                     return null;
                  }
                  return unit;
               }
            }

            return unit;
         }
         case 10: {
            // Stores the captured student id under STUDENT_ID_KEY in the preferences being edited.
            MutablePreferences preferences = (MutablePreferences) this.argument;
            ResultKt.throwOnFailure($result);
            String value = (String) captured;
            Preferences.Key key = AuthGateway.STUDENT_ID_KEY;
            preferences.set(key, value);
            return unit;
         }
         case 11: {
            VerifyCodeEvent signupResult = (VerifyCodeEvent) this.argument;
            ResultKt.throwOnFailure($result);
            // The argument is already cast to VerifyCodeEvent, so this check passes for any
            // non-null event and skips navigation only for null; navigation goes to the verify
            // screen with the event's own arguments.
            if (signupResult instanceof VerifyCodeEvent) {
               NavHostFragment.findNavController((SignupFragment) captured).navigate(R.id.toVerify, signupResult.toArgs(), null);
            }

            return unit;
         }
         case 12: {
            // Shows each emitted message as a toast on the survey activity.
            String message = (String) this.argument;
            ResultKt.throwOnFailure($result);
            UiUtils.showToast((SurveyActivity) captured, message);
            return unit;
         }
         default: {
            // Transactions screen: rebuilds the list and the paid total on each emission.
            TransactionsFragment fragment = (TransactionsFragment) captured;
            UiState state = (UiState) this.argument;
            ResultKt.throwOnFailure($result);
            UiState.Success success;
            if (state instanceof UiState.Success) {
               success = (UiState.Success) state;
            } else {
               success = null;
            }
            List transactions;
            if (success != null) {
               transactions = (List) success.value;
            } else {
               transactions = null;
            }
            StateViewBinding stateView = ((TransactionsBinding) fragment.getBinding()).stateView;
            String emptyMessage = fragment.getString(R.string.transactions_empty);
            // The empty message is passed only for a Success with zero transactions; otherwise
            // null, leaving loading and error to the state view; retry goes through
            // TransactionsRetry.
            FlowUtils.bindLoading(stateView, state, transactions == null || !transactions.isEmpty() ? null : emptyMessage, new TransactionsRetry(fragment, (byte) 0));
            ((TransactionsBinding) fragment.getBinding()).listCard.setVisibility(transactions != null && !transactions.isEmpty() ? View.VISIBLE : View.GONE);
            ((TransactionsBinding) fragment.getBinding()).list.removeAllViews();
            if (transactions != null) {
               for (PaymentTransaction transaction : (List<PaymentTransaction>) transactions) {
                  // Inflating with attach set to true adds each row to the list directly.
                  TransactionRowBinding row = TransactionRowBinding.inflate(LayoutInflater.from(fragment.requireContext()), ((TransactionsBinding) fragment.getBinding()).list, true);
                  TextView statusText = row.statusText;
                  TextView titleText = row.titleText;
                  String title = transaction.courseTitle;
                  // A transaction whose course title is null shows the course-removed text.
                  if (title == null) {
                     title = fragment.getString(R.string.transaction_course_removed);
                  }
                  titleText.setText(title);
                  int ordinal = transaction.status.ordinal();
                  // Status label and colour resources.
                  Pair style;
                  // Status ordinal picks text and colour: 0 the paid text in the success colour, 1
                  // the failed text in the error colour, 2 the pending text in the secondary text
                  // colour; any other ordinal throws.
                  if (ordinal != 0) {
                     if (ordinal != 1) {
                        if (ordinal != 2) {
                           throw new NoWhenBranchMatchedException();
                        }
                        style = new Pair(Integer.valueOf(R.string.transaction_pending), Integer.valueOf(R.color.text_secondary));
                     } else {
                        style = new Pair(Integer.valueOf(R.string.transaction_failed), Integer.valueOf(R.color.error));
                     }
                  } else {
                     style = new Pair(Integer.valueOf(R.string.transaction_paid), Integer.valueOf(R.color.success));
                  }
                  int textRes = ((Number) style.getFirst()).intValue();
                  int colorRes = ((Number) style.getSecond()).intValue();
                  statusText.setText(textRes);
                  statusText.setTextColor(fragment.requireContext().getColor(colorRes));
                  TextView lineText = row.lineText;
                  Locale locale = Formats.LOCALE;
                  // The line combines the formatted amount in paise with the formatted creation
                  // time from millis.
                  lineText.setText(fragment.getString(R.string.transaction_line, Formats.formatAmount(transaction.amountInPaise), Formats.formatDate(transaction.createdAtMillis)));
                  row.orderText.setText(fragment.getString(R.string.transaction_order, transaction.orderId));
                  // Tapping a row runs TransactionClick for that transaction.
                  row.getRoot().setOnClickListener(new TransactionClick(fragment, transaction, (byte) 8));
               }
            }

            // Only PAID transactions count toward the total, and a non-success state counts as an
            // empty list.
            List all = transactions == null ? CollectionsKt.emptyList() : transactions;
            ArrayList paid = new ArrayList<>();
            Iterator iterator = all.iterator();
            while (iterator.hasNext()) {
               Object next = iterator.next();
               if (((PaymentTransaction) next).status == TransactionStatus.PAID) {
                  paid.add(next);
               }
            }

            int size = paid.size();
            // The sum is kept as a long. For example paid 50000 and 25000 with a failed 10000
            // gives 75000; no paid entries give 0.
            long total = 0L;
            int i = 0;
            while (i < size) {
               Object next = paid.get(i);
               i++;
               total += ((PaymentTransaction) next).amountInPaise;
            }

            ((TransactionsBinding) fragment.getBinding()).totalText.setText(fragment.getString(R.string.transactions_total, Formats.formatAmount(total)));
            return unit;
         }
      }
   }
}
