package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Links a pincode field to a lookup: once six digits are typed, the lookup runs (the newest
 * pincode wins) and a found place fills the city and state fields. A pincode that is not found
 * leaves them as they are.
 */
class LazyDelegate(
    private val owner: LifecycleOwner,
    private val pincodeField: EditText,
    private val cityField: EditText,
    private val stateField: EditText,
    private val lookup: suspend (String) -> Any?,
) : TextWatcher {
    private var running: Job? = null

    init {
        pincodeField.addTextChangedListener(this)
    }

    override fun afterTextChanged(text: Editable?) {
        val pincode = text?.toString()?.trim().orEmpty()
        if (pincode.length != 6 || !pincode.all(Char::isDigit)) return
        running?.cancel()
        running = owner.lifecycleScope.launch {
            val place = try {
                lookup(pincode) as PincodeResult?
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            if (place != null) {
                cityField.setText(place.district)
                stateField.setText(place.state)
            }
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
}
