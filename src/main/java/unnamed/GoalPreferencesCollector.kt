/*
 * Turns each Preferences snapshot into a value for the downstream collector: in mode 0 the daily
 * goal stored for this key, in any other mode a map of plan start dates read from every matching
 * preference entry.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNUSED_PARAMETER")
class GoalPreferencesCollector(
    private val downstream: FlowCollector<Any?>,
    owner: Any?,
    private val key: String,
    private val mode: Byte
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        when (mode.toInt()) {
            0 -> {
                // A missing goal falls back to GoalOption.DEFAULT's value, so downstream gets a
                // value before any goal is stored.
                val goal = value[intPreferencesKey("daily_goal_$key")] ?: GoalOption.DEFAULT.value
                downstream.emit(goal)
            }
            else -> {
                // Collects every stored plan start date whose key carries this prefix.
                val prefix = "plan_start_${key}__"
                // The match is case-sensitive and the stored Long is read as a day count since the
                // epoch; for key "math", entry "plan_start_math__p1" becomes map key "p1".
                val starts = value.asMap().entries
                    .filter { entry -> entry.key.name.startsWith(prefix, false) }
                    .associate { entry ->
                        entry.key.name.removePrefix(prefix) to LocalDate.ofEpochDay(entry.value as Long)
                    }
                downstream.emit(starts)
            }
        }
    }
}
