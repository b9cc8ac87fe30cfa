/*
 * Hosts a product card preview that switches between a real content layout and a loading shimmer
 * placeholder inside one FrameLayout. Both parts are created lazily: on first use the content
 * layout is inflated and wrapped in a ProductCardPreviewContentDelegate, and the shimmer view is
 * inflated the same way. viewType, setupContent and setupShimmer each hide the side that is not
 * wanted, but only if that side has already been created, so a card that never shows the shimmer
 * never inflates it.
 */
package com.selmetec.youla.design.component.product_card_preview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.lazyNone

class ProductCardPreviewComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @PublishedApi
    internal val content: Lazy<ProductCardPreviewContentDelegate> = lazyNone { createContentDelegate(context, this) }
    @PublishedApi
    internal val shimmer: Lazy<View> = lazyNone { createShimmer(context, this) }

    var viewType: ProductCardViewType = ProductCardViewType.Content
        set(value) {
            when(value) {
                ProductCardViewType.Content -> {
                    if (shimmer.isInitialized()) {
                        shimmer.value.visibility = GONE
                    }
                    // Reading value inflates the content layout if it has not been inflated yet.
                    content.value
                }
                else -> setupShimmer()
            }
            field = value
        }

    private fun createContentDelegate(context: Context, component: ProductCardPreviewComponent): ProductCardPreviewContentDelegate {
        val v = View.inflate(context, R.layout.product_card_preview, component)
        return ProductCardPreviewContentDelegate(
            root = v,
            imagesContainer = v.findViewById(R.id.images_container),
            badgeTopLeft = v.findViewById(R.id.badge_top_left),
            badgeTopRight = v.findViewById(R.id.badge_top_right),
            badgeBotRight = v.findViewById(R.id.badge_bottom_right),
            badgeBotLeft = v.findViewById(R.id.badge_bottom_left),
            priceLayout = v.findViewById(R.id.price_layout),
            priceNew = v.findViewById(R.id.price_new),
            priceOld = v.findViewById(R.id.price_old),
            name = v.findViewById(R.id.name),
            mutedOverlay = v.findViewById(R.id.muted_overlay)
        )
    }

    private fun createShimmer(context: Context, component: ProductCardPreviewComponent): View {
        // The shimmer is inflated without attaching and then added, so it becomes the last child
        // and draws over views added before it.
        val v = LayoutInflater.from(context).inflate(R.layout.product_card_shimmer, component, false)
        component.addView(v)
        v.visibility = View.VISIBLE
        return v
    }

    inline fun setupContent(action: ProductCardPreviewContentDelegate.() -> Unit) {
        if (shimmer.isInitialized()) {
            shimmer.value.visibility = GONE
        }
        content.value.action()
    }

    fun setupShimmer() {
        if (content.isInitialized()) {
            with(content.value) {
                isRootVisible = false
            }
        }
        shimmer.value.visibility = View.VISIBLE
    }

    init {
        this.clipToPadding = false
        this.clipChildren = false
    }
}
