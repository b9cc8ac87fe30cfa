/*
 * Base type of the payment method list rows, which the list adapter reads for its title, secondary
 * line, enabled state and icon.
 */
package com.vk.superapp.vkpay.checkout.feature.methods.adapter.items

import androidx.annotation.DrawableRes
import com.vk.core.ui.adapter_delegate.ListItem
import com.vk.superapp.vkpay.checkout.data.model.AddCardMethod
import com.vk.superapp.vkpay.checkout.data.model.Card
import com.vk.superapp.vkpay.checkout.data.model.Cash
import com.vk.superapp.vkpay.checkout.data.model.GooglePay
import com.vk.superapp.vkpay.checkout.data.model.NoVkPay
import com.vk.superapp.vkpay.checkout.data.model.PayMethodData
import com.vk.superapp.vkpay.checkout.data.model.VkPay

/**
 * The out variance lets an item for any subtype be used where a PayMethodItem<PayMethodData> is
 * expected, which the return type of wrap relies on.
 */
abstract class PayMethodItem<out T : PayMethodData>(
    val payMethodData: T
) : ListItem {

    /**
     * The first value is a string resource id and the second holds the format arguments for that
     * resource.
     */
    abstract val title: Pair<Int, Array<String>>

    open val secondaryTitle: String? get() = null

    open val isEnabled: Boolean get() = true

    @DrawableRes
    abstract fun getIconRes(): Int

    internal companion object {
        /**
         * Maps each kind of payment data to its row type; the when has no else branch, so a new
         * PayMethodData subtype needs a branch here.
         */
        fun wrap(item: PayMethodData) = when (item) {
            is Cash -> CashItem(item)
            is VkPay -> VKPayItem(item)
            is GooglePay -> GooglePayItem(item)
            is Card -> CardItem(item)
            is NoVkPay -> NoVkPayItem(item)
            is AddCardMethod -> AddCardItem(item)
        }
    }
}
