/*
 * Runs a two-mode coroutine body: one mode draws a league snapshot into the league fragment's
 * views, and the other streams a granted download to disk. The variant byte picks the branch in
 * invoke, create and invokeSuspend. The three final slots hold constructor arguments, while slot0
 * holds either the context holder for downloads or the emitted UiState for screen binding. invoke
 * always makes a fresh copy through create and runs invokeSuspend on it once. The screen path
 * fills the state view, header, podium, your-rank card, table, feed and privacy switch in that
 * order. The download path writes a .part file under the app's files directory and then renames it
 * into place.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.data.remote.dto.DownloadGrantDto;
import com.quabenia.educationlibrary.presentation.league.LeagueFragment;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import com.quabenia.educationlibrary.databinding.FragmentLeagueBinding;
import com.quabenia.educationlibrary.databinding.LeagueHeaderBinding;
import com.quabenia.educationlibrary.databinding.LeaguePodiumBinding;
import com.quabenia.educationlibrary.databinding.LeagueYouCardBinding;
import com.quabenia.educationlibrary.databinding.SectionCardBinding;

// Variant 0 binds the league screen state, variant 1 downloads a granted file.
public final class LeagueScreenTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Mode selector: 0 means screen binding and 1 means download. Only the constructors set it,
     * and create picks the matching constructor, so every copy keeps its parent's mode.
     */
    public final byte variant;
    /**
     * Holds the fragment in screen mode and the file name in download mode.
     */
    public final Object slot1;
    /**
     * Holds the podium binding holder in screen mode and the download grant in download mode.
     */
    public final Object slot2;
    /**
     * Holds the pair of section cards in screen mode and the destination file in download mode.
     */
    public final Object slot3;
    /**
     * Not final because create assigns the UiState after building a screen copy; in download mode
     * it is set once to the holder.
     */
    public Object slot0;

    /**
     * Download variant: holder goes into slot0 and fileName, grant and destination
     * into slot1, slot2 and slot3; create reads them back with the same casts, so the slots must
     * stay in this order.
     */
    public LeagueScreenTask(AppContextHolder holder, String fileName, DownloadGrantDto grant, File destination, Continuation completion) {
        // Arity 2 matches the Function2 contract that invoke implements.
        super(2, completion);
        variant = 1;
        slot0 = holder;
        slot1 = fileName;
        slot2 = grant;
        slot3 = destination;
    }

    /**
     * Screen variant: slot0 stays unset here and is filled with the emitted UiState
     * by create on each new copy.
     */
    public LeagueScreenTask(LeagueFragment fragment, TaggedDelegate podiumRef, Pair sections, Continuation completion) {
        // slot0 is left null here; only create fills it, so invoking a screen task that was not
        // made through create would cast a null state.
        super(2, completion);
        variant = 0;
        slot1 = fragment;
        slot2 = podiumRef;
        slot3 = sections;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call builds a fresh task through create and runs invokeSuspend on it, so per-call
        // state never lands on this instance.
        if (variant == 0) {
            ((LeagueScreenTask) create((UiState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            // The result of invokeSuspend is dropped, so callers get Unit from both branches.
            return Unit.INSTANCE;
        }
        ((LeagueScreenTask) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        if (variant == 0) {
            LeagueScreenTask task = new LeagueScreenTask((LeagueFragment) this.slot1, (TaggedDelegate) this.slot2, (Pair) this.slot3, completion);
            // The state value rides on the copy, not on this task, because invokeSuspend reads it
            // from slot0.
            task.slot0 = value;
            return task;
        }
        // The download copy takes all four slots from this task and ignores value, so each run
        // uses the same holder, name, grant and destination.
        return new LeagueScreenTask((AppContextHolder) this.slot0, (String) this.slot1, (DownloadGrantDto) this.slot2, (File) this.slot3, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Declared here but assigned and read only inside the your-rank card branch.
        String nudge;
        if (variant == 0) {
            Pair sections = (Pair) this.slot3;
            UiState state = (UiState) this.slot0;

            // Rethrows if the resumed result carries a failure; invoke passes Unit, so it passes
            // through.
            ResultKt.throwOnFailure(result);

            LeagueFragment fragment = (LeagueFragment) this.slot1;

            // Bind the loading/error state and its action button
            boolean joinOpen = (Boolean) fragment.getViewModel().joinOpen.getValue();
            // joinOpen is read once and drives both the retry action and the button label below,
            // so the two always agree; for example, true gives the league_join_open label.
            StateViews.bind(((FragmentLeagueBinding) fragment.getBinding()).stateView, state, null, new LeagueRetryAction(joinOpen, fragment));
            ((FragmentLeagueBinding) fragment.getBinding()).stateView.action
                    .setText(joinOpen ? R.string.league_join_open : R.string.retry);

            View content = ((FragmentLeagueBinding) fragment.getBinding()).content;
            boolean isSuccess = state instanceof UiState.Success;
            // Only Success shows the content; loading and error states hide it and leave display
            // to stateView.
            content.setVisibility(isSuccess ? View.VISIBLE : View.GONE);

            if (isSuccess) {
                LeagueBoard snapshot = (LeagueBoard) ((UiState.Success) state).value;
                // A Success carrying a null board keeps the content visible but unbound, and
                // execution drops to the final Unit return.
                if (snapshot != null) {
                    LeagueInfo info = snapshot.library;
                    List<LeagueEntry> list = snapshot.entries;
                    TaggedDelegate podiumRef = (TaggedDelegate) this.slot2;

                    // Bind header
                    LeagueHeaderBinding summary = ((FragmentLeagueBinding) fragment.getBinding()).header;
                    summary.libraryName.setText(info.name);
                    // The week label combines the library city with weekStart, formatted by the
                    // fragment's shared dateFormatter.
                    summary.weekLabel.setText(fragment.getString(R.string.league_week, info.city, snapshot.weekStart.format(LeagueFragment.dateFormatter)));
                    summary.studyingNow.setText(fragment.getString(R.string.league_studying_now, snapshot.studyingNow));

                    // Bind Leaderboard
                    List topThree = CollectionsKt.take(list, 3);
                    LeaguePodiumBinding podium = (LeaguePodiumBinding) podiumRef.target;

                    // The podium hides only when the whole list is empty; a single entry still
                    // shows it with the second and third slots bound to null.
                    podium.getRoot().setVisibility(!topThree.isEmpty() ? View.VISIBLE : View.GONE);
                    // Places get falling size arguments of 96, 72 and 56; first place uses the
                    // amber colors and the other two share the primary-container colors.
                    LeagueRows.bindLeagueRow(podium.first, (LeagueEntry) CollectionsKt.getOrNull(topThree, 0), 96, R.color.accent_amber, R.color.accent_on_amber);
                    LeagueRows.bindLeagueRow(podium.second, (LeagueEntry) CollectionsKt.getOrNull(topThree, 1), 72, R.color.brand_primary_container, R.color.brand_on_primary_container);
                    LeagueRows.bindLeagueRow(podium.third, (LeagueEntry) CollectionsKt.getOrNull(topThree, 2), 56, R.color.brand_primary_container, R.color.brand_on_primary_container);

                    // Bind Rank Views
                    LeagueYouCardBinding rankViews = ((FragmentLeagueBinding) fragment.getBinding()).youCard;
                    LeagueEntry you = snapshot.you;
                    LeagueEntry above = snapshot.nextAbove;

                    // A missing current user hides the card, and nextAbove is read but not
                    // consulted.
                    if (you == null) {
                        rankViews.getRoot().setVisibility(View.GONE);
                    } else {
                        MaterialCardView rankCard = rankViews.getRoot();
                        rankCard.setVisibility(View.VISIBLE);

                        // The rank is shown against the full list size, for example rank 4 of 12
                        // entries.
                        rankViews.youRank.setText(fragment.getString(R.string.league_you_rank, you.rank, list.size()));
                        TextView statusText = rankViews.youNudge;

                        // The zero-score check comes first, so a user with score 0 and no one
                        // above gets league_no_minutes, not league_leading.
                        if (you.score == 0) {
                            nudge = fragment.getString(R.string.league_no_minutes);
                        } else if (above == null) {
                            nudge = fragment.getString(R.string.league_leading);
                        } else {
                            Integer minutesToPass = snapshot.minutesToPass;
                            // A null minutesToPass is formatted as 0, and the entry above supplies
                            // the name to pass.
                            nudge = fragment.getString(R.string.league_to_pass, NumberFormats.format(minutesToPass != null ? minutesToPass.intValue() : 0), above.displayName);
                        }
                        statusText.setText(nudge);
                    }

                    // Bind Table Views
                    SectionCardBinding tableViews = (SectionCardBinding) sections.getFirst();
                    LinearLayout tableCard = tableViews.getRoot();
                    TextView emptyTable = tableViews.message;
                    ViewGroup listContainer = tableViews.list;
                    Context ctx = tableCard.getContext();
                    tableViews.title.setText(R.string.league_table_title);

                    emptyTable.setText(R.string.league_table_hint);
                    // The table hint is shown unconditionally, even when rows follow, unlike the
                    // feed's empty text.
                    emptyTable.setVisibility(View.VISIBLE);

                    // Clearing first keeps repeated state emissions from stacking duplicate rows.
                    listContainer.removeAllViews();

                    // Every entry gets a row with no cap, whereas the feed below is limited to
                    // eight.
                    for (LeagueEntry e : list) {
                        LayoutInflater inflater = LayoutInflater.from(ctx);
                        // Inflated with attachToRoot false, so the row is added explicitly only
                        // after all of its views are found and bound.
                        View rowView = inflater.inflate(R.layout.item_league_row, listContainer, false);

                        int missingId;
                        // Child views are checked in the order avatar, minutes, name, position and
                        // tests, and missingId records the first one not found.
                        View initialsView = ViewBindings.findChildViewById(rowView, R.id.avatar);
                        if (initialsView != null) {
                            View minutesView = ViewBindings.findChildViewById(rowView, R.id.minutes);
                            if (minutesView != null) {
                                View nameView = ViewBindings.findChildViewById(rowView, R.id.name);
                                if (nameView != null) {
                                    View positionView = ViewBindings.findChildViewById(rowView, R.id.position);
                                    if (positionView != null) {
                                        View testsView = ViewBindings.findChildViewById(rowView, R.id.tests);
                                        if (testsView != null) {
                                            LinearLayout row = (LinearLayout) rowView;
                                            int targetRank = e.rank;
                                            boolean isTarget = e.isCurrentUser;

                                            ((TextView) positionView).setText(String.valueOf(targetRank));
                                            ((TextView) initialsView).setText(e.initials);
                                            ((TextView) nameView).setText(isTarget ? ctx.getString(R.string.league_you) : e.displayName);

                                            // Setting bold based on flag
                                            Typeface boldStyle = ((TextView) nameView).getTypeface();
                                            ((TextView) nameView).setTypeface(boldStyle, isTarget ? Typeface.BOLD : Typeface.NORMAL);

                                            // Setting avg tests
                                            Number avgTests = e.tieBreaker;
                                            // A null tieBreaker shows league_no_tests; otherwise
                                            // intValue truncates, so 7.8 becomes 7.
                                            String testsStr = avgTests != null ? ctx.getString(R.string.league_test_avg, avgTests.intValue()) : ctx.getString(R.string.league_no_tests);
                                            ((TextView) testsView).setText(testsStr);

                                            // Formatting Minutes
                                            ((TextView) minutesView).setText(NumberFormats.format(e.score));

                                            // Only the current user's row gets the highlight
                                            // background; other rows keep the layout default.
                                            if (isTarget) {
                                                row.setBackgroundResource(R.drawable.bg_row_you);
                                            }

                                            listContainer.addView(row);
                                            continue;
                                        }
                                        missingId = R.id.tests;
                                    } else {
                                        missingId = R.id.position;
                                    }
                                } else {
                                    missingId = R.id.name;
                                }
                            } else {
                                missingId = R.id.minutes;
                            }
                        } else {
                            missingId = R.id.avatar;
                        }
                        // A missing row view aborts the whole bind: remaining rows, the feed and
                        // the switch stay unbound, and invokeSuspend returns null instead of
                        // Unit.INSTANCE.
                        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(rowView.getResources().getResourceName(missingId)));
                        return null;
                    }

                    // Bind Feed Views
                    List<FeedItem> feedItems = snapshot.feed;
                    SectionCardBinding feedViews = (SectionCardBinding) sections.getSecond();
                    LinearLayout feedCard = feedViews.getRoot();
                    TextView feedEmpty = feedViews.message;
                    ViewGroup feedListContainer = feedViews.list;
                    Context feedCtx = feedCard.getContext();
                    feedViews.title.setText(R.string.league_feed_title);

                    feedEmpty.setText(R.string.league_feed_empty);
                    // The empty text depends on the full feed list, while rows are drawn from
                    // CollectionsKt.take(feedItems, 8).
                    feedEmpty.setVisibility(feedItems.isEmpty() ? View.VISIBLE : View.GONE);

                    feedListContainer.removeAllViews();

                    List<FeedItem> displayedItems = CollectionsKt.take(feedItems, 8);
                    // Each of the first eight items is inflated and bound the same way as table
                    // rows.
                    for (FeedItem item : displayedItems) {
                        LayoutInflater inflater = LayoutInflater.from(feedCtx);
                        View feedRowView = inflater.inflate(R.layout.item_feed, feedListContainer, false);

                        // missingId starts at feed_text and advances to feed_time only after
                        // feed_text is found, so the error names the first missing view.
                        int missingId = R.id.feed_text;
                        View feedText = ViewBindings.findChildViewById(feedRowView, R.id.feed_text);
                        if (feedText != null) {
                            missingId = R.id.feed_time;
                            View feedTime = ViewBindings.findChildViewById(feedRowView, R.id.feed_time);
                            if (feedTime != null) {
                                LinearLayout feedRow = (LinearLayout) feedRowView;
                                TextView tvText = (TextView) feedText;
                                TextView tvTime = (TextView) feedTime;

                                String detail = item.detail;
                                int amount = item.amount;
                                String actor = item.actor;

                                String feedLine;
                                // Ordinals 0 to 3 select test score (amount and detail), streak
                                // (amount), course done (detail) and study minutes (formatted
                                // amount); any other ordinal throws NoWhenBranchMatchedException.
                                switch (item.kind.ordinal()) {
                                    case 0:
                                        feedLine = feedCtx.getString(R.string.feed_test_score, actor, amount, detail);
                                        break;
                                    case 1:
                                        feedLine = feedCtx.getString(R.string.feed_streak, actor, amount);
                                        break;
                                    case 2:
                                        feedLine = feedCtx.getString(R.string.feed_course_done, actor, detail);
                                        break;
                                    case 3:
                                        feedLine = feedCtx.getString(R.string.feed_study_minutes, actor, NumberFormats.format(amount));
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }

                                tvText.setText(feedLine);
                                // Time is shown relative to now at minute granularity, so events
                                // under a minute old do not show seconds.
                                tvTime.setText(DateUtils.getRelativeTimeSpanString(item.timestampMillis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString());

                                feedListContainer.addView(feedRow);
                                continue;
                            }
                        }
                        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(feedRowView.getResources().getResourceName(missingId)));
                        return null;
                    }

                    // Bind Toggle
                    boolean youAreAnonymous = snapshot.youAreAnonymous;
                    FragmentLeagueBinding binding = (FragmentLeagueBinding) fragment.getBinding();
                    MaterialSwitch linkedSwitch = binding.privacy.anonymousSwitch;

                    // The listener is removed before setChecked so syncing the switch from state
                    // does not fire the fragment's change handler, then it is reattached.
                    linkedSwitch.setOnCheckedChangeListener(null);
                    linkedSwitch.setChecked(youAreAnonymous);
                    linkedSwitch.setOnCheckedChangeListener(new CheckedChangeListener(fragment, (byte) 2));
                    return Unit.INSTANCE;
                }
            }

            // Reached for non-Success states and for a Success with a null board.
            return Unit.INSTANCE;
        } else {
            ResultKt.throwOnFailure(result);
            AppContextHolder holder = (AppContextHolder) this.slot0;
            Context context = holder.context;
            File localDir = new File(context.getFilesDir(), "downloads");
            // The mkdirs result is ignored; if the directory cannot be made, opening the part file
            // throws an IOException that the catch below handles.
            localDir.mkdirs();

            String rawName = (String) this.slot1;
            // The download lands in a sibling temp file, for example notes.pdf becomes
            // notes.pdf.part, and reaches the destination only through the rename.
            String partName = rawName + ".part";
            File partFile = new File(localDir, partName);

            try {
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(((DownloadGrantDto) this.slot2).getUrl());
                Request request = requestBuilder.build();
                // execute runs the call synchronously on the thread running invokeSuspend.
                Response response = holder.httpClient.newCall(request).execute();

                try {
                    // A false isSuccessful() aborts before the part file is created, with code() in the
                    // message.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }

                    ResponseBody body = response.body();
                    // body() is used without a null check; the copy reads from the body's source
                    // as a plain InputStream.
                    InputStream bodyStream = body.source().inputStream();

                    try {
                        FileOutputStream fos = new FileOutputStream(partFile);
                        try {
                            // Bytes are copied in chunks of the Kotlin default buffer size until
                            // the body stream ends.
                            ByteStreamsKt.copyTo(bodyStream, fos, ConstantsKt.DEFAULT_BUFFER_SIZE);
                        } catch (Throwable e) {
                            // Close the file, keeping the copy failure as the primary error
                            CloseableKt.closeFinally(fos, e);
                            throw e;
                        }
                        fos.close();
                    } catch (Throwable e) {
                        // closeFinally closes the stream and attaches any close error as
                        // suppressed, so the copy failure stays the one thrown.
                        CloseableKt.closeFinally(bodyStream, e);
                        throw e;
                    }
                    // On success, resources close innermost first: file, then body stream, then
                    // response.
                    bodyStream.close();
                } catch (Throwable e) {
                    // The response is closed on any failure inside, including the HTTP status
                    // check.
                    CloseableKt.closeFinally(response, e);
                    throw e;
                }
                response.close();

                File destination = (File) this.slot3;
                // renameTo reports failure only through its boolean, so false is turned into an
                // IOException to reach the cleanup below.
                if (!partFile.renameTo(destination)) {
                    throw new IOException("rename failed");
                }
                return Unit.INSTANCE;
            } catch (IOException e) {
                // Any IOException, whether from the HTTP status, writing or the rename, deletes
                // the partial file and is rethrown as DownloadFailedException without the original
                // message; other throwables pass through and skip this cleanup.
                partFile.delete();
                throw new DownloadFailedException();
            }
        }
    }
}
