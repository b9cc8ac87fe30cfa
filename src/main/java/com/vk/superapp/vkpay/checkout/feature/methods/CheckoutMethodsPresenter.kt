/*
 * Drives the payment-methods screen. It loads checkout data from the repository on an IO thread,
 * turns the methods into a sorted item list with an add-card entry, and hands that list to the
 * view on the main thread. Taps become analytics events plus router navigation, and card deletions
 * go through the repository. A failed load opens a status screen. Its retry pops back and
 * publishes FetchMethodsEvent on RxBus, which this presenter's own subscription turns into a
 * forced reload.
 */
package com.vk.superapp.vkpay.checkout.feature.methods

import com.vk.log.L
import com.vk.rx.RxBus
import com.vk.stat.scheme.SchemeStat
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.vkpay.checkout.R
import com.vk.superapp.vkpay.checkout.VkPayCheckout
import com.vk.superapp.vkpay.checkout.analytics.SuperappVkPayCheckoutAnalytics
import com.vk.superapp.vkpay.checkout.bottomsheet.VkCheckoutRouter
import com.vk.superapp.vkpay.checkout.bottomsheet.VkPayCheckoutBottomSheetRouter
import com.vk.superapp.vkpay.checkout.data.model.AddCardMethod
import com.vk.superapp.vkpay.checkout.data.model.Card
import com.vk.superapp.vkpay.checkout.data.model.InitCheckout
import com.vk.superapp.vkpay.checkout.data.model.PayMethodData
import com.vk.superapp.vkpay.checkout.data.repository.CheckoutRepository
import com.vk.superapp.vkpay.checkout.ext.isIOError
import com.vk.superapp.vkpay.checkout.feature.methods.adapter.items.PayMethodItem
import com.vk.superapp.vkpay.checkout.feature.success.CheckoutStatusFragment
import com.vk.superapp.vkpay.checkout.feature.success.StatusInstantiateHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class CheckoutMethodsPresenter(
    private val view: CheckoutMethodsContract.View,
    private val repository: CheckoutRepository,
    private val router: VkCheckoutRouter,
    private val analytics: SuperappVkPayCheckoutAnalytics = VkPayCheckout.requireInstance().analytics
) : CheckoutMethodsContract.Presenter {

    /**
     * Kept outside compositeDisposable, so the RxBus subscription survives onDestroyView and is
     * disposed in onDestroy.
     */
    private var eventsDisposable: Disposable? = null
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private fun showPaymentMethods(methods: List<PayMethodData>) {
        // Analytics gets the raw methods. The list then adds AddCardMethod, sorts by natural order
        // and wraps each entry, so two cards give the view three items.
        analytics.analyticsHolder.setPaymentMethodsProvider(methods)
        (methods + AddCardMethod).sorted().map(PayMethodItem.Companion::wrap).let(view::showMethods)
        // Only the bottom-sheet router has a sheet to expand.
        if (router is VkPayCheckoutBottomSheetRouter) {
            router.expandBottomSheet()
        }
    }

    private fun handleFetchError(throwable: Throwable) {
        // Without a view context there is no status screen to build, so the error is dropped
        // before it is logged.
        val context = view.context ?: return
        VkPayCheckout.logError(throwable)
        // The cause is tested, not the throwable itself. Only an IO error wrapped in another
        // exception leads to the no-connection status; everything else, including an unwrapped IO
        // error, gets the generic status.
        val status = if (throwable.cause?.isIOError() == true) {
            StatusInstantiateHelper.getNoConnectionStatusError(
                context,
                RetryFetchAction
            )
        } else {
            StatusInstantiateHelper.getSomethingWentWrongStatusError(
                context,
                RetryFetchAction
            )
        }
        // Both statuses share RetryFetchAction, and backing out of either one closes the checkout.
        router.navigateToStatusFragment(
            status,
            FinishCheckoutListener
        )
    }

    override fun deleteCard(card: PayMethodData, position: Int) {
        // Only Card entries can be deleted; any other method is ignored.
        val card = (card as? Card) ?: return
        // The card is set as selected just for the DELETE_PS event and cleared right after, so the
        // event is tagged with it without leaving it selected.
        analytics.analyticsHolder.setSelectedMethodProvider(card)
        analytics.track(SchemeStat.TypeVkPayCheckoutItem.EventType.DELETE_PS)
        analytics.analyticsHolder.setSelectedMethodProvider(null)
        with(repository.deleteBindCard(card.id).subscribe({
            // On success the row is removed by its list position. A negative result shows a toast,
            // and a failed request is only logged.
            if (!it.isSuccess) view.showToast(R.string.vk_pay_checkout_methods_list_failed_to_unbind_card)
            else view.deleteCard(cardId = it.cardId, position = position)
        }, { logFetchError(it) })) {
            autoBind()
        }
    }

    override fun navigateToBindNewCard() {
        analytics.track(SchemeStat.TypeVkPayCheckoutItem.EventType.ADD_NEW_PS)
        router.navigateToMethod(AddCardMethod)
    }

    override fun observeFetchEvents() {
        // Every FetchMethodsEvent triggers a forced reload; errors in the stream are only logged.
        eventsDisposable = RxBus.instance.events.ofType(FetchMethodsEvent::class.java)
            .subscribe({ fetchPaymentMethods(true) }, L::e)
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override fun onCreate() {
        super.onCreate()
        observeFetchEvents()
    }

    override fun onCreateVkPay() {
        analytics.track(SchemeStat.TypeVkPayCheckoutItem.EventType.CREATE_VK_PAY_WALLET)
        router.navigateToOnboarding()
    }

    /**
     * Releases the event subscription that onDestroyView leaves running.
     */
    override fun onDestroy() {
        super.onDestroy()
        eventsDisposable?.dispose()
        eventsDisposable = null
    }

    override fun fetchPaymentMethods(forceLoad: Boolean) {
        // Repository work runs on the IO scheduler and results arrive on the main thread, where
        // the view is updated. The subscription is bound, so destroying the view cancels it.
        with(repository.init(forceLoad)
            .subscribeOn(Schedulers.io())
            .map { extractPaymentMethods(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showPaymentMethods, this::handleFetchError)) {
            autoBind()
        }
    }

    override fun onPayMethodSelected(payMethodData: PayMethodData) {
        analytics.analyticsHolder.setSelectedMethodProvider(payMethodData)
        analytics.track(SchemeStat.TypeVkPayCheckoutItem.EventType.CHOOSE_PS)
        // The repository records the choice before the router opens that method's screen.
        repository.setCurrentMethod(payMethodData)
        router.navigateToMethod(payMethodData)
    }

    /**
     * Published on RxBus to request a forced reload of the methods.
     */
    object FetchMethodsEvent

    /**
     * Holds no presenter reference. It reaches the presenter only through RxBus, after popping the
     * status screen through the global router.
     */
    private object RetryFetchAction : () -> Unit {

        override fun invoke() {
            VkPayCheckout.router.popBackStack()
            RxBus.instance.publishEvent(FetchMethodsEvent)
        }

    }

    companion object {

        private object FinishCheckoutListener : CheckoutStatusFragment.OnBackPressedListener {
            /**
             * Pressing back on a fetch-error status closes the checkout dialog instead of
             * returning to the list.
             */
            override fun onBackPressed(): Boolean {
                VkPayCheckout.router.finishCheckoutByClosingDialog()
                return false
            }
        }

        /**
         * Static, so calling it from the map lambda needs no presenter instance.
         */
        @JvmStatic
        private fun extractPaymentMethods(it: InitCheckout) = it.paymentMethods

        /**
         * Used for failed deletions, which show the user no message.
         */
        @JvmStatic
        private fun logFetchError(throwable: Throwable) {
            WebLogger.e(throwable)
        }
    }
}
