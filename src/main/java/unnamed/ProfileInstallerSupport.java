/*
 * Gathers small helpers and fixed-behaviour adapters behind one class. The static methods share no
 * state: protocolNames and encodeStrings turn OkHttp protocols into names and a length-prefixed
 * byte form, parseProtocol maps names back, summarize totals course progress records and merges
 * their daily counts by date, newSession builds a navigation back-stack entry, and parseUrl and
 * parseUrlFile turn strings or files into okio paths. The instance methods satisfy interfaces with
 * constant results: an iterator with no chunks, a track output that drops data, a unit scale
 * factor and new buffers. The profile installer callbacks log to the ProfileInstaller tag
 * depending on kind.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.datastore.preferences.protobuf.Internal;
import androidx.lifecycle.Lifecycle;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.chunk.ChunkExtractor;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;
import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.TrackOutput;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavViewModelStoreProvider;
import androidx.profileinstaller.ProfileInstaller;
import com.bumptech.glide.load.Option;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import okhttp3.Protocol;
import okio.Buffer;
import okio.Path;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.UUID;

/**
 * One class serves many interfaces; kind picks behaviour, and only onDiagnosticReceived and
 * onResultReceived read it, where 22 means stay silent.
 */
public class ProfileInstallerSupport implements Scaler, BufferFactory, MediaChunkIterator, Option.CacheKeyUpdater, ChunkExtractor.TrackOutputProvider, LibraryEventHandler, ProfileInstaller.DiagnosticsCallback {
    /**
     * Fixed per constructor: 10 by default, 28 and 2 from the component constructors, or any value
     * through the byte constructor.
     */
    public final byte kind;

    public ProfileInstallerSupport() {
        this.kind = 10;
        // reading these statics makes sure both classes are initialized
        DefaultConfig config = DefaultConfigs.current;
        Registry registry = Registry.INSTANCE;
    }

