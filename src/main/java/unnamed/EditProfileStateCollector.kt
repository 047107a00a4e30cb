package unnamed

import android.widget.Toast
import com.quabenia.educationlibrary.presentation.profile.edit.EditProfileFragment
import kotlin.coroutines.Continuation

/**
 * The edit-profile screen's collectors: kind 0 renders [EditProfileState] (fields filled once from
 * the loaded profile unless the view came back from saved state, save button off while saving,
 * load errors shown), kind 1 shows the save outcome ([EditProfileMessage] / [EditProfileError]).
 */
class EditProfileStateCollector(
    private val fragment: EditProfileFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (Any?) -> Unit {
    private var filled = false

    override suspend fun invoke(value: Any?) {
        val binding = fragment.getBinding() as FragmentEditProfileBinding
        if (kind.toInt() == 0) {
            val state = value as EditProfileState
            binding.saveButton.isEnabled = !state.saving
            val profile = state.profile
            if (profile != null && !filled) {
                filled = true
                if (!fragment.fromSavedState) {
                    binding.pincodeField.setText(profile.pincode)
                    binding.cityField.setText(profile.city)
                    binding.stateField.setText(profile.state)
                }
            }
            state.error?.let { Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show() }
        } else {
            when (value) {
                is EditProfileMessage -> Toast.makeText(fragment.requireContext(), value.messageId, Toast.LENGTH_SHORT).show()
                is EditProfileError -> Toast.makeText(fragment.requireContext(), value.message ?: "", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
