/*
 * Builds and shows a modal bottom sheet that reports whether an automatic order purchase succeeded
 * or failed. The caller passes a Mode, whose icon, tint attribute, title and description template
 * fill the inflated layout. The caller also passes an isGame flag that picks game or app wording
 * for the description placeholder and the button label. The shown sheet is kept so that the button
 * can dismiss it.
 */
package com.vk.superapp.browser.internal.ui.sheet

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.vk.core.extensions.resolveColor
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.superapp.browser.R

internal class VkOrderAutoBuyResultSheetDialog(
    private val context: Context
) {
    /**
     * Holds the sheet from the latest show call so the button listener can dismiss it; a second
     * show call replaces this reference.
     */
    private var sheet: ModalBottomSheet? = null

    fun show(isGame: Boolean, mode: Mode) {
        val view = LayoutInflater.from(context).inflate(R.layout.vk_order_auto_buy_result_dialog, null, false)
        val image = view.findViewById<ImageView>(R.id.result_icon)
        val title = view.findViewById<TextView>(R.id.result_title)
        val description = view.findViewById<TextView>(R.id.result_description)
        val button = view.findViewById<Button>(R.id.result_button)
        image.setImageResource(mode.icon)
        // iconColor is a theme attribute, not a color value, so it is resolved against the
        // context's theme before it tints the icon.
        image.setColorFilter(context.resolveColor(mode.iconColor))
        title.setText(mode.title)
        val containerPlaceHolder = context.getString(if (isGame) R.string.vk_in_the_game else R.string.vk_in_the_app)
        // The description string takes one format argument, filled with the game or app phrase
        // chosen just above.
        description.text = context.getString(mode.description, containerPlaceHolder)
        button.setText(if (isGame) R.string.vk_order_auto_buy_continue_play else R.string.vk_order_auto_buy_return_to_app)
        button.setOnClickListener { sheet?.dismiss() }
        sheet = ModalBottomSheet.Builder(context)
            .setView(view)
            .show("")
    }

    enum class Mode(
        @DrawableRes val icon: Int,
        @AttrRes val iconColor: Int,
        @StringRes val title: Int,
        @StringRes val description: Int
    ) {
        POSITIVE(
            R.drawable.vk_icon_check_circle_outline_56,
            R.attr.vk_dynamic_green,
            R.string.vk_auto_order_title_success,
            R.string.vk_auto_order_description_success
        ),
        NEGATIVE(
            R.drawable.vk_icon_error_triangle_outline_56,
            R.attr.vk_dynamic_orange,
            R.string.vk_auto_order_title_error,
            R.string.vk_auto_order_description_error
        )
    }
}
