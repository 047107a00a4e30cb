/*
 * Runs one of many small deferred actions chosen by a byte code, acting as a Kotlin Function0 that
 * is built with one object and invoked later. The constructor stores the code and the object.
 * invoke switches on the code, casts the object to the type that case expects, and returns the
 * case's result or Unit. The cases range from reading jar central directories into classpath
 * roots, restoring a navigation controller from saved state and checking that a SQLite driver
 * opens the requested database, down to one-line lookups and coroutine launches. Any throwable
 * from a case is rethrown unchanged, checked ones included.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.room.driver.SupportSQLiteConnection;
import androidx.room.driver.SupportSQLiteDriver;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.presentation.assessment.AssessmentFragment;
import com.quabenia.educationlibrary.presentation.focus.session.FocusService;
import com.quabenia.educationlibrary.presentation.home.HomeFragment;
import com.quabenia.educationlibrary.presentation.main.MainActivity;
import com.quabenia.educationlibrary.presentation.pdf.PdfViewerFragment;
import com.quabenia.educationlibrary.presentation.survey.SurveyActivity;

import kotlin.ExceptionsKt;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.PolymorphicSerializer;

import okhttp3.internal.http2.Http2Connection;

import okio.BufferedSource;
import okio.FileHandle;
import okio.FileSystem;
import okio.Okio;
import okio.Path;
import okio.Source;
import okio.ZipFileSystem;
import okio.internal.ZipEntry;
import okio.internal.ZipFilesKt;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.security.cert.CertPath;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class TaskDispatcher implements Function0 {
    /**
     * Selects the case in invoke: 22, 23, 24, 25 and 27 are handled by the outer switch, 0 through
     * 21, 26 and 28 by the inner one, and any other value by the inner default, which treats the
     * payload as a SurveyActivity.
     */
    public final byte kind;
    /**
     * The single argument for the chosen case; for most cases its runtime type must match the cast
     * that case performs, or invoke fails with a ClassCastException.
     */
    public final Object payload;

    public TaskDispatcher(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Every case runs inside this try so whatever it throws reaches rethrow, which lets
        // checked exceptions such as IOException leave invoke although Function0.invoke declares
        // none.
        try {
            switch (kind) {
                case 27: {
                    PolymorphicDescriptor descriptor = (PolymorphicDescriptor) payload;
                    return DescriptorHashes.hashCode(descriptor, descriptor.parameters);
                }
                case 25: {
                    HostActivity activity = (HostActivity) payload;
                    Lifecycle lifecycle = activity.getLifecycle();
                    // Lifecycle.addObserver replays the states the activity has already reached,
                    // so the new observer catches up even if the activity is past its first state.
                    lifecycle.addObserver(new ActivityLifecycleObserver(activity, (byte) 0));
                    return Unit.INSTANCE;
                }
                case 24:
                    return LazyPartBuilder.build((KotlinHolder) payload);
                case 23: {
                    ClasspathScanner scanner = (ClasspathScanner) payload;
                    ClassLoader loader = scanner.loader;
                    FileSystem fileSystem = scanner.fileSystem;
                    // An empty resource name makes the loader return the roots of its search path;
                    // only those with the file protocol become entries below, the rest are
                    // dropped.
                    Enumeration<URL> resources = loader.getResources("");
                    resources.getClass();
                    ArrayList list = Collections.list(resources);
                    list.getClass();
                    ArrayList result = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object item = it.next();
                        Pair entry = null;
                        URL url = (URL) item;
                        url.getClass();
                        String protocol = url.getProtocol();
                        // A directory root pairs the given file system with the root's own path,
                        // e.g. file:/app/classes becomes (fileSystem, /app/classes).
                        if (Intrinsics.areEqual(protocol, "file")) {
                            URI uri = url.toURI();
                            File file = new File(uri);
                            Path rootPath = Path.get(file);
                            entry = new Pair(fileSystem, rootPath);
                        }
                        if (entry != null) {
                            result.add(entry);
                        }
                    }
                    // Jars are found through the manifests they contain, so a jar without a
                    // META-INF/MANIFEST.MF is not discovered by this step.
                    Enumeration<URL> manifestUrls = loader.getResources("META-INF/MANIFEST.MF");
                    manifestUrls.getClass();
                    ArrayList manifestList = Collections.list(manifestUrls);
                    manifestList.getClass();
                    ArrayList archiveRoots = new ArrayList();
                    Iterator manifestIterator = manifestList.iterator();
                    while (manifestIterator.hasNext()) {
                        Object manifestItem = manifestIterator.next();
                        Pair entry = null;
                        URL url = (URL) manifestItem;
                        url.getClass();
                        String urlString = url.toString();
                        urlString.getClass();
                        // The search takes the last "!". For
                        // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF", substring(4, index) gives
                        // "file:/a/b.jar".
                        if (StringsKt.startsWith(urlString, "jar:file:", false)) {
                            int index = StringsKt.lastIndexOf(urlString, "!", StringsKt.getLastIndex(urlString), false);
                            if (index != -1) {
                                URI uri = URI.create(urlString.substring(4, index));
                                File file = new File(uri);
                                Path jarPath = Path.get(file);
                                // The handle is only needed while the directory is read; it is
                                // closed on every exit, with a close error added as suppressed on
                                // failure and ignored on success.
                                FileHandle handle = fileSystem.openReadOnly(jarPath);
                                ZipFileSystem zipFileSystem;
                                try {
                                    long size = handle.size();
                                    // The end record read below spans 22 bytes (4-byte signature,
                                    // four 2-byte fields, 4 skipped bytes, a 4-byte offset and a
                                    // 2-byte comment length), so a smaller file cannot hold one
                                    // and the scan starts at the last place it fits.
                                    long offset = size - 22L;
                                    if (offset < 0L) {
                                        throw new IOException("not a zip: size=" + handle.size());
                                    }
                                    // The record may be followed by a comment whose 16-bit length
                                    // is at most 65535, so the search reaches back at most 22 +
                                    // 65535 = 65558 bytes; for a 1000-byte file the floor clamps
                                    // to 0.
                                    long minOffset = Math.max(size - 65558L, 0L);
                                    // Scan backwards for the end of central directory record
                                    while (true) {
                                        Source endSource = handle.source(offset);
                                        long entryIndex = 0L;
                                        BufferedSource reader = Okio.buffer(endSource);
                                        ZipRecord record = null;
                                        int commentLength = 0;
                                        String comment = null;
                                        try {
                                            // Only the 4-byte signature is tested at each
                                            // candidate offset; on a mismatch the reader is closed
                                            // and the loop moves back one byte.
                                            if (reader.readIntLe() == 101010256) {
                                                int diskNumber = reader.readShortLe() & 0xffff;
                                                int directoryDisk = reader.readShortLe() & 0xffff;
                                                long entryCount = reader.readShortLe() & 0xffff;
                                                // The entries on this disk must equal the total and
                                                // both disk numbers must be zero; anything else
                                                // means the archive spans several disks.
                                                if (entryCount != (reader.readShortLe() & 0xffff) || diskNumber != 0 || directoryDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                reader.skip(4L);
                                                long directoryOffset = reader.readIntLe() & 0xffffffffL;
                                                commentLength = reader.readShortLe() & 0xffff;
                                                record = new ZipRecord(commentLength, entryCount, directoryOffset);
                                                // The comment is read here and later handed to the
                                                // ZipFileSystem; a Zip64 record found afterwards
                                                // replaces the count and offset but not this
                                                // comment.
                                                comment = reader.readUtf8(commentLength);
                                            }
                                        } finally {
                                            reader.close();
                                        }
                                        if (record != null) {
                                            // The locator read below is 20 bytes (4-byte
                                            // signature, 4-byte disk, 8-byte offset, 4-byte disk
                                            // count), so it is looked for right before the end
                                            // record at offset - 20.
                                            long locatorOffset = offset - 20L;
                                            if (locatorOffset > 0L) {
                                                Source locatorSource = handle.source(locatorOffset);
                                                BufferedSource locatorReader = Okio.buffer(locatorSource);
                                                try {
                                                    // Zip64 end of central directory locator
                                                    if (locatorReader.readIntLe() == 117853008) {
                                                        int directoryDisk = locatorReader.readIntLe();
                                                        long zip64Offset = locatorReader.readLongLe();
                                                        // The archive must consist of exactly one disk and
                                                        // the Zip64 record must sit on disk 0.
                                                        if (locatorReader.readIntLe() != 1 || directoryDisk != 0) {
                                                            throw new IOException("unsupported zip: spanned");
                                                        }
                                                        // The locator gives the absolute position of the
                                                        // Zip64 end record, whose signature must match or
                                                        // the archive is rejected with both values in hex.
                                                        Source zip64Source = handle.source(zip64Offset);
                                                        BufferedSource zip64Reader = Okio.buffer(zip64Source);
                                                        ZipRecord zip64Record;
                                                        try {
                                                            int signature = zip64Reader.readIntLe();
                                                            if (signature != 101075792) {
                                                                throw new IOException("bad zip: expected "
                                                                        + ZipReaderUtil.toHexString(101075792) + " but was "
                                                                        + ZipReaderUtil.toHexString(signature));
                                                            }
                                                            zip64Reader.skip(12L);
                                                            int diskNumber = zip64Reader.readIntLe();
                                                            int zip64DirectoryDisk = zip64Reader.readIntLe();
                                                            long entryCount = zip64Reader.readLongLe();
                                                            if (entryCount != zip64Reader.readLongLe() || diskNumber != 0 || zip64DirectoryDisk != 0) {
                                                                throw new IOException("unsupported zip: spanned");
                                                            }
                                                            zip64Reader.skip(8L);
                                                            long directoryOffset = zip64Reader.readLongLe();
                                                            // Keeps the classic comment length but takes the
                                                            // 64-bit count and offset, which the classic 16-bit
                                                            // count and 32-bit offset fields cannot hold for
                                                            // large archives.
                                                            zip64Record = new ZipRecord(commentLength, entryCount, directoryOffset);
                                                        } catch (Throwable e) {
                                                            try {
                                                                zip64Reader.close();
                                                            } catch (Throwable closeError) {
                                                                ExceptionsKt.addSuppressed(e, closeError);
                                                            }
                                                            throw e;
                                                        }
                                                        zip64Reader.close();
                                                        record = zip64Record;
                                                    }
                                                } catch (Throwable e) {
                                                    try {
                                                        locatorReader.close();
                                                    } catch (Throwable closeError) {
                                                        ExceptionsKt.addSuppressed(e, closeError);
                                                    }
                                                    throw e;
                                                }
                                                locatorReader.close();
                                            }
                                            ArrayList entries = new ArrayList<>();
                                            // The central directory starts at the record's offset;
                                            // readEntry consumes one header per call, so exactly
                                            // count headers are read in order.
                                            Source directorySource = handle.source(record.offset);
                                            BufferedSource directoryReader = Okio.buffer(directorySource);
                                            try {
                                                long count = record.count;
                                                while (entryIndex < count) {
                                                    ZipEntry info = ZipFilesKt.readEntry(directoryReader);
                                                    long headerOffset = info.getOffset();
                                                    // Every local header must lie before the central
                                                    // directory, so one entry pointing at or past it
                                                    // fails the whole archive.
                                                    if (headerOffset >= record.offset) {
                                                        throw new IOException("bad zip: local file header offset >= central directory offset");
                                                    }
                                                    // Entries whose canonical path ZipSafety.isSafe
                                                    // rejects are left out of the index but still
                                                    // counted, so the loop still reads exactly count
                                                    // headers.
                                                    if (ZipSafety.isSafe(info.getCanonicalPath())) {
                                                        entries.add(info);
                                                    }
                                                    entryIndex += 1L;
                                                }
                                            } catch (Throwable e) {
                                                try {
                                                    directoryReader.close();
                                                } catch (Throwable closeError) {
                                                    ExceptionsKt.addSuppressed(e, closeError);
                                                }
                                                throw e;
                                            }
                                            directoryReader.close();
                                            // The kept entries are turned into a map by
                                            // ZipReaderUtil.buildIndex, which the ZipFileSystem
                                            // receives along with the jar path, the underlying
                                            // file system and the comment.
                                            LinkedHashMap map = ZipReaderUtil.buildIndex(entries);
                                            zipFileSystem = new ZipFileSystem(jarPath, fileSystem, map, comment);
                                            break;
                                        }
                                        // No record at this offset: step back one byte and fail
                                        // once below minOffset. For a 100-byte file without a
                                        // record, offsets 78 down to 0 are tried, then -1 throws.
                                        offset += -1L;
                                        if (offset < minOffset) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }
                                } catch (Throwable e) {
                                    if (handle != null) {
                                        try {
                                            handle.close();
                                        } catch (Throwable closeError) {
                                            ExceptionsKt.addSuppressed(e, closeError);
                                        }
                                    }
                                    throw e;
                                }
                                try {
                                    handle.close();
                                } catch (Throwable ignored) {
                                }
                                // Each jar is exposed from the archive's root, paired with its own
                                // zip file system.
                                Path root = ClasspathScanner.ROOT;
                                entry = new Pair(zipFileSystem, root);
                            }
                        }
                        if (entry != null) {
                            archiveRoots.add(entry);
                        }
                    }
                    // Jar roots come first in the returned list, followed by directory roots, each
                    // as a (file system, path) pair.
                    return CollectionsKt.plus(archiveRoots, result);
                }
                case 22: {
                    ViewModelStoreHolder storeHolder = (ViewModelStoreHolder) payload;
                    // Clearing calls each stored ViewModel's onCleared and empties the store, so
                    // later lookups through it create new instances.
                    storeHolder.store.clear();
                    return Unit.INSTANCE;
                }
                default: {
                    switch (kind) {
                        case 28: {
                            File filesDir = ((Context) payload).getApplicationContext().getFilesDir();
                            // Uses the application context's files directory, so any context
                            // yields the same path, <filesDir>/datastore/session.preferences_pb.
                            return new File(filesDir, "datastore/session.preferences_pb");
                        }
                        case 26:
                            return payload;
                        case 21: {
                            // The payload is another dispatcher whose result must be a File; its
                            // extension, the text after the last dot, must be exactly
                            // preferences_pb. session.preferences_pb passes and its absolute file
                            // is returned; a name without a dot has an empty extension and goes to
                            // checkExtension.
                            File file = (File) ((TaskDispatcher) payload).invoke();
                            String name = file.getName();
                            name.getClass();
                            int dot = StringsKt.lastIndexOf(name, '.', StringsKt.getLastIndex(name), false);
                            File absoluteFile;
                            if ((dot != -1 ? name.substring(dot + 1, name.length()) : "").equals("preferences_pb")) {
                                absoluteFile = file.getAbsoluteFile();
                                absoluteFile.getClass();
                            } else {
                                FileExtensionChecker.checkExtension(file, " does not match required extension for Preferences file: preferences_pb", "File extension for file: ");
                                // If checkExtension returns, the case yields null.
                                absoluteFile = null;
                            }
                            return absoluteFile;
                        }
                        case 20: {
                            // The open polymorphic descriptor of the serializer's base class.
                            PolymorphicSerializer serializer = (PolymorphicSerializer) payload;
                            return serializer.getDescriptor();
                        }
                        case 19: {
                            // Fragment.getString needs the fragment attached to a context; the
                            // resolved failure text is passed into the coroutine, which runs in
                            // the view model's scope and outlives this call.
                            PdfViewerFragment fragment = (PdfViewerFragment) payload;
                            PdfViewModel viewModel = (PdfViewModel) fragment.viewModelLazy.getValue();
                            String errorMessage = fragment.getString(R.string.pdf_load_failed);
                            errorMessage.getClass();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask((byte) 10, null, viewModel, errorMessage));
                            return Unit.INSTANCE;
                        }
                        case 18: {
                            DriverParams driverParams = (DriverParams) payload;
                            SupportSQLiteDriver driver = driverParams.holder;
                            String requestedName = driverParams.name;
                            // The requested name is checked against the name the open helper was
                            // configured with before anything is opened; a helper with no name is
                            // in-memory and accepts only ':memory:'.
                            SupportSQLiteOpenHelper openHelper = driver.getOpenHelper();
                            String databaseName = openHelper.getDatabaseName();
                            if (databaseName == null) {
                                if (!requestedName.equals(":memory:")) {
                                    Logger.illegalArgument(TextJoin.join("This driver is configured to open an in-memory database but a file-based named '",
                                            requestedName, "' was requested."));
                                    return null;
                                }
                            } else if (!databaseName.equals(requestedName)) {
                                // Only the text after the last slash in each name is compared.
                                // This lets a full path and a bare file name for the same database
                                // match.
                                int slash = StringsKt.lastIndexOf(databaseName, '/', StringsKt.getLastIndex(databaseName), false);
                                // E.g. a helper named '/data/data/app/databases/app.db' has file
                                // name 'app.db', so a request for 'app.db' passes while 'other.db'
                                // is reported.
                                String fileName = slash != -1 ? databaseName.substring(slash + 1, databaseName.length()) : databaseName;
                                int requestedSlash = StringsKt.lastIndexOf(requestedName, '/', StringsKt.getLastIndex(requestedName), false);
                                if (!fileName.equals(requestedSlash == -1 ? requestedName : requestedName.substring(requestedSlash + 1, requestedName.length()))) {
                                    Failures.illegalArgument("This driver is configured to open a database named '", openHelper.getDatabaseName(),
                                            "' but '", requestedName, "' was requested.");
                                    return null;
                                }
                            }
                            // Only a matching name reaches here; getWritableDatabase opens or
                            // creates the database, which the returned connection wraps.
                            SupportSQLiteDatabase database = openHelper.getWritableDatabase();
                            return new SupportSQLiteConnection(database);
                        }
                        case 17: {
                            BackCallbackHelper backCallbackHelper = (BackCallbackHelper) payload;
                            return new BackEventDispatcher(backCallbackHelper);
                        }
                        case 16: {
                            final GraphIdNavHostFragment navHostFragment = (GraphIdNavHostFragment) payload;
                            // The controller can only be built for an attached fragment; without a
                            // context the case reports an illegal state instead.
                            Context context = navHostFragment.getContext();
                            if (context != null) {
                                final NavHostControllerParts controller = new NavHostControllerParts(context);
                                final Lazy lazy = controller.graphLoader;
                                final NavControllerState state = controller.state;
                                final LifecycleObserver observer = state.observer;
                                final NavigatorProvider navigatorProvider = state.navigators;
                                LifecycleOwner previousHost = state.host;
                                // The controller's single lifecycle observer moves from any
                                // previous host to this fragment, so only one host drives it; an
                                // unchanged host is not re-registered.
                                if (navHostFragment != previousHost) {
                                    if (previousHost != null) {
                                        Lifecycle previousLifecycle = previousHost.getLifecycle();
                                        if (previousLifecycle != null) {
                                            previousLifecycle.removeObserver(observer);
                                        }
                                    }
                                    state.host = navHostFragment;
                                    navHostFragment.getLifecycle().addObserver(observer);
                                }
                                ViewModelStore store = navHostFragment.getViewModelStore();
                                // The view-model store is set once and only while the back stack
                                // is empty; this runs before any setGraph below, since a store set
                                // after entries exist is reported as an illegal state.
                                if (state.storeHolder == null) {
                                    if (!state.backQueue.isEmpty()) {
                                        Logger.illegalState("ViewModelStore should be set before setGraph call");
                                        return null;
                                    }
                                    ViewModelStoreHolder storeHolder = new ViewModelStoreHolder(store);
                                    state.storeHolder = new DataStoreHolder(storeHolder, (byte) 23);
                                }
                                Context navigatorContext = navHostFragment.requireContext();
                                FragmentManager childManager = navHostFragment.getChildFragmentManager();
                                childManager.getClass();
                                // Dialog and fragment destinations are both served by the
                                // fragment's child manager, and both navigators are registered
                                // before any graph is set below.
                                navigatorProvider.addNavigator(new DialogFragmentNavigator(navigatorContext, childManager));
                                Context navContext = navHostFragment.requireContext();
                                FragmentManager childFragmentManager = navHostFragment.getChildFragmentManager();
                                childFragmentManager.getClass();
                                int id = navHostFragment.getId();
                                // An id of 0 or -1 (no view id) falls back to the default
                                // container id; a host with id 7 puts its destinations in view 7.
                                int containerId = id == 0 || id == -1 ? R.id.nav_host_fragment_container : id;
                                navigatorProvider.addNavigator(new FragmentNavigator(navContext, childFragmentManager, containerId));
                                // Consuming the restored bundle removes it from the registry, so
                                // the state is read at most once per restore; on a first launch it
                                // is null and this block is skipped.
                                Bundle savedState = navHostFragment.getSavedStateRegistry().consumeRestoredStateForKey("android-support-nav:fragment:navControllerState");
                                if (savedState != null) {
                                    // Bundles inside are unparcelled with the app's class loader
                                    // so the saved back-stack entries can resolve app classes.
                                    savedState.setClassLoader(context.getClassLoader());
                                    LinkedHashMap backStackStates = state.backStackStates;
                                    Bundle navigatorState;
                                    if (savedState.containsKey("android-support-nav:controller:navigatorState")) {
                                        navigatorState = savedState.getBundle("android-support-nav:controller:navigatorState");
                                        // A key present with a null value is treated as a required
                                        // argument that is null, and the case throws; the same
                                        // holds for the keys below.
                                        if (navigatorState == null) {
                                            ArgumentsKt.checkNotNullParameter("android-support-nav:controller:navigatorState");
                                            throw null;
                                        }
                                    } else {
                                        navigatorState = null;
                                    }
                                    state.navigatorState = navigatorState;
                                    // The saved back stack is kept as an array of entry bundles,
                                    // or null when its key is absent.
                                    state.backStack = savedState.containsKey("android-support-nav:controller:backStack")
                                            ? SavedStateReader.getRequiredParcelableList("android-support-nav:controller:backStack", savedState)
                                            .toArray(new Bundle[0]) : null;
                                    // Earlier back-stack states are dropped first, so the map
                                    // holds only the states from this restore.
                                    backStackStates.clear();
                                    if (savedState.containsKey("android-support-nav:controller:backStackDestIds")
                                            && savedState.containsKey("android-support-nav:controller:backStackIds")) {
                                        int[] destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds");
                                        if (destIds == null) {
                                            ArgumentsKt.checkNotNullParameter("android-support-nav:controller:backStackDestIds");
                                            throw null;
                                        }
                                        List backStackIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds");
                                        if (backStackIds == null) {
                                            ArgumentsKt.checkNotNullParameter("android-support-nav:controller:backStackIds");
                                            throw null;
                                        }
                                        // The two arrays are parallel: the destination id at
                                        // position i pairs with the string at i, and an empty
                                        // string is stored as null. E.g. ids [5, 9] with strings
                                        // ["a", ""] give 5→"a" and 9→null.
                                        int index = 0;
                                        for (int destId : destIds) {
                                            int nextIndex = index + 1;
                                            String value = null;
                                            if (!Intrinsics.areEqual(backStackIds.get(index), "")) {
                                                value = (String) backStackIds.get(index);
                                            }
                                            state.backStackIds.put(destId, value);
                                            index = nextIndex;
                                        }
                                    }
                                    if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
                                        ArrayList<String> backStackStateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates");
                                        if (backStackStateIds == null) {
                                            ArgumentsKt.checkNotNullParameter("android-support-nav:controller:backStackStates");
                                            throw null;
                                        }
                                        Iterator backStackIterator = backStackStateIds.iterator();
                                        while (backStackIterator.hasNext()) {
                                            String backStackId = (String) backStackIterator.next();
                                            // Each named back stack's entries live under the base
                                            // key plus its id; ids without such a key are skipped,
                                            // and the entries keep their saved order in the deque.
                                            if (savedState.containsKey("android-support-nav:controller:backStackStates:" + backStackId)) {
                                                ArrayList savedEntries = SavedStateReader.getRequiredParcelableList("android-support-nav:controller:backStackStates:" + backStackId,
                                                        savedState);
                                                ArrayDeque entries = new ArrayDeque(savedEntries.size());
                                                for (Object savedEntry : savedEntries) {
                                                    Bundle entryState = (Bundle) savedEntry;
                                                    entries.addLast(new SavedBackStackEntry(entryState));
                                                }
                                                backStackStates.put(backStackId, entries);
                                            }
                                        }
                                    }
                                    // Reading with both defaults tells an absent key from a stored
                                    // false: absent gives false then true, so the value becomes
                                    // null and finally false; a stored true gives true, a stored
                                    // false gives false.
                                    boolean handled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                                    Boolean deepLinkHandled;
                                    if (!handled && savedState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                                        deepLinkHandled = null;
                                    } else {
                                        deepLinkHandled = handled;
                                    }
                                    controller.deepLinkHandled = deepLinkHandled != null ? deepLinkHandled.booleanValue() : false;
                                }
                                // The provider writes this controller's state under the same key
                                // consumed above, so the next restore finds it.
                                navHostFragment.getSavedStateRegistry().registerSavedStateProvider("android-support-nav:fragment:navControllerState", new FragmentGraphIdProvider(controller, (byte) 1));
                                // A graph id saved by a previous instance replaces the field
                                // before the provider that saves it is registered.
                                BaseBundle restoredGraphState = navHostFragment.getSavedStateRegistry().consumeRestoredStateForKey("android-support-nav:fragment:graphId");
                                if (restoredGraphState != null) {
                                    navHostFragment.graphId = restoredGraphState.getInt("android-support-nav:fragment:graphId");
                                }
                                navHostFragment.getSavedStateRegistry().registerSavedStateProvider("android-support-nav:fragment:graphId", new FragmentGraphIdProvider(navHostFragment, (byte) 2));
                                int graphId = navHostFragment.graphId;
                                // A restored or previously set graph id wins; only when it is 0
                                // are the fragment arguments read, and with neither the controller
                                // is returned without a graph.
                                if (graphId != 0) {
                                    // The inflater is created lazily on first use; this path
                                    // passes no start-destination arguments.
                                    NavInflater inflater = (NavInflater) lazy.getValue();
                                    state.setGraph(inflater.inflate(graphId), null);
                                } else {
                                    Bundle bundle = navHostFragment.getArguments();
                                    int argsGraphId;
                                    Bundle startDestinationArgs;
                                    if (bundle != null) {
                                        argsGraphId = bundle.getInt("android-support-nav:fragment:graphId");
                                        startDestinationArgs = bundle.getBundle("android-support-nav:fragment:startDestinationArgs");
                                    } else {
                                        argsGraphId = 0;
                                        startDestinationArgs = null;
                                    }
                                    if (argsGraphId != 0) {
                                        NavInflater argsInflater = (NavInflater) lazy.getValue();
                                        state.setGraph(argsInflater.inflate(argsGraphId), startDestinationArgs);
                                    }
                                }
                                return controller;
                            }
                            Logger.illegalState("NavController cannot be created before the fragment is attached");
                            return null;
                        }
                        case 15: {
                            String url = (String) payload;
                            return new ParsedUrlResult(url, null, null);
                        }
                        case 14: {
                            MainActivity activity = (MainActivity) payload;
                            DataRepository focusSession = activity.focusSession;
                            if (focusSession == null) {
                                // focusSession is a late-initialized property; reading it before
                                // assignment throws UninitializedPropertyAccessException naming
                                // it.
                                Intrinsics.throwUninitializedPropertyAccessException("focusSession");
                                throw null;
                            }
                            FocusState value = focusSession.state.getValue();
                            // Reads the state flow's current value without suspending and returns
                            // whether it is active, boxed as a Boolean.
                            return value.isActive();
                        }
                        case 13:
                            // Throws NullPointerException when the holder's value is null,
                            // otherwise returns it.
                            return Objects.requireNonNull(((ArgumentHolder) payload).value);
                        case 12: {
                            ConnectionHolder holder = (ConnectionHolder) payload;
                            ConnectionState connectionState = holder.state;
                            // Any connection that is not closed yields true; a closed one yields
                            // true only while idle.
                            boolean isClosed = connectionState.isClosed();
                            if (isClosed) {
                                boolean idle = connectionState.isIdle();
                                return idle;
                            }
                            return true;
                        }
                        case 11: {
                            Http2Connection http2Connection = (Http2Connection) payload;
                            http2Connection.getClass();
                            // If the ping cannot be written, writePing closes the connection with
                            // PROTOCOL_ERROR as both error codes, and the IOException is passed as
                            // the cause.
                            http2Connection.writePing(false, Http2Connection.DEGRADED_PING, 0);
                            return Unit.INSTANCE;
                        }
                        case 10: {
                            HomeFragment fragment = (HomeFragment) payload;
                            // Reads the counter's current value and writes it plus one, e.g. 3
                            // becomes 4.
                            MutableStateFlow counter = ((HomeViewModel) fragment.homeViewModelDelegate.getValue()).counter;
                            counter.setValue(Integer.valueOf(((Number) counter.getValue()).intValue() + 1));
                            return Unit.INSTANCE;
                        }
                        case 9:
                            return (List) payload;
                        case 8: {
                            Function0 action = (Function0) payload;
                            List arrResult;
                            try {
                                // Lets the checked exception be caught although invoke() does not declare it
                                if (false) {
                                    throw (SSLPeerUnverifiedException) null;
                                }
                                arrResult = (List) action.invoke();
                            } catch (SSLPeerUnverifiedException e) {
                                // A peer that fails verification yields an empty list instead of
                                // an error; any other exception propagates through rethrow.
                                arrResult = CollectionsKt.emptyList();
                            }
                            return arrResult;
                        }
                        case 7: {
                            HelperParams params = (HelperParams) payload;
                            Context helperContext = params.context;
                            String name = params.name;
                            // The factory's value is set to null before it is handed to the helper
                            // along with the database name and the load-error callback.
                            DataStoreHolder factory = new DataStoreHolder((byte) 16);
                            factory.value = null;
                            SupportSQLiteOpenHelper.Callback errorHandler = params.loadError;
                            SQLiteOpenHelper helper = new DatabaseOpenHelper(helperContext, name, factory, errorHandler);
                            boolean isEnabled = params.writeAheadLogging;
                            // Write-ahead logging is set from the params before the helper is
                            // returned, so it is in place before callers open a database through
                            // it.
                            helper.setWriteAheadLoggingEnabled(isEnabled);
                            return helper;
                        }
                        case 6: {
                            FocusService service = (FocusService) payload;
                            return new FocusNotifier(service);
                        }
                        case 5: {
                            File file = (File) payload;
                            // Removal from the shared cache happens under FileCache.lock and is
                            // keyed by the absolute path, so relative and absolute forms of one
                            // file hit the same entry.
                            synchronized (FileCache.lock) {
                                FileCache.entries.remove(file.getAbsolutePath());
                            }
                            return Unit.INSTANCE;
                        }
                        case 4: {
                            android.content.Context innerContext = ((DatabaseHelper) payload).context;
                            // Falls back to the literal "unknown-device" when the secure setting
                            // is null, empty or only whitespace; otherwise the id is returned
                            // unchanged.
                            String deviceId = android.provider.Settings.Secure.getString(innerContext.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
                            if (deviceId != null) {
                                boolean blank = StringsKt.isBlank(deviceId);
                                if (blank) {
                                    deviceId = null;
                                }
                                if (deviceId != null) {
                                    return deviceId;
                                }
                            }
                            return "unknown-device";
                        }
                        case 3: {
                            CertPath certPath = (CertPath) payload;
                            Iterable certificates = certPath.getCertificates();
                            // Presized to the certificate count when the iterable is a collection,
                            // else to 10; each certificate is cast to X509Certificate, so a chain
                            // holding another type throws ClassCastException.
                            List x509Certificates = new ArrayList(CollectionsKt.collectionSizeOrDefault(certificates, 10));
                            Iterator certificateIterator = certificates.iterator();
                            while (certificateIterator.hasNext()) {
                                java.security.cert.Certificate certificate = (java.security.cert.Certificate) certificateIterator.next();
                                certificate.getClass();
                                x509Certificates.add((X509Certificate) certificate);
                            }
                            return x509Certificates;
                        }
                        case 2: {
                            AssessmentFragment fragment = (AssessmentFragment) payload;
                            AssessmentViewModel viewModel = fragment.getViewModel();
                            // launch starts the view model's work in its scope without waiting, so
                            // invoke returns Unit at once.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendContinuation3((byte) 0, null, viewModel));
                            return Unit.INSTANCE;
                        }
                        case 1: {
                            Object[] array = (Object[]) payload;
                            // Iterates the array in index order.
                            return ArrayIteratorKt.iterator(array);
                        }
                        case 0:
                            {
                            ((Closeable) payload).close();
                            return Unit.INSTANCE;
                        }
                        default: {
                            // Any kind matched by neither switch lands here and expects a
                            // SurveyActivity.
                            SurveyActivity surveyActivity = (SurveyActivity) payload;
                            SurveyViewModel viewModel = surveyActivity.getViewModel();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendContinuation3((byte) 17, null, viewModel));
                            return Unit.INSTANCE;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; throwing its result only tells the compiler this path ends.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable, checked or
        // not, is thrown as is without wrapping.
        throw (T) thrown;
    }
}
