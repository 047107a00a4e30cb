/*
 * OkHttp authenticator that handles a challenge on a request carrying an Authorization header: it
 * trades the stored refresh token for a new session and retries the request with the new bearer
 * token. authenticate serialises refreshes by locking on the instance, and it skips the network
 * call when the stored access token already differs from the one the request sent.
 * refreshAccessToken sends a signed request when the signer can sign, otherwise a plain one, and
 * saves both returned tokens. When no token is obtained, the store is cleared and null tells
 * OkHttp to give up.
 */
package unnamed;

import android.util.Log;

import com.quabenia.educationlibrary.data.remote.dto.RefreshDto;
import com.quabenia.educationlibrary.data.remote.dto.SessionDto;
import com.quabenia.educationlibrary.data.remote.dto.SignedRefreshDto;

import java.io.IOException;
import java.util.Objects;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;
import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Route;

public final class TokenRefreshAuthenticator implements Authenticator {
    public final TokenStorage tokenStore;
    public final ScopedProvider authApi;
    public final ScopedProvider signedAuthApi;
    public final DatabaseHelper requestSigner;
    // Refresh responses with these status codes end the session without logging
    public static final Set FATAL_HTTP_CODES = SetsKt.setOf(new Integer[]{400, 401, 403});

    public TokenRefreshAuthenticator(TokenStorage tokenStore, ScopedProvider authApi, ScopedProvider signedAuthApi, DatabaseHelper requestSigner) {
        Objects.requireNonNull(tokenStore);
        Objects.requireNonNull(requestSigner);
        this.tokenStore = tokenStore;
        this.authApi = authApi;
        this.signedAuthApi = signedAuthApi;
        this.requestSigner = requestSigner;
    }

    /**
     * Returns the new access token, or null when no refresh token is stored, when the status is in
     * FATAL_HTTP_CODES, or when the reply is unsuccessful or has no body; IOException escapes
     * through sneakyThrow without being declared.
     */
    public final String refreshAccessToken() {
        try {
            DatabaseHelper signer = this.requestSigner;
            TokenStorage tokenStorage = this.tokenStore;
            String refreshToken = tokenStorage.getToken("refresh_token");
            if (refreshToken != null) {
                retrofit2.Response response;
                try {
                    if (signer.canSign()) {
                        // The signed payload is the refresh token with a "refresh|" prefix, so a
                        // token abc signs "refresh|abc".
                        String signature = signer.sign("refresh|".concat(refreshToken));
                        response = ((AuthService) this.signedAuthApi.get()).refresh(new SignedRefreshDto(refreshToken, signer.keyId(), signature)).execute();
                    } else {
                        response = ((AuthApi) this.authApi.get()).refreshSession(new RefreshDto(refreshToken)).execute();
                    }
                } catch (IOException e) {
                    throw e;
                } catch (RuntimeException e) {
                    // Runtime failures raised while building or executing the call, such as
                    // reading the body, are rethrown as IOException, so callers see a single
                    // failure type.
                    throw new IOException("Unreadable refresh response", e);
                }
                Integer statusCode = response.raw().code();
                if (!FATAL_HTTP_CODES.contains(statusCode)) {
                    okhttp3.Response httpResponse = response.raw();
                    if (!httpResponse.isSuccessful()) {
                        // Setting the response to null sends non-2xx replies to the warning below,
                        // while httpResponse is kept for its status code.
                        response = null;
                    }
                    if (response != null) {
                        SessionDto session = (SessionDto) response.body();
                        if (session != null) {
                            tokenStorage.saveTokens(session.getAccessToken(), session.getRefreshToken());
                            return session.getAccessToken();
                        }
                    }
                    Log.w("TokenRefresh", "Token refresh failed with HTTP " + httpResponse.code());
                    return null;
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Request authenticate(Route route, okhttp3.Response response) {
        Request request = response.request();
        String authorization = request.headers().get("Authorization");
        if (authorization != null) {
            String sentToken = StringsKt.removePrefix(authorization, "Bearer ");
            // Only the first challenge is handled; if this response already follows an earlier
            // one, returning null stops OkHttp from retrying again.
            if (response.priorResponse() == null) {
                synchronized (this) {
                    String accessToken = this.tokenStore.getToken("access_token");
                    // Only refresh if no other request has already replaced the rejected token
                    if (accessToken == null || accessToken.equals(sentToken)) {
                        accessToken = refreshAccessToken();
                    }
                    if (accessToken != null) {
                        Request.Builder builder = response.request().newBuilder();
                        builder.header("Authorization", "Bearer ".concat(accessToken));
                        return builder.build();
                    }
                    // Reached when no access token could be obtained, so the stored tokens are
                    // dropped and the request fails with its original response.
                    this.tokenStore.clear();
                }
                return null;
            }
        }
        return null;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
