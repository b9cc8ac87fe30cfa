/*
 * Thin domain layer that passes wallet transaction requests straight to WalletActiveRepository.
 * The list of filter operations and the email export come back as Single streams. The transaction
 * detail lookup is synchronous and returns a nullable value directly.
 */
package com.selmetec.youla.wallet.balance.domain.interactor

import com.selmetec.youla.SendTransactionsToEmailMutation
import com.selmetec.youla.wallet.balance.domain.model.WalletBalanceFilterData
import com.selmetec.youla.wallet.balance.domain.model.WalletTransactionsFilterOperation
import com.selmetec.youla.wallet.balance.presentation.model.WalletTransactionDetailData
import com.selmetec.youla.wallet.common.data.repository.WalletActiveRepository
import io.reactivex.Single
import javax.inject.Inject

class WalletTransactionsInteractor @Inject constructor(
    private val repository: WalletActiveRepository
) {

    fun getAllAvailableOperations(): Single<List<WalletTransactionsFilterOperation>> =
        repository.getAllAvailableTransactions()

    fun getTransactionDetail(transactionId: String): WalletTransactionDetailData? =
        repository.getTransactionDetail(transactionId)

    /**
     * Parameters arrive as wallet, email, filter, but the repository takes them as filter, email,
     * wallet, so any reordering must keep that mapping.
     */
    fun sendTransactionsToEmail(
        walletId: String,
        email: String,
        appliedFilterData: WalletBalanceFilterData
    ): Single<SendTransactionsToEmailMutation.Data> =
        repository.sendTransactionsToEmail(appliedFilterData, email, walletId)
}
