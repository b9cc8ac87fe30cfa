/*
 * Section title row for the transaction list, with its padding given as dimension resource ids.
 */
package com.selmetec.youla.wallet.balance.presentation.model

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.presentation.model.AdapterItem

data class WalletTransactionSectionItem(
    val title: String,
    val start: Int = R.dimen.yds_dp12,
    val top: Int = R.dimen.yds_dp16,
    val end: Int = R.dimen.yds_dp12,
    val bottom: Int = R.dimen.yds_dp16
    ) : AdapterItem {

    /**
     * Sections are matched by title, so two sections with the same title look like the same row to
     * a diff.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is WalletTransactionSectionItem && item.title == title

    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is WalletTransactionSectionItem && item == this
}
