/*
 * Draws one PIN entry dot by giving the base Dot a background drawable and a tint that depend on
 * the dot's state. The background is either the idle shape or the filled shape. The color maps the
 * error state, the filled state and all other states to theme attributes. recolorDot resolves that
 * attribute against the current theme and tints the dot's current background.
 */
package com.vk.superapp.vkpay.checkout.feature.verification.keyboard.dots

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.vk.palette.VkThemeHelperBase
import com.vk.pin.views.dots.PinDotsView
import com.vk.pin.views.dots.base.Dot
import com.vk.superapp.vkpay.checkout.R

internal class CheckoutDot @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Dot(context, attrs, defStyleAttr) {

    override fun getBackground(state: PinDotsView.DotState): Drawable? {
        // Every state except Idle, Error included, uses the filled shape, so Error differs from
        // Filled only by its tint.
        @DrawableRes val resource = when (state) {
            PinDotsView.DotState.Idle -> R.drawable.vk_pay_checkout_pin_dot_background_idle
            else -> R.drawable.vk_pay_checkout_pin_dot_background_filled
        }
        return VkThemeHelperBase.getDrawable(context, resource)
    }

    /**
     * Returns a theme attribute id rather than a color value, so callers must resolve it against
     * the theme, as recolorDot does.
     */
    override fun getColor(state: PinDotsView.DotState): Int {
        @AttrRes val resource = when (state) {
            PinDotsView.DotState.Error -> R.attr.vk_destructive
            PinDotsView.DotState.Filled -> R.attr.vk_button_primary_background
            else -> R.attr.vk_button_primary_background_disabled
        }
        return resource
    }

    override fun recolorDot(state: PinDotsView.DotState) {
        val color = VkThemeHelperBase.resolveColor(context, getColor(state))

        val drawable = background
        // Mutating first gives this view its own drawable state, so the color filter does not
        // spread to other views that share the same drawable resource.
        drawable.mutate()
        drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

}
