/*
 * List row for a saved card: the title shows the end of the card mask, the second line shows the
 * expiry date, and the issuer supplies the icon.
 */
package com.vk.superapp.vkpay.checkout.feature.methods.adapter.items

import androidx.annotation.DrawableRes
import com.vk.superapp.vkpay.checkout.R
import com.vk.superapp.vkpay.checkout.data.model.Card

internal class CardItem(payMethodData: Card) : PayMethodItem<Card>(payMethodData) {
    /**
     * takeLast(4) keeps the last four characters, so a mask ending "5678" gives "5678"; a mask
     * shorter than four is passed whole.
     */
    override val title get() = R.string.vk_pay_checkout_method_card_title to arrayOf(
        payMethodData.cardMask.takeLast(4)
    )
    override val secondaryTitle: String get() = payMethodData.expDate

    @DrawableRes
    override fun getIconRes() = payMethodData.issuer.themedIcon
}
