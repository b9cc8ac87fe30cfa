/*
 * Row holder for a product in the discount list: bind stores the item, loads its picture at the
 * image view's size and switches the prices, badge and cashback color on the item's checked flag.
 * A click listener set once in init reads whichever item was bound last and publishes its id,
 * checked state and discount availability to the shared clicks processor, so bind must run before
 * the row is clicked.
 */
package com.selmetec.youla.features.discount_management.presentation

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.core.R as CoreR
import com.selmetec.youla.design.view.discount.DiscountBadgeView
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import io.reactivex.processors.PublishProcessor

class ProductDiscountVH(
    private val clicks: PublishProcessor<UIEvent>,
    v: View,
    private val imageLoader: ImageLoader
) : RecyclerView.ViewHolder(v) {
    private val productIv: ImageView = v.findViewById(R.id.product_iv)
    private val discountBadge: DiscountBadgeView = v.findViewById(R.id.discount_badge)
    private val priceTv: TextView = v.findViewById(R.id.price_tv)
    private val oldPriceTv: TextView = v.findViewById(R.id.old_price_tv)
    private val checkboxIv: ImageView = v.findViewById(R.id.checkbox_iv)
    private val nameTv: TextView = v.findViewById(R.id.name_tv)
    private val cashbackTv: TextView = v.findViewById(CoreR.id.cashback_tv)
    private val checkedColor = ContextCompat.getColor(v.context, R.color.mint)
    private val uncheckedColor = ContextCompat.getColor(v.context, R.color.coconut_dust)

    /**
     * Set by bind; a click before the first bind would throw UninitializedPropertyAccessException
     * because the listener reads it.
     */
    private lateinit var item: YAdapterItem.ProductDiscountItem

    init {
        itemView.setOnClickListener {
            clicks.onNext(
                LegacyYUIEvent.Click.DiscountProductClick(
                    item.id,
                    item.checked,
                    item.isDiscountAvailable
                )
            )
        }
    }

    fun bind(item: YAdapterItem.ProductDiscountItem) {
        this.item = item
        with(productIv) {
            when {
                // Picture size comes from one of three cases: here the view has not been laid out
                // but already has a nonzero size, so that size is used at once.
                ViewCompat.isLaidOut(this).not() && width > 0 && height > 0 -> {
                    imageLoader.load(
                        item.picUrl,
                        ImageLoader.LoadTarget.ImageView(this),
                        imageLoader.makeRequest().apply {
                            resize(width, height)
                            resizeOriginalModel()
                            // Two corner radii are 8 dp and the other two are 0.
                            corners(8.dpToPx, 0, 0, 8.dpToPx)
                            placeholder(R.drawable.ic_placeholder_box)
                        }
                    )
                }
                // Reached when the view is not laid out and has a zero width or height, or when a
                // layout is pending; loading waits until the next layout reports a real size.
                productIv.isLaidOut.not() || productIv.isLayoutRequested -> {
                    // Wait for the first layout to know the target size
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                            // Removing itself first makes the listener fire once, so later layouts
                            // of the same view do not reload the picture.
                            v.removeOnLayoutChangeListener(this)
                            val width = v.width
                            val height = v.height
                            imageLoader.load(
                                item.picUrl,
                                ImageLoader.LoadTarget.ImageView(productIv),
                                imageLoader.makeRequest().apply {
                                    resize(width, height)
                                    resizeOriginalModel()
                                    corners(8.dpToPx, 0, 0, 8.dpToPx)
                                    placeholder(R.drawable.ic_placeholder_box)
                                }
                            )
                        }
                    })
                }
                else -> {
                    // Laid out with no pending layout, so the current width and height are final
                    // and used directly.
                    imageLoader.load(
                        item.picUrl,
                        ImageLoader.LoadTarget.ImageView(this),
                        imageLoader.makeRequest().apply {
                            resize(width, height)
                            resizeOriginalModel()
                            corners(8.dpToPx, 0, 0, 8.dpToPx)
                            placeholder(R.drawable.ic_placeholder_box)
                        }
                    )
                }
            }
        }
        discountBadge.text = item.discount
        discountBadge.visibility = if (item.checked) View.VISIBLE else View.GONE
        // A checked row shows the new price with the old one struck through beside it; an
        // unchecked row shows only the old price here and hides oldPriceTv and the badge.
        priceTv.text = if (item.checked) item.price else item.oldPrice
        oldPriceTv.text = item.oldPrice
        oldPriceTv.visibility = if (item.checked) View.VISIBLE else View.GONE
        // Or-ing keeps the view's other paint flags and changes nothing on later binds of a
        // recycled row.
        oldPriceTv.paintFlags = oldPriceTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        checkboxIv.isSelected = item.checked
        checkboxIv.visibility = View.VISIBLE
        nameTv.text = item.name
        cashbackTv.text = item.bonusCount
        // Both colors are resolved once in the constructor, so bind does no resource lookups.
        cashbackTv.setTextColor(if (item.checked) checkedColor else uncheckedColor)
    }
}
