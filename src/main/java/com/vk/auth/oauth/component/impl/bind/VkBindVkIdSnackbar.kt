/*
 * Shows a short confirmation snackbar with a positive check icon and a localized message.
 */
package com.vk.auth.oauth.component.impl.bind

import android.content.Context
import android.util.Size
import android.view.ContextThemeWrapper
import com.vk.auth.oauth.component.impl.R
import com.vk.core.util.dp
import com.vk.core.view.components.snackbar.VkSnackbar
import com.vk.superapp.bridges.superappInternalUi

internal class VkBindVkIdSnackbar {

    /**
     * Takes any Context; the message text is read from this unwrapped context, not the themed
     * wrapper.
     */
    fun show(context: Context) {
        // Wraps the context in the dark SDK theme from superappInternalUi so that the snackbar's
        // views, including the icon tint attribute, resolve from that theme.
        VkSnackbar.Builder(context = ContextThemeWrapper(context, superappInternalUi.darkSakThemeRes))
            .setLeft(
                left = VkSnackbar.Left.Icon(
                    icon = com.vk.core.icons.sdk.generated.R.drawable.vk_icon_check_circle_outline_28,
                    iconTint = com.vk.core.ui.design.palette.R.attr.vk_ui_icon_positive,
                    iconSize = Size(24.dp, 24.dp)
                )
            )
            .setMiddle(
                middle = VkSnackbar.Middle(
                    title = VkSnackbar.Middle.Title(
                        text = context.getString(R.string.vk_oauth_bind_gray_vk_id_snackbar)
                    )
                )
            )
            .show()
    }
}
