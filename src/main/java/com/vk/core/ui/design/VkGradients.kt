/*
 * Builds linear GradientDrawable instances for fixed color presets and for fading overlays. Every
 * function constructs a fresh drawable on each call, so a caller can change bounds, alpha or
 * colors on one result without affecting another, and no state is shared between calls. Most
 * presets run bottom-right to top-left with two to five evenly spaced opaque stops. The four
 * overlay builders take a caller-chosen orientation and ramp up from full transparency, and two of
 * them read their target color from the current theme through a Context.
 */
package com.vk.core.ui.design

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.vk.core.ui.design.palette.R
import com.vk.core.util.ColorUtils
import com.vk.palette.VkThemeHelperBase

/**
 * With the unused warning suppressed, the compiler won't flag presets that nothing calls, so
 * removing one needs a manual search for callers.
 */
@Suppress("unused")
object VkGradients {

    /**
     * Preset factories return the Drawable supertype. Their colors are ARGB literals whose 0xFF
     * top byte makes them opaque. toInt() is required because such literals exceed the Int range
     * and are typed as Long in Kotlin. With Orientation.BR_TL the first color sits at the
     * bottom-right corner and the last at the top-left.
     */
    fun black(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFF717375.toInt(), 0xFF313233.toInt())
        )
    }

    fun blue(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFF66CCFF.toInt(), 0xFF3F8AE0.toInt())
        )
    }

    /**
     * With three colors and no offsets, the stops are spaced evenly, so the middle stop lands at
     * the exact center of the diagonal.
     */
    fun crimson(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFFFF7373.toInt(), 0xFFE53949.toInt(), 0xFFBF1C38.toInt())
        )
    }

    fun frost(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFF4FA0FF.toInt(), 0xFF016CEA.toInt())
        )
    }

    /**
     * Fades toward the theme's content background. The six stops sit at 0, 0.2, 0.4, 0.6, 0.8 and
     * 1 along the orientation. The first is fully transparent and the last keeps the color's own
     * alpha. The middle alphas are that alpha scaled and truncated by toInt(); for alpha 255 they
     * are 12, 51, 204 and 242, so most of the change happens between the third and fourth stops.
     */
    fun gradient(orientation: GradientDrawable.Orientation, context: Context): GradientDrawable {
        // This value feeds the scaled stops, while the last stop resolves the same attribute
        // again. A resolved color with alpha 0 makes every stop transparent.
        val color = VkThemeHelperBase.resolveColor(context, R.attr.vk_ui_background_content)
        return GradientDrawable(
            orientation, intArrayOf(
                Color.TRANSPARENT,
                ColorUtils.modifyAlpha(color, Color.alpha(color).times(0.05f).toInt()),
                ColorUtils.modifyAlpha(color, Color.alpha(color).times(0.20f).toInt()),
                ColorUtils.modifyAlpha(color, Color.alpha(color).times(0.80f).toInt()),
                ColorUtils.modifyAlpha(color, Color.alpha(color).times(0.95f).toInt()),
                VkThemeHelperBase.resolveColor(context, R.attr.vk_ui_background_content)
            )
        )
    }

    /**
     * Uses the same six-stop layout as gradient(), but with fixed black stops and no Context, so
     * the theme has no effect. The alpha bytes climb only to 0x66, so even the far end stays
     * partly transparent and content beneath it shows through.
     */
    fun gradientBlack(orientation: GradientDrawable.Orientation): GradientDrawable {
        return GradientDrawable(
            orientation, intArrayOf(
                Color.TRANSPARENT,
                0x05000000,
                0x14000000,
                0x52000000,
                0x61000000,
                0x66000000
            )
        )
    }

    /**
     * Matches gradient() except for the tertiary background attribute. The scaling factors are
     * duplicated rather than shared, so each copy must be edited on its own.
     */
    fun gradientTint(orientation: GradientDrawable.Orientation, context: Context): GradientDrawable {
        val color = VkThemeHelperBase.resolveColor(context, R.attr.vk_ui_background_tertiary)
        return GradientDrawable(
            orientation, intArrayOf(
                Color.TRANSPARENT,
                ColorUtils.modifyAlpha(color, Color.alpha(color).times(0.05f).toInt()),
                ColorUtils.modifyAlpha(color, Color.alpha(color).times(0.20f).toInt()),
                ColorUtils.modifyAlpha(color, Color.alpha(color).times(0.80f).toInt()),
                ColorUtils.modifyAlpha(color, Color.alpha(color).times(0.95f).toInt()),
                VkThemeHelperBase.resolveColor(context, R.attr.vk_ui_background_tertiary)
            )
        )
    }

    /**
     * A fixed white overlay that, unlike gradientBlack, ends fully opaque. Only stops whose alpha
     * byte is 0x80 or higher exceed Int.MAX_VALUE and need toInt(); 0x0DFFFFFF and 0x33FFFFFF
     * already fit in an Int.
     */
    fun gradientWhite(orientation: GradientDrawable.Orientation): GradientDrawable {
        return GradientDrawable(
            orientation, intArrayOf(
                0x00FFFFFF,
                0x0DFFFFFF,
                0x33FFFFFF,
                0xCCFFFFFF.toInt(),
                0xF2FFFFFF.toInt(),
                0xFFFFFFFF.toInt()
            )
        )
    }

    fun aquamarineBlue(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFF7DF1FA.toInt(), 0xFF2BB4D6.toInt())
        )
    }

    fun candy(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFFFF99CC.toInt(), 0xFFE52E6A.toInt())
        )
    }

    /**
     * With four stops and no offsets, the colors land at 0, 1/3, 2/3 and 1 of the diagonal.
     */
    fun disco(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFFFFB726.toInt(), 0xFFFF2693.toInt(), 0xFF8122E0.toInt(), 0xFF2693FF.toInt())
        )
    }

    fun emerald(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFF00D948.toInt(), 0xFF0D8046.toInt())
        )
    }

    fun gray(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFFC1CAD6.toInt(), 0xFF878F99.toInt())
        )
    }

    fun green(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFF6CD97E.toInt(), 0xFF12B312.toInt())
        )
    }

    fun lagoon(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFF2BD9D9.toInt(), 0xFF5C9CE6.toInt())
        )
    }

    fun lavender(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFF928FFF.toInt(), 0xFF4B47B2.toInt())
        )
    }

    /**
     * Both stops hold the same color, so this draws as a flat fill.
     */
    fun mable(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFFD9F4FF.toInt(), 0xFFD9F4FF.toInt())
        )
    }

    fun marine(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFF2EE54D.toInt(), 0xFF0D7EFF.toInt())
        )
    }

    fun midnight(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFF73D0FF.toInt(), 0xFF3885E1.toInt(), 0xFF0032A6.toInt())
        )
    }

    fun newYear(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFFBB64E4.toInt(), 0xFF805BD7.toInt(), 0xFF2866D5.toInt())
        )
    }

    fun orange(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFFFFBF80.toInt(), 0xFFE66B2E.toInt())
        )
    }

    fun pink(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFFFF8880.toInt(), 0xFFE62E6B.toInt())
        )
    }

    fun purple(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFFA393F5.toInt(), 0xFF735CE6.toInt())
        )
    }

    fun raspberryPink(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFFFF80D5.toInt(), 0xFFE645B1.toInt())
        )
    }

    fun red(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFFFF7583.toInt(), 0xFFE62E40.toInt())
        )
    }

    fun retrowave(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFF30F2B1.toInt(), 0xFF5967FF.toInt(), 0xFFFF26A5.toInt())
        )
    }

    fun sberkot(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFF9DF19D.toInt(), 0xFF31C2A7.toInt(), 0xFF21A19A.toInt(), 0xFF107F8C.toInt())
        )
    }

    fun sunset(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFFFFD24D.toInt(), 0xFFF26549.toInt(), 0xFFE62E6B.toInt())
        )
    }

    fun turquoise(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFF8AE6E6.toInt(), 0xFF12B3B3.toInt())
        )
    }

    fun twilight(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFFFF4D87.toInt(), 0xFF9F40FF.toInt(), 0xFF3399FF.toInt())
        )
    }

    fun unicorn(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFFFF99CC.toInt(), 0xFFA179F2.toInt(), 0xFF5CA1E6.toInt())
        )
    }

    fun valentine(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFFFF8A65.toInt(), 0xFFF25383.toInt(), 0xFF8F13DB.toInt())
        )
    }

    fun violet(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFFD3A6FF.toInt(), 0xFF903FE0.toInt())
        )
    }

    /**
     * Runs top-right to bottom-left instead of BR_TL, so the first color starts at the top-right
     * corner.
     */
    fun vk17(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.TR_BL,
            intArrayOf(0xFF2496FF.toInt(), 0xFF612AFC.toInt(), 0xFF2A65FC.toInt())
        )
    }

    /**
     * The five stops fall at 0, 0.25, 0.5, 0.75 and 1 from left to right. Repeating the first and
     * last colors holds each one solid across its outer quarter, so the transition is confined to
     * the middle half and passes through the third color at the center.
     */
    fun vkVideo(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(0xFF0A0A0A.toInt(), 0xFF0A0A0A.toInt(), 0xFF0077FF.toInt(), 0xFFFF2B42.toInt(), 0xFFFF2B42.toInt())
        )
    }

    fun warmValentine(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFFF3386A.toInt(), 0xFFFF819E.toInt())
        )
    }

    /**
     * Same orientation and stops as candy(), so the two return identical-looking drawables.
     */
    fun womensDay(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFFFF99CC.toInt(), 0xFFE52E6A.toInt())
        )
    }

    fun yellow(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFFFFC44D.toInt(), 0xFFF07300.toInt())
        )
    }

    fun yellowBright(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFFFFD54F.toInt(), 0xFFE7A902.toInt())
        )
    }

    fun halloweenOrange(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFFCB1E3B.toInt(), 0xFFF05C44.toInt(), 0xFFFFA000.toInt())
        )
    }

    /**
     * Starts from the color that halloweenOrange() ends with.
     */
    fun halloweenViolet(): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(0xFFFFA000.toInt(), 0xFFCD4C4B.toInt(), 0xFF792EC0.toInt())
        )
    }
}
