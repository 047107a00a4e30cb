package unnamed

object StringUtils {
    /**
     * [text] with its ends trimmed and every run of whitespace made one space; lower-cased when
     * [lowerCase] is set.
     */
    @JvmStatic
    fun normalize(text: String, lowerCase: Boolean): String {
        val normalized = text.trim().replace(Regex("\\s+"), " ")
        return if (lowerCase) normalized.lowercase() else normalized
    }
}
