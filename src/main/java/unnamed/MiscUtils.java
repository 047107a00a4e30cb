/*
 * Gathers unrelated static helpers: releasing a pooling-container listener in a view tree,
 * wrapping and rethrowing Kotlin Result failures, walking a NavDestination chain to its end,
 * choosing an MP4 container MIME type, reading required Bundle values, parsing Vorbis comment
 * headers, turning a Play services Status into a task result, and parsing unsigned decimal
 * strings. The static helpers share no state. readVorbisComments calls checkVorbisHeader first
 * when asked to check the header. Instances use only the final mode field, which is always 10, so
 * toString and hashCode both follow the runtime class's simple name.
 */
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
import androidx.customview.poolingcontainer.PoolingContainerListener;
import androidx.navigation.NavDestination;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.TaskCompletionSource;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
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

    public static final void notifyPoolingContainers(View view) {
        // getClass() makes a null view throw a NullPointerException before any traversal starts.
        view.getClass();
        BaseContinuationImpl descendants = new ViewDescendantSequence(view, null);
        SequenceIterator it = new SequenceIterator();
        it.nextStep = descendants.create(it, it);
        while (it.hasNext()) {
            View descendant = (View) it.next();
            PoolingListenerHolder poolingListenerHolder = (PoolingListenerHolder) descendant.getTag(R.id.pooling_container_listener_holder_tag);
            // A view without a holder gets an empty one stored under the same tag, so later
            // lookups by that tag find one.
            if (poolingListenerHolder == null) {
                poolingListenerHolder = new PoolingListenerHolder();
                descendant.setTag(R.id.pooling_container_listener_holder_tag, poolingListenerHolder);
            }
            ArrayList listeners = poolingListenerHolder.listeners;
            int lastIndex = listeners.size() - 1;
            // Only the last listener of the first view that has any is released.
            if (-1 < lastIndex) {
                listeners.get(lastIndex).getClass();
                ((PoolingContainerListener) listeners.get(lastIndex)).onRelease();
                return;
            }
        }
    }

    public static final Result.Failure wrapFailure(Throwable exception) {
        // A null exception fails here with a NullPointerException rather than being stored in the
        // Failure.
        exception.getClass();
        return new Result.Failure(exception);
    }

    public static NavDestination findLastItem(NavDestination start) {
        // generateSequence begins at start and keeps applying the step until it yields null. A
        // null start gives an empty sequence and the exception below.
        Iterator it = SequencesKt.generateSequence(start, new NavDestinationStep((byte) 29)).iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException("Sequence is empty.");
        }
        Object next = it.next();
        // Consumes the whole chain and keeps only its final element.
        while (it.hasNext()) {
            next = it.next();
        }
        return (NavDestination) next;
    }

    public static String chooseContainerMimeType(ArrayList tracks) {
        int size = tracks.size();
        boolean hasAudio = false;
        String imageMimeType = null;
        for (int i = 0; i < size; i++) {
            String mimeType = ((MuxerTrackEntry) tracks.get(i)).track.format.sampleMimeType;
            // The first video track returns at once, so order only matters among non-video tracks.
            if (MimeTypes.isVideo(mimeType)) {
                return "video/mp4";
            }
            if (MimeTypes.isAudio(mimeType)) {
                hasAudio = true;
            } else if (MimeTypes.isImage(mimeType)) {
                // HEIC is reported as image/heif and AVIF as itself. Other image types leave the
                // choice unchanged, and a later HEIC or AVIF track replaces an earlier one.
                if (Objects.equals(mimeType, "image/heic")) {
                    imageMimeType = "image/heif";
                } else if (Objects.equals(mimeType, "image/avif")) {
                    imageMimeType = mimeType;
                }
            }
        }
        // Audio outranks images, so an audio track plus a HEIC track gives audio/mp4. With no
        // video, audio, HEIC or AVIF track, the result is application/mp4.
        if (hasAudio) {
            return "audio/mp4";
        }
        if (imageMimeType != null) {
            return imageMimeType;
        }
        return "application/mp4";
    }

    public static int bitLength(int value) {
        int length = 0;
        // Counts shifts until the value reaches 0, so 5 (binary 101) gives 3. Zero and negative
        // inputs skip the loop and give 0.
        while (value > 0) {
            length++;
            value >>>= 1;
        }
        return length;
    }

    public static final int getRequiredInt(String key, Bundle bundle) {
        // Two reads with different defaults tell a stored Integer.MIN_VALUE apart from a missing
        // key. A stored MIN_VALUE comes back from the second read too, while a missing key returns
        // each default in turn.
        int value = bundle.getInt(key, Integer.MIN_VALUE);
        if (value != Integer.MIN_VALUE || bundle.getInt(key, Integer.MAX_VALUE) != Integer.MAX_VALUE) {
            return value;
        }
        // If keyOrValueNotFoundError returns, throw null raises a NullPointerException, so the
        // method never falls through without a value.
        SavedStateErrors.keyOrValueNotFoundError(key);
        throw null;
    }

    public static final ArrayList getRequiredParcelableList(String key, Bundle bundle) {
        // The element class handed to the typed lookup is the Bundle class itself.
        Class cls = JvmClassMappingKt.getJavaClass(Reflection.getOrCreateKotlinClass(Bundle.class));
        cls.getClass();
        // API 34 and later use the typed getParcelableArrayList overload, and earlier releases use
        // the untyped one.
        ArrayList list = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? bundle.getParcelableArrayList(key, cls) : bundle.getParcelableArrayList(key);
        if (list != null) {
            return list;
        }
        SavedStateErrors.keyOrValueNotFoundError(key);
        throw null;
    }

    public static final boolean hasNullValue(String key, Bundle bundle) {
        key.getClass();
        // An absent key gives false; only a key that is present with a null value gives true.
        return bundle.containsKey(key) && bundle.get(key) == null;
    }

    public static BundleValue toBundleValue(BundleValue value) {
        // Both wrapper types come back as they are. Any other Serializable is wrapped as
        // SerializableBundleValue, and everything else as ParcelableBundleValue.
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

    public static VorbisCommentHeader readVorbisComments(ParsableByteArray bitReader, boolean checkHeader, boolean checkFramingBit) throws ParserException {
        if (checkHeader) {
            checkVorbisHeader(3, bitReader, false);
        }
        // Vendor string, skipped.
        long vendorLength = bitReader.readUnsignedInt();
        // Each length is checked against the bytes left before it is read, so an oversized length
        // raises ParserException.
        if (vendorLength > bitReader.bytesLeft()) {
            throw ParserException.createForMalformedContainer("vendor string length exceeds remaining data: " + vendorLength, null);
        }
        bitReader.readString((int) vendorLength, StandardCharsets.UTF_8);
        long count = bitReader.readUnsignedInt();
        // Each comment is preceded by a 4-byte length.
        if (count > bitReader.bytesLeft() / 4) {
            throw ParserException.createForMalformedContainer("comment count exceeds remaining data: " + count, null);
        }
        // The count check bounds this array: with 10 bytes left, at most 2 comments pass. It also
        // keeps the int cast in range.
        String[] comments = new String[(int) count];
        for (int i = 0; i < count; i++) {
            long commentLength = bitReader.readUnsignedInt();
            if (commentLength > bitReader.bytesLeft()) {
                throw ParserException.createForMalformedContainer("comment length exceeds remaining data: " + commentLength, null);
            }
            comments[i] = bitReader.readString((int) commentLength, StandardCharsets.UTF_8);
        }
        // With checkFramingBit set, one more byte is read and its lowest bit must be 1.
        if (checkFramingBit && (bitReader.readUnsignedByte() & 1) == 0) {
            throw ParserException.createForMalformedContainer("framing bit expected to be set", null);
        }
        return new VorbisCommentHeader(comments, (byte) 23);
    }

    /**
     * A positive status code fails the callback. A status with a resolution makes that failure
     * resolvable. Any other status delivers the pending intent.
     */
    public static void dispatchResolution(Status status, PendingIntent pendingIntent, TaskCompletionSource completionSource) {
        if (status.getStatusCode() > 0) {
            completionSource.setException(status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status));
        } else {
            completionSource.setResult(pendingIntent);
        }
    }

    public static final void throwIfFailed(Object result) {
        // sneakyThrow lets a checked exception held by the failure escape without a throws clause.
        // Any other result returns normally.
        if (result instanceof Result.Failure) {
            throw sneakyThrow(((Result.Failure) result).exception);
        }
    }

    public static final ParsedInt parseIntOrNull(String text) {
        CharsKt.checkRadix(10);
        int length = text.length();
        if (length == 0) {
            return null;
        }
        int result = 0;
        char first = text.charAt(0);
        int start;
        // A first character below '0' is accepted only as a '+' followed by more characters, so
        // '-' or a lone '+' gives null and no negative values parse.
        if (first < '0') {
            start = 1;
            if (length == 1 || first != '+') {
                return null;
            }
        } else {
            start = 0;
        }
        // Values are compared unsigned by flipping the sign bit; the limit starts at 0xFFFFFFFF / 36
        // and is raised once to 0xFFFFFFFF / 10.
        int limit = 119304647;
        for (int i = start; i < length; i++) {
            int digit = Character.digit(text.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            // XOR with the sign bit makes Integer.compare order values as unsigned. -1717986919
            // flipped is 429496729. The net rule is that the result before multiplying by 10 must
            // not exceed 429496729 unsigned.
            int flipped = result ^ Integer.MIN_VALUE;
            if (Integer.compare(flipped, limit ^ Integer.MIN_VALUE) > 0) {
                if (limit != 119304647 || Integer.compare(flipped, -1717986919) > 0) {
                    return null;
                }
                limit = 429496729;
            }
            int timesTen = result * 10;
            result = digit + timesTen;
            // An unsigned sum below timesTen means the addition wrapped. "4294967295" passes as
            // 429496729 * 10 + 5, while "4294967296" wraps to 0 and returns null.
            if (Integer.compare(result ^ Integer.MIN_VALUE, timesTen ^ Integer.MIN_VALUE) < 0) {
                return null;
            }
        }
        // Values above Integer.MAX_VALUE are kept as their int bits, so "4294967295" stores -1.
        return new ParsedInt(result);
    }

    public static final ParsedLong parseLongOrNull(String text) {
        // A null text throws a NullPointerException here. Sign handling matches parseIntOrNull.
        text.getClass();
        CharsKt.checkRadix(10);
        int length = text.length();
        if (length == 0) {
            return null;
        }
        int i = 0;
        char first = text.charAt(0);
        if (first < '0') {
            i = 1;
            if (length == 1 || first != '+') {
                return null;
            }
        }
        long result = 0L;
        // Same unsigned scheme as parseIntOrNull, with the 64-bit limits.
        long limit = 512409557603043100L;
        for (; i < length; i++) {
            int digit = Character.digit(text.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            long flipped = result ^ Long.MIN_VALUE;
            if (Long.compare(flipped, limit ^ Long.MIN_VALUE) > 0) {
                // -7378697629483820647 flipped is 1844674407370955161, the largest value that can
                // still take one more digit, so inputs up to "18446744073709551615" parse.
                if (limit != 512409557603043100L || Long.compare(flipped, -7378697629483820647L) > 0) {
                    return null;
                }
                limit = 1844674407370955161L;
            }
            long timesTen = result * 10L;
            // digit is never negative at this point, so the mask leaves it unchanged.
            result = (digit & 0xffffffffL) + timesTen;
            if (Long.compare(result ^ Long.MIN_VALUE, timesTen ^ Long.MIN_VALUE) < 0) {
                return null;
            }
        }
        return new ParsedLong(result);
    }

    public static boolean checkVorbisHeader(int headerType, ParsableByteArray bitReader, boolean quiet) throws ParserException {
        // Seven bytes are needed: one header-type byte and six characters.
        if (bitReader.bytesLeft() < 7) {
            if (!quiet) {
                // With quiet set, each failure returns false instead of throwing. Bytes already
                // read stay consumed, and the character test stops at the first mismatch.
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

    @Override
    public final int hashCode() {
        byte b = this.mode;
        if (b != 10) {
        } else {
            // Hashes the simple class name, so all instances of one class share a hash.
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
