/*
 * Shows a full-width modal bottom sheet asking the user to confirm cancelling a subscription, and
 * reports the answer through Callback. show inflates the layout and fills it from the
 * GameSubscription, and only then builds the sheet and stores it in bottomSheet. The button
 * listeners are attached before the sheet exists, but they read bottomSheet only when clicked, so
 * they dismiss the stored sheet. Cancelling the sheet or pressing the dismiss button ends in
 * onDismiss, and the confirm button ends in onConfirmCancel.
 */
package com.vk.superapp.browser.internal.ui.sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.image.VKImageController
import com.vk.superapp.api.dto.app.GameSubscription
import com.vk.superapp.bridges.superappImage
import com.vk.superapp.browser.R
import com.vk.superapp.utils.WebTimeUtils

internal class ConfirmSubscriptionCancelBottomSheet(private val context: Context,
                                                    private val callback: Callback) {

    private var bottomSheet: ModalBottomSheet? = null

    fun show(gameSubscription: GameSubscription) {
        val view = LayoutInflater.from(context).inflate(R.layout.vk_layout_cancel_subscription_bottom_sheet, null, false)
        bindSubscription(view, gameSubscription, gameSubscription.isGame)
        bottomSheet =
            ModalBottomSheet.Builder(context)
                .setView(view)
                .withFullWidthView()
                .setOnCancelListener {
                    notifyDismiss()
                }
                .show("")
    }

    private fun bindSubscription(view: View, gameSubscription: GameSubscription, isGame: Boolean) {
        val requestSubscriptionCancel = view.findViewById<Button>(R.id.dismiss_button)
        val confirmCancel = view.findViewById<Button>(R.id.confirm_cancel_button)
        val date = view.findViewById<TextView>(R.id.date)
        val title = view.findViewById<TextView>(R.id.title)
        val image = view.findViewById<FrameLayout>(R.id.image)

        // The next billing date comes from expireTime, converted to Int and formatted as month and
        // day with the year forced.
        date.text = context.getString(
            R.string.vk_next_bill_will,
            WebTimeUtils.monthAndDataForceWithYear(context, gameSubscription.expireTime.toInt(), false, false)
        )
        // Games and mini apps use different title strings, and both get the subscription title and
        // the application name as format arguments.
        title.text = context.getString(
            if (isGame) R.string.vk_cancel_subscription_in_game
            else R.string.vk_cancel_subscription_in_miniapp,
            gameSubscription.title,
            gameSubscription.applicationName
        )

        // A blank icon URL hides the image frame. Otherwise an image controller's view is added to
        // the frame and loads the icon with ImageParams(14.0f).
        if (gameSubscription.iconUrl.isBlank()){
            image.visibility = View.GONE
        }else {
            val photoController = superappImage.factory.create(context)
            when {
                gameSubscription.iconUrl.isNotBlank() -> {
                    image.addView(photoController.view)
                    photoController
                        .load(
                            gameSubscription.iconUrl, VKImageController.ImageParams(
                                14.0f
                            )
                        )
                }
            }
        }

        // The dismiss button closes the sheet and then reports onDismiss, the same outcome as
        // cancelling the sheet.
        requestSubscriptionCancel.setOnClickListener {
            bottomSheet?.dismiss()
            callback.onDismiss()
        }

        // The confirm button closes the sheet and then reports onConfirmCancel.
        confirmCancel.setOnClickListener {
            bottomSheet?.dismiss()
            callback.onConfirmCancel()
        }
    }

    private fun notifyDismiss() {
        callback.onDismiss()
    }

    /**
     * Implemented by the caller to receive the user's choice made in this sheet.
     */
    interface Callback {

        fun onConfirmCancel()

        fun onDismiss()
    }
}
