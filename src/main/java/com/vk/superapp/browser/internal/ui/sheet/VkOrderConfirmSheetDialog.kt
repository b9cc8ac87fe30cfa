/*
 * Shows a full-width modal bottom sheet asking the user to confirm a purchase, and reports the
 * answer through Callback. The purchase is either an order priced in votes or a goods item. Both
 * show overloads reduce their input to an OrderParams holding a title, a description, an optional
 * image URL and optional auto-buy settings. showSheet then inflates the layout, binds it and
 * stores the sheet so the click handlers can dismiss it. The auto-buy checkbox is offered only
 * when AutoBuyInfo asks for it, and only then is its state sent with the confirmation; otherwise
 * the confirmation carries null.
 */
package com.vk.superapp.browser.internal.ui.sheet

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.vk.api.generated.goodsOrders.dto.GoodsOrdersGoodItemDto
import com.vk.core.extensions.ellipsize
import com.vk.core.extensions.getQuantityString
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setGone
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.image.VKImageController
import com.vk.external.miniapp.net.app.WebPhoto
import com.vk.superapp.bridges.superappImage
import com.vk.superapp.browser.R

public class VkOrderConfirmSheetDialog(
        private val context: Context,
        private val callback: Callback
    ) {

    private var bottomSheet: ModalBottomSheet? = null

    /**
     * For an OrderInfo, the title is the given description or, when that is null, a generated line
     * naming the item and its price in votes. The second line shows the user's balance in votes.
     */
    public fun show(
        info: OrderInfo,
        autoBuy: AutoBuyInfo
    ): Unit = with(info) {
        // Inside let, price is the formatted plural string, which shadows the Int price. A name
        // longer than 48 characters is cut to 48 and ellipsized, so a 60-character name keeps its
        // first 48 characters followed by the ellipsis.
        val description = info.description ?: context.getQuantityString(R.plurals.vk_votes_plural, price).let { price ->
            if (name.length > 48) {
                context.getString(R.string.vk_confirm_payment_order_description, name.take(48).ellipsize(), price)
            } else {
                context.getString(R.string.vk_confirm_payment_order_description, name, price)
            }
        }
        val yourBalance = context.getString(R.string.vk_confirm_payment_your_balance,
            context.getQuantityString(R.plurals.vk_votes_plural, balance))
        // The icon is picked by BUY_WIDTH. A null icon or a null result leaves imageUrl null, and
        // the icon frame is then hidden.
        val imageUrl = info.icon?.getImageByWidth(BUY_WIDTH)?.url

        showSheet(OrderParams(
            title = description,
            description = yourBalance,
            imageUrl = imageUrl,
            autoBuy = autoBuy))
    }

    /**
     * Goods items map title, description and image URL directly and never offer auto-buy, so their
     * confirmation always reports null.
     */
    public fun show(info: GoodsOrdersGoodItemDto): Unit = with(info) {
        showSheet(OrderParams(
            title = title,
            description = description,
            imageUrl = imageUrl,
            autoBuy = null))
    }

    /**
     * The sheet is stored after binding, and the click handlers read bottomSheet only when
     * clicked. Cancelling the sheet reports onDismiss.
     */
    private fun showSheet(params: OrderParams) {
        val view = LayoutInflater.from(context).inflate(R.layout.vk_order_box_confirm_dialog, null, false)
        bindContent(view, params)
        bottomSheet = ModalBottomSheet.Builder(context)
            .setView(view)
            .withFullWidthView()
            .setOnCancelListener { notifyDismiss() }
            .show("")
    }

    private fun bindContent(view: View, params: OrderParams) {
        val miniAppIcon = view.findViewById<FrameLayout>(R.id.mini_app_icon)
        val orderDescription = view.findViewById<TextView>(R.id.order_description)
        val yourBalance = view.findViewById<TextView>(R.id.your_balance)
        val dismissButton = view.findViewById<Button>(R.id.dismiss_button)
        val buyButton = view.findViewById<Button>(R.id.buy_button)
        val autoBuyCheckbox = view.findViewById<AppCompatCheckBox>(R.id.auto_buy_checkbox)
        val descriptionContainer = view.findViewById<View>(R.id.description_container)
        val autoBuyCheckContainer = view.findViewById<View>(R.id.auto_buy_check_container)

        val imageUrl = params.getImageUrl()
        val autoBuy = params.getAutoBuy()
        // When auto-buy is visible, the checkbox starts at isChecked and a click anywhere on its
        // container toggles it. Otherwise the container is removed and the description block gets
        // the modal background color as both background and tint.
        if (autoBuy != null && autoBuy.isCheckBoxVisible) {
            autoBuyCheckbox.isChecked = autoBuy.isChecked
            autoBuyCheckContainer.setOnClickListener {
                toggleAutoBuy(autoBuyCheckbox)
            }
        } else {
            val bgColor = context.resolveColor(com.vk.core.ui.design.palette.R.attr.vk_ui_background_modal)
            descriptionContainer.setBackgroundColor(bgColor)
            descriptionContainer.backgroundTintList = ColorStateList.valueOf(bgColor)
            autoBuyCheckContainer.setGone()
        }

        // An image controller is always created, but its view is attached and loaded only for a
        // non-blank URL; the frame is hidden further down for a null or blank URL.
        val photoController = superappImage.factory.create(context)
        when {
            !imageUrl.isNullOrBlank() -> {
                miniAppIcon.addView(photoController.view)
                photoController
                    .load(
                        imageUrl, VKImageController.ImageParams(
                            14.0f
                        )
                    )
            }
        }
        orderDescription.text = params.getTitle()
        yourBalance.text = params.getDescription2()
        dismissButton.setOnClickListener { onDismissClick() }
        // The autoBuy captured here is the same one tested above, so the confirm handler reports
        // the checkbox only when the row was actually shown.
        buyButton.setOnClickListener { onConfirmClick(autoBuy, autoBuyCheckbox) }
        miniAppIcon.visibility = if (!imageUrl.isNullOrBlank()) View.VISIBLE else View.GONE
    }

    /**
     * Reports onDismiss first, then closes the sheet.
     */
    private fun onDismissClick() {
        callback.onDismiss()
        bottomSheet?.dismiss()
    }

    /**
     * For example, a visible option toggled off gives onConfirm(false), and a hidden or absent
     * option gives onConfirm(null). The sheet is closed after the callback.
     */
    private fun onConfirmClick(autoBuy: AutoBuyInfo?, autoBuyCheckbox: AppCompatCheckBox) {
        if (autoBuy != null && autoBuy.isCheckBoxVisible) {
            callback.onConfirm(autoBuyCheckbox.isChecked)
        } else {
            callback.onConfirm(null)
        }
        bottomSheet?.dismiss()
    }

    /**
     * Flips the checkbox directly, so container clicks change the state read by onConfirmClick.
     */
    private fun toggleAutoBuy(autoBuyCheckbox: AppCompatCheckBox) {
        autoBuyCheckbox.isChecked = !autoBuyCheckbox.isChecked
    }

    private fun notifyDismiss() {
        callback.onDismiss()
    }

    private companion object {
        /**
         * Width passed to getImageByWidth to choose the order icon.
         */
        const val BUY_WIDTH = 72
    }

    /**
     * Holds the bound content. equals compares all four fields, and hashCode combines them with
     * factor 31, counting a null imageUrl or autoBuy as 0.
     */
    private class OrderParams(
        private val title: String,
        private val description: String,
        private val imageUrl: String?,
        private val autoBuy: AutoBuyInfo?
    ) {

        fun getTitle() = title

        fun getAutoBuy() = autoBuy

        fun getImageUrl() = imageUrl

        fun getDescription2() = description

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderParams) return false

            if (title != other.title) return false
            if (description != other.description) return false
            if (imageUrl != other.imageUrl) return false
            if (autoBuy != other.autoBuy) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            result = 31 * result + (autoBuy?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OrderParams(title=$title, description=$description, imageUrl=$imageUrl, autoBuy=$autoBuy)"
        }
    }

    /**
     * balance and price are vote counts formatted with a plural resource, and a non-null
     * description replaces the generated title.
     */
    public data class OrderInfo(
        val name: String,
        val description: String?,
        val balance: Int,
        val price: Int,
        val icon: WebPhoto?
    )

    /**
     * isCheckBoxVisible decides whether the auto-buy row exists at all, and isChecked is only its
     * starting state.
     */
    public data class AutoBuyInfo(
        val isCheckBoxVisible: Boolean,
        val isChecked: Boolean
    )

    /**
     * onConfirm receives the checkbox state when auto-buy was offered and null otherwise.
     * onDismiss follows the dismiss button or cancelling the sheet.
     */
    public interface Callback {
        public fun onConfirm(isAutoBuyChecked: Boolean?)

        public fun onDismiss()
    }
}
