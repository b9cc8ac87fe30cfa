/*
 * Binds one selectable product row from a ProductListSelectedItem, filling the image, prices,
 * discount, name and badge, and fading the content by the item's opacity. A payload under key 321
 * takes a lighter path that only refreshes the stored id and the checkbox. Click and long click on
 * the root publish ClickProduct and LongClickProduct events to the processor with itemId, which
 * both bind and applyPayload write. The image load waits until the image view has a real size,
 * either loading at once or on its next layout change.
 */
package com.selmetec.youla.presentation.adapters.product.viewholder

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.isTabletAndLandscape
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.core.R
import com.selmetec.youla.design.view.discount.DiscountBadgeView
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.product.model.ProductListSelectedItem
import com.selmetec.youla.presentation.adapters.product.model.ProductListSelectedUIEvent
import com.selmetec.youla.presentation.adapters.product.payload.ProductListSelectedPayload
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.views.YBadgeView
import org.reactivestreams.Processor

class ProductListSelectedItemViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YViewHolder<ProductListSelectedItem>(view, processor) {

    private val rootView: View = view.findViewById(R.id.root_view)
    private val productImage: ImageView = view.findViewById(R.id.product_iv)
    private val discountBadge: DiscountBadgeView = view.findViewById(R.id.discount_badge)
    private val priceText: TextView = view.findViewById(R.id.price_tv)
    private val oldPriceText: TextView = view.findViewById(R.id.old_price_tv)
    private val checkbox: ImageView = view.findViewById(R.id.checkbox_iv)
    private val nameText: TextView = view.findViewById(R.id.name_tv)
    private val badgeView: YBadgeView = view.findViewById(R.id.badge_view)

    /**
     * The click listeners read this field when a click happens rather than capturing an id, so
     * they report whichever item was bound or patched last without being re-registered.
     */
    private var itemId: String = ""

    init {
        nameText.setSingleLine(true)
        badgeView.setVisibility(View.VISIBLE)

        rootView.setOnClickListener {
            processor.onNext(ProductListSelectedUIEvent.ClickProduct(itemId))
        }

        rootView.setOnLongClickListener {
            processor.onNext(ProductListSelectedUIEvent.LongClickProduct(itemId))

            // Returning true consumes the long press, so Android does not also run the click
            // listener for the same gesture.
            true
        }

        // The payload is cast without a check, so any other payload type delivered under this key
        // throws ClassCastException.
        registerHandler(321) { p ->
            applyPayload(p as ProductListSelectedPayload)
        }

        // "H,6:3" makes ConstraintLayout derive the height from the width at width:height 6:3, so
        // a 600 px wide image becomes 300 px tall.
        if (rootView.context.isTabletAndLandscape()) {
            (productImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Задаем соотношение ИШИРИНА:ВЫСОТА как 6:3
                dimensionRatio = "H,6:3"
            }
        }
    }

    /**
     * The checkbox and badgeView are not given this alpha, so they keep their own alpha values
     * while the rest of the row fades.
     */
    private fun setContentAlpha(alpha: Float) {
        rootView.alpha = alpha
        productImage.alpha = alpha
        discountBadge.alpha = alpha
        priceText.alpha = alpha
        oldPriceText.alpha = alpha
        nameText.alpha = alpha
    }

    /**
     * Only the id and the checkbox change here, so toggling selection does not rewrite the texts
     * or reload the image.
     */
    private fun applyPayload(payload: ProductListSelectedPayload) {
        val item = payload.item
        itemId = item.id

        checkbox.visibility = if (item.isCheckboxVisible) View.VISIBLE else View.GONE
        checkbox.isSelected = item.isChecked
    }

    override fun bind(item: ProductListSelectedItem) {
        itemId = item.id

        setContentAlpha(item.opacity)

        checkbox.visibility = if (item.isCheckboxVisible) View.VISIBLE else View.GONE
        checkbox.isSelected = item.isChecked

        discountBadge.text = item.discount
        discountBadge.isVisible = item.discount.isNotEmpty()

        priceText.text = item.price
        oldPriceText.text = item.oldPrice
        oldPriceText.isVisible = item.oldPrice.isNotEmpty()
        // OR-ing keeps the existing paint flags and makes repeated binds idempotent, so
        // strike-through is set once however often the holder is rebound.
        oldPriceText.paintFlags = oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        nameText.text = item.name

        badgeView.setupBadge(item.badge)

        // The load runs immediately when the view already has a non-zero size before its first
        // layout, or when it is laid out with no pending relayout; otherwise resize would get
        // stale or zero dimensions, so the load is deferred.
        if (!ViewCompat.isLaidOut(productImage) && productImage.width > 0 && productImage.height > 0
            || productImage.isLaidOut && !productImage.isLayoutRequested) {
            imageLoader.load(
                item.picUrl,
                ImageLoader.LoadTarget.ImageView(productImage),
                imageLoader.makeRequest().apply {
                    resize(productImage.width, productImage.height)
                    resizeOriginalModel(true)
                    // The 8 dp radius goes in the first and fourth positions only, and the other
                    // four positions are zero.
                    corners(8.dpToPx, 0, 0, 8.dpToPx, 0, 0)
                    placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_rl8_ui_card)
                }
            )
        } else {
            productImage.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removing itself on the first callback makes this a one-shot load that uses
                    // the size the view has after that layout.
                    view.removeOnLayoutChangeListener(this)

                    imageLoader.load(
                        item.picUrl,
                        ImageLoader.LoadTarget.ImageView(productImage),
                        imageLoader.makeRequest().apply {
                            resize(view.width, view.height)
                            resizeOriginalModel(true)
                            corners(8.dpToPx, 0, 0, 8.dpToPx, 0, 0)
                            placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_rl8_ui_card)
                        }
                    )
                }
            })
        }
    }
}
