/*
 * Creates photo view holders for a product gallery and sizes each inflated view by the current
 * photo count before wrapping it. The count comes from an optional callback that is read each time
 * a holder is created. The image loader, event consumer and target image height go to every holder
 * unchanged.
 */
package com.selmetec.youla.product.presentation.adapter.photo

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.isTabletAndLandscape
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductPhotoAdapterItem
import io.reactivex.functions.Consumer

internal class ProductPhotoAdapterDelegate(
    private val imageLoader: ImageLoader,
    private val uiEventConsumer: Consumer<UIEvent>,
    private val imageHeight: Int,
    private val getCount: (() -> Int)? = null
) : YListDelegate<ProductPhotoAdapterItem, ProductPhotoViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is ProductPhotoAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductPhotoViewHolder {
        val view = parent.inflate(R.layout.product_item_photo)
        // With no getCount callback the count is 0, so no width override applies.
        val count = getCount?.invoke() ?: 0
        val width = parent.context.resources.displayMetrics.widthPixels

        // One photo fills the parent. With two photos on a tablet in landscape, each takes half
        // the display width, not the parent's: a 1280 px display gives 640 px. Any other case
        // keeps the layout's own width.
        when (count) {
            1 -> {
                view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            2 -> {
                if (parent.context.isTabletAndLandscape()) {
                    view.layoutParams.width = width / 2
                }
            }
        }

        return ProductPhotoViewHolder(
            view,
            imageLoader,
            uiEventConsumer,
            imageHeight = imageHeight
        )
    }
}
