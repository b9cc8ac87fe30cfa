/*
 * Tops up a wallet by asking the active-wallet repository to create an invoice, then turns the
 * returned transaction into success-popup texts. Formatting runs only after the repository's
 * Single emits, so invoice errors reach the caller as they are and no popup text is built.
 */
package com.selmetec.youla.wallet.fill_up.domain.interactor

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.balance.domain.mapper.WalletTransactionDateMapper
import com.selmetec.youla.wallet.balance.domain.model.WalletTransaction
import com.selmetec.youla.wallet.common.data.models.Wallet
import com.selmetec.youla.wallet.common.data.repository.WalletActiveRepository
import io.reactivex.Single
import javax.inject.Inject

class WalletBalanceFillUpInteractor @Inject constructor(
    private val walletActiveRepository: WalletActiveRepository,
    private val costFormatter: CostFormatter,
    private val resourceProvider: ResourceProvider,
    private val walletTransactionDateMapper: WalletTransactionDateMapper
) {
    /**
     * Holds the popup's localized title, description and date line together with the transaction
     * they were built from.
     */
    class Result(
        val title: String,
        val description: String,
        val transactionDate: String,
        val transaction: WalletTransaction
    )

    fun fillUpWallet(wallet: Wallet, amount: Long): Single<Result> {
        return walletActiveRepository.createInvoice(
            wallet.id,
            amount.toInt()
        ).map { transaction -> buildSuccessResult(transaction) }
    }

    /**
     * The title shows the amount from the returned transaction, not the requested one. The date
     * line joins the mapped creation date with the hour and minute of createdAtTime.
     */
    private fun buildSuccessResult(transaction: WalletTransaction): Result {
        val createdDate = walletTransactionDateMapper.map(transaction.createdAt)
        val amountFormatted = costFormatter.priceFormatter.format(transaction.amount.toLong(), false)

        return Result(
            title = resourceProvider.getString(R.string.wallet_balance_fill_up_popup_success_title, amountFormatted),
            description = resourceProvider.getString(R.string.wallet_balance_fill_up_popup_success_description),
            transactionDate = resourceProvider.getString(R.string.wallet_balance_fill_up_popup_date_time, createdDate, transaction.createdAtTime.hour, transaction.createdAtTime.minute),
            transaction = transaction
        )
    }
}
