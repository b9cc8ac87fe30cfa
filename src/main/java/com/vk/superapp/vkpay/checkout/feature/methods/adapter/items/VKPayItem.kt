/*
 * List row for the VK Pay balance: the row shows the formatted balance and is disabled when the
 * balance cannot cover payment.
 */
package com.vk.superapp.vkpay.checkout.feature.methods.adapter.items

import androidx.annotation.DrawableRes
import com.vk.superapp.vkpay.checkout.R
import com.vk.superapp.core.utils.MoneyFormatter
import com.vk.superapp.vkpay.checkout.data.model.VkPay
import com.vk.superapp.vkpay.checkout.data.requireRepository

internal class VKPayItem(payMethodData: VkPay) : PayMethodItem<VkPay>(payMethodData), SeparatedItem {
    override val title get() = R.string.vk_pay_checkout_method_balance to arrayOf<String>()
    override val secondaryTitle: String?
        get() {
            val repository = requireRepository()
            return MoneyFormatter.format(payMethodData.balance, repository.transactionCurrency)
        }
    /**
     * A middle dot, placed between the title and the balance text.
     */
    override val separator get() = "\u00b7"

    /**
     * A balance of 0 or below turns this to false, so an empty wallet is shown but cannot be
     * chosen.
     */
    override val isEnabled get() = payMethodData.balance > 0

    @DrawableRes
    override fun getIconRes() = R.drawable.vk_icon_wallet_outline_28
}
