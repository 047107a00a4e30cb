/*
 * Builds one dependency per instance. The byte caseId picks a branch of get(), and that branch
 * fetches its inputs from the shared ServiceLocator and returns a new or shared object. Branches
 * never call get() on this object; their inputs come only from the locator's fields and methods,
 * so how often an object is reused depends on how those fields are set up. The network objects
 * form a chain: an OkHttpClient with cache, interceptors and an authenticator, then a Retrofit
 * built on a client, then API interfaces created from a Retrofit. Several branches choose between
 * two wrapped providers on BuildSettings.debugBuild and reject a null result.
 */
package unnamed;

import android.content.Context;

import com.quabenia.educationlibrary.data.local.db.AppDatabase;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.serialization.json.Json;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

/**
 * Implements the raw javax.inject.Provider, so get() returns Object and each consumer casts. A
 * wrong type fails with ClassCastException at the cast, not inside this class.
 */
public final class ServiceProvider implements Provider {
    /** Size limit of the HTTP response cache, in bytes. */
    public static final long HTTP_CACHE_SIZE = 10L * 1024 * 1024;

    public final ServiceLocator dependencies;
    /**
     * Stored as a byte. Ids 0 to 79 fit, but an int above 127 wraps, for example 200 becomes -56,
     * which falls through to the default branch.
     */
    public final byte caseId;

    public ServiceProvider(ServiceLocator dependencies, int caseId) {
        this.dependencies = dependencies;
        this.caseId = (byte) caseId;
    }

