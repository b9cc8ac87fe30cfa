/*
 * Runs the card payment from the confirmation screen and routes to the result. A pay click calls
 * payByCard with the card id, shows the loader while the request runs, and passes the result to
 * handleOperation or handleError on the main thread. A done transaction opens a success status and
 * closes checkout two seconds later. Other statuses open the standalone loader, and failures show
 * a toast or an error status. All subscriptions share one CompositeDisposable, which onDestroyView
 * clears.
 */
package com.vk.superapp.vkpay.checkout.feature.confirmation.card

import com.vk.log.L
import com.vk.superapp.api.dto.checkout.domain.PayOperation
import com.vk.superapp.api.dto.checkout.response.TransactionStatusResponse
import com.vk.superapp.vkpay.checkout.R
import com.vk.superapp.vkpay.checkout.VkPayCheckout
import com.vk.superapp.vkpay.checkout.bottomsheet.VkCheckoutRouter
import com.vk.superapp.core.utils.MoneyFormatter
import com.vk.superapp.vkpay.checkout.data.model.Card
import com.vk.superapp.vkpay.checkout.data.repository.CheckoutRepository
import com.vk.superapp.vkpay.checkout.data.requireRepository
import com.vk.superapp.vkpay.checkout.feature.confirmation.base.PayMethodConfirmationPresenter
import com.vk.superapp.vkpay.checkout.feature.success.Status
import com.vk.superapp.vkpay.checkout.feature.success.StatusInstantiateHelper
import com.vk.superapp.vkpay.checkout.feature.success.states.ButtonAction
import com.vk.superapp.vkpay.checkout.feature.success.states.StatusActionStyle
import com.vk.superapp.vkpay.checkout.feature.success.states.SuccessState
import com.vk.superapp.vkpay.checkout.feature.verification.FinishCheckoutAction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

internal class CardConfirmationPresenter(
    view: CardConfirmationContract.View,
    payMethodData: Card,
    private val repository: CheckoutRepository = requireRepository(),
    private val router: VkCheckoutRouter
) : PayMethodConfirmationPresenter<Card, VkCheckoutRouter>(
    view,
    payMethodData,
    repository,
    router
), CardConfirmationContract.Presenter {

    private val cardView = view
    private val card = payMethodData
    /**
     * Holds both the pay request and the finish timer so onDestroyView can cancel them together.
     */
    private val disposables = CompositeDisposable()

    private fun scheduleFinishCheckout() {
        // The timer emits off the main thread, so observeOn moves the router call onto it.
        val disposable = Observable.timer(2L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { finishCheckout(it) }
        disposables.add(disposable)
    }

    private fun handleOperation(operation: PayOperation) {
        // A failed operation only shows the status enum name as a toast, with no navigation.
        if (!operation.isSuccess) {
            cardView.showToast(operation.status.name)
            return
        }

        when (operation.transactionStatus) {
            TransactionStatusResponse.VkCheckoutTransactionStatus.DONE -> {
                // The shown amount comes from the repository's amount and currency, not from the
                // operation.
                val amount = MoneyFormatter.format(repository.amountToPay, repository.transactionCurrency)
                val status = Status(
                    state = SuccessState(
                        amount = amount,
                        title = cardView.context
                            ?.getString(R.string.vk_pay_checkout_success_title)
                            .orEmpty()
                    ),
                    action = ButtonAction(
                        style = StatusActionStyle.PRIMARY,
                        title = cardView.context
                            ?.getString(R.string.vk_pay_checkout_transaction_done)
                            .orEmpty(),
                        action = FinishCheckoutAction
                    )
                )
                router.navigateToStatusFragment(status)
                // The status screen appears first; checkout finishes only after the 2-second
                // delay.
                scheduleFinishCheckout()
            }
            else -> {
                // Passes this fragment's tag together with the method and transaction id for the
                // loader screen.
                router.navigateToStandaloneLoader(
                    operation.method,
                    operation.transactionId,
                    CardConfirmationFragment.TAG
                )
            }
        }
    }

    /**
     * Its signature matches doOnEvent, so it hides the loader on both success and error.
     */
    private fun hideLoaderOnEvent(operation: PayOperation?, e: Throwable?) {
        cardView.hideLoader()
    }

    private fun showLoaderOnSubscribe(disposable: Disposable) {
        cardView.showLoader()
    }

    /**
     * The emitted tick value is ignored; only its arrival matters.
     */
    private fun finishCheckout(tick: Long) {
        router.finishCheckoutSuccess()
    }

    private fun handleError(e: Throwable) {
        L.e(e)
        // Without a context the error is only logged and no status screen opens.
        val context = cardView.context ?: return
        val status = StatusInstantiateHelper.getSomethingWentWrongStatusError(context) {
            // The error status action pops the back stack through the global VkPayCheckout router.
            VkPayCheckout.router.popBackStack()
        }
        router.navigateToStatusFragment(status)
    }

    override fun onBackPressed(): Boolean {
        // Back press is always consumed on this screen
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes a pending finish timer, so finishCheckoutSuccess cannot fire after the
        // view is gone, yet the container stays usable.
        disposables.clear()
    }

    override fun onPayViewClicked() {
        // Every click starts a new request; the loader appears on subscribe and disappears on the
        // first result or error.
        repository
            .payByCard(card.id)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(::showLoaderOnSubscribe)
            .doOnEvent(::hideLoaderOnEvent)
            .subscribe(::handleOperation, ::handleError)
            .apply {
                // Tracked so that leaving the screen cancels a request still in flight.
                disposables.add(this)
            }
    }
}
