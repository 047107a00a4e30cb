package unnamed

import android.widget.Toast
import com.quabenia.educationlibrary.R
import com.quabenia.educationlibrary.databinding.FragmentContactUsBinding
import com.quabenia.educationlibrary.presentation.support.ContactUsFragment
import kotlin.coroutines.Continuation

/**
 * The contact screen's "ticket sent" events: the subject and message are cleared and a short
 * confirmation is shown. Send errors come with the form state instead.
 */
class ErrorCollectLambda(
    @Suppress("UNUSED_PARAMETER") kind: Byte,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val fragment: ContactUsFragment,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val binding = fragment.getBinding() as FragmentContactUsBinding
        binding.subjectInput.text?.clear()
        binding.messageInput.text?.clear()
        Toast.makeText(fragment.requireContext(), R.string.contact_sent, Toast.LENGTH_SHORT).show()
    }
}
