/*
 * Shows a promotion discount row: a title, a description, an icon sized to its view and a border
 * background from the item. A tap on the row sends a promotion-discount click event. Views are
 * looked up once at construction, and bind then fills them from the item. The icon request is
 * built at the icon's pixel size, so bind takes one of three paths depending on whether that size
 * is known yet.
 */
package com.selmetec.youla.product.presentation.adapter.promotion_discount

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.image_loader.api.ImageLoader.LoadTarget
import com.selmetec.youla.base.utils.ktx.setBackgroundResourceWithSafePadding
import com.selmetec.youla.base.utils.ktx.setDebounceClickListener
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class PromotionDiscountViewHolder(
    itemView: View,
    uiEventConsumer: Consumer<UIEvent>,
    private val imageLoader: ImageLoader
) : YViewHolder<ProductAdapterItem.PromotionDiscount>(itemView) {

    private val titleComponent: TextComponent = itemView.findViewById(R.id.title_tc)
    private val descriptionComponent: TextComponent = itemView.findViewById(R.id.description_tc)
    private val iconImage: ImageView = itemView.findViewById(R.id.icon_iv)

    init {
        // The listener is set once at construction, so rebinding never adds more listeners; each
        // tap sends a fresh PromotionDiscount click event that carries no data from the bound
        // item.
        itemView.setDebounceClickListener {
            uiEventConsumer.accept(ProductUiEvent.Click.PromotionDiscount())
        }
    }

    override fun bind(item: ProductAdapterItem.PromotionDiscount) {

        titleComponent.updateText(item.title)
        descriptionComponent.updateText(item.description)

        with(iconImage) {
            // First path: the view has not been laid out yet but already reports a non-zero size,
            // such as 48 by 48 px, so the icon is requested at 48 by 48 straight away.
            if (!ViewCompat.isLaidOut(this) && width > 0 && height > 0) {
                val request = imageLoader.makeRequest()
                request.resize(width, height)
                request.resizeOriginalModel(true)
                imageLoader.load(item.iconUrl, LoadTarget.ImageView(iconImage), request)
            } else {
                if (this.isLaidOut && !this.isLayoutRequested) { // Otherwise wait for layout to get width/height
                    val request = imageLoader.makeRequest()
                    request.resize(width, height)
                    request.resizeOriginalModel(true)
                    imageLoader.load(item.iconUrl, LoadTarget.ImageView(iconImage), request)
                } else {
                    // Third path: the size is not usable yet, so the load waits for the next
                    // layout change. The listener removes itself first, so later layout changes do
                    // not reload the icon.
                    this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                                v: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                        ) {
                            v.removeOnLayoutChangeListener(this)
                            val request = imageLoader.makeRequest()
                            // The size is read from v after layout, not from the values seen at
                            // bind time.
                            request.resize(v.width, v.height)
                            request.resizeOriginalModel(true)
                            imageLoader.load(item.iconUrl, LoadTarget.ImageView(iconImage), request)
                        }
                    })
                }
            }
        }
        // The border drawable comes from the item, so each bind can change it.
        itemView.setBackgroundResourceWithSafePadding(item.borderResId)
    }
}
