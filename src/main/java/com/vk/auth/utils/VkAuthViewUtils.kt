/*
 * Gathers view helpers for auth screens. They resolve a font from a styled attribute, build
 * circular avatar image parameters with a thin themed border, and render an icon onto a larger
 * bitmap with rounded corners, a soft shadow and the same border. The border width of dp(0.5) and
 * the vk_ui_image_border_alpha color are shared by the avatar parameters and the icon renderer.
 */
package com.vk.auth.utils

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.vk.auth.common.R
import com.vk.core.extensions.resolveColor
import com.vk.core.ui.design.palette.R.attr as VKPalette
import com.vk.core.ui.image.VKImageController
import com.vk.palette.VkThemeHelperBase

object VkAuthViewUtils {

    fun getFont(context: Context, ta: TypedArray, index: Int): Typeface? {
        var result: Typeface? = null
        // A missing resource gives -1, and that lookup may then fail. Any exception is swallowed
        // so the string fallback below can still run.
        val resourceId = ta.getResourceId(index, -1)
        try {
            result = ResourcesCompat.getFont(context, resourceId)
        } catch (ignored: Exception) {
        }
        // If no font resource resolved, the attribute's raw string is used as a family name with
        // NORMAL style. If the string is absent too, null is returned.
        if (result == null) {
            ta.getString(index)?.let {
                return Typeface.create(it, Typeface.NORMAL)
            }
        }
        return result
    }

    fun createAvatarImageParams(
        context: Context,
        @DrawableRes placeholderRes: Int = R.drawable.vk_user_placeholder_icon_64,
        @ColorInt placeholderLayerTint: Int? = context.resolveColor(VKPalette.vk_ui_vkontakte_color_placeholder_icon_foreground_secondary),
    ): VKImageController.ImageParams {
        return VKImageController.ImageParams(
            placeholderRes = placeholderRes,
            placeholderLayerTint = placeholderLayerTint,
            borderWidth = AuthUtils.dp(0.5f).toFloat(),
            borderColor = VkThemeHelperBase.resolveColor(context, VKPalette.vk_ui_image_border_alpha),
            isCircle = true
        )
    }

    @JvmStatic
    fun getBorderedShadowedIcon(context: Context, icon: Bitmap): Bitmap {
        val iconWidth = icon.width.toFloat()
        val iconHeight = icon.height.toFloat()
        // The offset is the margin added on every side for the shadow. With a 36px offset, a 96x96
        // icon yields a 168x168 bitmap whose shape spans 36 to 132 on both axes.
        val iconOffset = AuthUtils.dp(12f).toFloat()
        val iconRadius = AuthUtils.dp(12f).toFloat()

        val bitmap = Bitmap.createBitmap(
            (iconWidth + iconOffset * 2).toInt(),
            (iconHeight + iconOffset * 2).toInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        val rectLeft = iconOffset
        val rectTop = iconOffset
        val rectRight = iconOffset + iconWidth
        val rectBottom = iconOffset + iconHeight
        // The first pass fills the rounded shape with an unshifted shadow whose blur radius equals
        // the offset, so the shadow fits inside the added margin.
        paint.setShadowLayer(
            iconOffset,
            0f,
            0f,
            ContextCompat.getColor(context, com.vk.core.ui.design.palette.R.color.vk_black_alpha8)
        )
        canvas.drawRoundRect(rectLeft, rectTop, rectRight, rectBottom, iconRadius, iconRadius, paint)

        // The shadow is cleared so the second fill of the same shape draws without blur.
        paint.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
        canvas.drawRoundRect(rectLeft, rectTop, rectRight, rectBottom, iconRadius, iconRadius, paint)

        // SRC_IN draws the icon only where the canvas already has coverage, so the icon's corners
        // take on the rounded shape.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(icon, iconOffset, iconOffset, paint)

        // Finally, the same shape is stroked with the themed border color and dp(0.5) width,
        // matching createAvatarImageParams.
        paint.style = Paint.Style.STROKE
        paint.color = VkThemeHelperBase.resolveColor(context, VKPalette.vk_ui_image_border_alpha)
        paint.strokeWidth = AuthUtils.dp(0.5f).toFloat()
        canvas.drawRoundRect(rectLeft, rectTop, rectRight, rectBottom, iconRadius, iconRadius, paint)

        return bitmap
    }
}
