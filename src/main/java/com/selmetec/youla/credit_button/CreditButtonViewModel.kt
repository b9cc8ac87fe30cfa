/*
 * Connects the credit button view to the repository. load fetches the ad and pushes a state with
 * the banner or native item, and handle turns view events into pixel requests and route events.
 * States and routes go out through two PublishProcessors, which do not replay, so the view must
 * subscribe to states() and routes() before calling load or triggering events. Subscriptions live
 * in one CompositeDisposable that is cleared in onCleared.
 */
package com.selmetec.youla.credit_button

import androidx.lifecycle.ViewModel
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import com.selmetec.youla.views.RoundedDialog
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class CreditButtonViewModel @Inject constructor(
        private val repository: CreditButtonRepository,
        private val resourceProvider: ResourceProvider,
        private val schedulersFactory: SchedulersFactory,
        private val pixelEngine: PixelEngine
) : ViewModel() {

    private val processor: PublishProcessor<CreditButtonState> = PublishProcessor.create()
    private val routeProcessor: PublishProcessor<RouteEvent> = PublishProcessor.create()

    private val disposable = CompositeDisposable()
    /**
     * Set once per view model instance and never reset, so a later load does not allow show pixels
     * to be sent again.
     */
    private var isShowed: Boolean = false


    fun states(): Flowable<CreditButtonState> = processor

    fun routes(): Flowable<RouteEvent> = routeProcessor

    fun handle(event: UIEvent) {
        // Events of any other UIEvent type are ignored.
        when (event) {
            is CreditButtonEvent.ShowCreditButton -> handleShow(event)
            is CreditButtonEvent.ClickCreditButton -> handleClick(event)
            is CreditButtonEvent.ClickInfoCreditButton -> handleShowInfo(event)
        }
    }

    fun load(categoryId: String, price: Long) {
        // Each call adds a new subscription; earlier ones are not cancelled and all stay until
        // onCleared.
        disposable.add(
                repository.loadCreditButton(categoryId, price)
                        .transform(schedulersFactory)
                        .subscribe({
                            showCreditButton(it)
                        }, {
                            showError(it)
                        })
        )
    }

    override fun onCleared() {
        super.onCleared()

        // Clearing disposes pending loads so no state is pushed after the view model is gone.
        disposable.clear()
    }

    // Show pixels are sent only for the first show event
    private fun handleShow(event: CreditButtonEvent.ShowCreditButton) {
        if (isShowed) return
        isShowed = true

        event.pixelLink.forEach {
            pixelEngine.sendPixel(it)
        }
    }

    private fun handleClick(event: CreditButtonEvent.ClickCreditButton) {
        // Unlike show pixels, click pixels are sent on every click, and before the route is
        // emitted.
        event.pixelLink.forEach {
            pixelEngine.sendPixel(it)
        }

        routeProcessor.onNext(RouteEvent.Link(event.url))
    }

    private fun handleShowInfo(event: CreditButtonEvent.ClickInfoCreditButton) {
        routeProcessor.onNext(
                RouteEvent.InfoDialog(RoundedDialog.DialogData(
                        message = event.message,
                        positiveButtonText = resourceProvider.getString(R.string.ok)
                ))
        )
    }

    private fun showCreditButton(item: YAdapterItem.CreditButtonItem) {
        // Any other CreditButtonItem subtype produces no state.
        when (item) {
            is YAdapterItem.CreditButtonBannerItem -> sendState(CreditButtonState(banner = item))
            is YAdapterItem.CreditButtonNativeItem -> sendState(CreditButtonState(nativeAd = item))
        }
    }

    private fun showError(throwable: Throwable) {
        // The error itself is not used; the view just gets a state with no banner and no native
        // ad.
        sendState(CreditButtonState(isLoading = false))
    }

    private fun sendState(state: CreditButtonState) {
        processor.onNext(state)
    }
}
