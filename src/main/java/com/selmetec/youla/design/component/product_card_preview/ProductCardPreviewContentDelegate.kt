/*
 * Wraps the views of an inflated product card layout and exposes show, hide and update calls for
 * its badges, name, price and muted overlay. Image calls are forwarded by Kotlin delegation to a
 * ProductCardPreviewImageDelegateImpl built on imagesContainer. Each show call makes its view
 * visible and fills it, and each hide call only hides it. clearState chains the hide calls with
 * hidePromotionBorder and stateNormal to reset the card, but it leaves the shown images untouched.
 */
package com.selmetec.youla.design.component.product_card_preview

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.isTabletAndLandscape
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.dpToPxF
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.ktx.requireDrawableCompat
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.FavoriteButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.util.TextStyle

class ProductCardPreviewContentDelegate(
    val root: View,
    internal val imagesContainer: FrameLayout,
    internal val badgeTopLeft: TextComponent,
    internal val badgeTopRight: FavoriteButtonComponent,
    internal val badgeBotRight: View,
    internal val badgeBotLeft: TextComponent,
    internal val priceLayout: View,
    internal val priceNew: TextComponent,
    internal val priceOld: TextComponent,
    internal val name: TextComponent,
    internal val mutedOverlay: View
) : ProductCardPreviewImageDelegate  by ProductCardPreviewImageDelegateImpl(imagesContainer) {

    init {
        // H means the height is derived from the width, so a 600px wide container gets 300px
        // height. The cast throws if the container's parent is not a ConstraintLayout.
        if (imagesContainer.context.isTabletAndLandscape()) {
            // in tablet landscape mode images are shown at a 6:3 (width:height) ratio
            (imagesContainer.layoutParams as ConstraintLayout.LayoutParams)
                .dimensionRatio = "H,6:3"
        }
    }

    private fun createRoundedRectDrawable(cornerRadius: Float, @ColorInt color: Int): Drawable {
        // The eight values are the x and y radii of the four corners. Null inset and inner radii
        // give a solid filled rounded rectangle.
        val radius = FloatArray(8)
        for (i in 0..7) {
            radius[i] = cornerRadius
        }
        val shape = RoundRectShape(radius, null, null)
        return ShapeDrawable(shape).apply {
            paint.color = color
        }
    }

    /**
     * Created once, on the first delivery badge, and then reused. The 2dp right inset leaves a gap
     * between the icon and the text.
     */
    private val deliveryDrawable by lazyNone {
        val drawable = root.context.requireDrawableCompat(R.drawable.ic_delivery)
        InsetDrawable(drawable, 0, 0, 2.dpToPx, 0)
    }

    /**
     * Converted to pixels once, when the delegate is constructed.
     */
    private val paddingTinyPx = 2.dpToPx
    private val paddingSmallPx = 4.dpToPx
    private val paddingMediumPx = 6.dpToPx

    fun hideBadgeBottomLeft() {
        badgeBotLeft.isVisible = false
    }

    fun hideBadgeBottomRight() {
        badgeBotRight.isVisible = false
    }

    fun hideBadgeTopLeft() {
        badgeTopLeft.isVisible = false
    }

    fun hideBadgeTopRight() {
        badgeTopRight.isVisible = false
        // Dropping the listener stops a hidden button from still calling back into the last
        // onClick passed to showBadgeTopRightFavorite.
        badgeTopRight.setOnClickListener(null)
    }

    fun hideName() {
        name.isVisible = false
    }

    fun hidePrice() {
        priceLayout.isVisible = false
    }

    var isRootVisible: Boolean
        get() = root.isVisible
        set(value) {
            root.isVisible = value
        }

    fun showBadgeBottomLeftDistance(text: String) {
        // Uses the non-tiny text style, so the badge gets 2dp vertical padding and CAPTION_1.
        showBadgeBottomLeftText(text)
    }

    fun showBadgeBottomLeftDistanceDelivery(text: String) {
        with(badgeBotLeft) {
            isVisible = true
            setCompoundDrawablesWithIntrinsicBounds(deliveryDrawable, null, null, null)
            updateText(text)
            // Text style is not set here, so the badge keeps the style from the last
            // showBadgeBottomLeftText call.
            setPadding(paddingSmallPx, 0, paddingMediumPx, 0)
        }
    }

    fun showBadgeBottomLeftText(text: CharSequence, styleTiny: Boolean = false) {
        with(badgeBotLeft) {
            isVisible = true
            // Clears any delivery icon left over from showBadgeBottomLeftDistanceDelivery.
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            updateText(text)
            if (styleTiny) {
                setPadding(paddingMediumPx, paddingSmallPx, paddingMediumPx, paddingSmallPx)
                setComponentTextStyle(TextStyle.TINY_1)
            } else {
                setPadding(paddingMediumPx, paddingTinyPx, paddingMediumPx, paddingTinyPx)
                setComponentTextStyle(TextStyle.CAPTION_1)
            }
        }
    }

    fun showBadgeBottomRightSafedeal() {
        badgeBotRight.isVisible = true
    }

    fun showBadgeTopLeftCustom(text: String, @ColorInt color: Int) {
        badgeTopLeft.isVisible = true
        badgeTopLeft.updateText(text)
        // A new drawable is built on every call, with 6dp corners filled with the given color.
        badgeTopLeft.background = createRoundedRectDrawable(
            cornerRadius = 6.dpToPxF,
            color = color
        )
    }

    fun showBadgeTopLeftDiscount(text: String) {
        badgeTopLeft.isVisible = true
        badgeTopLeft.updateText(text)
        badgeTopLeft.setBackgroundResource(R.drawable.shape_r6_ui_error)
    }

    fun showBadgeTopRightFavorite(initialState: Boolean, onClick: (Boolean) -> Boolean) {
        badgeTopRight.isVisible = true
        badgeTopRight.isChecked = initialState
        // Each call replaces the previous listener. The callback gets the current checked state,
        // and its return value is applied with animation. For example, clicking an unchecked
        // button calls onClick(false); if that returns true, the button animates to checked.
        badgeTopRight.setOnClickListener {
            val favorite = onClick(badgeTopRight.isChecked)
            badgeTopRight.setCheckedWithAnimation(favorite)
        }
    }

    fun showName(text: String) {
        this.name.isVisible = true
        this.name.updateText(text)
    }

    fun showPrice(price: String) {
        priceLayout.isVisible = true
        // Hidden here because it may still be visible from an earlier showPriceWithDiscount.
        priceOld.isVisible = false
        priceNew.updateText(price)
    }

    fun showPriceWithDiscount(discountedPrice: String, originalPrice: String) {
        priceLayout.isVisible = true
        priceOld.isVisible = true
        priceNew.updateText(discountedPrice)
        priceOld.updateText(originalPrice)
    }

    fun stateMuted() {
        mutedOverlay.isVisible = true
    }

    fun stateNormal() {
        mutedOverlay.isVisible = false
    }

    fun updateBadgeTopRightState(isFavorite: Boolean, animated: Boolean = true) {
        // animated defaults to true; pass false to set the checked state at once without
        // animation.
        if (animated) {
            badgeTopRight.setCheckedWithAnimation(isFavorite)
        } else {
            badgeTopRight.isChecked = isFavorite
        }
    }

    fun clearState() {
        hidePromotionBorder()
        stateNormal()
        hideBadgeTopLeft()
        hideBadgeTopRight()
        hideBadgeBottomRight()
        hideBadgeBottomLeft()
        hideName()
        hidePrice()
    }
}
