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
    public static final long parseEpochMillis(String str) {
        Object result;
        try {
            result = Instant.parse(str).toEpochMilli();
        } catch (Throwable th) {
            result = new Result.Failure(th);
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
        remoteCourseDto.getClass();
        String id = remoteCourseDto.getId();
        String groupId = remoteCourseDto.getGroupId();
        String title = remoteCourseDto.getTitle();
        String description = remoteCourseDto.getDescription();
        String instructor = remoteCourseDto.getInstructor();
        String thumbnailUrl = remoteCourseDto.getThumbnailUrl();
        long priceInPaise = remoteCourseDto.getPriceInPaise();
        List videos = remoteCourseDto.getVideos();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(videos, 10));
        Iterator it = videos.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            RemoteVideoDto remoteVideoDto = (RemoteVideoDto) it.next();
            String id2 = remoteVideoDto.getId();
            String title2 = remoteVideoDto.getTitle();
            String id3 = remoteCourseDto.getId();
            String id4 = remoteVideoDto.getId();
            id3.getClass();
            id4.getClass();
            // Builds an item reference such as course "c1", video "v2" → "api:video:c1/v2".
            String str = "api:video:" + id3 + "/" + id4;
            int durationMinutes = remoteVideoDto.getDurationMinutes();
            boolean locked = remoteVideoDto.getLocked();
            boolean downloadable = remoteVideoDto.getDownloadable();
            // The DTO's locked flag is inverted into the lesson's unlocked flag. Documents and
            // assessments do the same.
            arrayList.add(new VideoLesson(id2, title2, str, durationMinutes, !locked, downloadable));
        }
        List documents = remoteCourseDto.getDocuments();
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(documents, 10));
        Iterator it3 = documents.iterator();
        while (true) {
            if (!it3.hasNext()) {
                break;
            }
            RemoteDocumentDto remoteDocumentDto = (RemoteDocumentDto) it3.next();
            String id5 = remoteDocumentDto.getId();
            String title3 = remoteDocumentDto.getTitle();
            String id6 = remoteCourseDto.getId();
            String id7 = remoteDocumentDto.getId();
            id6.getClass();
            id7.getClass();
            String str2 = "api:pdf:" + id6 + "/" + id7;
            int pages = remoteDocumentDto.getPages();
            boolean locked2 = remoteDocumentDto.getLocked();
            boolean downloadable2 = remoteDocumentDto.getDownloadable();
            arrayList2.add(new CourseDocument(id5, title3, str2, pages, !locked2, downloadable2));
        }
        List assessments = remoteCourseDto.getAssessments();
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(assessments, 10));
        Iterator it5 = assessments.iterator();
        while (it5.hasNext()) {
            RemoteAssessmentDto remoteAssessmentDto = (RemoteAssessmentDto) it5.next();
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
            String id8 = remoteAssessmentDto.getId();
            String id9 = remoteCourseDto.getId();
            String title4 = remoteAssessmentDto.getTitle();
            int durationMinutes2 = remoteAssessmentDto.getDurationMinutes();
            boolean locked3 = remoteAssessmentDto.getLocked();
            List languages = remoteAssessmentDto.getLanguages();
            WindowDto window = remoteAssessmentDto.getWindow();
            AttemptWindow attemptWindow = null;
            if (window != null) {
                // Unparsable window timestamps become 0 (see parseEpochMillis).
                long opensAt = parseEpochMillis(window.getOpensAt());
                long closesAt = parseEpochMillis(window.getClosesAt());
                long lastStartAt = parseEpochMillis(window.getLastStartAt());
                attemptWindow = new AttemptWindow(opensAt, closesAt, lastStartAt);
            }
            MyAttemptDto myAttempt = remoteAssessmentDto.getMyAttempt();
            MyAttempt myAttempt2 = null;
            if (myAttempt != null) {
                String attemptId = myAttempt.getAttemptId();
                String status = myAttempt.getStatus();
                Double percentage = myAttempt.getPercentage();
                myAttempt2 = new MyAttempt(attemptId, status, percentage);
            }
            String unlockAfterDocumentId = remoteAssessmentDto.getUnlockAfterDocumentId();
            boolean chapterRead = remoteAssessmentDto.getChapterRead();
            arrayList3.add(new CourseAssessment(id8, id9, title4, type, durationMinutes2, !locked3, languages, attemptWindow, myAttempt2, unlockAfterDocumentId, chapterRead));
        }
        List plan = remoteCourseDto.getPlan();
        ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(plan, 10));
        Iterator it9 = plan.iterator();
        while (it9.hasNext()) {
            RemotePlanDayDto remotePlanDayDto = (RemotePlanDayDto) it9.next();
            arrayList4.add(new PlanDay(remotePlanDayDto.getDay(), remotePlanDayDto.getTitle(), remotePlanDayDto.getItemIds()));
        }
        Long originalPriceInPaise = remoteCourseDto.getOriginalPriceInPaise();
        // When no original price is sent, the current price is used for it too.
        return new CourseDetail(id, groupId, title, description, instructor, thumbnailUrl, priceInPaise, arrayList, arrayList2, arrayList3, arrayList4, originalPriceInPaise != null ? originalPriceInPaise.longValue() : remoteCourseDto.getPriceInPaise(), remoteCourseDto.getCoverImageUrl(), remoteCourseDto.getScreenshotUrls(), remoteCourseDto.getKind());
    }
}
