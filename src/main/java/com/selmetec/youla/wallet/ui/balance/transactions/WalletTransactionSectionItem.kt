/*
 * Model for a section title row. Its four margins are dimension resource ids that default to
 * yds_dp12 at the sides and yds_dp16 at the top and bottom.
 */
package com.selmetec.youla.wallet.ui.balance.transactions

import androidx.annotation.DimenRes
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.wallet.R

internal data class WalletTransactionSectionItem(
    val title: String,
    @DimenRes
    val start: Int = R.dimen.yds_dp12,
    @DimenRes
    val top: Int = R.dimen.yds_dp16,
    @DimenRes
    val end: Int = R.dimen.yds_dp12,
    @DimenRes
    val bottom: Int = R.dimen.yds_dp16
) : AdapterItem {

    /**
     * Identity is the title alone, so a section with the same title but new margins counts as the
     * same item with changed contents.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is WalletTransactionSectionItem && title == item.title

    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is WalletTransactionSectionItem && this == item
}
