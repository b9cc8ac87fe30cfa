/*
 * Turns an InfoBlock banner into a TariffInfoBlockItem and returns null for any banner that is not
 * InfoBlock.Showed. The background comes from the banner style: a two-colour gradient when a
 * gradient is set, else a solid colour, else none. Both drawables round only the top corners by
 * 8dp.
 */
package com.selmetec.youla.tariff.domain.mappers

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import com.selmetec.youla.base.utils.ktx.getDpToPxF
import com.selmetec.youla.infoblock.api.InfoBlock
import com.selmetec.youla.tariff.models.presentation.TariffInfoBlockItem
import javax.inject.Inject
import timber.log.Timber

class TariffInfoBlockMapper @Inject constructor() {

    /**
     * Colour strings are parsed by Color.parseColor. Any exception is logged and yields a null
     * background instead of failing the whole mapping.
     */
    private fun createGradientDrawable(color1: String, color2: String): Drawable? {
        val colors = try {
            intArrayOf(Color.parseColor(color1), Color.parseColor(color2))
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }
        return GradientDrawable().also {
            it.orientation = GradientDrawable.Orientation.BL_TR
            it.colors = colors
            val cornerSize = 8f.getDpToPxF()
            // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left,
            // so only the top corners are rounded.
            it.cornerRadii =
                floatArrayOf(
                    cornerSize,
                    cornerSize,
                    cornerSize,
                    cornerSize,
                    0f,
                    0f,
                    0f,
                    0f,
                )
        }
    }

    private fun createSolidDrawable(color: String): Drawable? {
        val parsedColor = try {
            Color.parseColor(color)
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }
        return ShapeDrawable().also {
            val cornerSize = 8f.getDpToPxF()
            // These are the same top-only radii as the gradient. The null inset and inner radii
            // give a plain filled rounded rectangle.
            it.shape = RoundRectShape(
                floatArrayOf(
                    cornerSize,
                    cornerSize,
                    cornerSize,
                    cornerSize,
                    0f,
                    0f,
                    0f,
                    0f,
                ), null, null
            )
            it.paint.color = parsedColor
        }
    }

    fun map(banner: InfoBlock, margin: Int): TariffInfoBlockItem? {
        if (banner !is InfoBlock.Showed) return null
        // A gradient style wins over backgroundColor when both are set.
        val backgroundDrawable = if (banner.style?.backgroundGradient != null) {
            createGradientDrawable(
                color1 = banner.style?.backgroundGradient?.gradientStart.orEmpty(),
                color2 = banner.style?.backgroundGradient?.gradientEnd.orEmpty()
            )
        } else if (banner.style?.backgroundColor != null) {
            createSolidDrawable(banner.style?.backgroundColor.orEmpty())
        } else null

        // A missing action icon resource becomes 0, and margin is passed through unchanged as
        // bottomMargin.
        return TariffInfoBlockItem(
            title = banner.title,
            description = banner.description,
            action = banner.action.text,
            actionIcon = banner.action.iconRes ?: 0,
            url = banner.action.url,
            icon = banner.style?.iconRes,
            iconUrl = banner.style?.iconUrl,
            background = backgroundDrawable,
            bottomMargin = margin,
            feature = banner.feature
        )
    }
}
