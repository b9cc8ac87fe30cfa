/*
 * Binds a banner feature image item by loading its image resource into an ImageView with 8dp
 * rounded corners, a card-shaped placeholder and a resize to the view's own pixel size. Because
 * the resize needs real dimensions, bind picks one of three paths. If the size is already usable,
 * it loads at once. Otherwise it waits for the next layout change and loads from there. All three
 * paths send the same request and differ only in where width and height are read.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.models.presentation.TariffBannerFeatureImageItem
import org.reactivestreams.Processor
import com.selmetec.youla.base.design_resources.R as DesignR

class TariffBannerFeatureImageViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YViewHolder<TariffBannerFeatureImageItem>(itemView, processor) {

    /**
     * Looked up once when the holder is created and reused on every bind.
     */
    private val imageView: ImageView = itemView.findViewById(R.id.image_iv)

    override fun bind(item: TariffBannerFeatureImageItem) {
        // Inside with, isLaidOut, isLayoutRequested and addOnLayoutChangeListener refer to the
        // image view.
        with(imageView) {
            when {
                // Size already known without a completed layout pass
                !ViewCompat.isLaidOut(imageView) && imageView.width > 0 && imageView.height > 0 -> {
                    // Copied into locals so the request lambda resizes to the size read at bind
                    // time.
                    val width = imageView.width
                    val height = imageView.height

                    imageLoader.load(
                        model = item.imageRes,
                        target = ImageLoader.LoadTarget.ImageView(imageView),
                        request = {
                            corners(8.dpToPx, 8.dpToPx)
                            resize(width, height)
                            resizeOriginalModel(true)
                            placeholder(DesignR.drawable.shape_rt8_ui_card)
                        }
                    )
                }
                // A completed layout with no pending request means width and height are current
                // and can be used now.
                isLaidOut && !isLayoutRequested -> {
                    val width = imageView.width
                    val height = imageView.height

                    imageLoader.load(
                        model = item.imageRes,
                        target = ImageLoader.LoadTarget.ImageView(imageView),
                        request = {
                            corners(8.dpToPx, 8.dpToPx)
                            resize(width, height)
                            resizeOriginalModel(true)
                            placeholder(DesignR.drawable.shape_rt8_ui_card)
                        }
                    )
                }
                else ->
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        // Runs on the next layout pass of the image view, when its final bounds
                        // are known.
                        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                            // Removed first so the load runs once, not again on every later
                            // relayout of this view.
                            view.removeOnLayoutChangeListener(this)

                            // Read from the laid-out view, so the resize matches the bounds just
                            // assigned.
                            val width = view.width
                            val height = view.height

                            imageLoader.load(
                                model = item.imageRes,
                                target = ImageLoader.LoadTarget.ImageView(imageView),
                                request = {
                                    corners(8.dpToPx, 8.dpToPx)
                                    resize(width, height)
                                    resizeOriginalModel(true)
                                    placeholder(DesignR.drawable.shape_rt8_ui_card)
                                }
                            )
                        }
                    })
            }
        }

    }
}
