/*
 * List row for paying in cash, with a fixed title string that has no format arguments and a fixed
 * money icon.
 */
package com.vk.superapp.vkpay.checkout.feature.methods.adapter.items

import androidx.annotation.DrawableRes
import com.vk.superapp.vkpay.checkout.R
import com.vk.superapp.vkpay.checkout.data.model.Cash

internal class CashItem(payMethodData: Cash) : PayMethodItem<Cash>(payMethodData) {
    override val title get() = R.string.vk_pay_checkout_method_cash to arrayOf<String>()

    @DrawableRes
    override fun getIconRes() = R.drawable.vk_icon_money_circle_outline_28
}
