/*
 * Binds a product preview row: an image with rounded corners loaded through ImageLoader, plus a
 * title and a price. The image request is sized to the ImageView. Bind either loads at once with
 * the view's current size or defers the load to a one-shot layout listener until the view has been
 * measured.
 */
package com.selmetec.youla.presentation.viewholdes

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.limits.R
import com.selmetec.youla.models.LimitsProductPreviewItem
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor
import com.selmetec.youla.base.design_resources.R as DesignR

class LimitsProductPreviewItemViewHolder(
        parent: ViewGroup,
        private val imageLoader: ImageLoader,
        uiEventProcessor: Processor<UIEvent, UIEvent>
) : YViewHolder<LimitsProductPreviewItem>(parent.inflate(R.layout.limits_item_product_preview, false), uiEventProcessor) {
    private val image: ImageView = itemView.findViewById(R.id.product_image_iv)
    private val title: TextView = itemView.findViewById(R.id.title_tv)
    private val price: TextView = itemView.findViewById(R.id.price_tv)

    override fun bind(item: LimitsProductPreviewItem) {
        // A view that already has a size is loaded right away, otherwise loading waits for the next layout
        val sizedBeforeLayout = !ViewCompat.isLaidOut(image) && image.width > 0 && image.height > 0
        // The load is deferred when the view has never been laid out or has a layout pending. For
        // example, a freshly inflated view with width 0 waits, while a recycled view already laid
        // out at 300×200 with no pending layout loads immediately at 300×200.
        if (!sizedBeforeLayout && (!image.isLaidOut || image.isLayoutRequested)) {
            image.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removing the listener first keeps later layout passes from loading the image
                    // again.
                    v.removeOnLayoutChangeListener(this)
                    val width = v.width
                    val height = v.height

                    imageLoader.load(
                            model = item.imageUrl,
                            target = ImageLoader.LoadTarget.ImageView(image),
                            request = imageLoader.makeRequest().apply {
                                // The size is read inside the callback, after layout has given the
                                // view real dimensions.
                                resize(width, height)
                                resizeOriginalModel(true)
                                // The corners are rounded by 8 dp, converted to pixels for the
                                // current screen density.
                                cornersAll(8.dpToPx)
                                placeholder(DesignR.drawable.shape_r8_ui_card)
                            }
                    )
                }
            })
        }
        else {
            imageLoader.load(
                    model = item.imageUrl,
                    target = ImageLoader.LoadTarget.ImageView(image),
                    request = imageLoader.makeRequest().apply {
                        resize(image.width, image.height)
                        resizeOriginalModel(true)
                        cornersAll(8.dpToPx)
                        placeholder(DesignR.drawable.shape_r8_ui_card)
                    }
            )
        }
        // The text fields are set synchronously, whether or not the image load was deferred.
        title.text = item.title
        price.text = item.price
    }
}
