/*
 * Turns course assessments into list rows and media track formats into display labels, reading
 * every string from the held Resources. buildItem picks a status label, destination and blocked
 * flag from the prerequisite, the attempt and the time window. It then falls back to the quiz or
 * test meta and adds the free-preview wording. getTrackLabel combines a capitalized language name
 * with getRoleLabel, and both join their parts through joinNonEmpty. As a Glide
 * ModelLoaderFactory, build pairs the same Resources with the context's Uri loader, and
 * availability and addSectionHeader are static list helpers.
 */
package unnamed;

import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.media3.common.C;
import androidx.media3.common.Format;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.quabenia.educationlibrary.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Note: builds quiz/test list items and track labels from string resources, and creates
 * a resource-backed loader.
 */
public final class QuizMetaFormatter implements ModelLoaderFactory {

    /**
     * Source of every string and format used here; it is also handed to each ResourceLoader that
     * build creates.
     */
    public final Resources resources;

    public QuizMetaFormatter(final Resources resources) {
        if (resources == null)
            throw new NullPointerException("resources == null");
        this.resources = resources;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory context) {
        Resources resources = this.resources;
        final ModelLoader uriLoader;
        // The returned ResourceLoader pairs the resources with the Uri-to-InputStream loader from the context.
        uriLoader = context.build(Uri.class, InputStream.class);
        return new ResourceLoader(resources, uriLoader);
    }

    @Override
    public final void teardown() {
    }

    /**
     * The boolean is never read, and resources are stored without the null check that the other
     * constructor makes.
     */
    public QuizMetaFormatter(Resources resources, boolean b) {
        this.resources = resources;
    }

    /**
     * Completion is checked first, so a completed module is DONE even when it is not current or is
     * forced locked. Otherwise it is AVAILABLE only if it is current, not forced locked, and
     * unlockedLookup returns true for the type.
     */
    public static final CompletionState availability(Set quizCompleted, Function1 unlockedLookup,
                             String moduleId, boolean currentModule,
                             final MediaType type, boolean forceLocked) {
        if (quizCompleted.contains(moduleId))
            return CompletionState.DONE;
        if (!currentModule || forceLocked || !(Boolean) unlockedLookup.invoke(type))
            return CompletionState.NONE;
        return CompletionState.AVAILABLE;
    }

    public static void addSectionHeader(final List out,
            final int titleRes, final ArrayList items) {
        // An empty group adds nothing, so a header never appears without rows under it.
        if (items.isEmpty())
            return;
        out.add(new HeaderRow(titleRes));
        out.addAll(items);
    }

    /**
     * Returns null only when the attempt percentage is NaN and Failures.illegalArgument returns.
     * Otherwise each branch below sets an ItemStatus, and a null label there means the default
     * meta is shown.
     */
    public final ContentItem buildItem(CourseAssessment content, boolean unlocked, LinkedHashMap sectionTitleById) {
        final AssessmentType type = content.type;
        final boolean isTest = type == AssessmentType.TEST;
        final String moduleId = content.id;

        Resources resources = this.resources;
        String moduleTitle = content.title;
        String defaultMeta;
        if (isTest) {
            // Tests show their duration in the meta, while quizzes use a fixed string.
            defaultMeta = resources.getString(R.string.test_meta, content.durationMinutes);
        } else
            defaultMeta = resources.getString(R.string.quiz_meta);

        defaultMeta.getClass();
        final MediaType mediaType = isTest
                ? MediaType.TEST : MediaType.QUIZ;
        final String prereqMaterialId = content.unlockAfterDocumentId;
        String sectionTitle = prereqMaterialId != null
                ? (String) sectionTitleById.get(prereqMaterialId) : null;
        long now = System.currentTimeMillis();
        final MyAttempt attemptState = content.myAttempt;
        final String courseId = content.courseId;
        final List topicTitles = content.languages;
        AssessmentDestination contentTarget = new AssessmentDestination(
                courseId, topicTitles, moduleId);
        final ItemStatus result;

        // An unread prerequisite document blocks the item only while there is no attempt. If the
        // prerequisite title is unknown, the generic section name is used instead.
        if (prereqMaterialId != null && !content.chapterRead && attemptState == null) {
            if (sectionTitle == null) {
                String valueTitle = resources.getString(R.string.section_pdfs);
                valueTitle.getClass();
                sectionTitle = valueTitle;
            }
            String valueMeta = resources.getString(R.string.read_chapter_first, sectionTitle);
            result = new ItemStatus(valueMeta, contentTarget, true);
        } else {
            // Window rules apply unless the attempt is SUBMITTED or EXPIRED; those two states go
            // to the result branch with the score.
            if (attemptState == null
                    || (!Intrinsics.areEqual(attemptState.status, "SUBMITTED")
                    && !Intrinsics.areEqual(attemptState.status, "EXPIRED"))) {
                AttemptWindow testWindow = content.window;
                if (testWindow == null) {
                    // With no window the item is not blocked and has no label, so the default meta
                    // is shown.
                    result = new ItemStatus(null, contentTarget, false);
                } else {
                    long windowStart = testWindow.opensAt;
                    if (now < windowStart) {
                        String startTime;
                        // Before opening, the item is blocked. A start later today shows only the
                        // short time; a start on another day also shows the date, such as "5 Mar,
                        // 9:00 AM".
                        if (DateUtils.isToday(windowStart)) {
                            startTime = DateFormat.getTimeInstance(DateFormat.SHORT).format(windowStart);
                            startTime.getClass();
                        } else {
                            startTime = new SimpleDateFormat("d MMM, h:mm a", Locale.getDefault()).format(windowStart);
                            startTime.getClass();
                        }
                        String startLabel = resources.getString(R.string.test_opens_at, startTime);
                        result = new ItemStatus(startLabel, contentTarget, true);
                    } else {
                        long windowEnd = testWindow.closesAt;
                        // Both ends of the window are inclusive, so a now equal to closesAt still
                        // shows open-until and the item is not blocked.
                        if (now <= windowEnd && windowStart <= now) {
                            String endTime = DateFormat.getTimeInstance(DateFormat.SHORT).format(windowEnd);
                            String endLabel = resources.getString(R.string.test_open_until, endTime);
                            result = new ItemStatus(endLabel, contentTarget, false);
                        } else if (attemptState != null) {
                            result = new ItemStatus(null, contentTarget, false);
                        } else {
                            String closedLabel = resources.getString(R.string.test_closed);
                            result = new ItemStatus(closedLabel, contentTarget, true);
                        }
                    }
                }
            } else {
                Number score = attemptState.percentage;
                String label;
                if (score != null) {
                    double percentage = score.doubleValue();
                    if (Double.isNaN(percentage)) {
                        Failures.illegalArgument("Cannot round NaN value.");
                        return null;
                    }
                    // Rounds to an int, clamped to the int range.
                    String roundedScore = String.valueOf(percentage > 2.147483647E9
                            ? Integer.MAX_VALUE : (percentage < -2.147483648E9 ? Integer.MIN_VALUE : (int) Math.round(percentage)));
                    label = resources.getString(R.string.test_done, roundedScore);
                    if (label == null) {
                        label = resources.getString(R.string.test_done_plain);
                        label.getClass();
                    }
                } else {
                    label = resources.getString(R.string.test_done_plain);
                    label.getClass();
                }
                String attemptId = attemptState.attemptId;
                // Finished attempts open their result, keyed by course, module and attempt id, and
                // are never blocked.
                ResultDestination target = new ResultDestination(
                        courseId, moduleId, attemptId);
                result = new ItemStatus(label, target, false);
            }
        }

        String baseLabel = result.label;
        // A status label replaces the default meta; a null label leaves the default meta in place.
        final String metaLabel = baseLabel != null ? baseLabel : defaultMeta;
        // Free previews get the preview wording when unlocked is true. locked is true when
        // unlocked is true and the item is not a free preview.
        String labelWithPreview = this.withPreviewLabel(
                metaLabel, unlocked && content.freePreview);
        boolean locked = unlocked && !content.freePreview;
        return new ContentItem(moduleId, moduleTitle,
                labelWithPreview, mediaType,
                locked, result.target, null, result.blocked, 64);
    }

