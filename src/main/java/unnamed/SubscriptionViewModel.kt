package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The Profile screen's subscription status, as the server reports it (get subscriptions). This
 * only displays the entitlement: it starts as not subscribed and the server's checks stay where
 * they are.
 */
class SubscriptionViewModel(
    private val subscriptions: SubscriptionRepository,
    featureFlags: FeatureFlagRepository,
) : ViewModel() {
    private val paidUntilState = MutableStateFlow<Long?>(null)
    private val subscribedState = MutableStateFlow(false)

    /** End of the paid period in epoch millis; null while the server has not given one. */
    @JvmField
    val paidUntil: StateFlow<Long?> = paidUntilState

    /** True once the server lists at least one subscription of the student. */
    @JvmField
    @Volatile
    var isSubscribed: Boolean = false

    /** The feature flags, given again whenever the subscription status changes (the drawer follows both). */
    @JvmField
    val flags: Flow<FeatureFlags> = featureFlags.flags.combine(subscribedState) { flags, _ -> flags }

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            try {
                isSubscribed = subscriptions.subscribedCourseIds().isNotEmpty()
                subscribedState.value = isSubscribed
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failed refresh keeps the last status the server gave.
            }
        }
    }
}
