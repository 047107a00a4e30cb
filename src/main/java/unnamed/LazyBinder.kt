package unnamed

import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import com.quabenia.educationlibrary.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Live pincode lookup of a form: once the pincode field holds six digits, [lookup] is asked for
 * it; the district and state show under the field and the places become the suggestions of
 * [placeInput], an unknown pincode shows R.string.pincode_unknown. A newer text cancels the
 * lookup still running for the older one. Runs while [owner] (the view's lifecycle) lives.
 */
class LazyBinder(
    private val owner: LifecycleOwner,
    val pincodeLayout: TextInputLayout,
    pincodeInput: EditText,
    val placeInput: AutoCompleteTextView,
    val lookup: suspend (String) -> PincodeResult?,
) {
    private var running: Job? = null

    init {
        pincodeInput.doAfterTextChanged { text -> onPincode(text?.toString().orEmpty().trim()) }
    }

    private fun onPincode(code: String) {
        running?.cancel()
        pincodeLayout.error = null
        pincodeLayout.helperText = null
        if (!PINCODE.matches(code)) return
        running = owner.lifecycleScope.launch {
            val result = try {
                lookup(code)
            } catch (e: UploadException) {
                // No answer (network or server): the field stays as it is.
                return@launch
            }
            if (result == null) {
                pincodeLayout.error = pincodeLayout.context.getString(R.string.pincode_unknown)
                return@launch
            }
            pincodeLayout.helperText = "${result.district}, ${result.state}"
            placeInput.setAdapter(ArrayAdapter(placeInput.context, android.R.layout.simple_list_item_1, result.places))
        }
    }

    private companion object {
        val PINCODE = Regex("[0-9]{6}")
    }
}
