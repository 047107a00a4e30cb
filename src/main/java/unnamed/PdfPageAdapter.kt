/*
 * Each bind clears the row, cancels the holder's earlier render and launches a new one in scope.
 * Each render runs on Dispatchers.Default under a lock on the shared renderer, and the bitmap is
 * then set on scope's dispatcher. The document is owned by the caller, and this adapter never
 * closes it.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.pdf.PdfRenderer
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The pages of an opened PDF, one image a row, rendered at the row's width in [scope] off the main
 * thread (the renderer opens one page at a time). [pageFilter] is drawn over every page.
 */
class PdfPageAdapter(
    private val document: PdfDocumentHandle,
    private val scope: CoroutineScope,
) : RecyclerView.Adapter<PdfPageAdapter.PageHolder>() {

    /**
     * Read only at bind time, so a change shows on rows bound afterwards, not on rows already
     * shown.
     */
    @JvmField
    var pageFilter: ColorFilter? = null

    class PageHolder(@JvmField val image: ImageView) : RecyclerView.ViewHolder(image) {
        @JvmField
        var job: Job? = null
    }

    /**
     * A document with zero pages gives an empty list.
     */
    override fun getItemCount(): Int = document.renderer.pageCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val image = ImageView(parent.context)
        image.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        image.adjustViewBounds = true
        return PageHolder(image)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.image.colorFilter = pageFilter
        // Clears the old bitmap first, so a recycled row doesn't show another page while this one
        // renders.
        holder.image.setImageBitmap(null)
        holder.job?.cancel()
        // Screen width is used instead of the row's width, so it is known before layout.
        val width = holder.image.resources.displayMetrics.widthPixels
        holder.job = scope.launch {
            val bitmap = withContext(Dispatchers.Default) {
                // PdfRenderer allows only one open page at a time, and this lock serializes
                // renders from parallel jobs.
                synchronized(document.renderer) {
                    document.renderer.openPage(position).use { page ->
                        val height = width * page.height / page.width.coerceAtLeast(1)
                        // Height keeps the page's aspect ratio: a 612x792 page at width 1080 gives
                        // 1080*792/612 = 1397. The two coerceAtLeast calls guard against a zero
                        // page width and a zero height.
                        val bitmap = Bitmap.createBitmap(width, height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                        // Paints a white base so the page's unpainted areas show white rather than
                        // transparent.
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        bitmap
                    }
                }
            }
            holder.image.setImageBitmap(bitmap)
        }
    }
}