    @Override
    public final Object get() {
        ServiceLocator deps = dependencies;
        byte id = caseId;

        // Each case builds its object from scratch on every call. Nothing is cached here, so
        // returning one instance per application depends on how the locator wraps this provider.
        switch (id) {
            case 0: {
                // FocusPresence gets both inputs through the locator's provider fields, which are
                // cast to the expected types here.
                DataRepository dataRepository = (DataRepository) deps.provider1.get();
                LocalStore localStore = (LocalStore) deps.provider38.get();
                return new FocusPresence(dataRepository, localStore);
            }
            case 1: {
                // DataRepository and SessionRepository each get their own WallClock, so the two
                // never share one instance.
                WallClock cacheHolder = new WallClock((byte) 26);
                // provideContext returns the application context held by applicationContextModule.
                // This branch asks for it twice, once for the TaggedDelegate and once for the
                // ContextLoaderFactory.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(deps.applicationContextModule);
                TaggedDelegate taggedDelegate = new TaggedDelegate(context, (byte) 14);
                // The DocumentRepository comes from a locator method rather than from a provider
                // field; it is the only input of this case obtained that way.
                DocumentRepository documentRepository = deps.newSession();
                EventSink eventSink = (EventSink) deps.provider26.get();
                WallClock sessionClock = new WallClock((byte) 26);
                // SessionRepository is built inline from the document repository, the event sink
                // from deps.provider26 and its own WallClock, so it never comes from the locator.
                SessionRepository sessionRepository = new SessionRepository(documentRepository, eventSink, sessionClock, (byte) 0);
                Context loaderContext = ApplicationContextModule_ProvideContextFactory.provideContext(deps.applicationContextModule);
                ContextLoaderFactory contextLoaderFactory = new ContextLoaderFactory(loaderContext, (byte) 2);
                return new DataRepository(cacheHolder, taggedDelegate, sessionRepository, contextLoaderFactory);
            }
            case 2: {
                ScopedProvider apiServiceLazy = ScopedProvider.wrap(deps.provider3);
                ScopedProvider apiServiceFallbackLazy = ScopedProvider.wrap(deps.factory22);
                // Only the chosen wrapper's get() runs here: deps.provider3 in debug builds,
                // deps.factory22 otherwise. checkNotNullFromProvides throws NullPointerException
                // if that source returns null, so a null ApiService never reaches its consumers.
                ApiService apiService = (ApiService) (BuildSettings.debugBuild ? apiServiceLazy.get() : apiServiceFallbackLazy.get());
                Preconditions.checkNotNullFromProvides(apiService);
                return apiService;
            }
            case 3: {
                AuthApi authApi = (AuthApi) deps.firstHolder.get();
                TokenStorage tokenStorage = (TokenStorage) deps.provider7.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.provider14.get();
                ScopedProvider courseCacheLazy = ScopedProvider.wrap(deps.provider15);
                ScopedProvider deviceProviderLazy = ScopedProvider.wrap(deps.provider17);
                EventBuffer eventBuffer = (EventBuffer) deps.provider20.get();
                // AuthApi, token storage, error mapper and event buffer are fetched before the
                // constructor runs. The course cache and device provider are passed as
                // ScopedProvider wrappers and are not fetched in this branch.
                return new OtpAuthRepository(authApi, tokenStorage, apiErrorMapper, courseCacheLazy, deviceProviderLazy, eventBuffer);
            }
            case 4: {
                Retrofit retrofit = (Retrofit) deps.secondHolder.get();
                // Calling getClass() here, and on the created object below, is a null check: a
                // null Retrofit or proxy throws NullPointerException before the cast.
                retrofit.getClass();
                // Retrofit.create returns a dynamic proxy that implements the interface, and
                // throws IllegalArgumentException for a type that is not an interface. The same
                // steps repeat for AuthService, UserApi, ConfigSource, NotificationApi,
                // StudentApi, ConfigRepository, SurveyApi, LessonApi and DownloadApi, each from
                // deps.secondHolder.
                Object o = retrofit.create(AuthApi.class);
                o.getClass();
                return (AuthApi) o;
            }
            case 5: {
                // Every call made by a service created from this Retrofit goes through the client
                // from deps.provider6. That client's interceptors, cache, timeouts and pins
                // therefore apply to all of those services.
                OkHttpClient apiClient = (OkHttpClient) deps.provider6.get();
                apiClient.getClass();
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder().client(apiClient);
                // A null base URL fails here with the message "baseUrl == null", before any
                // parsing. A base URL without a trailing slash fails here too, with the message
                // "baseUrl must end in /: " and the parsed URL.
                String baseUrl = BuildSettings.apiBaseUrl;
                retrofitBuilder.baseUrl(baseUrl);
                Json json = ApiConstants.CONFIG;
                // MediaType.get throws IllegalArgumentException on a malformed type string. The
                // converter sets this type on the request bodies it serializes.
                MediaType jsonType = MediaType.get("application/json");
                json.getClass();
                // The JSON settings are taken straight from ApiConstants.CONFIG, the same object
                // that case 8 returns, not through the locator.
                retrofitBuilder.addConverterFactory(KotlinSerializationConverterFactory.create(json, jsonType));
                // Order matters. Retrofit asks converter factories in list order and uses the
                // first that accepts a type, so build() puts its built-in converters first and the
                // JSON converter before the platform defaults. Call adapters are the custom ones
                // first (none are added here), then the platform defaults bound to the callback
                // executor. Both lists are wrapped read-only before Retrofit receives them.
                return retrofitBuilder.build();
            }
            case 6: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(deps.applicationContextModule);
                TokenStorage tokenStorage = (TokenStorage) deps.provider7.get();
                CacheStore cacheStore = (CacheStore) deps.provider11.get();
                // A new AuthInterceptor is created for every client built here, from the token
                // storage and cache store; it is not taken from the locator.
                AuthInterceptor authInterceptor = new AuthInterceptor(tokenStorage, cacheStore);
                TokenRefreshAuthenticator authenticator = (TokenRefreshAuthenticator) deps.provider12.get();
                // getClass() is a null check: a null authenticator throws NullPointerException
                // before the builder is touched.
                authenticator.getClass();
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                File cacheDir = context.getCacheDir();
                File http = new File(cacheDir, "http");
                // Responses are cached under the app cache directory in a folder named http. The
                // cap is HTTP_CACHE_SIZE, 10 x 1024 x 1024 = 10,485,760 bytes, and OkHttp evicts
                // entries once the stored size exceeds it.
                builder.cache(new Cache(http, HTTP_CACHE_SIZE));
                List interceptors = builder.interceptors();
                // Application interceptors run in list order, once per call, before redirects and
                // retries. The auth interceptor therefore runs first, and the call logger sees the
                // request after it has been changed.
                interceptors.add(authInterceptor);
                InterceptorHolder interceptorHolder = new InterceptorHolder();
                interceptors.add(interceptorHolder.callLogger);
                Interceptor interceptorEntry = interceptorHolder.headerLogger;
                // The header logger goes among the network interceptors. These see each request as it is
                // sent, including redirects and retries.
                builder.networkInterceptors().add(interceptorEntry);
                // OkHttp calls the authenticator when a response is 401 Unauthorized. The
                // authenticator returns either a new request to retry or null to give up.
                builder.authenticator(authenticator);
                TimeUnit.SECONDS.getClass();
                // Connecting times out after 15 seconds and each read after 30 seconds; the write
                // and whole-call timeouts keep the OkHttp defaults.
                builder.connectTimeout(15L, TimeUnit.SECONDS);
                builder.readTimeout(30L, TimeUnit.SECONDS);
                HttpUrl url = null;
                // HttpUrl.get throws IllegalArgumentException for a malformed URL. The exception
                // is caught and url stays null, so control reaches the branch that builds no
                // pinner.
                try {
                    url = HttpUrl.get("https://cloud.example/api/v1/");
                } catch (IllegalArgumentException e) {
                }
                CertificatePinner certificatePinner;
                if (url != null && url.host() != null) {
                    // Pins come from a comma-separated list; only "sha256/" entries are used
                    Iterable iterable = StringsKt.split("", new char[]{','}, false, 0);
                    // collectionSizeOrDefault returns the element count when the split result is a
                    // Collection and 10 otherwise. It only sets the ArrayList's starting capacity
                    // and does not limit the number of entries.
                    int collectionSize = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    ArrayList list = new ArrayList(collectionSize);
                    for (Iterator iterator = iterable.iterator(); iterator.hasNext(); ) {
                        Object entry = iterator.next();
                        // Trimming lets entries written with spaces after the commas still match.
                        // For an input such as "sha256/AAA, sha256/BBB", the entries become
                        // "sha256/AAA" and "sha256/BBB".
                        CharSequence trimmed = StringsKt.trim((String) entry);
                        list.add(trimmed.toString());
                    }
                    ArrayList sha256Pins = new ArrayList();
                    for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                        Object o = iterator.next();
                        String s = (String) o;
                        // startsWith with ignoreCase false is case-sensitive. So an entry such as
                        // "SHA256/AAA" or "sha1/BBB" is dropped, and so is any blank entry left by
                        // consecutive commas.
                        if (StringsKt.startsWith(s, "sha256/", false)) {
                            sha256Pins.add(o);
                        }
                    }
                    // Without a usable pin the pinner stays null, so the builder keeps its default
                    // pinner, which pins nothing.
                    if (sha256Pins.isEmpty()) {
                        certificatePinner = null;
                    } else {
                        ArrayList pins = new ArrayList();
                        for (Iterator iterator = sha256Pins.iterator(); iterator.hasNext(); ) {
                            Object pin = iterator.next();
                            // Each pin is bound to the host of the parsed URL only. Connections to
                            // other hosts are not checked against these pins.
                            CertificatePinner.Pin certificatePin = new CertificatePinner.Pin(url.host(), (String) pin);
                            pins.add(certificatePin);
                        }
                        // toSet drops pins that compare equal before the pinner is built from
                        // them.
                        certificatePinner = new CertificatePinner(CollectionsKt.toSet(pins), null);
                    }
                } else {
                    certificatePinner = null;
                }
                if (certificatePinner != null) {
                    // A pinner that differs from the current one clears the builder's certificate
                    // cache, so that value is not used with the new pins.
                    builder.certificatePinner(certificatePinner);
                }
                // build() gives a new client on every call to this branch, each with its own Cache
                // object over the same http directory.
                return builder.build();
            }
            case 7: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(deps.applicationContextModule);
                // TokenStorage is built from the application context, the Json from
                // deps.provider8, the database helper and the clock source, all fetched before
                // construction.
                Json serializer = (Json) deps.provider8.get();
                DatabaseHelper databaseHelper = (DatabaseHelper) deps.provider9.get();
                ClockSource clockSource = (ClockSource) deps.provider10.get();
                return new TokenStorage(context, serializer, databaseHelper, clockSource);
            }
            case 8:
                // Returns the ApiConstants.CONFIG reference itself, so every consumer of this case
                // shares one Json configuration with the converter set up in case 5.
                return ApiConstants.CONFIG;
            case 9: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(deps.applicationContextModule);
                return new DatabaseHelper(context);
            }
            case 10:
                return new ClockSource();
            case 11: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(deps.applicationContextModule);
                return new CacheStore(context);
            }
            case 12: {
                TokenStorage tokenStorage = (TokenStorage) deps.provider7.get();
                // The token storage and database helper are fetched now, but AuthApi and
                // AuthService are passed as ScopedProvider wrappers around deps.firstHolder and
                // deps.provider13. Cases 4 and 13 create those services from the Retrofit in
                // deps.secondHolder. Case 5 builds that Retrofit on the client from
                // deps.provider6, and case 6 asks deps.provider12 for this authenticator.
                ScopedProvider authApiLazy = ScopedProvider.wrap(deps.firstHolder);
                ScopedProvider authServiceLazy = ScopedProvider.wrap(deps.provider13);
                DatabaseHelper databaseHelper = (DatabaseHelper) deps.provider9.get();
                return new TokenRefreshAuthenticator(tokenStorage, authApiLazy, authServiceLazy, databaseHelper);
            }
            case 13: {
                Retrofit retrofit = (Retrofit) deps.secondHolder.get();
                retrofit.getClass();
                Object o = retrofit.create(AuthService.class);
                o.getClass();
                return (AuthService) o;
            }
            case 14: {
                Json serializer = (Json) deps.provider8.get();
                return new ApiErrorMapper(serializer);
            }
            case 15: {
                UserApi userApi = (UserApi) deps.provider16.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.provider14.get();
                return new CourseCacheRepository(userApi, apiErrorMapper);
            }
            case 16: {
                Retrofit retrofit = (Retrofit) deps.secondHolder.get();
                retrofit.getClass();
                Object o = retrofit.create(UserApi.class);
                o.getClass();
                return (UserApi) o;
            }
            case 17: {
                ConfigSource configSource = (ConfigSource) deps.provider18.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.provider14.get();
                EventRepository eventRepository = (EventRepository) deps.provider19.get();
                EventBuffer eventBuffer = (EventBuffer) deps.provider20.get();
                CourseCacheRepository courseCache = (CourseCacheRepository) deps.provider15.get();
                ScopeFactory scopeFactory = (ScopeFactory) deps.provider21.get();
                // All six inputs of LearningEventUploader are fetched before the constructor runs;
                // none of them are passed as wrappers.
                return new LearningEventUploader(configSource, apiErrorMapper, eventRepository, eventBuffer, courseCache, scopeFactory);
            }
            case 18: {
                Retrofit retrofit = (Retrofit) deps.secondHolder.get();
                retrofit.getClass();
                Object o = retrofit.create(ConfigSource.class);
                o.getClass();
                return (ConfigSource) o;
            }
            case 19:
                return new EventRepository();
            case 20: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(deps.applicationContextModule);
                Json serializer = (Json) deps.provider8.get();
                return new EventBuffer(context, serializer);
            }
            case 21: {
                EventRepository eventRepository = (EventRepository) deps.provider19.get();
                TokenStorage tokenStorage = (TokenStorage) deps.provider7.get();
                return new ScopeFactory(eventRepository, tokenStorage);
            }
            case 22: {
                SessionHolder sessionHolder = (SessionHolder) deps.provider23.get();
                AuthGateway authGateway = (AuthGateway) deps.provider24.get();
                return new AuthSessionRepository(sessionHolder, authGateway);
            }
            case 23: {
                // The AssetJsonReader is created inline from the application context and the Json
                // from deps.provider8, so each SessionHolder built here gets a reader of its own.
                AssetJsonReader marker = new AssetJsonReader(ApplicationContextModule_ProvideContextFactory.provideContext(deps.applicationContextModule), (Json) deps.provider8.get());
                // Dispatchers.getIO() returns the shared IO dispatcher; checkNotNullFromProvides
                // turns a null result into a NullPointerException.
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                Preconditions.checkNotNullFromProvides(ioDispatcher);
                return new SessionHolder(marker, ioDispatcher);
            }
            case 24: {
                DataStore dataStore = (DataStore) deps.provider25.get();
                return new AuthGateway(dataStore);
            }
            case 25: {
                // Cases 24, 63, 67 and 76 all read the DataStore from deps.provider25 rather than
                // building it. The preferences DataStore library allows only one active instance
                // per file in a process.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(deps.applicationContextModule);
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                // The store's scope runs on the IO dispatcher under a supervisor, so one failed
                // write does not cancel the store.
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(SupervisorKt.SupervisorJob(null)));
                // No corruption handler and no migrations; the file is
                // files/datastore/session.preferences_pb.
                return PreferenceDataStoreFactory.INSTANCE.create(null, CollectionsKt.emptyList(), scope,
                        () -> PreferenceDataStoreFile.preferencesDataStoreFile(context, "session"));
            }
            case 26: {
                ScopedProvider eventSinkLazy = ScopedProvider.wrap(deps.provider17);
                ScopedProvider eventSinkFallbackLazy = ScopedProvider.wrap(deps.factory27);
                // In debug builds the EventSink comes from deps.provider17, otherwise from
                // deps.factory27. A null result from either one throws NullPointerException.
                EventSink eventSink = (EventSink) (BuildSettings.debugBuild ? eventSinkLazy.get() : eventSinkFallbackLazy.get());
                Preconditions.checkNotNullFromProvides(eventSink);
                return eventSink;
            }
            case 27: {
                AppDatabase database = (AppDatabase) deps.provider28.get();
                database.getClass();
                // The DAO method returns the UserDao passed on below; a null DAO fails in
                // checkNotNullFromProvides before any other input is fetched.
                UserDao userDao = database.learningActivityDao();
                Preconditions.checkNotNullFromProvides(userDao);
                DeviceInfo deviceInfo = (DeviceInfo) deps.provider29.get();
                SettingsDao settingsDao = (SettingsDao) deps.provider33.get();
                CatalogSource preferencesHolder = (CatalogSource) deps.provider36.get();
                // MediaHelper and WallClock are created fresh for each LearningActivityStore; they
                // are not taken from the locator.
                MediaHelper mediaHelper = new MediaHelper();
                // Each LearningActivityStore gets a fresh WallClock that is not shared with other branches.
                WallClock cacheHolder = new WallClock((byte) 26);
                return new LearningActivityStore(userDao, deviceInfo, settingsDao, preferencesHolder, mediaHelper, cacheHolder);
            }
            case 28: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(deps.applicationContextModule);
                // StorageFactory.create builds the AppDatabase that cases 27, 32, 35 and 56 read
                // from deps.provider28.
                return StorageFactory.create(context);
            }
            case 29: {
                ScopedProvider deviceInfoLazy = ScopedProvider.wrap(deps.provider30);
                ScopedProvider deviceInfoFallbackLazy = ScopedProvider.wrap(deps.factory32);
                DeviceInfo deviceInfo = (DeviceInfo) (BuildSettings.debugBuild ? deviceInfoLazy.get() : deviceInfoFallbackLazy.get());
                Preconditions.checkNotNullFromProvides(deviceInfo);
                return deviceInfo;
            }
            case 30: {
                NotificationApi notificationApi = (NotificationApi) deps.provider31.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.provider14.get();
                return new NotificationRepository(notificationApi, apiErrorMapper);
            }
            case 31: {
                Retrofit retrofit = (Retrofit) deps.secondHolder.get();
                retrofit.getClass();
                Object o = retrofit.create(NotificationApi.class);
                o.getClass();
                return (NotificationApi) o;
            }
            case 32: {
                AppDatabase database = (AppDatabase) deps.provider28.get();
                database.getClass();
                // attemptDao supplies a CourseDao; case 56 fetches the same DAO type in the same
                // way for ExamStore.
                CourseDao courseDao = database.attemptDao();
                Preconditions.checkNotNullFromProvides(courseDao);
                return new CourseStore(courseDao);
            }
            case 33: {
                ScopedProvider settingsDaoLazy = ScopedProvider.wrap(deps.provider34);
                ScopedProvider settingsDaoFallbackLazy = ScopedProvider.wrap(deps.factory35);
                SettingsDao settingsDao = (SettingsDao) (BuildSettings.debugBuild ? settingsDaoLazy.get() : settingsDaoFallbackLazy.get());
                Preconditions.checkNotNullFromProvides(settingsDao);
                return settingsDao;
            }
            case 34: {
                UserApi userApi = (UserApi) deps.provider16.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.provider14.get();
                EventRepository eventRepository = (EventRepository) deps.provider19.get();
                ScopeFactory scopeFactory = (ScopeFactory) deps.provider21.get();
                return new LeaderboardRepository(userApi, apiErrorMapper, eventRepository, scopeFactory);
            }
            case 35: {
                AppDatabase database = (AppDatabase) deps.provider28.get();
                database.getClass();
                // subscriptionDao supplies the FileDao; FileRepository gets it together with the
                // SessionHolder from deps.provider23.
                FileDao fileDao = database.subscriptionDao();
                Preconditions.checkNotNullFromProvides(fileDao);
                SessionHolder sessionHolder = (SessionHolder) deps.provider23.get();
                return new FileRepository(fileDao, sessionHolder);
            }
            case 36: {
                ScopedProvider preferencesLazy = ScopedProvider.wrap(deps.provider15);
                ScopedProvider preferencesFallbackLazy = ScopedProvider.wrap(deps.factory37);
                CatalogSource preferencesHolder = (CatalogSource) (BuildSettings.debugBuild ? preferencesLazy.get() : preferencesFallbackLazy.get());
                Preconditions.checkNotNullFromProvides(preferencesHolder);
                return preferencesHolder;
            }
            case 37: {
                SessionHolder sessionHolder = (SessionHolder) deps.provider23.get();
                return new LocalCatalog(sessionHolder);
            }
            case 38: {
                ScopedProvider localStoreLazy = ScopedProvider.wrap(deps.factory39);
                ScopedProvider localStoreFallbackLazy = ScopedProvider.wrap(deps.factory41);
                // Unlike the ternary branches, this branch checks for null with getClass(). A null
                // result throws a plain NullPointerException, and an object of another type throws
                // ClassCastException at the cast. Cases 42, 64 and 74 follow the same pattern.
                if (BuildSettings.debugBuild) {
                    Object o = localStoreLazy.get();
                    o.getClass();
                    return (LocalStore) o;
                } else {
                    Object o = localStoreFallbackLazy.get();
                    o.getClass();
                    return (LocalStore) o;
                }
            }
            case 39: {
                StudentApi studentApi = (StudentApi) deps.provider40.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.provider14.get();
                return new PresenceRepository(studentApi, apiErrorMapper);
            }
            case 40: {
                Retrofit retrofit = (Retrofit) deps.secondHolder.get();
                retrofit.getClass();
                Object o = retrofit.create(StudentApi.class);
                o.getClass();
                return (StudentApi) o;
            }
            case 41:
                // A new JsonMapper is returned on every call; it takes no inputs from the locator.
                return new JsonMapper();
            case 42: {
                ScopedProvider errorReporterLazy = ScopedProvider.wrap(deps.provider43);
                ScopedProvider errorReporterFallbackLazy = ScopedProvider.wrap(deps.factory44);
                if (BuildSettings.debugBuild) {
                    Object o = errorReporterLazy.get();
                    o.getClass();
                    return (ErrorReporter) o;
                } else {
                    Object o = errorReporterFallbackLazy.get();
                    o.getClass();
                    return (ErrorReporter) o;
                }
            }
            case 43: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(deps.applicationContextModule);
                AuthApi authApi = (AuthApi) deps.firstHolder.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.provider14.get();
                Json serializer = (Json) deps.provider8.get();
                return new AppConfigRepository(context, authApi, apiErrorMapper, serializer);
            }
            case 44:
                // A new ImageCache is returned on every call, with no inputs.
                return new ImageCache();
            case 45: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(deps.applicationContextModule);
                ConfigRepository configRepository = (ConfigRepository) deps.provider46.get();
                AuthApi authApi = (AuthApi) deps.firstHolder.get();
                TokenStorage tokenStorage = (TokenStorage) deps.provider7.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.provider14.get();
                Json serializer = (Json) deps.provider8.get();
                // FeatureFlagRepository receives six inputs, all fetched before construction: the
                // context, the ConfigRepository from deps.provider46, AuthApi, token storage,
                // error mapper and Json.
                return new FeatureFlagRepository(context, configRepository, authApi, tokenStorage, apiErrorMapper, serializer);
            }
            case 46: {
                Retrofit retrofit = (Retrofit) deps.secondHolder.get();
                retrofit.getClass();
                Object o = retrofit.create(ConfigRepository.class);
                o.getClass();
                return (ConfigRepository) o;
            }
            case 47: {
                SurveyApi reminderApi = (SurveyApi) deps.provider48.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.provider14.get();
                EventRepository eventRepository = (EventRepository) deps.provider19.get();
                return new SurveyRepository(reminderApi, apiErrorMapper, eventRepository);
            }
            case 48: {
                Retrofit retrofit = (Retrofit) deps.secondHolder.get();
                retrofit.getClass();
                Object o = retrofit.create(SurveyApi.class);
                o.getClass();
                return (SurveyApi) o;
            }
            case 49: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(deps.applicationContextModule);
                return new LocaleHelper(context);
            }
            case 50: {
                LessonApi lessonApi = (LessonApi) deps.provider51.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.provider14.get();
                TokenStorage tokenStorage = (TokenStorage) deps.provider7.get();
                ScopeFactory scopeFactory = (ScopeFactory) deps.provider21.get();
                return new LessonRepository(lessonApi, apiErrorMapper, tokenStorage, scopeFactory);
            }
            case 51: {
                Retrofit retrofit = (Retrofit) deps.secondHolder.get();
                retrofit.getClass();
                Object o = retrofit.create(LessonApi.class);
                o.getClass();
                return (LessonApi) o;
            }
            case 52: {
                ConfigRepository configRepository = (ConfigRepository) deps.provider46.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.provider14.get();
                return new RemoteConfigRepository(configRepository, apiErrorMapper);
            }
            case 53: {
                ScopedProvider themeStoreLazy = ScopedProvider.wrap(deps.factory54);
                ScopedProvider themeStoreFallbackLazy = ScopedProvider.wrap(deps.factory55);
                ThemeStore themeStore = (ThemeStore) (BuildSettings.debugBuild ? themeStoreLazy.get() : themeStoreFallbackLazy.get());
                Preconditions.checkNotNullFromProvides(themeStore);
                return themeStore;
            }
            case 54: {
                NotificationApi notificationApi = (NotificationApi) deps.provider31.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.provider14.get();
                EventRepository eventRepository = (EventRepository) deps.provider19.get();
                WallClock cacheHolder = new WallClock((byte) 26);
                CourseCacheRepository courseCache = (CourseCacheRepository) deps.provider15.get();
                // CourseRepository gets a WallClock created in this branch, alongside the course
                // cache from deps.provider15.
                return new CourseRepository(notificationApi, apiErrorMapper, eventRepository, cacheHolder, courseCache);
            }
            case 55: {
                CatalogSource preferencesHolder = (CatalogSource) deps.provider36.get();
                DeviceInfo deviceInfo = (DeviceInfo) deps.provider29.get();
                // ExamStore is read from deps.singleton56. Case 79 reads the same field, so both
                // repositories receive whatever object that field returns.
                ExamStore examStore = (ExamStore) deps.singleton56.get();
                WallClock cacheHolder = new WallClock((byte) 26);
                return new ExamRepository(preferencesHolder, deviceInfo, examStore, cacheHolder);
            }
            case 56: {
                SessionHolder sessionHolder = (SessionHolder) deps.provider23.get();
                AppDatabase database = (AppDatabase) deps.provider28.get();
                database.getClass();
                CourseDao courseDao = database.attemptDao();
                Preconditions.checkNotNullFromProvides(courseDao);
                return new ExamStore(sessionHolder, courseDao);
            }
            case 57: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(deps.applicationContextModule);
                ConfigRepository configRepository = (ConfigRepository) deps.provider46.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.provider14.get();
                OkHttpClient apiClient = (OkHttpClient) deps.provider6.get();
                Json serializer = (Json) deps.provider8.get();
                return new DownloadRepository(context, configRepository, apiErrorMapper, apiClient, serializer);
            }
            case 58: {
                LessonApi lessonApi = (LessonApi) deps.provider51.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.provider14.get();
                TokenStorage tokenStorage = (TokenStorage) deps.provider7.get();
                EventRepository eventRepository = (EventRepository) deps.provider19.get();
                // AccountRepository receives LessonApi directly and also the LessonRepository from
                // deps.provider50, which is itself built on LessonApi in case 50.
                LessonRepository lessonRepository = (LessonRepository) deps.provider50.get();
                return new AccountRepository(lessonApi, apiErrorMapper, tokenStorage, eventRepository, lessonRepository);
            }
            case 59: {
                AuthService authService = (AuthService) deps.provider13.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.provider14.get();
                DatabaseHelper databaseHelper = (DatabaseHelper) deps.provider9.get();
                SessionStarter sessionStarter = (SessionStarter) deps.provider60.get();
                // AuthRepository receives the SessionStarter from deps.provider60; case 60 builds
                // a SessionStarter from token storage, the event buffer and the wrapped course
                // cache.
                return new AuthRepository(authService, apiErrorMapper, databaseHelper, sessionStarter);
            }
            case 60: {
                TokenStorage tokenStorage = (TokenStorage) deps.provider7.get();
                EventBuffer eventBuffer = (EventBuffer) deps.provider20.get();
                // The course cache is wrapped so it is not fetched while SessionStarter is built.
                ScopedProvider courseCacheLazy = ScopedProvider.wrap(deps.provider15);
                return new SessionStarter(tokenStorage, eventBuffer, courseCacheLazy);
            }
            case 61: {
                ScopedProvider loggerStoreLazy = ScopedProvider.wrap(deps.provider62);
                ScopedProvider loggerStoreFallbackLazy = ScopedProvider.wrap(deps.factory63);
                LoggerStore loggerStore = (LoggerStore) (BuildSettings.debugBuild ? loggerStoreLazy.get() : loggerStoreFallbackLazy.get());
                Preconditions.checkNotNullFromProvides(loggerStore);
                return loggerStore;
            }
            case 62: {
                ConfigSource configSource = (ConfigSource) deps.provider18.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.provider14.get();
                EventRepository eventRepository = (EventRepository) deps.provider19.get();
                LessonRepository lessonRepository = (LessonRepository) deps.provider50.get();
                return new GroupRepository(configSource, apiErrorMapper, eventRepository, lessonRepository);
            }
            case 63: {
                DataStore dataStore = (DataStore) deps.provider25.get();
                return new DailyGoalStore(dataStore);
            }
            case 64: {
                ScopedProvider syncStoreLazy = ScopedProvider.wrap(deps.provider65);
                ScopedProvider syncStoreFallbackLazy = ScopedProvider.wrap(deps.factory66);
                if (BuildSettings.debugBuild) {
                    Object o = syncStoreLazy.get();
                    o.getClass();
                    return (SyncStore) o;
                } else {
                    Object o = syncStoreFallbackLazy.get();
                    o.getClass();
                    return (SyncStore) o;
                }
            }
            case 65: {
                StudentApi studentApi = (StudentApi) deps.provider40.get();
                ConfigSource configSource = (ConfigSource) deps.provider18.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.provider14.get();
                EventRepository eventRepository = (EventRepository) deps.provider19.get();
                ScopeFactory scopeFactory = (ScopeFactory) deps.provider21.get();
                return new LibraryRepository(studentApi, configSource, apiErrorMapper, eventRepository, scopeFactory);
            }
            case 66: {
                WeekRangeSyncer weekRangeSyncer = (WeekRangeSyncer) deps.singleton67.get();
                // LocalLibraryRepository gets a ProfileInstallerSupport created in this branch,
                // with a different constructor argument from the one created in case 67.
                ProfileInstallerSupport handler = new ProfileInstallerSupport((byte) 1);
                return new LocalLibraryRepository(weekRangeSyncer, handler);
            }
            case 67: {
                SessionHolder sessionHolder = (SessionHolder) deps.provider23.get();
                EventSink eventSink = (EventSink) deps.provider26.get();
                DeviceInfo deviceInfo = (DeviceInfo) deps.provider29.get();
                ProfileInstallerSupport profileInstallerSupport = new ProfileInstallerSupport((byte) 4);
                DataStore dataStore = (DataStore) deps.provider25.get();
                WallClock cacheHolder = new WallClock((byte) 26);
                // WeekRangeSyncer receives the shared DataStore from deps.provider25 and a
                // WallClock and ProfileInstallerSupport created in this branch.
                return new WeekRangeSyncer(sessionHolder, eventSink, deviceInfo, profileInstallerSupport, dataStore, cacheHolder);
            }
            case 68: {
                ScopedProvider paymentFlowLazy = ScopedProvider.wrap(deps.factory69);
                ScopedProvider paymentFlowFallbackLazy = ScopedProvider.wrap(deps.factory71);
                // Both alternatives are cast to PaymentFlow. That class has two constructors, used
                // in cases 69 and 71 with different inputs.
                PaymentFlow paymentFlow = (PaymentFlow) (BuildSettings.debugBuild ? paymentFlowLazy.get() : paymentFlowFallbackLazy.get());
                Preconditions.checkNotNullFromProvides(paymentFlow);
                return paymentFlow;
            }
            case 69: {
                DownloadApi downloadApi = (DownloadApi) deps.provider70.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.provider14.get();
                EventRepository eventRepository = (EventRepository) deps.provider19.get();
                return new PaymentFlow(downloadApi, apiErrorMapper, eventRepository);
            }
            case 70: {
                Retrofit retrofit = (Retrofit) deps.secondHolder.get();
                retrofit.getClass();
                Object o = retrofit.create(DownloadApi.class);
                o.getClass();
                return (DownloadApi) o;
            }
            case 71: {
                ApiService apiService = (ApiService) deps.provider2.get();
                CatalogSource preferencesHolder = (CatalogSource) deps.provider36.get();
                SettingsDao settingsDao = (SettingsDao) deps.provider33.get();
                // This PaymentFlow is built from the ApiService in deps.provider2, the catalog
                // source from deps.provider36 and the settings DAO from deps.provider33.
                return new PaymentFlow(apiService, preferencesHolder, settingsDao);
            }
            case 72: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(deps.applicationContextModule);
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                Preconditions.checkNotNullFromProvides(ioDispatcher);
                MediaUrlResolver mediaUrlResolver = (MediaUrlResolver) deps.singleton73.get();
                // PdfStreamOpener receives the IO dispatcher directly and the MediaUrlResolver
                // from deps.singleton73.
                return new PdfStreamOpener(context, ioDispatcher, mediaUrlResolver);
            }
            case 73: {
                UserApi userApi = (UserApi) deps.provider16.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.provider14.get();
                DownloadRepository downloadRepository = (DownloadRepository) deps.provider57.get();
                // MediaUrlResolver receives the DownloadRepository from deps.provider57; case 57
                // builds a DownloadRepository on the OkHttpClient in deps.provider6.
                return new MediaUrlResolver(userApi, apiErrorMapper, downloadRepository);
            }
            case 74: {
                ScopedProvider clockLazy = ScopedProvider.wrap(deps.provider75);
                ScopedProvider clockFallbackLazy = ScopedProvider.wrap(deps.factory76);
                if (BuildSettings.debugBuild) {
                    Object o = clockLazy.get();
                    o.getClass();
                    return (PlanStartDates) o;
                } else {
                    Object o = clockFallbackLazy.get();
                    o.getClass();
                    return (PlanStartDates) o;
                }
            }
            case 75: {
                StudentApi studentApi = (StudentApi) deps.provider40.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.provider14.get();
                EventRepository eventRepository = (EventRepository) deps.provider19.get();
                ScopeFactory scopeFactory = (ScopeFactory) deps.provider21.get();
                return new DateEventRepository(studentApi, apiErrorMapper, eventRepository, scopeFactory);
            }
            case 76: {
                DataStore dataStore = (DataStore) deps.provider25.get();
                return new LocalDateRepository(dataStore);
            }
            case 77: {
                ScopedProvider analyticsLazy = ScopedProvider.wrap(deps.provider78);
                ScopedProvider analyticsFallbackLazy = ScopedProvider.wrap(deps.factory79);
                // In debug builds the ScoreCardSource comes from deps.provider78, otherwise from
                // deps.factory79, and a null result throws NullPointerException.
                ScoreCardSource analytics = (ScoreCardSource) (BuildSettings.debugBuild ? analyticsLazy.get() : analyticsFallbackLazy.get());
                Preconditions.checkNotNullFromProvides(analytics);
                return analytics;
            }
            case 78: {
                ConfigSource configSource = (ConfigSource) deps.provider18.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.provider14.get();
                ScopeFactory scopeFactory = (ScopeFactory) deps.provider21.get();
                return new ScoreCardRepository(configSource, apiErrorMapper, scopeFactory);
            }
            case 79: {
                ExamStore examStore = (ExamStore) deps.singleton56.get();
                // The ExamStore is wrapped in a TypedWrapper before LocalScoreCardRepository
                // receives it; the repository never gets the store directly.
                TypedWrapper typedWrapper = new TypedWrapper(examStore);
                return new LocalScoreCardRepository(typedWrapper);
            }
            default:
                // Any id outside 0 to 79 ends here. For example, caseId 80 throws
                // AssertionError(80), and an int of 200 given to the constructor throws
                // AssertionError(-56).
                throw new AssertionError(id);
        }
    }
}
