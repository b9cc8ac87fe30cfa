/*
 * Runs the delivery settings screen. UI events arrive at handleEvent, which either pushes
 * navigation events to routeEvents or starts interactor calls whose progress is reported on
 * states. init must be called before any event is handled, because it sets the productId and
 * delivery list those calls use. Each request first emits a loading state. Success then emits a
 * refresh state, a dimensions route or an alert, and failure emits an error state that also asks
 * for a refresh. onCleared clears the shared CompositeDisposable, which stops pending requests.
 */
package com.selmetec.youla.delivery

import androidx.lifecycle.ViewModel

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.models.delivery.Delivery
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.utils.SupportHelper
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

class DeliveryViewModel
@Inject constructor(
        private val deliveryInteractor: DeliveryInteractor,
        private val schedulersFactory: SchedulersFactory,
        private val supportHelper: SupportHelper,
        private val accountManager: YAccountManager
) : ViewModel() {

    // PublishProcessor does not replay, so a subscriber only receives events emitted after it
    // subscribes.
    private val processorRoute = PublishProcessor.create<RouteEvent>()
    private val processor = PublishProcessor.create<DeliveryViewState>()
    private var productId = ""
    private var deliveryList: List<Delivery> = mutableListOf()
    private val disposable = CompositeDisposable()

    val routeEvents: Flowable<RouteEvent>
        get() = processorRoute

    val states: Flowable<DeliveryViewState>
        get() = processor

    // Counts as false when no user is signed in.
    private val isPaymentAvailable: Boolean
        get() = accountManager.getUser()?.isPaymentEnabled ?: false

    private val hasDimensions: Boolean
        get() {
            // Only the first "bb_pickup" entry in the list set by init is checked; with no such
            // entry, the dimensions count as missing.
            val delivery = deliveryList.find { it.type == "bb_pickup" }
            return delivery?.hasFillDimensions() ?: false
        }

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

    fun init(productId: String, delivery: List<Delivery>) {
        this.productId = productId
        deliveryList = delivery
    }

    // Any other event type is ignored.
    fun handleEvent(event: UIEvent) {
        if (event is YUIEvent.Click.Hyperlink) {
            handleLink(event)
        } else if (event is UIEventDelivery.SwitchDelivery) {
            handleSwitchDelivery(event)
        } else if (event is UIEventDelivery.UpdateDimensions) {
            handleUpdateDimensions(event)
        } else if (event is UIEventDelivery.ShowSafePaymentDetail) {
            handleShowSafePaymentDetail()
        } else if (event is UIEventDelivery.RefreshProduct) {
            handleRefresh()
        }
    }

    private fun handleShowSafePaymentDetail() {
        supportHelper.openPaymentTransactionPromo()
    }

    private fun handleRefresh() {
        processor.onNext(DeliveryViewState(refreshProduct = true))
    }

    private fun handleLink(event: YUIEvent.Click.Hyperlink) {
        processorRoute.onNext(RouteEvent.WebViewScreen(event.title, event.url))
    }

    private fun showDimensionFields(delivery: Delivery) {
        // A default state is emitted to end the loading indicator before the dimensions screen is
        // opened.
        processor.onNext(DeliveryViewState())
        processorRoute.onNext(RouteEvent.UpdateDimensions(delivery))
    }

    private fun successUpdateDelivery(showAlert: Boolean) {
        processor.onNext(DeliveryViewState(refreshProduct = true))
        if (showAlert) {
            processorRoute.onNext(RouteEvent.SavePaymentAlert())
        }
    }

    private fun showError(throwable: Throwable) {
        processor.onNext(DeliveryViewState(throwable = throwable, refreshProduct = true))
    }

    private fun handleUpdateDimensions(event: UIEventDelivery.UpdateDimensions) {
        // Saving dimensions always enables delivery, using the delivery that came with the event.
        updateDelivery(true, event.delivery)
    }

    // Switching off updates at once. Switching on without filled "bb_pickup" dimensions first
    // routes to the dimensions screen, and only with filled dimensions does it update directly.
    private fun handleSwitchDelivery(event: UIEventDelivery.SwitchDelivery) {
        if (!event.isChecked) {
            updateDelivery(event.isChecked)
        } else if (!hasDimensions) {
            updateDimensions()
        } else {
            updateDelivery(event.isChecked)
        }
    }

    private fun updateDimensions() {
        processor.onNext(DeliveryViewState(isLoading = true))
        val single = deliveryInteractor.checkDeliveryFields(deliveryList)
                .transform(schedulersFactory)

        // On success, showDimensionFields receives the "bb_pickup" delivery looked up by the
        // interactor.
        disposable.add(single.subscribe(::showDimensionFields, ::showError))
    }

    private fun updateDelivery(isChecked: Boolean, delivery: Delivery? = null) {
        // Read before the request starts, so the alert decision uses the payment status at that
        // moment. For example, payment off and switching on shows the alert, while switching off
        // never does.
        val paymentAvailable = isPaymentAvailable
        processor.onNext(DeliveryViewState(isLoading = true))
        val completable = deliveryInteractor.updateDelivery(productId, isChecked, deliveryList, delivery)
                .transform(schedulersFactory)
        disposable.add(completable.subscribe(
                { successUpdateDelivery(!paymentAvailable && isChecked) }, ::showError)
        )
    }
}
