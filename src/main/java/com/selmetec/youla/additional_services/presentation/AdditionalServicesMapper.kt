/*
 * Turns AdditionalServicesData into the flat adapter list. It adds padding and a tariff row, then
 * padding again, then a block made of a store row, an optional auto-answers row and a wallet row.
 * Each row's corners are set to 0 on the edges it shares with another row in the block. Row ids
 * are the slug constants, which the screen's ItemClick events carry.
 */
package com.selmetec.youla.additional_services.presentation

import com.selmetec.youla.additional_services.R
import com.selmetec.youla.additional_services.domain.model.AdditionalServicesData
import com.selmetec.youla.additional_services.presentation.model.RowItem
import com.selmetec.youla.base.design_resources.R as BaseR
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.adapters.item.padding.Padding16Item
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.common.domain.model.WalletProfile
import javax.inject.Inject

class AdditionalServicesMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) {
    fun map(data: AdditionalServicesData): List<AdapterItem> {
        return mutableListOf<AdapterItem>().apply {
            add(Padding16Item())
            add(
                RowItem(
                    id = TARIFF_SLUG,
                    iconResId = R.drawable.ic_briefcase_24_color,
                    title = resourceProvider.getString(R.string.tariff_title)
                )
            )
            add(Padding16Item())
            add(
                RowItem(
                    id = STORE_SLUG,
                    iconResId = BaseR.drawable.ic_shop_24_color,
                    title = resourceProvider.getString(R.string.user_store_title),
                    bottomCorner = 0f
                )
            )
            // The row is present only when enabled, and both its corners are 0 because it sits
            // between store and wallet. Without it, the store's zero bottom meets the wallet's
            // zero top directly.
            if (data.autoAnswerInfo.isEnabled) {
                add(
                    RowItem(
                        id = AUTOANSWERS_SLUG,
                        iconResId = R.drawable.ic_autorespond_24_color,
                        title = resourceProvider.getString(R.string.auto_answers_title),
                        topCorner = 0f,
                        bottomCorner = 0f
                    )
                )
            }
            add(createWalletRow(data.walletProfile))
        }
    }

    private fun createWalletRow(walletProfile: WalletProfile): AdapterItem =
        RowItem(
            id = WALLET_SLUG,
            iconResId = R.drawable.ic_wallet_24_color,
            title = resourceProvider.getString(R.string.wallet_title),
            value = when {
                // The balance is shown only when isShowBalance is set; otherwise the value is
                // null.
                walletProfile.isShowBalance -> walletProfile.balance
                else -> null
            },
            valueTextColor = when(walletProfile.isBalancePositive) {
                true -> BaseR.color.text_link
                false -> BaseR.color.text_error
            },
            valueIconResId = when {
                walletProfile.isShowBalance -> null
                walletProfile.isShowError -> BaseR.drawable.ic_status_error_24
                walletProfile.isShowProgress -> BaseR.drawable.ic_status_clock_24
                else -> null
            },
            topCorner = 0f
        )
}
