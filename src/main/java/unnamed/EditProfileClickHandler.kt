package unnamed

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.quabenia.educationlibrary.R
import com.quabenia.educationlibrary.presentation.profile.edit.EditProfileFragment
import kotlinx.coroutines.launch

/**
 * The edit-profile screen's buttons: 0 saves the form over the loaded profile, 1 looks the typed
 * pincode up and fills city and state, any other kind (the action bar's button) goes back.
 */
class EditProfileClickHandler(
    private val fragment: EditProfileFragment,
    private val kind: Byte,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = fragment.getBinding() as FragmentEditProfileBinding
        val viewModel = fragment.getViewModel()
        when (kind.toInt()) {
            0 -> {
                // Nothing to save over until the profile has loaded.
                val loaded = viewModel.state.value.profile ?: return
                viewModel.save(
                    loaded.copy(
                        pincode = binding.pincodeField.text?.toString().orEmpty(),
                        city = binding.cityField.text?.toString(),
                        state = binding.stateField.text?.toString(),
                    )
                )
            }
            1 -> {
                val pincode = binding.pincodeField.text?.toString()?.trim().orEmpty()
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    val place = runCatching { viewModel.lookupPincode(pincode) }.getOrNull()
                    if (place == null) {
                        Toast.makeText(fragment.requireContext(), R.string.pincode_unknown, Toast.LENGTH_SHORT).show()
                    } else {
                        binding.cityField.setText(place.district)
                        binding.stateField.setText(place.state)
                    }
                }
            }
            else -> NavHost.of(fragment).navigateUp()
        }
    }
}
