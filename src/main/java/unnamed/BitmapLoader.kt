/*
 * Loads the request's source as a bitmap sized to the given width and height, then shows it in the
 * holder's image view.
 */
package unnamed

import android.widget.ImageView

class BitmapLoader(
    private val holder: PreviewHolder,
    private val request: PreviewRequest,
    private val width: Int,
    private val height: Int,
) {
    suspend operator fun invoke() {
        val imageView = holder.binding.image as ImageView
        val bitmap = request.source.load(width, height)
        imageView.setImageBitmap(bitmap)
    }
}
