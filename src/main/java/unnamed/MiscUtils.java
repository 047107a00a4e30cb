package unnamed;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.data.remote.dto.MyAttemptDto;
import com.quabenia.educationlibrary.data.remote.dto.RemoteAssessmentDto;
import com.quabenia.educationlibrary.data.remote.dto.RemoteCourseDto;
import com.quabenia.educationlibrary.data.remote.dto.RemoteDocumentDto;
import com.quabenia.educationlibrary.data.remote.dto.RemotePlanDayDto;
import com.quabenia.educationlibrary.data.remote.dto.RemoteVideoDto;
import com.quabenia.educationlibrary.data.remote.dto.WindowDto;
import com.google.android.gms.common.api.Status;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.TaskCompletionSource;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.sequences.SequencesKt;
import kotlin.text.CharsKt;
import kotlin.enums.EnumEntries;

public abstract class MiscUtils {
    public static final int DEFAULT_B = 0;
    public static final int DEFAULT_C = 0;
    public static final int DEFAULT_D = 0;
    public static final int DEFAULT_E = 0;
    public static final int DEFAULT_F = 0;
    public static final int DEFAULT_G = 0;
    public static final int DEFAULT_H = 0;
    public final byte mode = 10;

    /**
     * Walks the view and its descendants. Every visited view without a holder gets an empty one
     * stored under the tag, so the tag is set on each view reached before returning.
     */
    public static final void notifyPoolingContainers(View view) {
        view.getClass();
        ParsingQueue descendants = new ViewDescendantSequence(view, null);
        SequenceIterator it = new SequenceIterator();
        it.nextStep = descendants.create(it, it);
        while (it.hasNext()) {
            View view2 = (View) it.next();
            PoolingListenerHolder poolingListenerHolder = (PoolingListenerHolder) view2.getTag(R.id.pooling_container_listener_holder_tag);
            if (poolingListenerHolder == null) {
                poolingListenerHolder = new PoolingListenerHolder();
                view2.setTag(R.id.pooling_container_listener_holder_tag, poolingListenerHolder);
            }
            ArrayList arrayList = poolingListenerHolder.listeners;
            int lastIndex = arrayList.size() - 1;
            // Only the last listener of the first view that has any is released.
            if (-1 < lastIndex) {
                arrayList.get(lastIndex).getClass();
                PoolingContainerCompat.release();
                return;
            }
        }
    }

    /**
     * Wraps the throwable so it can travel as an ordinary result value; throwIfFailed unwraps it.
     * A null throwable throws at once.
     */
    public static final Result.Failure wrapFailure(Throwable th) {
        th.getClass();
        return new Result.Failure(th);
    }

