package unnamed

/** Reading mode of the PDF viewer, kept by name under "pdf_mode"; AUTO follows the system night mode. */
enum class ViewerTheme {
    AUTO,
    NORMAL,
    NIGHT,
}
