/*
 * Tops up a wallet by asking the active repository to create an invoice, then turns the returned
 * transaction into display texts. fillUpWallet starts the chain, and buildSuccessResult fills
 * localized strings with the formatted amount and mapped date and time.
 */
package com.selmetec.youla.wallet.domain

import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.data.WalletActiveRepository
import com.selmetec.youla.wallet.data.models.Wallet
import com.selmetec.youla.wallet.data.models.WalletTransaction
import io.reactivex.Single
import javax.inject.Inject

class WalletBalanceFillUpInteractor @Inject constructor(
    private val walletActiveRepository: WalletActiveRepository,
    private val costFormatter: CostFormatter,
    private val resourceProvider: ResourceProvider,
    private val walletTransactionDateMapper: WalletTransactionDateMapper
) {

    /**
     * Errors from createInvoice reach subscribers unchanged; only the success value is mapped into
     * a Result.
     */
    fun fillUpWallet(
        wallet: Wallet,
        amount: Long
    ): Single<Result> =
        walletActiveRepository
            .createInvoice(wallet.id, amount.toInt())
            .map { createInvoiceResult ->
                buildSuccessResult(createInvoiceResult)
            }

    /**
     * The title shows the amount from the returned transaction, not the requested one; hour and
     * minute go to the date resource as raw ints, so any padding depends on that resource.
     */
    private fun buildSuccessResult(
        createInvoiceResult: WalletTransaction
    ): Result = Result(
        title = resourceProvider.getString(
            R.string.wallet_balance_fill_up_popup_success_title,
            costFormatter.priceFormatter.format(createInvoiceResult.amount.toLong(), false)
        ),
        description = resourceProvider.getString(
            R.string.wallet_balance_fill_up_popup_success_description
        ),
        transactionDate = resourceProvider.getString(
            R.string.wallet_balance_fill_up_popup_date_time,
            walletTransactionDateMapper.map(createInvoiceResult.createdAt),
            createInvoiceResult.createdAtTime.hour,
            createInvoiceResult.createdAtTime.minute
        ),
        transaction = createInvoiceResult
    )

    /**
     * A plain class rather than a data class, so equality is by identity.
     */
    class Result(
        val title: String,
        val description: String,
        val transactionDate: String,
        val transaction: WalletTransaction
    )
}
