/*
 * Drives the wallet fill-up screen. An init bundle supplies the wallet, the screen config and a
 * bill flag. From these it builds a view state with the formatted minimum and recommended sums,
 * then reacts to back, dismiss, invoice and offer events. Every handler needs handleInit to run
 * first, because createInitViewState dereferences the wallet with !!. An invoice request parses
 * the typed amount and then does one of two things. Below the minimum, it flags an error.
 * Otherwise it calls the interactor and, on success, posts either a bill-formed route or a success
 * dialog.
 */
package com.selmetec.youla.wallet.ui.balance

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.WalletViewState
import com.selmetec.youla.wallet.data.models.Wallet
import com.selmetec.youla.wallet.domain.WalletBalanceFillUpInteractor
import com.selmetec.youla.wallet.domain.WalletRouteEvent
import com.selmetec.youla.wallet.domain.WalletServiceEvent
import com.selmetec.youla.wallet.models.WalletActivityConfig
import com.selmetec.youla.wallet.models.WalletUIEvent
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject

class WalletBalanceFillUpViewModel @Inject constructor(
        private val schedulersFactory: SchedulersFactory,
        private val interactor: WalletBalanceFillUpInteractor,
        private val costFormatter: CostFormatter,
        private val resourceProvider: ResourceProvider
) : BaseVm<WalletViewState.BalanceFillUp>() {

    /**
     * Set only by handleInit. While null, fillUpBalance and the offer handler return quietly, but
     * createInitViewState throws.
     */
    private var wallet: Wallet? = null
    private var activityConfig: WalletActivityConfig? = null
    /**
     * Picks the success event after a fill-up: a bill-formed route when true, the success dialog
     * when false.
     */
    private var showBillFormed: Boolean = false

    private fun createInitViewState(): WalletViewState.BalanceFillUp {
        // Throws if Init has not stored a wallet yet.
        val minFillUpAmountFormatted = costFormatter.priceFormatter.format(wallet!!.minSum.toLong(), false)

        return WalletViewState.BalanceFillUp(
                minAmount = minFillUpAmountFormatted,
                minToFillUpMessage = createFillUpMessage(
                        isFromPayment = activityConfig?.isFromPayment ?: false,
                        minFillUpAmountFormatted = minFillUpAmountFormatted),
                recommendedAmount = costFormatter.priceFormatter.format(wallet!!.recommendSum.toLong(), false)
        )
    }

    private fun createWalletFillUpMessage(minFillUpAmountFormatted: String): String {
        return resourceProvider.getString(R.string.wallet_balance_fill_up_wallet, minFillUpAmountFormatted)
    }

    /**
     * Both wordings embed the same formatted minimum, so only the surrounding text differs.
     */
    private fun createFillUpMessage(isFromPayment: Boolean, minFillUpAmountFormatted: String): String {
        return if (isFromPayment) {
            resourceProvider.getString(R.string.wallet_balance_fill_up_payment, minFillUpAmountFormatted)
        } else {
            createWalletFillUpMessage(minFillUpAmountFormatted)
        }
    }

    private fun handleBack() {
        // Acts only when the config is present and disables the balance screen; a null config
        // compares unequal to false, so back does nothing then.
        if (activityConfig?.isBalanceScreenEnabled == false) {
            postEvent(BaseRouteEvent.Back())
            postViewState(createInitViewState().copy(isDismiss = true))
        }
    }

    private fun fillUpBalance(value: String) {
        val safeWallet = wallet ?: return
        // Removes the short-rouble string from resources so that only the number reaches
        // deformatPrice.
        val valueClear = value.replace(resourceProvider.getString(R.string.roubles_short), "")
        val fillUpValue = costFormatter.priceFormatter.deformatPrice(valueClear)

        // The minimum itself is accepted: with minSum 100, an input of 100 goes on to the
        // interactor and 99 sets hasError.
        if (fillUpValue < safeWallet.minSum) {
            // Copies the latest view state, or a fresh initial one if none exists or the stream
            // fails, with hasError set. It uses the same disposable key as the request below.
            disposables["fill_up_balance"] = viewStates.first(createInitViewState())
                    .onErrorReturnItem(createInitViewState())
                    .map { it.copy(hasError = true) }
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .subscribeBy(onError = ::onError, onSuccess = ::postViewState)

            return
        }

        // The interactor result is zipped with the current view state so the success handler can
        // post that state dismissed, alongside the route or dialog.
        disposables["fill_up_balance"] = interactor.fillUpWallet(safeWallet, fillUpValue)
                .zipWith(viewStates.first(createInitViewState()))
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { postEvent(Loading(isLoading = true)) }
                .subscribeBy(onError = ::onError, onSuccess = { (params, viewState) ->
                    postEvent(Loading(isLoading = false))
                    postViewState(viewState.copy(isDismiss = true))
                    if (showBillFormed) {
                        // Email falls back to an empty string if the wallet is null.
                        postEvent(WalletRouteEvent.ShowBillFormed(
                                email = wallet?.email.orEmpty(),
                                billNumber = params.transaction.number,
                                billUrl = params.transaction.billUrl)
                        )
                    } else {
                        postEvent(
                                WalletServiceEvent.Balance.DialogFillUpSuccess(
                                        title = params.title,
                                        description = params.description,
                                        transactionDate = params.transactionDate,
                                        transaction = params.transaction)
                        )
                    }
                })
    }

    /**
     * The throwable is not inspected: every failure clears loading and then posts the same Failed
     * event.
     */
    private fun onError(throwable: Throwable) {
        postEvent(event = Loading(isLoading = false))
        postEvent(WalletServiceEvent.Balance.Failed())
    }

    private fun handleInit(event: WalletUIEvent.Init) {
        // A bundle without a wallet throws here. A null bundle leaves wallet null, and
        // createInitViewState then throws.
        wallet = event.bundle?.let { it.getParcelable<Wallet>(Wallet::class.simpleName)!! }
        activityConfig = event.bundle?.getParcelable(WalletActivityConfig::class.simpleName)
        // A missing key or a null bundle both give false.
        showBillFormed = event.bundle?.getBoolean("show_bill_formed", false).orFalse()
        postViewState(createInitViewState())
    }

    /**
     * Events not matched below are ignored.
     */
    override fun accept(event: com.selmetec.youla.presentation.events.UIEvent) {
        when(event) {
            is BaseUiEvent.Back -> handleBack()
            is BaseUiEvent.DialogDismiss -> handleBack()
            is WalletUIEvent.Init -> handleInit(event)
            is WalletUIEvent.Balance.CreateInvoice -> fillUpBalance(event.value)
            is WalletUIEvent.Balance.Offer -> wallet?.let { safeWallet ->
                postEvent(WalletRouteEvent.SuspendBack())
                // SuspendBack is posted before the web view route, and the screen state is then
                // dismissed.
                postEvent(WalletRouteEvent.ShowWebView(
                        url = safeWallet.offerUrl,
                        config = activityConfig,
                        wallet = wallet)
                )
                postViewState(createInitViewState().copy(isDismiss = true))
            }
        }
    }
}
