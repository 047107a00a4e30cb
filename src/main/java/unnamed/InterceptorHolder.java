package unnamed;

import com.quabenia.educationlibrary.BuildConfig;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The HTTP logging of the app's client. Debug builds log each call's request line and status (callLogger,
 * an application interceptor) and the headers as they go on the wire (headerLogger, a network interceptor),
 * with the Authorization header redacted; other builds log nothing.
 */
public final class InterceptorHolder {
    public final HttpLoggingInterceptor callLogger;
    public final HttpLoggingInterceptor headerLogger;

    public InterceptorHolder() {
        callLogger = new HttpLoggingInterceptor();
        callLogger.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BASIC : HttpLoggingInterceptor.Level.NONE);
        headerLogger = new HttpLoggingInterceptor();
        headerLogger.redactHeader("Authorization");
        headerLogger.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.HEADERS : HttpLoggingInterceptor.Level.NONE);
    }
}
