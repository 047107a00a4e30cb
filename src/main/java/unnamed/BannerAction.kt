package unnamed

/**
 * What tapping a banner or a notification does: [type] (open a course, a URL, ...) with its
 * [value]. NONE does nothing.
 */
data class BannerAction(
    @JvmField val type: String,
    @JvmField val value: String?,
) {
    companion object {
        @JvmField
        val NONE = BannerAction("NONE", null)
    }
}