    /**
     * Consumes the whole sequence and returns its final element. An empty sequence throws
     * NoSuchElementException.
     */
    public static SequenceItem findLastItem(nx1 start) {
        Iterator it = SequencesKt.generateSequence(start, new ElementMatcher((byte) 29)).iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException("Sequence is empty.");
        }
        Object next = it.next();
        while (it.hasNext()) {
            next = it.next();
        }
        return (SequenceItem) next;
    }

    /**
     * Precedence: any video track returns "video/mp4" at once. Otherwise any audio gives
     * "audio/mp4", then a HEIC or AVIF image, then "application/mp4". Among images, the last HEIC
     * or AVIF seen wins; other image types are ignored. For example, [audio, image/heic] gives
     * "audio/mp4".
     */
    public static String chooseContainerMimeType(ArrayList arrayList) {
        int size = arrayList.size();
        int i = 0;
        String str = null;
        for (int i3 = 0; i3 < size; i3++) {
            String str2 = ((ga3) arrayList.get(i3)).a.g.p;
            if (MimeTypes.isVideo(str2)) {
                return "video/mp4";
            }
            if (MimeTypes.isAudio(str2)) {
                i = 1;
            } else if (MimeTypes.isImage(str2)) {
                // HEIC is reported under the HEIF type name.
                if (Objects.equals(str2, "image/heic")) {
                    str2 = "image/heif";
                    str = str2;
                } else if (Objects.equals(str2, "image/avif")) {
                    str = str2;
                }
            }
        }
        if (i != 0) {
            return "audio/mp4";
        }
        if (str != null) {
            return str;
        }
        return "application/mp4";
    }

    /**
     * Counts shifts until the value reaches zero, e.g. 5 (binary 101) gives 3 and 1 gives 1. Zero
     * and every negative input give 0, because the loop needs a positive value.
     */
    public static int bitLength(int i) {
        int i2 = 0;
        while (i > 0) {
            i2++;
            i >>>= 1;
        }
        return i2;
    }

    public static final int getRequiredInt(String str, Bundle bundle) {
        // A second lookup with a different default tells a stored MIN_VALUE apart from an absent
        // key. Only a key that yields each default in turn counts as missing.
        int i = bundle.getInt(str, Integer.MIN_VALUE);
        if (i != Integer.MIN_VALUE || bundle.getInt(str, Integer.MAX_VALUE) != Integer.MAX_VALUE) {
            return i;
        }
        ArgumentsKt.missingKey(str);
        throw null;
    }

    public static final ArrayList getRequiredParcelableList(String str, Bundle bundle) {
        Class cls = JvmClassMappingKt.getJavaClass(Reflection.getOrCreateKotlinClass(Bundle.class));
        cls.getClass();
        // A null list, whether the key is absent or holds null, is reported as a missing key.
        ArrayList g = Build.VERSION.SDK_INT >= 34 ? bundle.getParcelableArrayList(str, cls) : bundle.getParcelableArrayList(str);
        if (g != null) {
            return g;
        }
        ArgumentsKt.missingKey(str);
        throw null;
    }

    public static final boolean hasNullValue(String str, Bundle bundle) {
        str.getClass();
        // True only when the key is present and maps to null. An absent key gives false.
        return bundle.containsKey(str) && bundle.get(str) == null;
    }

    /**
     * Values that are already wrapped come back unchanged. Serializable values take the
     * serializable wrapper ahead of the parcelable one.
     */
    public static BundleValue toBundleValue(BundleValue value) {
        if (!(value instanceof ParcelableBundleValue)) {
            if (value instanceof SerializableBundleValue) {
                return value;
            }
            if (value instanceof Serializable) {
                return new SerializableBundleValue(value);
            }
            return new ParcelableBundleValue(value);
        }
        return value;
    }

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
     * The unsigned 32-bit lengths are checked against the bytes left before each int cast, so a
     * cast only runs on a length that fits in the remaining data.
     */
    public static VorbisComments readVorbisComments(ParsableByteArray bitReader, boolean checkHeader, boolean checkFramingBit) throws ParserException {
        if (checkHeader) {
            checkVorbisHeader(3, bitReader, false);
        }
        // Vendor string, skipped.
        long vendorLength = bitReader.readUnsignedInt();
        if (vendorLength > bitReader.bytesLeft()) {
            throw ParserException.createForMalformedContainer("vendor string length exceeds remaining data: " + vendorLength, null);
        }
        bitReader.readString((int) vendorLength, StandardCharsets.UTF_8);
        long count = bitReader.readUnsignedInt();
        // Each comment is preceded by a 4-byte length.
        if (count > bitReader.bytesLeft() / 4) {
            throw ParserException.createForMalformedContainer("comment count exceeds remaining data: " + count, null);
        }
        String[] strArr = new String[(int) count];
        for (int i = 0; i < count; i++) {
            long commentLength = bitReader.readUnsignedInt();
            if (commentLength > bitReader.bytesLeft()) {
                throw ParserException.createForMalformedContainer("comment length exceeds remaining data: " + commentLength, null);
            }
            strArr[i] = bitReader.readString((int) commentLength, StandardCharsets.UTF_8);
        }
        // When requested, the low bit of the byte after the comments must be set.
        if (checkFramingBit && (bitReader.readUnsignedByte() & 1) == 0) {
            throw ParserException.createForMalformedContainer("framing bit expected to be set", null);
        }
        return new VorbisComments(strArr, (byte) 23);
    }

    /**
     * A positive status code fails the callback. A status with a resolution makes that failure
     * resolvable. Any other status delivers the pending intent.
     */
    public static void dispatchResolution(Status status, PendingIntent pendingIntent, TaskCompletionSource resultCallback3) {
        if (status.getStatusCode() > 0) {
            resultCallback3.setException(status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status));
        } else {
            resultCallback3.setResult(pendingIntent);
        }
    }

    /**
     * Rethrows the wrapped throwable unchecked. Any other value passes through silently.
     */
    public static final void throwIfFailed(Object obj) {
        if (obj instanceof Result.Failure) {
            throw sneakyThrow(((Result.Failure) obj).exception);
        }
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
            EnumEntries assessmentTypeEntries = AssessmentType.entries;
            assessmentTypeEntries.getClass();
            EnumEntryIterator entryIterator = new EnumEntryIterator(assessmentTypeEntries, (byte) 0);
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

    /**
     * Accepts an optional leading '+'. It rejects '-', any other character below '0', a lone "+"
     * and the empty string. The result is unsigned: "4294967295" gives -1, and "4294967296"
     * returns null.
     */
    public static final ParsedInt parseIntOrNull(String str) {
        CharsKt.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int result = 0;
        char charAt = str.charAt(0);
        int start;
        if (charAt < '0') {
            start = 1;
            if (length == 1 || charAt != '+') {
                return null;
            }
        } else {
            start = 0;
        }
        // Values are compared unsigned by flipping the sign bit; the limit starts at 0xFFFFFFFF / 36
        // and is raised once to 0xFFFFFFFF / 10.
        int limit = 119304647;
        for (int i = start; i < length; i++) {
            int digit = Character.digit((int) str.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            int flipped = result ^ Integer.MIN_VALUE;
            if (Integer.compare(flipped, limit ^ Integer.MIN_VALUE) > 0) {
                // The limit is raised only once. A second overflow of the limit, or a value above
                // 0xFFFFFFFF / 10, returns null.
                if (limit != 119304647 || Integer.compare(flipped, -1717986919) > 0) {
                    return null;
                }
                limit = 429496729;
            }
            int timesTen = result * 10;
            result = digit + timesTen;
            // A wrapped sum ends up below timesTen, which shows the last digit overflowed. For
            // example, 429496729 followed by 6 wraps.
            if (Integer.compare(result ^ Integer.MIN_VALUE, timesTen ^ Integer.MIN_VALUE) < 0) {
                return null;
            }
        }
        return new ParsedInt(result);
    }

    /**
     * Same input rules as parseIntOrNull; "18446744073709551615" gives -1.
     */
    public static final ParsedLong parseLongOrNull(String str) {
        str.getClass();
        CharsKt.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int i = 0;
        char charAt = str.charAt(0);
        if (charAt < '0') {
            i = 1;
            if (length == 1 || charAt != '+') {
                return null;
            }
        }
        long result = 0L;
        // Same unsigned scheme as parseIntOrNull, with the 64-bit limits.
        long limit = 512409557603043100L;
        for (; i < length; i++) {
            int digit = Character.digit((int) str.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            long flipped = result ^ Long.MIN_VALUE;
            if (Long.compare(flipped, limit ^ Long.MIN_VALUE) > 0) {
                if (limit != 512409557603043100L || Long.compare(flipped, -7378697629483820647L) > 0) {
                    return null;
                }
                limit = 1844674407370955161L;
            }
            long timesTen = result * 10L;
            result = (digit & 0xffffffffL) + timesTen;
            if (Long.compare(result ^ Long.MIN_VALUE, timesTen ^ Long.MIN_VALUE) < 0) {
                return null;
            }
        }
        return new ParsedLong(result);
    }

    /**
     * Needs 7 bytes: the type byte plus the six signature bytes named in the exception message.
     * When quiet is set, each failure returns false instead of throwing.
     */
    public static boolean checkVorbisHeader(int headerType, ParsableByteArray bitReader, boolean quiet) throws ParserException {
        if (bitReader.bytesLeft() < 7) {
            if (!quiet) {
                throw ParserException.createForMalformedContainer("too short header: " + bitReader.bytesLeft(), null);
            }
        } else if (bitReader.readUnsignedByte() != headerType) {
            if (!quiet) {
                throw ParserException.createForMalformedContainer("expected header type " + Integer.toHexString(headerType), null);
            }
        } else if (bitReader.readUnsignedByte() == 118 && bitReader.readUnsignedByte() == 111 && bitReader.readUnsignedByte() == 114 && bitReader.readUnsignedByte() == 98 && bitReader.readUnsignedByte() == 105 && bitReader.readUnsignedByte() == 115) {
            return true;
        } else {
            if (!quiet) {
                throw ParserException.createForMalformedContainer("expected characters 'vorbis'", null);
            }
        }
        return false;
    }

    /**
     * mode is final and always 10, so instances of the same class share one hash and one string.
     */
    @Override
    public final int hashCode() {
        byte b = this.mode;
        if (b != 10) {
        } else {
            return toString().hashCode();
        }
        return super.hashCode();
    }

    @Override
    public final String toString() {
        if (this.mode != 10) {
        } else {
            return Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        }
        return super.toString();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
