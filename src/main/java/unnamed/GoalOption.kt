package unnamed

import com.quabenia.educationlibrary.domain.AppConfig

/** A daily study goal in minutes; DEFAULT stands until the student picks one. */
class GoalOption(val value: Int) {
    companion object {
        val DEFAULT = GoalOption(AppConfig.DEFAULT.defaultGoalMinutes)
    }
}
