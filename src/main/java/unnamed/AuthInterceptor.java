package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds "Authorization: Bearer <access token>" to every request that does not carry the X-No-Auth
 * marker. The marker itself is removed before the request is sent; without a stored token the
 * request goes out unchanged.
 */
public final class AuthInterceptor implements Interceptor {
    public final TokenStorage tokenStore;
    public final CacheStore cacheStore;

    public AuthInterceptor(TokenStorage tokenStore, CacheStore cacheStore) {
        this.tokenStore = tokenStore;
        this.cacheStore = cacheStore;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("X-No-Auth") != null) {
            return chain.proceed(request.newBuilder().removeHeader("X-No-Auth").build());
        }
        String accessToken = tokenStore.getToken("access_token");
        if (accessToken == null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer ".concat(accessToken)).build());
    }
}
