/*
 * Checks that TypedWrapper, given a DiffTask over two lists containing null, reports a null paired
 * with an item as a different item in either direction.
 */
package unnamed

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import org.junit.Assert.assertFalse
import org.junit.Test

/** TypedWrapper's item check of a list diff. */
class DiffItemsTest {
    @Test
    fun aNullAgainstAnItemIsADifferentItem() {
        val callback = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
        val wrapper = TypedWrapper(0.toByte())
        wrapper.target = DiffTask(listOf(null, "a"), listOf("a", null), ListDiffer(AsyncDifferConfig.Builder(callback).build()))
        // Position 0 pairs old null with new "a". Position 1 pairs old "a" with new null.
        assertFalse(wrapper.areItemsTheSame(0, 0))
        assertFalse(wrapper.areItemsTheSame(1, 1))
    }
}
