/*
 * Turns a backend course DTO into a CourseDetail. toCourse copies the course's own fields, then
 * maps videos, documents, assessments and plan days, in that order, into new lists sized ahead
 * from their sources. Each result list keeps its source's order. Assessment windows pass their
 * three timestamps through parseEpochMillis, which turns unreadable text into 0 instead of failing
 * the whole course.
 */
package unnamed;

import com.quabenia.educationlibrary.data.remote.dto.MyAttemptDto;
import com.quabenia.educationlibrary.data.remote.dto.RemoteAssessmentDto;
import com.quabenia.educationlibrary.data.remote.dto.RemoteCourseDto;
import com.quabenia.educationlibrary.data.remote.dto.RemoteDocumentDto;
import com.quabenia.educationlibrary.data.remote.dto.RemotePlanDayDto;
import com.quabenia.educationlibrary.data.remote.dto.RemoteVideoDto;
import com.quabenia.educationlibrary.data.remote.dto.WindowDto;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mapping of the backend's course DTOs to the app's course model.
 */
public final class AppUtils {
    /**
     * Expects ISO-8601 instant text. Any failure, including a null argument, yields 0, so 0 cannot
     * be told apart from the epoch itself.
     */
    public static final long parseEpochMillis(String text) {
        // Declared as Object so it can hold either the boxed millis or a Result.Failure wrapping
        // the thrown error. The failure is then replaced by 0, so the cast to Number succeeds in
        // both cases. For example, text missing its zone suffix fails Instant.parse and gives 0.
        Object result;
        try {
            result = Instant.parse(text).toEpochMilli();
        } catch (Throwable failure) {
            result = new Result.Failure(failure);
        }
        if (result instanceof Result.Failure) {
            result = 0L;
        }
        return ((Number) result).longValue();
    }

