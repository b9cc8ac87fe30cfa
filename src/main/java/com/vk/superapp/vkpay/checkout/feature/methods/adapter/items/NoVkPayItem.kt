/*
 * List row that offers to create a VK Pay wallet when the user has none, using a fixed title and a
 * wallet icon.
 */
package com.vk.superapp.vkpay.checkout.feature.methods.adapter.items

import androidx.annotation.DrawableRes
import com.vk.superapp.vkpay.checkout.R
import com.vk.superapp.vkpay.checkout.data.model.NoVkPay

internal class NoVkPayItem(payMethodData: NoVkPay) : PayMethodItem<NoVkPay>(payMethodData) {
    override val title get() = R.string.vk_pay_checkout_create_vkpay to arrayOf<String>()

    @DrawableRes
    override fun getIconRes() = R.drawable.vk_icon_wallet_outline_28
}