    /**
     * Checks the alternate, supplementary, commentary and caption bits in that order and joins the
     * names found. With no bits set it returns an empty string. For ALTERNATE plus COMMENTARY it
     * formats exo_item_list with the alternate and commentary names.
     */
    public final String getRoleLabel(Format format) {
        String roleFlagsLabel = "";
        int roleFlags = format.roleFlags;
        if ((roleFlags & C.ROLE_FLAG_ALTERNATE) != 0)
            roleFlagsLabel = this.resources.getString(R.string.exo_track_role_alternate);
        if ((roleFlags & C.ROLE_FLAG_SUPPLEMENTARY) != 0)
            roleFlagsLabel = joinNonEmpty(roleFlagsLabel,
                    resources.getString(R.string.exo_track_role_supplementary));
        if ((roleFlags & C.ROLE_FLAG_COMMENTARY) != 0)
            roleFlagsLabel = joinNonEmpty(roleFlagsLabel,
                    resources.getString(R.string.exo_track_role_commentary));
        // Either bit adds closed captions once.
        if ((roleFlags & (C.ROLE_FLAG_CAPTION | C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND)) != 0)
            roleFlagsLabel = joinNonEmpty(roleFlagsLabel,
                    resources.getString(R.string.exo_track_role_closed_captions));
        return roleFlagsLabel;
    }

    /**
     * Empty items are skipped. The first kept item stands alone, and each later one is merged
     * through exo_item_list, so a, b, c become list(list(a, b), c).
     */
    public final String joinNonEmpty(final String... items) {
        String result = "";
        for (String item : items) {
            if (!item.isEmpty()) {
                if (TextUtils.isEmpty(result)) {
                    result = item;
                } else {
                    result = resources.getString(R.string.exo_item_list, result, item);
                }
            }
        }
        return result;
    }

    /**
     * When previewable is true, the label is wrapped in the free-preview format; getClass then
     * rejects a null result.
     */
    public final String withPreviewLabel(String label, boolean previewable) {
        if (previewable)
            label = this.resources.getString(R.string.free_preview_meta, label);
        label.getClass();
        return label;
    }

    public final String getTrackLabel(Format trackFormat) {
        String languageLabel = "";
        final String language = trackFormat.language;
        final String trackType = trackFormat.label;
        // Empty and "und" languages add no name.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            final Locale languageLocale = Locale.forLanguageTag(language);
            final Locale displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            String languageName = languageLocale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(languageName)) {
                try {
                    // Steps one code point rather than one char, so a first letter outside the
                    // Basic Multilingual Plane is uppercased whole; "français" becomes "Français".
                    int index = languageName.offsetByCodePoints(0, 1);
                    languageName = languageName.substring(0, index).toUpperCase(displayLocale) + languageName.substring(index);
                } catch (IndexOutOfBoundsException e) {
                    // Keeps the name as returned.
                }
                languageLabel = languageName;
            }
        }
        String roleLabel = this.getRoleLabel(trackFormat);
        languageLabel = this.joinNonEmpty(languageLabel, roleLabel);
        // Falls back to the format's own label when neither language nor role gave text, and to an
        // empty string if that label is empty too.
        return TextUtils.isEmpty(languageLabel) ? (TextUtils.isEmpty(trackType) ? "" : trackType) : languageLabel;
    }
}
