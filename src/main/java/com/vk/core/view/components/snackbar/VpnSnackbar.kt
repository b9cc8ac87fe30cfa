/*
 * Builds a fixed VPN warning snackbar: a warning icon on the left and a title and subtitle read
 * from the context's string resources. The preset content is set in the builder's init, and the
 * left, middle and right setters are then overridden to ignore input.
 */
package com.vk.core.view.components.snackbar

import android.content.Context
import android.util.Size
import com.vk.core.icons.sdk.generated.R
import com.vk.core.ui.design.palette.R as PaletteR
import com.vk.core.util.dp
import com.vk.core.view.components.R as ComponentsR

/**
 * The private constructor means the class is never created; it only scopes Builder.
 */
class VpnSnackbar private constructor() {

    class Builder(context: Context) : VkSnackbar.Builder(context) {

        /**
         * Calls go through super because the overrides below would drop them.
         */
        init {
            super.setLeft(
                VkSnackbar.Left.Icon(
                    icon = R.drawable.vk_icon_warning_triangle_outline_28,
                    iconTint = PaletteR.attr.vk_ui_icon_accent,
                    iconSize = Size(28.dp, 28.dp)
                )
            )
            super.setMiddle(
                VkSnackbar.Middle(
                    title = VkSnackbar.Middle.Title(
                        text = context.getString(ComponentsR.string.ds_internal_vpn_snackbar_title)
                    ),
                    subtitle = VkSnackbar.Middle.Subtitle(
                        text = context.getString(ComponentsR.string.ds_internal_vpn_snackbar_subtitle)
                    )
                )
            )
        }

        /**
         * Returns this without storing anything, so callers can chain calls but cannot change the
         * preset; the right region is never set.
         */
        override fun setLeft(left: VkSnackbar.Left): Builder {
            // no-op
            return this
        }

        override fun setMiddle(middle: VkSnackbar.Middle): Builder {
            // no-op
            return this
        }

        override fun setRight(right: VkSnackbar.Right): Builder {
            // no-op
            return this
        }
    }
}
