package unnamed

/**
 * The feature switches in force; a flag that is absent counts as off.
 */
data class FeatureFlags(val flags: Map<String, Boolean>) {
    fun isEnabled(key: String): Boolean = flags[key] == true
}
