package unnamed;

import com.quabenia.educationlibrary.BuildConfig;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The HTTP logging of the app's client. Debug builds log each call's request line and status (c,
 * an application interceptor) and the headers as they go on the wire (b, a network interceptor),
 * with the Authorization header redacted; other builds log nothing.
 */
public final class InterceptorHolder {
    public final HttpLoggingInterceptor c;
    public final HttpLoggingInterceptor b;

    public InterceptorHolder() {
        c = new HttpLoggingInterceptor();
        c.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BASIC : HttpLoggingInterceptor.Level.NONE);
        b = new HttpLoggingInterceptor();
        b.redactHeader("Authorization");
        b.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.HEADERS : HttpLoggingInterceptor.Level.NONE);
    }
}
