package unnamed

/** A home carousel banner. */
data class Banner(
    val id: String,
    val title: String,
    val subtitle: String?,
    val imageUrl: String,
    val action: BannerAction,
)
