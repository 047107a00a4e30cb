package unnamed;

import android.content.Context;

import com.quabenia.educationlibrary.data.local.db.AppDatabase;

import dagger.internal.Preconditions;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

/**
 * Builds one dependency per caseId. The id picks a branch in get(), and each branch takes its
 * inputs from the shared ServiceLocator.
 */
public final class ServiceProvider implements Provider {
    public final ServiceLocator dependencies;
    public final byte caseId;

    public ServiceProvider(ServiceLocator dependencies, int caseId) {
        this.dependencies = dependencies;
        // Narrowed to a byte, so ids outside -128..127 wrap around: 300 is stored as 44. All
        // handled ids, 0 to 79, fit without wrapping.
        this.caseId = (byte) caseId;
    }

    /**
     * Branches that call new return a fresh object on every call. Any reuse comes from the
     * locator's own providers, not from here.
     */
    @Override
    public final Object get() {
        ServiceLocator deps = dependencies;
        byte id = caseId;

        switch (id) {
            case 0: {
                DataRepository dataRepository = (DataRepository) deps.dataRepository.get();
                LocalStore localStore = (LocalStore) deps.localStore.get();
                return new RepositoryPair(dataRepository, localStore);
            }
            case 1: {
                // DataRepository and SessionRepository each get their own CacheHolder, so the two
                // never share one instance.
                CacheHolder cacheHolder = new CacheHolder((byte) 26);
                Context context = deps.contextHolder.context;
                TaggedDelegate taggedDelegate = new TaggedDelegate(context, (byte) 14);
                DocumentRepository documentRepository = deps.documentRepository();
                EventSink eventSink = (EventSink) deps.eventSink.get();
                CacheHolder cacheHolder1 = new CacheHolder((byte) 26);
                SessionRepository sessionRepository = new SessionRepository(documentRepository, eventSink, cacheHolder1, (byte) 0);
                Context context1 = deps.contextHolder.context;
                ContextLoaderFactory contextLoaderFactory = new ContextLoaderFactory(context1, (byte) 2);
                return new DataRepository(cacheHolder, taggedDelegate, sessionRepository, contextLoaderFactory);
            }
            case 2: {
                ScopedProvider apiServiceLazy = ScopedProvider.of(deps.apiServiceLazy);
                ScopedProvider apiServiceFallbackLazy = ScopedProvider.of(deps.apiServiceFallbackLazy);
                // Only the provider matching BuildSettings.debugBuild has get() called, so the
                // other one is not fetched in this build type. The chosen result must not be null.
                ApiService apiService = (ApiService) (BuildSettings.debugBuild ? apiServiceLazy.get() : apiServiceFallbackLazy.get());
                Preconditions.checkNotNullFromProvides(apiService);
                return apiService;
            }
            case 3: {
                AuthApi authApi = (AuthApi) deps.authApi.get();
                TokenStorage tokenStorage = (TokenStorage) deps.tokenStorage.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.apiErrorMapper.get();
                // These two are passed wrapped instead of fetched, so they are not obtained while
                // this branch runs.
                ScopedProvider courseCacheLazy = ScopedProvider.of(deps.courseCacheRepository);
                ScopedProvider deviceProviderLazy = ScopedProvider.of(deps.deviceProviderLazy);
                EventBuffer eventBuffer = (EventBuffer) deps.eventBuffer.get();
                return new OtpAuthRepository(authApi, tokenStorage, apiErrorMapper, courseCacheLazy, deviceProviderLazy, eventBuffer);
            }
            case 4: {
                Retrofit retrofitBuilder = (Retrofit) deps.retrofitBuilder.get();
                ApiConfig apiConfig = ApiConstants.CONFIG;
                // getClass() throws NullPointerException on a null Retrofit. The second call does
                // the same for the created service, and the Retrofit branches below use this same
                // pair of checks.
                retrofitBuilder.getClass();
                Object o = retrofitBuilder.create(AuthApi.class);
                o.getClass();
                return (AuthApi) o;
            }
            case 5: {
                OkHttpClient apiClient = (OkHttpClient) deps.apiClient.get();
                ApiConfig apiConfig = ApiConstants.CONFIG;
                apiClient.getClass();
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder().client(apiClient);
                // A null base URL fails here with the message "baseUrl == null", before any
                // parsing. A base URL without a trailing slash fails here too, with the message
                // "baseUrl must end in /: " and the parsed URL.
                String baseUrl = BuildSettings.apiBaseUrl;
                retrofitBuilder.baseUrl(baseUrl);
                ApiConfig apiConfig2 = ApiConstants.CONFIG;
                MediaType.Companion companion = MediaType.Companion;
                MediaType jsonType = MediaType.get("application/json");
                apiConfig2.getClass();
                DataStoreHolder dataStoreHolder = new DataStoreHolder(apiConfig2, (byte) 28);
                // This is the only custom converter. It handles "application/json" bodies
                // using the CONFIG instance.
                retrofitBuilder.addConverterFactory(new ConverterFactory(jsonType, dataStoreHolder));
                // Order matters. Retrofit asks converter factories in list order and uses the
                // first that accepts a type, so build() puts its built-in converters first and the
                // JSON converter before the platform defaults. Call adapters are the custom ones
                // first (none are added here), then the platform defaults bound to the callback
                // executor. Both lists are wrapped read-only before Retrofit receives them.
                return retrofitBuilder.build();
            }
            case 6: {
                Context context = deps.contextHolder.context;
                TokenStorage tokenStorage = (TokenStorage) deps.tokenStorage.get();
                CacheStore cacheStore = (CacheStore) deps.cacheStore.get();
                AuthInterceptor authInterceptor = new AuthInterceptor(tokenStorage, cacheStore);
                TokenRefreshAuthenticator authenticator = (TokenRefreshAuthenticator) deps.tokenRefreshAuthenticator.get();
                ApiConfig apiConfig = ApiConstants.CONFIG;
                authenticator.getClass();
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // The HTTP response cache lives in an "http" folder under the app cache directory.
                File cacheDir = context.getCacheDir();
                File http = new File(cacheDir, "http");
                builder.cache(new HttpCache(http));
                List interceptors = builder.interceptors();
                // Application interceptors run in insertion order, so the auth interceptor sees
                // each request before the holder's interceptor does.
                interceptors.add(authInterceptor);
                InterceptorHolder interceptorHolder = new InterceptorHolder();
                interceptors.add(interceptorHolder.c);
                InterceptorEntry interceptorEntry = interceptorHolder.b;
                // Entry b goes among the network interceptors. These see each request as it is
                // sent, including redirects and retries.
                builder.networkInterceptors().add(interceptorEntry);
                // OkHttp consults the authenticator when a response demands authentication.
                builder.authenticator(authenticator);
                TimeUnit.SECONDS.getClass();
                // Connecting gives up after 15 seconds. A read may wait up to 30 seconds.
                builder.connectTimeout(15L, TimeUnit.SECONDS);
                builder.readTimeout(30L, TimeUnit.SECONDS);
                HttpUrl url = null;
                // If the URL fails to parse, url stays null. That turns pinning off instead of
                // failing client creation.
                try {
                    url = HttpUrl.get("https://cloud.example/api/v1/");
                } catch (IllegalArgumentException e) {
                }
                CertificatePinner certificatePinner;
                // Pinning needs a host, because every pin below is bound to the parsed URL's host.
                if (url != null && url.host() != null) {
                    // Pins come from a comma-separated list; only "sha256/" entries are used
                    Iterable iterable = StringsKt.split("", new char[]{','}, false, 0);
                    int collectionSize = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    ArrayList list = new ArrayList(collectionSize);
                    for (Iterator iterator = iterable.iterator(); iterator.hasNext(); ) {
                        Object s = iterator.next();
                        // Whitespace around each entry is dropped before the prefix check.
                        CharSequence trimmed = StringsKt.trim((CharSequence) (String) s);
                        list.add(trimmed.toString());
                    }
                    ArrayList sha256Pins = new ArrayList();
                    for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                        Object o = iterator.next();
                        String s = (String) o;
                        if (StringsKt.startsWith(s, "sha256/", false)) {
                            sha256Pins.add(o);
                        }
                    }
                    // With no usable pin, certificatePinner stays null and the builder keeps its
                    // existing pinner.
                    if (sha256Pins.isEmpty()) {
                        certificatePinner = null;
                    } else {
                        ArrayList pins = new ArrayList();
                        for (Iterator iterator = sha256Pins.iterator(); iterator.hasNext(); ) {
                            Object o = iterator.next();
                            String[] pinArray = new String[]{(String) o};
                            Object pin = pinArray[0];
                            // Each pin applies to url.host only. Other hosts are not covered by
                            // this pinner.
                            CertificatePinner.Pin certificatePin = new CertificatePinner.Pin(url.host(), (String) pin);
                            pins.add(certificatePin);
                        }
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
                return builder.build();
            }
            case 7: {
                Context context = deps.contextHolder.context;
                Serializer serializer = (Serializer) deps.preferenceStore.get();
                DatabaseHelper databaseHelper = (DatabaseHelper) deps.databaseHelper.get();
                ClockSource clockSource = (ClockSource) deps.clockSource.get();
                return new TokenStorage(context, serializer, databaseHelper, clockSource);
            }
            case 8:
                return ErrorRecovery.create(new ElementMatcher((byte) 1));
            case 9: {
                Context context = deps.contextHolder.context;
                return new DatabaseHelper(context);
            }
            case 10:
                return new ClockSource();
            case 11: {
                Context context = deps.contextHolder.context;
                return new CacheStore(context);
            }
            case 12: {
                TokenStorage tokenStorage = (TokenStorage) deps.tokenStorage.get();
                // The auth APIs are wrapped, not fetched, so building the authenticator does not
                // obtain them.
                ScopedProvider authApiLazy = ScopedProvider.of(deps.authApi);
                ScopedProvider authServiceLazy = ScopedProvider.of(deps.authService);
                DatabaseHelper databaseHelper = (DatabaseHelper) deps.databaseHelper.get();
                return new TokenRefreshAuthenticator(tokenStorage, authApiLazy, authServiceLazy, databaseHelper);
            }
            case 13: {
                Retrofit retrofitBuilder = (Retrofit) deps.retrofitBuilder.get();
                ApiConfig apiConfig = ApiConstants.CONFIG;
                retrofitBuilder.getClass();
                Object o = retrofitBuilder.create(AuthService.class);
                o.getClass();
                return (AuthService) o;
            }
            case 14: {
                Serializer serializer = (Serializer) deps.preferenceStore.get();
                return new ApiErrorMapper(serializer);
            }
            case 15: {
                UserApi userApi = (UserApi) deps.userApi.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.apiErrorMapper.get();
                return new CourseCacheRepository(userApi, apiErrorMapper);
            }
            case 16: {
                Retrofit retrofitBuilder = (Retrofit) deps.retrofitBuilder.get();
                ApiConfig apiConfig = ApiConstants.CONFIG;
                retrofitBuilder.getClass();
                Object o = retrofitBuilder.create(UserApi.class);
                o.getClass();
                return (UserApi) o;
            }
            case 17: {
                ConfigSource configSource = (ConfigSource) deps.configSource.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.apiErrorMapper.get();
                EventRepository eventRepository = (EventRepository) deps.eventRepository.get();
                EventBuffer eventBuffer = (EventBuffer) deps.eventBuffer.get();
                CourseCacheRepository courseCache = (CourseCacheRepository) deps.courseCacheRepository.get();
                ScopeFactory scopeFactory = (ScopeFactory) deps.scopeFactory.get();
                return new LearningEventUploader(configSource, apiErrorMapper, eventRepository, eventBuffer, courseCache, scopeFactory);
            }
            case 18: {
                Retrofit retrofitBuilder = (Retrofit) deps.retrofitBuilder.get();
                ApiConfig apiConfig = ApiConstants.CONFIG;
                retrofitBuilder.getClass();
                Object o = retrofitBuilder.create(ConfigSource.class);
                o.getClass();
                return (ConfigSource) o;
            }
            case 19:
                return new EventRepository();
            case 20: {
                Context context = deps.contextHolder.context;
                Serializer serializer = (Serializer) deps.preferenceStore.get();
                return new EventBuffer(context, serializer);
            }
            case 21: {
                EventRepository eventRepository = (EventRepository) deps.eventRepository.get();
                TokenStorage tokenStorage = (TokenStorage) deps.tokenStorage.get();
                return new ScopeFactory(eventRepository, tokenStorage);
            }
            case 22: {
                SessionHolder sessionHolder = (SessionHolder) deps.sessionHolder.get();
                AuthGateway authGateway = (AuthGateway) deps.authGateway.get();
                return new AuthSessionRepository(sessionHolder, authGateway);
            }
            case 23: {
                MediaMarker marker = new MediaMarker(deps.contextHolder.context, (Serializer) deps.preferenceStore.get());
                DispatcherDefaults defaults = DispatcherHolder.DEFAULT;
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                Preconditions.checkNotNullFromProvides(emptyContext);
                return new SessionHolder(marker, emptyContext);
            }
            case 24: {
                HttpClientHolder httpClientHolder = (HttpClientHolder) deps.httpClientHolder.get();
                return new AuthGateway(httpClientHolder);
            }
            case 25: {
                Context context = deps.contextHolder.context;
                ContextFactory contextFactory = new ContextFactory(context, (byte) 28);
                DispatcherDefaults defaults = DispatcherHolder.DEFAULT;
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                ContextElement contextElement = ContextElements.create();
                emptyContext.getClass();
                Transformable transformable = Hub.scopeOf(BuiltinSerializers.combine(emptyContext, contextElement)).context;
                SourceHolder sourceHolder = new SourceHolder(new ContextFactory(contextFactory, (byte) 21));
                // A handler element is added only when the combined context lacks one, so an
                // existing handler is kept.
                if (transformable.get(CoroutineKeys.HANDLER_KEY) == null) {
                    transformable = transformable.plus(new ErrorHandlerElement(null));
                }
                transformable.getClass();
                ProfileInstallerSupport profileInstallerSupport = new ProfileInstallerSupport((byte) 29);
                List emptyList = CollectionsKt.emptyList();
                ArrayList pairs = CollectionUtil.arrayListOf(emptyList, emptyList);
                List handlers = ErrorRecovery.listOf(new SuspendContinuation3((byte) 3, null, pairs));
                DataStore dataStore = new DataStore(sourceHolder, handlers, profileInstallerSupport, transformable);
                // The DataStore is wrapped in two CachedLoader layers, and the outer one is
                // returned.
                CachedLoader cachedLoader = new CachedLoader(dataStore);
                return new CachedLoader(cachedLoader);
            }
            case 26: {
                // This uses the same build-type choice as the ApiService branch. The chosen result
                // must not be null.
                ScopedProvider eventSinkLazy = ScopedProvider.of(deps.deviceProviderLazy);
                ScopedProvider eventSinkFallbackLazy = ScopedProvider.of(deps.eventSinkFallbackLazy);
                EventSink eventSink = (EventSink) (BuildSettings.debugBuild ? eventSinkLazy.get() : eventSinkFallbackLazy.get());
                Preconditions.checkNotNullFromProvides(eventSink);
                return eventSink;
            }
            case 27: {
                AppDatabase database = (AppDatabase) deps.appDatabase.get();
                // getClass() throws NullPointerException if the database provider gave null. The
                // DAO is checked separately.
                database.getClass();
                UserDao userDao = database.l();
                Preconditions.checkNotNullFromProvides(userDao);
                DeviceInfo deviceInfo = (DeviceInfo) deps.deviceInfo.get();
                SettingsDao settingsDao = (SettingsDao) deps.settingsDao.get();
                PreferencesHolder preferencesHolder = (PreferencesHolder) deps.preferencesHolder.get();
                MediaHelper mediaHelper = new MediaHelper();
                // Each AuthStore gets a fresh CacheHolder that is not shared with other branches.
                CacheHolder cacheHolder = new CacheHolder((byte) 26);
                return new AuthStore(userDao, deviceInfo, settingsDao, preferencesHolder, mediaHelper, cacheHolder);
            }
            case 28: {
                Context context = deps.contextHolder.context;
                return StorageFactory.create(context);
            }
            case 29: {
                ScopedProvider deviceInfoLazy = ScopedProvider.of(deps.deviceInfoLazy);
                ScopedProvider deviceInfoFallbackLazy = ScopedProvider.of(deps.deviceInfoFallbackLazy);
                DeviceInfo deviceInfo = (DeviceInfo) (BuildSettings.debugBuild ? deviceInfoLazy.get() : deviceInfoFallbackLazy.get());
                Preconditions.checkNotNullFromProvides(deviceInfo);
                return deviceInfo;
            }
            case 30: {
                NotificationApi notificationApi = (NotificationApi) deps.notificationApi.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.apiErrorMapper.get();
                EventRepository eventRepository = (EventRepository) deps.eventRepository.get();
                ScopeFactory scopeFactory = (ScopeFactory) deps.scopeFactory.get();
                return new NotificationRepository(notificationApi, apiErrorMapper, eventRepository, scopeFactory);
            }
            case 31: {
                Retrofit retrofitBuilder = (Retrofit) deps.retrofitBuilder.get();
                ApiConfig apiConfig = ApiConstants.CONFIG;
                retrofitBuilder.getClass();
                Object o = retrofitBuilder.create(NotificationApi.class);
                o.getClass();
                return (NotificationApi) o;
            }
            case 32: {
                AppDatabase database = (AppDatabase) deps.appDatabase.get();
                database.getClass();
                CourseDao courseDao = database.k();
                Preconditions.checkNotNullFromProvides(courseDao);
                return new CourseStore(courseDao);
            }
            case 33: {
                ScopedProvider settingsDaoLazy = ScopedProvider.of(deps.settingsDaoLazy);
                ScopedProvider settingsDaoFallbackLazy = ScopedProvider.of(deps.settingsDaoFallbackLazy);
                SettingsDao settingsDao = (SettingsDao) (BuildSettings.debugBuild ? settingsDaoLazy.get() : settingsDaoFallbackLazy.get());
                Preconditions.checkNotNullFromProvides(settingsDao);
                return settingsDao;
            }
            case 34: {
                UserApi userApi = (UserApi) deps.userApi.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.apiErrorMapper.get();
                EventRepository eventRepository = (EventRepository) deps.eventRepository.get();
                ScopeFactory scopeFactory = (ScopeFactory) deps.scopeFactory.get();
                return new LeaderboardRepository(userApi, apiErrorMapper, eventRepository, scopeFactory);
            }
            case 35: {
                AppDatabase database = (AppDatabase) deps.appDatabase.get();
                database.getClass();
                FileDao fileDao = database.m();
                Preconditions.checkNotNullFromProvides(fileDao);
                SessionHolder sessionHolder = (SessionHolder) deps.sessionHolder.get();
                return new FileRepository(fileDao, sessionHolder);
            }
            case 36: {
                ScopedProvider preferencesLazy = ScopedProvider.of(deps.courseCacheRepository);
                ScopedProvider preferencesFallbackLazy = ScopedProvider.of(deps.preferencesFallbackLazy);
                PreferencesHolder preferencesHolder = (PreferencesHolder) (BuildSettings.debugBuild ? preferencesLazy.get() : preferencesFallbackLazy.get());
                Preconditions.checkNotNullFromProvides(preferencesHolder);
                return preferencesHolder;
            }
            case 37: {
                SessionHolder sessionHolder = (SessionHolder) deps.sessionHolder.get();
                return new SearchHelper(sessionHolder);
            }
            case 38: {
                ScopedProvider localStoreLazy = ScopedProvider.of(deps.localStoreLazy);
                ScopedProvider localStoreFallbackLazy = ScopedProvider.of(deps.localStoreFallbackLazy);
                // This is the same build-type choice written out in full, with getClass() acting
                // as the null check on the chosen result.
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
                ChatSource chatSource = (ChatSource) deps.chatSource.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.apiErrorMapper.get();
                return new ChatRepository(chatSource, apiErrorMapper);
            }
            case 40: {
                Retrofit retrofitBuilder = (Retrofit) deps.retrofitBuilder.get();
                retrofitBuilder.getClass();
                Object o = retrofitBuilder.create(ChatSource.class);
                o.getClass();
                return (ChatSource) o;
            }
            case 41:
                return new JsonMapper();
            case 42: {
                ScopedProvider errorReporterLazy = ScopedProvider.of(deps.errorReporterLazy);
                ScopedProvider errorReporterFallbackLazy = ScopedProvider.of(deps.errorReporterFallbackLazy);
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
                Context context = deps.contextHolder.context;
                AuthApi authApi = (AuthApi) deps.authApi.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.apiErrorMapper.get();
                Serializer serializer = (Serializer) deps.preferenceStore.get();
                return new AppConfigRepository(context, authApi, apiErrorMapper, serializer);
            }
            case 44:
                return new ImageCache();
            case 45: {
                Context context = deps.contextHolder.context;
                ConfigRepository configRepository = (ConfigRepository) deps.configRepository.get();
                AuthApi authApi = (AuthApi) deps.authApi.get();
                TokenStorage tokenStorage = (TokenStorage) deps.tokenStorage.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.apiErrorMapper.get();
                Serializer serializer = (Serializer) deps.preferenceStore.get();
                return new FeatureFlagRepository(context, configRepository, authApi, tokenStorage, apiErrorMapper, serializer);
            }
            case 46: {
                Retrofit retrofitBuilder = (Retrofit) deps.retrofitBuilder.get();
                ApiConfig apiConfig = ApiConstants.CONFIG;
                retrofitBuilder.getClass();
                Object o = retrofitBuilder.create(ConfigRepository.class);
                o.getClass();
                return (ConfigRepository) o;
            }
            case 47: {
                ReminderApi reminderApi = (ReminderApi) deps.reminderApi.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.apiErrorMapper.get();
                EventRepository eventRepository = (EventRepository) deps.eventRepository.get();
                return new SurveyRepository(reminderApi, apiErrorMapper, eventRepository);
            }
            case 48: {
                Retrofit retrofitBuilder = (Retrofit) deps.retrofitBuilder.get();
                ApiConfig apiConfig = ApiConstants.CONFIG;
                retrofitBuilder.getClass();
                Object o = retrofitBuilder.create(ReminderApi.class);
                o.getClass();
                return (ReminderApi) o;
            }
            case 49: {
                Context context = deps.contextHolder.context;
                return new LocaleHelper(context);
            }
            case 50: {
                LessonApi lessonApi = (LessonApi) deps.lessonApi.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.apiErrorMapper.get();
                TokenStorage tokenStorage = (TokenStorage) deps.tokenStorage.get();
                ScopeFactory scopeFactory = (ScopeFactory) deps.scopeFactory.get();
                return new LessonRepository(lessonApi, apiErrorMapper, tokenStorage, scopeFactory);
            }
            case 51: {
                Retrofit retrofitBuilder = (Retrofit) deps.retrofitBuilder.get();
                ApiConfig apiConfig = ApiConstants.CONFIG;
                retrofitBuilder.getClass();
                Object o = retrofitBuilder.create(LessonApi.class);
                o.getClass();
                return (LessonApi) o;
            }
            case 52: {
                ConfigRepository configRepository = (ConfigRepository) deps.configRepository.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.apiErrorMapper.get();
                return new RemoteConfigRepository(configRepository, apiErrorMapper);
            }
            case 53: {
                ScopedProvider themeStoreLazy = ScopedProvider.of(deps.themeStoreLazy);
                ScopedProvider themeStoreFallbackLazy = ScopedProvider.of(deps.themeStoreFallbackLazy);
                ThemeStore themeStore = (ThemeStore) (BuildSettings.debugBuild ? themeStoreLazy.get() : themeStoreFallbackLazy.get());
                Preconditions.checkNotNullFromProvides(themeStore);
                return themeStore;
            }
            case 54: {
                NotificationApi notificationApi = (NotificationApi) deps.notificationApi.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.apiErrorMapper.get();
                EventRepository eventRepository = (EventRepository) deps.eventRepository.get();
                CacheHolder cacheHolder = new CacheHolder((byte) 26);
                CourseCacheRepository courseCache = (CourseCacheRepository) deps.courseCacheRepository.get();
                return new CourseRepository(notificationApi, apiErrorMapper, eventRepository, cacheHolder, courseCache);
            }
            case 55: {
                PreferencesHolder preferencesHolder = (PreferencesHolder) deps.preferencesHolder.get();
                DeviceInfo deviceInfo = (DeviceInfo) deps.deviceInfo.get();
                ExamStore examStore = (ExamStore) deps.examStore.get();
                CacheHolder cacheHolder = new CacheHolder((byte) 26);
                return new ExamRepository(preferencesHolder, deviceInfo, examStore, cacheHolder);
            }
            case 56: {
                SessionHolder sessionHolder = (SessionHolder) deps.sessionHolder.get();
                AppDatabase database = (AppDatabase) deps.appDatabase.get();
                database.getClass();
                CourseDao courseDao = database.k();
                Preconditions.checkNotNullFromProvides(courseDao);
                return new ExamStore(sessionHolder, courseDao);
            }
            case 57: {
                Context context = deps.contextHolder.context;
                ConfigRepository configRepository = (ConfigRepository) deps.configRepository.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.apiErrorMapper.get();
                OkHttpClient apiClient = (OkHttpClient) deps.apiClient.get();
                Serializer serializer = (Serializer) deps.preferenceStore.get();
                return new DownloadRepository(context, configRepository, apiErrorMapper, apiClient, serializer);
            }
            case 58: {
                LessonApi lessonApi = (LessonApi) deps.lessonApi.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.apiErrorMapper.get();
                TokenStorage tokenStorage = (TokenStorage) deps.tokenStorage.get();
                EventRepository eventRepository = (EventRepository) deps.eventRepository.get();
                LessonRepository lessonRepository = (LessonRepository) deps.lessonRepository.get();
                return new AccountRepository(lessonApi, apiErrorMapper, tokenStorage, eventRepository, lessonRepository);
            }
            case 59: {
                AuthService authService = (AuthService) deps.authService.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.apiErrorMapper.get();
                DatabaseHelper databaseHelper = (DatabaseHelper) deps.databaseHelper.get();
                AnalyticsApi analyticsApi = (AnalyticsApi) deps.analyticsApi.get();
                return new AuthRepository(authService, apiErrorMapper, databaseHelper, analyticsApi);
            }
            case 60: {
                TokenStorage tokenStorage = (TokenStorage) deps.tokenStorage.get();
                EventBuffer eventBuffer = (EventBuffer) deps.eventBuffer.get();
                // The course cache is wrapped so it is not fetched while AnalyticsApi is built.
                ScopedProvider courseCacheLazy = ScopedProvider.of(deps.courseCacheRepository);
                return new AnalyticsApi(tokenStorage, eventBuffer, courseCacheLazy);
            }
            case 61: {
                ScopedProvider loggerStoreLazy = ScopedProvider.of(deps.loggerStoreLazy);
                ScopedProvider loggerStoreFallbackLazy = ScopedProvider.of(deps.loggerStoreFallbackLazy);
                LoggerStore loggerStore = (LoggerStore) (BuildSettings.debugBuild ? loggerStoreLazy.get() : loggerStoreFallbackLazy.get());
                Preconditions.checkNotNullFromProvides(loggerStore);
                return loggerStore;
            }
            case 62: {
                ConfigSource configSource = (ConfigSource) deps.configSource.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.apiErrorMapper.get();
                EventRepository eventRepository = (EventRepository) deps.eventRepository.get();
                LessonRepository lessonRepository = (LessonRepository) deps.lessonRepository.get();
                return new GroupRepository(configSource, apiErrorMapper, eventRepository, lessonRepository);
            }
            case 63: {
                HttpClientHolder httpClientHolder = (HttpClientHolder) deps.httpClientHolder.get();
                return new RemoteDataSourceImpl(httpClientHolder);
            }
            case 64: {
                ScopedProvider syncStoreLazy = ScopedProvider.of(deps.syncStoreLazy);
                ScopedProvider syncStoreFallbackLazy = ScopedProvider.of(deps.syncStoreFallbackLazy);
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
                ChatSource chatSource = (ChatSource) deps.chatSource.get();
                ConfigSource configSource = (ConfigSource) deps.configSource.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.apiErrorMapper.get();
                EventRepository eventRepository = (EventRepository) deps.eventRepository.get();
                ScopeFactory scopeFactory = (ScopeFactory) deps.scopeFactory.get();
                return new LibraryRepository(chatSource, configSource, apiErrorMapper, eventRepository, scopeFactory);
            }
            case 66: {
                WeekRangeSyncer pushRepository = (WeekRangeSyncer) deps.pushRepository.get();
                ProfileInstallerSupport handler = new ProfileInstallerSupport((byte) 1);
                return new PushHandler(pushRepository, handler);
            }
            case 67: {
                SessionHolder sessionHolder = (SessionHolder) deps.sessionHolder.get();
                EventSink eventSink = (EventSink) deps.eventSink.get();
                DeviceInfo deviceInfo = (DeviceInfo) deps.deviceInfo.get();
                ProfileInstallerSupport profileInstallerSupport = new ProfileInstallerSupport((byte) 4);
                HttpClientHolder httpClientHolder = (HttpClientHolder) deps.httpClientHolder.get();
                CacheHolder cacheHolder = new CacheHolder((byte) 26);
                return new WeekRangeSyncer(sessionHolder, eventSink, deviceInfo, profileInstallerSupport, httpClientHolder, cacheHolder);
            }
            case 68: {
                ScopedProvider downloadRepositoryLazy = ScopedProvider.of(deps.downloadRepositoryLazy);
                ScopedProvider downloadRepositoryFallbackLazy = ScopedProvider.of(deps.downloadRepositoryFallbackLazy);
                PaymentFlow paymentFlow = (PaymentFlow) (BuildSettings.debugBuild ? downloadRepositoryLazy.get() : downloadRepositoryFallbackLazy.get());
                Preconditions.checkNotNullFromProvides(paymentFlow);
                return paymentFlow;
            }
            case 69: {
                DownloadApi downloadApi = (DownloadApi) deps.downloadApi.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.apiErrorMapper.get();
                EventRepository eventRepository = (EventRepository) deps.eventRepository.get();
                return new PaymentFlow(downloadApi, apiErrorMapper, eventRepository);
            }
            case 70: {
                Retrofit retrofitBuilder = (Retrofit) deps.retrofitBuilder.get();
                ApiConfig apiConfig = ApiConstants.CONFIG;
                retrofitBuilder.getClass();
                Object o = retrofitBuilder.create(DownloadApi.class);
                o.getClass();
                return (DownloadApi) o;
            }
            case 71: {
                ApiService apiService = (ApiService) deps.apiService.get();
                PreferencesHolder preferencesHolder = (PreferencesHolder) deps.preferencesHolder.get();
                SettingsDao settingsDao = (SettingsDao) deps.settingsDao.get();
                return new PaymentFlow(apiService, preferencesHolder, settingsDao);
            }
            case 72: {
                Context context = deps.contextHolder.context;
                DispatcherDefaults defaults = DispatcherHolder.DEFAULT;
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                Preconditions.checkNotNullFromProvides(emptyContext);
                MediaUrlResolver mediaUrlResolver = (MediaUrlResolver) deps.mediaUrlResolver.get();
                return new PdfStreamOpener(context, emptyContext, mediaUrlResolver);
            }
            case 73: {
                UserApi userApi = (UserApi) deps.userApi.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.apiErrorMapper.get();
                DownloadRepository downloadRepository = (DownloadRepository) deps.appContextHolder.get();
                return new MediaUrlResolver(userApi, apiErrorMapper, downloadRepository);
            }
            case 74: {
                ScopedProvider clockLazy = ScopedProvider.of(deps.clockLazy);
                ScopedProvider clockFallbackLazy = ScopedProvider.of(deps.clockFallbackLazy);
                if (BuildSettings.debugBuild) {
                    Object o = clockLazy.get();
                    o.getClass();
                    return (Clock) o;
                } else {
                    Object o = clockFallbackLazy.get();
                    o.getClass();
                    return (Clock) o;
                }
            }
            case 75: {
                ChatSource chatSource = (ChatSource) deps.chatSource.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.apiErrorMapper.get();
                EventRepository eventRepository = (EventRepository) deps.eventRepository.get();
                ScopeFactory scopeFactory = (ScopeFactory) deps.scopeFactory.get();
                return new DateEventRepository(chatSource, apiErrorMapper, eventRepository, scopeFactory);
            }
            case 76: {
                HttpClientHolder httpClientHolder = (HttpClientHolder) deps.httpClientHolder.get();
                return new LocalDateRepository(httpClientHolder);
            }
            case 77: {
                ScopedProvider analyticsLazy = ScopedProvider.of(deps.analyticsLazy);
                ScopedProvider analyticsFallbackLazy = ScopedProvider.of(deps.analyticsFallbackLazy);
                Analytics analytics = (Analytics) (BuildSettings.debugBuild ? analyticsLazy.get() : analyticsFallbackLazy.get());
                Preconditions.checkNotNullFromProvides(analytics);
                return analytics;
            }
            case 78: {
                ConfigSource configSource = (ConfigSource) deps.configSource.get();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) deps.apiErrorMapper.get();
                ScopeFactory scopeFactory = (ScopeFactory) deps.scopeFactory.get();
                return new ScoreCardRepository(configSource, apiErrorMapper, scopeFactory);
            }
            case 79: {
                ExamStore examStore = (ExamStore) deps.examStore.get();
                TypedWrapper typedWrapper = new TypedWrapper(examStore);
                return new NotificationHandler(typedWrapper);
            }
            default:
                // Reached for any id outside 0..79, including values that wrapped in the byte
                // cast.
                throw new AssertionError(id);
        }
    }
}
