/*
 * Loads wallet transactions page by page and publishes each mapped balance screen state on a hot
 * stream, with failures going to a separate error stream. loadFirst resets the offset to zero and
 * loadNext asks for the page PAGE_SIZE further on. Both go through loadPage, which fetches on the
 * work scheduler, maps the result to adapter items and delivers it on the main scheduler. The
 * offset and the total count are shared state: each mapped response writes the count, and the
 * offset is written only after a page succeeds, so loadNext should follow a successful load.
 */
package com.selmetec.youla.wallet.balance.domain.interactor

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.wallet.balance.data.model.WalletTransactionsData
import com.selmetec.youla.wallet.balance.domain.mapper.WalletBalanceAdapterItemsMapper
import com.selmetec.youla.wallet.balance.domain.model.WalletBalanceFilterData
import com.selmetec.youla.wallet.balance.domain.model.WalletTransactionsFilterOperation
import com.selmetec.youla.wallet.common.data.models.Wallet
import com.selmetec.youla.wallet.common.data.repository.WalletActiveRepository
import com.selmetec.youla.wallet.common.presentation.model.WalletViewState
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class WalletTransactionsLoadingInteractor @Inject constructor(
    private val repository: WalletActiveRepository,
    private val mapper: WalletBalanceAdapterItemsMapper,
    private val schedulersFactory: SchedulersFactory
) : DisposableDelegate by DisposableDelegateImpl() {

    /**
     * PublishProcessor keeps no last value, so a subscriber attached after an emission misses it;
     * consumers should subscribe before calling loadFirst.
     */
    private val balanceProcessor = PublishProcessor.create<WalletViewState.Balance>()
    val processor: Flowable<WalletViewState.Balance> = balanceProcessor

    private val errorProcessor = PublishProcessor.create<Throwable>()
    val errorIndicator: Flowable<Throwable> = errorProcessor

    /**
     * Offset of the last page that loaded successfully; loadNext derives the next request from it.
     */
    private var offset: Int = 0
    /**
     * Total transaction count from the most recent response, written in mapPage on the work
     * scheduler and read in loadPage.
     */
    private var totalCount: Int = 0

    private fun loadPage(
        offset: Int,
        wallet: Wallet,
        allAvailableOperations: List<WalletTransactionsFilterOperation>,
        filterData: WalletBalanceFilterData
    ) {
        // Stops paging once the offset reaches the total. For example, with a total of 25, offsets
        // 0, 10 and 20 load and 30 returns here. Offset 0 is exempt, so a first load always runs
        // even when the count is still 0 or was left by an earlier filter.
        if (totalCount - offset <= 0 && offset != 0) return

        // Every page request is registered under the same key in the delegate's disposables;
        // results and errors are handled on the main scheduler.
        disposables.set(
            /*key = */ GET_TRANSACTIONS_DISPOSABLE,
            /*disposable = */
            repository.getTransactions(offset, filterData)
                .map { mapPage(wallet, allAvailableOperations, filterData, it) }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribeBy(onError = ::handleError, onSuccess = { onBalanceLoaded(offset, it) })
        )
    }

    private fun mapPage(
        wallet: Wallet,
        allAvailableOperations: List<WalletTransactionsFilterOperation>,
        filterData: WalletBalanceFilterData,
        transactionsData: WalletTransactionsData
    ): WalletViewState.Balance {
        // Runs inside map on the work scheduler, so the total count is updated before the page is
        // delivered and before the offset is committed.
        totalCount = transactionsData.count
        return mapper.map(transactionsData, wallet, allAvailableOperations, filterData)
    }

    private fun onBalanceLoaded(offset: Int, model: WalletViewState.Balance) {
        emitBalance(model, offset)
    }

    private fun emitBalance(state: WalletViewState.Balance, offset: Int) {
        // The offset is committed only here, after success, so a failed loadNext leaves it
        // unchanged and a retry requests the same page again.
        this.offset = offset
        balanceProcessor.onNext(state)
    }

    private fun handleError(throwable: Throwable) {
        errorProcessor.onNext(throwable)
    }

    fun loadFirst(
        wallet: Wallet,
        allAvailableOperations: List<WalletTransactionsFilterOperation>,
        filterData: WalletBalanceFilterData
    ) {
        // Resetting to 0 also skips the end-of-list check in loadPage, because offset 0 is always
        // allowed.
        offset = 0
        loadPage(
            /*offset = */ offset,
            /*wallet = */ wallet,
            /*allAvailableOperations = */ allAvailableOperations,
            /*filterData = */ filterData
        )
    }

    fun loadNext(
        wallet: Wallet,
        allAvailableOperations: List<WalletTransactionsFilterOperation>,
        filterData: WalletBalanceFilterData
    ) {
        // The next offset is computed from the last successful one, so 10 becomes 20; calling
        // again before that page arrives requests the same offset again.
        loadPage(
            offset = offset + PAGE_SIZE,
            /*wallet = */ wallet,
            /*allAvailableOperations = */ allAvailableOperations,
            /*filterData = */ filterData
        )
    }

    private companion object {
        private const val GET_TRANSACTIONS_DISPOSABLE = "get_transactions_disposable"
        private const val PAGE_SIZE = 10
    }
}
