package unnamed

import android.content.Context

/** The store AuthInterceptor is given (ServiceProvider case 11); nothing reads it yet. */
class CacheStore(val context: Context)
