/*
 * List row for the action of adding a new payment card, with a fixed title string that needs no
 * format arguments and a fixed card icon.
 */
package com.vk.superapp.vkpay.checkout.feature.methods.adapter.items

import androidx.annotation.DrawableRes
import com.vk.superapp.vkpay.checkout.R
import com.vk.superapp.vkpay.checkout.data.model.AddCardMethod

internal class AddCardItem(method: AddCardMethod) : PayMethodItem<AddCardMethod>(method) {
    /**
     * The empty array means the title resource is shown as is, with no format arguments.
     */
    override val title get() = R.string.vk_pay_checkout_methods_list_new_card to arrayOf<String>()

    @DrawableRes
    override fun getIconRes() = R.drawable.vk_icon_payment_card_outline_28
}
