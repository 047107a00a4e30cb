package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import java.util.Set;

public abstract class RetryableErrors {
    public static final Set RETRYABLE_CODES = ArraysKt.toSet(new String[]{"INTERNAL", "RATE_LIMITED", "BAD_RESPONSE"});
    /**
     * A network error always counts as retryable. An API error retries on a listed code, an
     * "HTTP_5" prefix or "HTTP_429". Anything else never retries.
     */
    public static final boolean isRetryable(UploadException uploadException) {
        if (uploadException instanceof NetworkError) {
            return true;
        }
        if (!(uploadException instanceof ApiException)) {
            return false;
        }
        String code = ((ApiException) uploadException).code;
        return RETRYABLE_CODES.contains(code) || StringsKt.startsWith(code, "HTTP_5", false) || code.equals("HTTP_429");
    }
}
