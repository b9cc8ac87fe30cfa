/*
 * Gives views a rounded ripple background and maps an enabled state to an alpha value.
 */
package com.vk.superapp.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import androidx.annotation.ColorInt
import com.vk.core.util.Screen

public object VkUiUtils {
    /**
     * This is the alpha for disabled views, and resolveAlpha returns either this or Enabled.
     */
    public const val Disabled: Float = 0.64f
    public const val Enabled: Float = 1f

    public fun View.setRippleDrawableBackground(
        cornerRadiusDp: Float = Screen.dpFloat(8f)
    ) {
        // The ripple takes the view's current background colour and uses the same radius for its
        // mask, so calling this again on the same view yields a white ripple.
        background = createRippleDrawable(context, getBackgroundColor(), cornerRadiusDp)
    }

    /** The same ripple background, for callers that pass the view. */
    public fun setRippleDrawableBackground(view: View) {
        view.setRippleDrawableBackground()
    }

    public fun createRippleDrawable(
        context: Context,
        @ColorInt color: Int,
        cornerRadiusDp: Float
    ): RippleDrawable {
        return DrawableHelper.createRippleDrawable(
            context = context,
            backgroundColor = color,
            cornerRadiusDp = cornerRadiusDp,
            maskCornerRadiusDp = cornerRadiusDp
        )
    }

    public fun resolveAlpha(enabled: Boolean): Float {
        return if (enabled) {
            Enabled
        } else {
            Disabled
        }
    }

    private fun View.getBackgroundColor(): Int {
        // Any background that is not a ColorDrawable, including none, falls back to white.
        return (background as? ColorDrawable)?.color ?: Color.WHITE
    }
}
