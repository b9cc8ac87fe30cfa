/*
 * Runs the wallet top-up screen. It reads a Wallet, an activity config and a bill flag from the
 * init bundle, builds the BalanceFillUp view state from the formatted minimum and recommended
 * sums, and turns UI events into route and service events. Init has to arrive first, because
 * buildViewState dereferences wallet with !!. Accepting an amount either reposts the state with
 * loading set, when the amount is under the minimum, or calls the interactor and reports success,
 * a formed bill, or failure. Both of those subscriptions are stored under the same
 * "fill_up_balance" key in disposables.
 */
package com.selmetec.youla.wallet.fill_up.presentation.view_model

import android.os.Build
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.data.models.Wallet
import com.selmetec.youla.wallet.common.domain.model.WalletActivityConfig
import com.selmetec.youla.wallet.common.domain.model.WalletRouteEvent
import com.selmetec.youla.wallet.common.domain.model.WalletServiceEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletViewState
import com.selmetec.youla.wallet.fill_up.domain.interactor.WalletBalanceFillUpInteractor
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class WalletBalanceFillUpViewModel @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val interactor: WalletBalanceFillUpInteractor,
    private val costFormatter: CostFormatter,
    private val resourceProvider: ResourceProvider,
) : BaseVm<WalletViewState.BalanceFillUp>() {
    /**
     * Stays null until Init. onAcceptClick and onOfferClick return early while it is null, but
     * buildViewState does not check it.
     */
    private var wallet: Wallet? = null
    private var activityConfig: WalletActivityConfig? = null
    /**
     * Read from the "show_bill_formed" bundle flag. After a successful top-up it decides between
     * routing to ShowBillFormed and posting FillUp.Success.
     */
    private var showBillFormed = false

    private fun buildViewState(): WalletViewState.BalanceFillUp {
        // Throws NullPointerException if called before handleInit has set wallet.
        val minFillUpAmountFormatted = costFormatter.priceFormatter.format(wallet!!.minSum.toLong(), false)
        // A null activityConfig counts as not coming from a payment, so the wallet wording is
        // used.
        val fillUpText = getFillUpText(activityConfig?.isFromPayment == true, minFillUpAmountFormatted)

        val recommendPayText = costFormatter.priceFormatter
            .format(wallet!!.recommendSum.toLong(), false)

        return WalletViewState.BalanceFillUp(
            minFillUpAmountFormatted,
            fillUpText,
            recommendPayText
        )
    }

    private fun getWalletText(minFillUpAmountFormatted: String): String {
        return resourceProvider.getString(
            R.string.wallet_balance_fill_up_wallet,
            minFillUpAmountFormatted
        )
    }

    /**
     * Both strings embed the same formatted minimum and differ only in the resource chosen.
     */
    private fun getFillUpText(isFromPayment: Boolean, minFillUpAmountFormatted: String): String {
        return if (isFromPayment) {
            resourceProvider.getString(
                R.string.wallet_balance_fill_up_payment,
                minFillUpAmountFormatted
            )
        } else {
            getWalletText(minFillUpAmountFormatted)
        }
    }

    private fun onAcceptClick(value: String) {
        val currentWallet = wallet ?: return

        // Strip the currency sign before parsing the entered amount
        val filteredString =
            value.replace(resourceProvider.getString(com.selmetec.youla.core.R.string.roubles_short),
                "")
        // The parsed amount is compared to minSum and, if high enough, sent to the interactor.
        val priceCount = costFormatter.priceFormatter.deformatPrice(filteredString)

        // For example, with a minSum of 100 and a parsed amount of 50, no request is made. The
        // current state is reposted with isLoading set to true instead. buildViewState() is the
        // default for first if viewStates emits nothing, and it is used again if viewStates fails.
        if (priceCount < currentWallet.minSum) {
            buildViewState()
                .let(viewStates::first)
                .onErrorReturnItem(buildViewState())
                .map { it.copy(isLoading = true) }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .apply {
                    disposables.set(
                        key = "fill_up_balance",
                        disposable = subscribeBy(onError = ::onError, onSuccess = ::postViewState)
                    )
                }
            return
        }

        // Reached only when the amount is at least minSum. doOnSubscribe shows loading before the
        // request runs, and loading is cleared in onSuccess or onError.
        interactor.fillUpWallet(currentWallet, priceCount)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { postEvent(Loading(isLoading = true)) }
            .apply {
                disposables.set(
                    key = "fill_up_balance",
                    disposable = subscribeBy(
                        onError = ::onError,
                        onSuccess = { result ->
                            postEvent(Loading(isLoading = false))
                            postEvent(WalletServiceEvent.CloseAllDialogs())

                            if (showBillFormed) {
                                // Falls back to an empty email when the wallet has none.
                                postEvent(
                                    WalletRouteEvent.ShowBillFormed(
                                        email = currentWallet.email ?: "",
                                        billNumber = result.transaction.number,
                                        billUrl = result.transaction.billUrl
                                    )
                                )
                            } else {
                                postEvent(
                                    WalletServiceEvent.FillUp.Success(
                                        title = result.title,
                                        description = result.description,
                                        transactionDate = result.transactionDate,
                                        transaction = result.transaction
                                    )
                                )
                            }
                        }
                    )
                )
            }
    }

    /**
     * Does nothing when activityConfig is null or the balance screen is enabled. Otherwise it
     * navigates back and posts a dismissing state.
     */
    private fun onBackPressed() {
        activityConfig?.let {
            if (!it.isBalanceScreenEnabled) {
                postEvent(BaseRouteEvent.Back())
                postViewState(buildViewState().copy(isDismiss = true))
            }
        }
    }

    private fun handleInit(event: WalletUIEvent.Init) {
        wallet = event.bundle?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                // The !! throws if a bundle is present but holds no Wallet under this key. SDK 33
                // and later use the typed overload, and older versions use the untyped one.
                bundle.getParcelable(Wallet::class.java.simpleName, Wallet::class.java)!!
            } else {
                bundle.getParcelable<Wallet>(Wallet::class.java.simpleName)!!
            }
        }
        // Unlike wallet, a missing config is allowed and leaves activityConfig null.
        activityConfig = event.bundle?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(
                    WalletActivityConfig::class.java.simpleName,
                    WalletActivityConfig::class.java
                )
            } else {
                bundle.getParcelable(WalletActivityConfig::class.java.simpleName)
            }
        }
        // Comparing with true turns a missing bundle into false.
        showBillFormed = event.bundle?.getBoolean("show_bill_formed", false) == true
        postViewState(buildViewState())
    }

    private fun onOfferClick() {
        val currentWallet = wallet ?: return
        // SuspendBack is posted before the web view route, and then the state is marked dismissed.
        postEvent(WalletRouteEvent.SuspendBack())
        postEvent(
            WalletRouteEvent.ShowWebView(
                url = currentWallet.offerUrl,
                config = activityConfig,
                wallet = wallet
            )
        )
        postViewState(buildViewState().copy(isDismiss = true))
    }

    /**
     * Used as a method reference by both subscriptions. It ignores the throwable, always clears
     * loading and reports FillUp.Failed.
     */
    internal fun onError(throwable: Throwable) {
        postEvent(Loading(isLoading = false))
        postEvent(WalletServiceEvent.FillUp.Failed())
    }

    /**
     * Back and DialogDismiss share one handler. Any other event type is ignored.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is WalletUIEvent.Init -> handleInit(event)
            is WalletUIEvent.FillUp.AcceptClick -> onAcceptClick(value = event.value)
            is WalletUIEvent.FillUp.OfferClick -> onOfferClick()
            is BaseUiEvent.Back -> onBackPressed()
            is BaseUiEvent.DialogDismiss -> onBackPressed()
        }
    }
}
