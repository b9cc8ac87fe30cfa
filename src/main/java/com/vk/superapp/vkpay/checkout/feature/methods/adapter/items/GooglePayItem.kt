/*
 * List row for Google Pay, with a fixed title and a logo icon chosen by the app's current theme.
 */
package com.vk.superapp.vkpay.checkout.feature.methods.adapter.items

import androidx.annotation.DrawableRes
import com.vk.superapp.bridges.superappUi
import com.vk.superapp.vkpay.checkout.R
import com.vk.superapp.vkpay.checkout.data.model.GooglePay

internal class GooglePayItem(payMethodData: GooglePay) : PayMethodItem<GooglePay>(payMethodData) {

    override val title get() = R.string.vk_pay_checkout_method_google_pay to arrayOf<String>()

    @DrawableRes
    override fun getIconRes() = if (superappUi.isDarkThemeActive()) {
        R.drawable.vk_icon_google_pay_logo_color_28
    } else {
        R.drawable.vk_icon_google_pay_logo_color_dark_28
    }
}
