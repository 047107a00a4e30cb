package unnamed

/**
 * The edit-profile form's state: the profile as loaded or saved, the last load error, and
 * whether a save is running. Every copy in the tree keeps [notice] as it is.
 */
data class EditProfileState(
    @JvmField val profile: UserProfile? = null,
    @JvmField val error: String? = null,
    @JvmField val saving: Boolean = false,
    @JvmField val notice: String? = null,
) {
    companion object {
        /** copy with a mask: each set bit (1 profile, 2 error, 4 saving, 8 notice) keeps that field. */
        @JvmStatic
        fun copyOf(state: EditProfileState, profile: UserProfile?, error: String?, saving: Boolean, notice: String?, mask: Int): EditProfileState =
            EditProfileState(
                if (mask and 1 != 0) state.profile else profile,
                if (mask and 2 != 0) state.error else error,
                if (mask and 4 != 0) state.saving else saving,
                if (mask and 8 != 0) state.notice else notice,
            )
    }
}

/** Sent once a save went through; [messageId] is the string to show. */
data class EditProfileMessage(@JvmField val messageId: Int)

/** Sent when a save failed, with the message to show. */
data class EditProfileError(@JvmField val message: String?)
