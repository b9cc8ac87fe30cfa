/*
 * Shows a bottom sheet that reports how an automatic order ended, with success or error, and
 * reports its closing through an optional callback. show inflates the layout and bindResult fills
 * the icon, tint, title, description and button from the chosen Mode and from whether the source
 * is a game. The sheet is then built and stored in sheet. Cancelling the sheet and pressing its
 * button both invoke onClose, but only the button path dismisses the sheet itself and clears the
 * stored reference.
 */
package com.vk.superapp.browser.internal.ui.sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.vk.core.extensions.resolveColor
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.superapp.browser.R

class VkOrderResultSheetDialog(private val context: Context) {

    private var sheet: ModalBottomSheet? = null

    fun show(isGame: Boolean, mode: Mode, onClose: (() -> Unit)? = null) {
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.vk_order_result_dialog, null, false)

        // Binding runs before the sheet exists, which works because the click handler reads sheet
        // only when pressed, after show has assigned it.
        bindResult(dialogView, mode, isGame, onClose)

        sheet = ModalBottomSheet.Builder(context)
            .setView(dialogView)
            .setOnCancelListener { runCallback(onClose) }
            .show("")
    }

    private fun bindResult(view: View, mode: Mode, gameSource: Boolean, onClose: (() -> Unit)?) {
        val resultIcon = view.findViewById<ImageView>(R.id.result_icon)
        val resultTitle = view.findViewById<TextView>(R.id.result_title)
        val resultDescription = view.findViewById<TextView>(R.id.result_description)
        val resultButton = view.findViewById<Button>(R.id.result_button)

        resultIcon.setImageResource(mode.icon)
        // iconColor is a theme attribute rather than a color value, so it is resolved against this
        // context before tinting.
        resultIcon.setColorFilter(context.resolveColor(mode.iconColor))

        resultTitle.setText(mode.title)
        // The mode's description is a format string whose argument is picked by gameSource, so one
        // Mode serves both games and apps.
        resultDescription.text = context.getString(
            mode.description,
            context.getString(if (gameSource) R.string.vk_in_the_game else R.string.vk_in_the_app)
        )

        resultButton.setText(
            if (gameSource) R.string.vk_order_auto_buy_continue_play
            else R.string.vk_order_auto_buy_return_to_app
        )

        resultButton.setOnClickListener { onButtonClick(onClose, it) }
    }

    private fun onButtonClick(onClose: (() -> Unit)?, view: View) {
        sheet?.dismiss()
        sheet = null
        onClose?.invoke()
    }

    private fun runCallback(onClose: (() -> Unit)?) {
        onClose?.invoke()
    }

    /**
     * Each value bundles an icon, a theme color attribute, and title and description strings for
     * one order outcome.
     */
    enum class Mode(
        @DrawableRes val icon: Int,
        @AttrRes val iconColor: Int,
        @StringRes val title: Int,
        @StringRes val description: Int
    ) {
        POSITIVE(
            com.vk.core.icons.sdk.generated.R.drawable.vk_icon_check_circle_outline_56,
            com.vk.core.ui.design.palette.R.attr.vk_ui_accent_green,
            R.string.vk_auto_order_title_success,
            R.string.vk_auto_order_description_success
        ),
        NEGATIVE(
            com.vk.core.icons.sdk.generated.R.drawable.vk_icon_error_triangle_outline_56,
            com.vk.core.ui.design.palette.R.attr.vk_ui_accent_orange,
            R.string.vk_auto_order_title_error,
            R.string.vk_auto_order_description_error
        )
    }
}
