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
    public final byte kind;

    public ProfileInstallerSupport() {
        this.kind = 10;
        // reading these statics makes sure both classes are initialized
        DefaultConfig config = DefaultConfigs.current;
        Registry registry = Registry.INSTANCE;
    }

    public static ArrayList protocolNames(List list) {
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((Protocol) next) != Protocol.HTTP_1_0) {
                arrayList.add(next);
            }
        }
        // Only HTTP_1_0 entries are dropped; every other Protocol keeps its place and is mapped to
        // its protocol string.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (Object protocol : arrayList) {
            arrayList2.add(((Protocol) protocol).toString());
        }
        return arrayList2;
    }

    /**
     * Merges the daily counts of all records by date. For two records holding (D, 3) and (D, 4)
     * the result holds one (D, 7). An empty list gives size 0, totals 0 and an empty list.
     */
    public static TrafficSummary summarize(ArrayList arrayList) {
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            CollectionsKt.addAll(arrayList2, ((CourseProgress) it.next()).dailyCounts);
        }
        // LinkedHashMap keeps first-seen date order; the sort below decides the final order.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            LocalDate localDate = ((DailyCount) next).date;
            Object obj = linkedHashMap.get(localDate);
            if (obj == null) {
                obj = new ArrayList();
                linkedHashMap.put(localDate, obj);
            }
            ((List) obj).add(next);
        }
        ArrayList arrayList3 = new ArrayList(linkedHashMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            LocalDate localDate2 = (LocalDate) entry.getKey();
            Iterator it3 = ((List) entry.getValue()).iterator();
            int i = 0;
            while (it3.hasNext()) {
                i += ((DailyCount) it3.next()).count;
            }
            arrayList3.add(new DailyCount(localDate2, i));
        }
        // Oldest day first.
        List sorted = CollectionsKt.sortedWith(arrayList3, (a, b) -> ((DailyCount) a).date.compareTo(((DailyCount) b).date));
        Iterator it4 = arrayList.iterator();
        int i2 = 0;
        while (it4.hasNext()) {
            // Totals are plain int sums and wrap past Integer.MAX_VALUE.
            i2 += ((CourseProgress) it4.next()).completed;
        }
        Iterator it5 = arrayList.iterator();
        int i3 = 0;
        while (it5.hasNext()) {
            i3 += ((CourseProgress) it5.next()).total;
        }
        return new TrafficSummary(arrayList.size(), i2, i3, sorted);
    }

    // each protocol name is written with a one-byte length prefix
    public static byte[] encodeStrings(List list) throws EOFException {
        Buffer buffer2 = new Buffer();
        Iterator it = protocolNames(list).iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            // For "http/1.1" this writes 8 followed by the 8 characters.
            buffer2.writeByte(str.length());
            buffer2.writeUtf8(str);
        }
        return buffer2.readByteArray(buffer2.size());
    }

    public static NavBackStackEntry newSession(Context sessionContext, NavDestination sequenceItem, Bundle bundle, Lifecycle.State sessionState, NavViewModelStoreProvider sessionStore) {
        String string = UUID.randomUUID().toString();
        // getClass() throws NullPointerException on a null sequenceItem or sessionState; context,
        // bundle and store are not checked.
        sequenceItem.getClass();
        sessionState.getClass();
        return NavBackStackEntry.Companion.create(sessionContext, sequenceItem, bundle, sessionState, sessionStore, string, null);
    }

    public static Path parseUrl(String str) {
        // Throws NullPointerException on a null string before anything is parsed.
        str.getClass();
        // Path.get(str, false) writes str into a Buffer and parses it without normalizing, the
        // way okio's String.toPath does.
        return Path.get(str, false);
    }

    public static Protocol parseProtocol(String str) throws IOException {
        // Matching is exact, so "h2c" or "HTTP/1.1" reach the failure below; only the h3 family is
        // matched by prefix.
        if (str.equals("http/1.0")) {
            return Protocol.HTTP_1_0;
        }
        if (str.equals("http/1.1")) {
            return Protocol.HTTP_1_1;
        }
        if (str.equals("h2_prior_knowledge")) {
            return Protocol.H2_PRIOR_KNOWLEDGE;
        }
        if (str.equals("h2")) {
            return Protocol.HTTP_2;
        }
        if (str.equals("spdy/3.1")) {
            return Protocol.SPDY_3;
        }
        if (str.equals("quic")) {
            return Protocol.QUIC;
        }
        // OkHttp 4.12 has no HTTP_3 constant; QUIC is its protocol for HTTP/3.
        if (StringsKt.startsWith(str, "h3", false)) {
            return Protocol.QUIC;
        }
        throw new IOException("Unexpected protocol: ".concat(str));
    }

    public static Path parseUrlFile(File file) {
        String str = Path.DIRECTORY_SEPARATOR;
        String file2 = file.toString();
        file2.getClass();
        return parseUrl(file2);
    }

    private final void onCache() {
    }

    private final void onNotify(int i, Serializable serializable) {
    }

    @Override
    public final void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public final void onDiagnosticReceived(int i, Object obj) {
        switch (this.kind) {
            case 22:
                return;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                return;
        }
    }

    @Override
    public final void onResultReceived(int i, Object serializable) {
        switch (this.kind) {
            case 22:
                return;
            default:
                String str = "";
                switch (i) {
                    case 1:
                        str = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        str = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        str = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        str = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        str = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        str = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                }
                // Codes 6, 7 and 8 must come with a Throwable or null, else the cast throws
                // ClassCastException. Codes outside the list log an empty message.
                if (i == 6 || i == 7 || i == 8) {
                    Log.e("ProfileInstaller", str, (Throwable) serializable);
                    return;
                } else {
                    Log.d("ProfileInstaller", str);
                    return;
                }
        }
    }

    @Override
    public final long getChunkEndTimeUs() {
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

    @Override
    public final TrackOutput track(int i, int i2) {
        return new DiscardingTrackOutput();
    }

    /**
     * Returns 1.0 for every input.
     */
    public float scale(float f) {
        return 1.0f;
    }

    // an immutable list is replaced by a mutable copy with room to grow
    public final Internal.ProtobufList ensureCapacity(long offset, Object obj) {
        Internal.ProtobufList randomAccessList = (Internal.ProtobufList) UnsafeAccess.getObject(offset, obj);
        if (!((Internal.ProtobufList) randomAccessList).isModifiable()) {
            Internal.ProtobufList growableList = (Internal.ProtobufList) randomAccessList;
            int i = growableList.size();
            // Size 0 grows to 10, size 6 to 12.
            randomAccessList = growableList.mutableCopyWithCapacity(i == 0 ? 10 : i << 1);
            // Written back so later reads at this offset see the mutable copy; the field must
            // already hold a ProtobufList or the cast fails.
            UnsafeAccess.putObject(obj, offset, randomAccessList);
        }
        return randomAccessList;
    }

    @Override
    public final Object createBuffer() {
        return new LibraryBuffer();
    }

    public ProfileInstallerSupport(HostComponent hostComponent) {
        this.kind = 28;
    }

    public ProfileInstallerSupport(InputComponent inputComponent, OutputComponent outputComponent) {
        this.kind = 2;
    }

    public ProfileInstallerSupport(byte b) {
        this.kind = b;
    }
}
