package unnamed

/**
 * The feature switches in force; a flag that is absent counts as off.
 */
data class FeatureFlags(val flags: Map<String, Boolean>) {
    fun isEnabled(key: String): Boolean = flags[key] == true

    companion object {
        /**
         * Whether this build has the onboarding survey and its free month; when false,
         * SurveyRepository makes no survey request and reports the free month locked.
         */
        @JvmField
        val surveyEnabled: Boolean = true
    }
}