    /**
     * Drops every HTTP_1_0 entry, then maps the rest in order to their toString names; [HTTP_1_0,
     * HTTP_1_1, HTTP_2] gives ["http/1.1", "h2"]. Duplicates are kept.
     */
    public static ArrayList protocolNames(List protocols) {
        ArrayList kept = new ArrayList();
        Iterator it = protocols.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next != Protocol.HTTP_1_0) {
                kept.add(next);
            }
        }
        // kept is a collection, so its exact size sets the capacity; the 10 is only a fallback for
        // non-collections.
        ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(kept, 10));
        for (Object protocol : kept) {
            names.add(((Protocol) protocol).toString());
        }
        return names;
    }

    /**
     * Returns the record count, the summed completed and total fields, and one DailyCount per
     * distinct date with the counts added. For record A with (d1, 3), (d2, 1) and record B with
     * (d1, 2), the daily list is (d1, 5), (d2, 1). An empty list gives zero counts and an empty
     * daily list.
     */
    public static TrafficSummary summarize(ArrayList records) {
        ArrayList dailyCounts = new ArrayList();
        Iterator it = records.iterator();
        while (it.hasNext()) {
            CollectionsKt.addAll(dailyCounts, ((CourseProgress) it.next()).dailyCounts);
        }
        // Groups entries by date in first-seen order; the sort below sets the final order.
        LinkedHashMap countsByDate = new LinkedHashMap();
        Iterator dailyCountIterator = dailyCounts.iterator();
        while (dailyCountIterator.hasNext()) {
            Object next = dailyCountIterator.next();
            LocalDate localDate = ((DailyCount) next).date;
            Object group = countsByDate.get(localDate);
            if (group == null) {
                group = new ArrayList();
                countsByDate.put(localDate, group);
            }
            ((List) group).add(next);
        }
        ArrayList merged = new ArrayList(countsByDate.size());
        for (Map.Entry entry : (Set<Map.Entry>) countsByDate.entrySet()) {
            LocalDate date = (LocalDate) entry.getKey();
            Iterator groupIterator = ((List) entry.getValue()).iterator();
            int count = 0;
            while (groupIterator.hasNext()) {
                count += ((DailyCount) groupIterator.next()).count;
            }
            merged.add(new DailyCount(date, count));
        }
        // Oldest day first.
        List sorted = CollectionsKt.sortedWith(merged, (a, b) -> ((DailyCount) a).date.compareTo(((DailyCount) b).date));
        // Completed and total are summed in separate passes over the same records, and int
        // addition wraps on overflow.
        Iterator completedIterator = records.iterator();
        int completed = 0;
        while (completedIterator.hasNext()) {
            completed += ((CourseProgress) completedIterator.next()).completed;
        }
        Iterator totalIterator = records.iterator();
        int total = 0;
        while (totalIterator.hasNext()) {
            total += ((CourseProgress) totalIterator.next()).total;
        }
        return new TrafficSummary(records.size(), completed, total, sorted);
    }

    // each protocol name is written with a one-byte length prefix
    public static byte[] encodeStrings(List protocols) throws EOFException {
        // For [HTTP_1_1, HTTP_2] the output is 12 bytes: 8, "http/1.1", 2, "h2". HTTP_1_0 never
        // appears because protocolNames drops it. The prefix is the char count, which equals the
        // UTF-8 byte count for these ASCII names.
        Buffer buffer = new Buffer();
        Iterator it = protocolNames(protocols).iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            buffer.writeByte(name.length());
            buffer.writeUtf8(name);
        }
        // Reading the full size drains the buffer into the returned array.
        return buffer.readByteArray(buffer.size());
    }

    public static NavBackStackEntry newSession(Context sessionContext, NavDestination destination, Bundle bundle, Lifecycle.State sessionState, NavViewModelStoreProvider sessionStore) {
        // A new random id per call, so two entries built from the same arguments still differ by
        // id.
        String id = UUID.randomUUID().toString();
        // getClass() throws NullPointerException on a null destination or sessionState; context,
        // bundle and store are not checked.
        destination.getClass();
        sessionState.getClass();
        // The trailing null means no saved state is restored into the entry.
        return NavBackStackEntry.Companion.create(sessionContext, destination, bundle, sessionState, sessionStore, id, null);
    }

    public static Path parseUrl(String path) {
        // Throws NullPointerException on a null path before any parsing.
        path.getClass();
        // Path.get(path, false) writes path into a Buffer and parses it without normalizing, the
        // way okio's String.toPath does.
        return Path.get(path, false);
    }

    public static Protocol parseProtocol(String protocol) throws IOException {
        // Names are matched exactly and case-sensitively in this order, so only "h2" itself maps
        // to HTTP_2, while "H2" or "h2c" fall through to the exception.
        if (protocol.equals("http/1.0")) {
            return Protocol.HTTP_1_0;
        }
        if (protocol.equals("http/1.1")) {
            return Protocol.HTTP_1_1;
        }
        if (protocol.equals("h2_prior_knowledge")) {
            return Protocol.H2_PRIOR_KNOWLEDGE;
        }
        if (protocol.equals("h2")) {
            return Protocol.HTTP_2;
        }
        if (protocol.equals("spdy/3.1")) {
            return Protocol.SPDY_3;
        }
        if (protocol.equals("quic")) {
            return Protocol.QUIC;
        }
        // OkHttp 4.12 has no HTTP_3 constant; QUIC is its protocol for HTTP/3.
        if (StringsKt.startsWith(protocol, "h3", false)) {
            // Any name beginning with "h3", such as "h3-29", lands here.
            return Protocol.QUIC;
        }
        // Unknown names fail with an IOException that carries the name, such as "Unexpected
        // protocol: spdy/2".
        throw new IOException("Unexpected protocol: ".concat(protocol));
    }

    public static Path parseUrlFile(File file) {
        // Uses the File's path string as given, relative or absolute, then the same parse as
        // parseUrl.
        String path = file.toString();
        path.getClass();
        return parseUrl(path);
    }

    private final void onCache() {
    }

    private final void onNotify(int i, Serializable serializable) {
    }

    /**
     * Writes nothing to the digest, so this option's value leaves the cache key unchanged.
     */
    @Override
    public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }

    @Override
    public final void onDiagnosticReceived(int code, Object data) {
        // Outside kind 22, logs the same compressed-profile message at debug level for every code
        // and ignores data.
        switch (this.kind) {
            case 22:
                return;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                return;
        }
    }

    @Override
    public final void onResultReceived(int code, Object data) {
        switch (this.kind) {
            case 22:
                return;
            default:
                // Codes outside the table, such as 9, keep the empty message and are still logged
                // at debug level.
                String message = "";
                switch (code) {
                    case 1:
                        message = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        message = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        message = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        message = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        message = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        message = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                }
                // Only the not-found, IO and parse results are logged as errors; for these, data
                // is cast to Throwable so its stack trace goes with the message.
                if (code == 6 || code == 7 || code == 8) {
                    Log.e("ProfileInstaller", message, (Throwable) data);
                    return;
                } else {
                    Log.d("ProfileInstaller", message);
                    return;
                }
        }
    }

    @Override
    public final long getChunkEndTimeUs() {
        // next always returns false, so the iterator never moves onto a chunk and every per-chunk
        // getter throws NoSuchElementException.
        throw new NoSuchElementException();
    }

    @Override
    public final void reset() {
    }

    @Override
    public final long getChunkStartTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public final boolean next() {
        return false;
    }

    // Nothing to iterate: always ended, and there is no chunk to describe.
    @Override
    public final boolean isEnded() {
        return true;
    }

    @Override
    public final DataSpec getDataSpec() {
        throw new NoSuchElementException();
    }

    @Override
    public final void onEvent(EventData eventData) {
    }

    /**
     * Each call returns a fresh sink that accepts and drops all format and sample data for any id
     * or type.
     */
    @Override
    public final TrackOutput track(int id, int type) {
        return new DiscardingTrackOutput();
    }

    /**
     * Returns 1 for every input, so sizes pass through unscaled.
     */
    public float scale(float f) {
        return 1.0f;
    }

    // an immutable list is replaced by a mutable copy with room to grow
    public final Internal.ProtobufList ensureCapacity(long offset, Object message) {
        Internal.ProtobufList list = (Internal.ProtobufList) UnsafeAccess.getObject(offset, message);
        if (!list.isModifiable()) {
            int size = list.size();
            // Capacity is twice the current size, so 4 becomes 8, and 10 for an empty list; an
            // already modifiable list is returned unchanged.
            list = list.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
            // Written back so later reads at this offset see the mutable copy; the field must
            // already hold a ProtobufList or the cast fails.
            UnsafeAccess.putObject(message, offset, list);
        }
        return list;
    }

    @Override
    public final Object createBuffer() {
        // Every call hands out a new LibraryBuffer.
        return new LibraryBuffer();
    }

    /**
     * The component is not stored; only kind 28 is recorded.
     */
    public ProfileInstallerSupport(HostComponent hostComponent) {
        this.kind = 28;
    }

    /**
     * Neither component is stored; only kind 2 is recorded.
     */
    public ProfileInstallerSupport(InputComponent inputComponent, OutputComponent outputComponent) {
        this.kind = 2;
    }

    /**
     * Lets callers choose kind directly, including values that no other constructor sets.
     */
    public ProfileInstallerSupport(byte kind) {
        this.kind = kind;
    }
}
