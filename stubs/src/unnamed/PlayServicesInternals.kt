// Stands in for the private parts of com.google.android.gms.common.internal.BaseGmsClient
// (play-services-basement 18.2) that TaggedDelegate's connection-report case (a copy of the legacy
// client callback adapter) calls: the client's scopes and its connection-failed listener. Only the
// members the case calls are here.
package unnamed

import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.IAccountAccessor

/** A client that binds to a remote service; [failedListener] wraps the failure listener, if set. */
abstract class ConnectingServiceClient(@JvmField val scopes: Set<Scope>, @JvmField val failedListener: TaggedDelegate?) {
    abstract fun getRemoteService(accountAccessor: IAccountAccessor?, scopes: Set<Scope>)
}
