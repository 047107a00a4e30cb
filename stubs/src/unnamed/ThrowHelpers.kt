// Stands in for the throw helpers shared between TaskDispatcher's library cases
// (Navigation and Room): each builds its message and throws.
package unnamed

object Logger {
    @JvmStatic
    fun illegalArgument(message: String) {
        throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun illegalState(message: String) {
        throw IllegalStateException(message)
    }
}

object TextJoin {
    @JvmStatic
    fun join(vararg parts: String?): String = parts.joinToString("")
}

object Failures {
    @JvmStatic
    fun illegalArgument(vararg parts: String?) {
        throw IllegalArgumentException(parts.joinToString(""))
    }
}

object ArgumentsKt {
    /** A required saved-state value under [key] was missing. */
    @JvmStatic
    fun checkNotNullParameter(key: String) {
        throw IllegalArgumentException("Required value was null: $key")
    }
}