    /**
     * Each course id is read once per item, so a null course id throws on the first video,
     * document or assessment.
     */
    public static final CourseDetail toCourse(RemoteCourseDto remoteCourseDto) {
        // getClass() is used only as a null check: a null DTO throws NullPointerException before
        // any field is read.
        remoteCourseDto.getClass();
        String id = remoteCourseDto.getId();
        String groupId = remoteCourseDto.getGroupId();
        String title = remoteCourseDto.getTitle();
        String description = remoteCourseDto.getDescription();
        String instructor = remoteCourseDto.getInstructor();
        String thumbnailUrl = remoteCourseDto.getThumbnailUrl();
        long priceInPaise = remoteCourseDto.getPriceInPaise();
        List videos = remoteCourseDto.getVideos();
        // collectionSizeOrDefault gives the list's size when it is a Collection and 10 otherwise,
        // and that number presizes the ArrayList.
        ArrayList videoLessons = new ArrayList(CollectionsKt.collectionSizeOrDefault(videos, 10));
        Iterator videoIterator = videos.iterator();
        while (true) {
            if (!videoIterator.hasNext()) {
                break;
            }
            RemoteVideoDto remoteVideoDto = (RemoteVideoDto) videoIterator.next();
            String videoId = remoteVideoDto.getId();
            String videoTitle = remoteVideoDto.getTitle();
            String courseId = remoteCourseDto.getId();
            courseId.getClass();
            // A null video id also throws here, before the reference string is built.
            videoId.getClass();
            // Builds an item reference such as course "c1", video "v2" → "api:video:c1/v2".
            String videoRef = "api:video:" + courseId + "/" + videoId;
            int durationMinutes = remoteVideoDto.getDurationMinutes();
            boolean locked = remoteVideoDto.getLocked();
            boolean downloadable = remoteVideoDto.getDownloadable();
            // The DTO's locked flag is inverted into the lesson's unlocked flag. Documents and
            // assessments do the same.
            videoLessons.add(new VideoLesson(videoId, videoTitle, videoRef, durationMinutes, !locked, downloadable));
        }
        List documents = remoteCourseDto.getDocuments();
        ArrayList courseDocuments = new ArrayList(CollectionsKt.collectionSizeOrDefault(documents, 10));
        Iterator documentIterator = documents.iterator();
        while (true) {
            if (!documentIterator.hasNext()) {
                break;
            }
            RemoteDocumentDto remoteDocumentDto = (RemoteDocumentDto) documentIterator.next();
            String documentId = remoteDocumentDto.getId();
            String documentTitle = remoteDocumentDto.getTitle();
            String courseId = remoteCourseDto.getId();
            courseId.getClass();
            documentId.getClass();
            // Same scheme as the videos, with "pdf": for example, course "c1" and document "d3"
            // give "api:pdf:c1/d3".
            String documentRef = "api:pdf:" + courseId + "/" + documentId;
            int pages = remoteDocumentDto.getPages();
            boolean locked = remoteDocumentDto.getLocked();
            boolean downloadable = remoteDocumentDto.getDownloadable();
            courseDocuments.add(new CourseDocument(documentId, documentTitle, documentRef, pages, !locked, downloadable));
        }
        List assessments = remoteCourseDto.getAssessments();
        ArrayList courseAssessments = new ArrayList(CollectionsKt.collectionSizeOrDefault(assessments, 10));
        Iterator assessmentIterator = assessments.iterator();
        while (assessmentIterator.hasNext()) {
            RemoteAssessmentDto remoteAssessmentDto = (RemoteAssessmentDto) assessmentIterator.next();
            // The type is found by comparing each AssessmentType constant's name with the DTO's
            // type string. The match is exact and case-sensitive: "TEST" maps to TEST, while
            // "test" or a null type matches nothing and ends up as QUIZ.
            EnumEntries assessmentTypeEntries = AssessmentType.getEntries();
            assessmentTypeEntries.getClass();
            Iterator entryIterator = assessmentTypeEntries.iterator();
            // Unknown type names fall back to QUIZ.
            AssessmentType type = null;
            while (entryIterator.hasNext()) {
                AssessmentType candidate = (AssessmentType) entryIterator.next();
                if (Intrinsics.areEqual(candidate.name(), remoteAssessmentDto.getType())) {
                    type = candidate;
                    break;
                }
            }
            if (type == null) {
                type = AssessmentType.QUIZ;
            }
            String assessmentId = remoteAssessmentDto.getId();
            // Assessments store the course id itself rather than a built reference string, and it
            // is not null-checked here.
            String courseId = remoteCourseDto.getId();
            String assessmentTitle = remoteAssessmentDto.getTitle();
            int durationMinutes = remoteAssessmentDto.getDurationMinutes();
            boolean locked = remoteAssessmentDto.getLocked();
            List languages = remoteAssessmentDto.getLanguages();
            WindowDto window = remoteAssessmentDto.getWindow();
            AttemptWindow attemptWindow = null;
            // With no window, attemptWindow stays null. Each of the three timestamps is parsed
            // separately, so one bad value becomes 0 only for its own field.
            if (window != null) {
                // Unparsable window timestamps become 0 (see parseEpochMillis).
                long opensAt = parseEpochMillis(window.getOpensAt());
                long closesAt = parseEpochMillis(window.getClosesAt());
                long lastStartAt = parseEpochMillis(window.getLastStartAt());
                attemptWindow = new AttemptWindow(opensAt, closesAt, lastStartAt);
            }
            MyAttemptDto myAttemptDto = remoteAssessmentDto.getMyAttempt();
            MyAttempt myAttempt = null;
            // A MyAttempt is built only when the DTO carries one. Its percentage is a boxed Double
            // and is passed on unchanged, null included.
            if (myAttemptDto != null) {
                String attemptId = myAttemptDto.getAttemptId();
                String status = myAttemptDto.getStatus();
                Double percentage = myAttemptDto.getPercentage();
                myAttempt = new MyAttempt(attemptId, status, percentage);
            }
            String unlockAfterDocumentId = remoteAssessmentDto.getUnlockAfterDocumentId();
            boolean chapterRead = remoteAssessmentDto.getChapterRead();
            courseAssessments.add(new CourseAssessment(assessmentId, courseId, assessmentTitle, type, durationMinutes, !locked, languages, attemptWindow, myAttempt, unlockAfterDocumentId, chapterRead));
        }
        List plan = remoteCourseDto.getPlan();
        ArrayList planDays = new ArrayList(CollectionsKt.collectionSizeOrDefault(plan, 10));
        Iterator planIterator = plan.iterator();
        while (planIterator.hasNext()) {
            RemotePlanDayDto remotePlanDayDto = (RemotePlanDayDto) planIterator.next();
            // The DTO's item id list is handed to PlanDay as returned by getItemIds().
            planDays.add(new PlanDay(remotePlanDayDto.getDay(), remotePlanDayDto.getTitle(), remotePlanDayDto.getItemIds()));
        }
        // Boxed so that an absent value can be told apart from zero. For example, a price of 49900
        // with no original gives 49900 for both, while an original of 0 is kept as 0.
        Long originalPriceInPaise = remoteCourseDto.getOriginalPriceInPaise();
        // When no original price is sent, the current price is used for it too.
        return new CourseDetail(id, groupId, title, description, instructor, thumbnailUrl, priceInPaise, videoLessons, courseDocuments, courseAssessments, planDays, originalPriceInPaise != null ? originalPriceInPaise.longValue() : remoteCourseDto.getPriceInPaise(), remoteCourseDto.getCoverImageUrl(), remoteCourseDto.getScreenshotUrls(), remoteCourseDto.getKind());
    }
}
