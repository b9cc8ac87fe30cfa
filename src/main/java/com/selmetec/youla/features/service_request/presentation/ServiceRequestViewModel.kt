/*
 * A view model for a service request form about a product. It restores the product's details from
 * a bundle, keeps one mutable ServiceRequestViewState that edit events change, and on Send passes
 * either a full price or a from/to range to SendRequestInteractor. Results come back on the main
 * scheduler and are dispatched by type to the loading, success, validation-error or error
 * handlers, which update the state and post events. A separate path starts the tariff flow with
 * data from the current user and then opens the tariff screen, resetting isLoading on both success
 * and failure.
 */
package com.selmetec.youla.features.service_request.presentation

import com.selmetec.youla.R
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.network.YAccountManager
import com.selmetec.youla.features.service_request.di.ServiceRequestScope
import com.selmetec.youla.features.service_request.domain.SendRequestInteractor
import com.selmetec.youla.features.service_request.domain.SendRequestInteractor.ServiceRequestResult
import com.selmetec.youla.features.service_request.domain.ServiceRequestAnalytics
import com.selmetec.youla.features.service_request.domain.ServiceRequestPopupDto
import com.selmetec.youla.features.service_request.domain.ServiceRequestRouteEvent
import com.selmetec.youla.features.service_request.domain.ServiceRequestServiceEvent
import com.selmetec.youla.network.exceptions.ServerDetailException
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.HideSoftKeyboard
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.tariff.domain.TariffFlowInitData
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import com.selmetec.youla.tariff.intent.TariffCreateIntent
import com.selmetec.youla.tariff.models.domain.TariffSourceType
import com.selmetec.youla.utils.CostFormatter
import javax.inject.Inject

@ServiceRequestScope
class ServiceRequestViewModel @Inject constructor(
    private val accountManager: YAccountManager,
    private val costFormatter: CostFormatter,
    private val resourceProvider: ResourceProvider,
    private val schedulersFactory: SchedulersFactory,
    private val serviceRequestInteractor: SendRequestInteractor,
    private val serviceRequestAnalytics: ServiceRequestAnalytics,
    private val tariffFlowInteractor: TariffFlowInteractor
) : BaseVm<ServiceRequestViewState>() {

    /**
     * priceButtonLabel(false) gives the full-price string, so the label names the mode a click
     * switches to, not the current one.
     */
    private var viewState = ServiceRequestViewState(
        priceButtonText = priceButtonLabel(false)
    )
    /**
     * Set only on Init or restore; while null, Send reaches analytics but sends nothing.
     */
    private var productId: String? = null

    /**
     * Blank or whitespace-only input, such as "  ", becomes null before deformatPrice is called,
     * so an empty field is sent as no price.
     */
    private fun parsePrice(price: String?): Long? {
        return price
            ?.takeIf { it.trim().isNotEmpty() }
            ?.let { costFormatter.priceFormatter.deformatPrice(it) }
    }

    /**
     * The mapping is inverted on purpose: true (full price now) yields the range label, false
     * yields the full label.
     */
    private fun priceButtonLabel(isFull: Boolean): String = resourceProvider.getString(when {
        isFull -> R.string.service_request_screen_button_price_range
        else -> R.string.service_request_screen_button_price_full
    })

    override fun accept(uiEvent: UIEvent) {
        // Edit events change viewState without posting it, because the view already shows the
        // typed text. The change goes out with the next postViewState.
        when(uiEvent) {
            is BaseUiEvent.Back -> {
                postEvent(ServiceRequestRouteEvent.Close(false))
                return
            }
            is BaseUiEvent.Init -> {
                val bundle = uiEvent.bundle
                // These keys must match the ones written in SaveState, or restored screens lose
                // their data.
                productId = bundle.getString("y_extra_key_prid")
                viewState = viewState.copy(
                        productImage = bundle.getString("y_extra_key_primurl"),
                        productName = bundle.getString("y_extra_key_prname"),
                        productPrice = bundle.getString("y_extra_key_price")
                )
                postViewState(viewState)
                return
            }
            is BaseUiEvent.SaveState -> {
                // Writes the same keys Init reads, so a recreated screen gets the product fields
                // back through Init.
                uiEvent.bundle.apply {
                    putString("y_extra_key_prid", productId)
                    putString("y_extra_key_primurl", viewState.productImage)
                    putString("y_extra_key_prname", viewState.productName)
                    putString("y_extra_key_price", viewState.productPrice)
                }
                return
            }
            is ServiceRequestUiEvent.Edit.Message -> {
                viewState = viewState.copy(message = MessageItem(uiEvent.text))
                return
            }
            is ServiceRequestUiEvent.Edit.Price.From -> {
                // Any edit clears the price error, so a stale validation message is not shown
                // again on the next post.
                viewState = viewState.copy(price = viewState.price.copy(valueFrom = uiEvent.text, error = null))
                return
            }
            is ServiceRequestUiEvent.Edit.Price.To -> {
                viewState = viewState.copy(price = viewState.price.copy(valueTo = uiEvent.text, error = null))
                return
            }
            is ServiceRequestUiEvent.Edit.Price.Full -> {
                viewState = viewState.copy(price = viewState.price.copy(valueFull = uiEvent.text, error = null))
                return
            }
            is ServiceRequestUiEvent.Click.Price -> {
                // Toggling also clears the price error and swaps the button label. ChangeFocus is
                // posted after the state so the view focuses the field of the new mode.
                val newIsFullPrice = viewState.isFullPrice.not()
                viewState = viewState.copy(
                        price = viewState.price.copy(error = null),
                        isFullPrice = newIsFullPrice, priceButtonText = priceButtonLabel(newIsFullPrice))
                postViewState(viewState)
                postEvent(ServiceRequestServiceEvent.ChangeFocus(viewState.isFullPrice))
                return
            }
            is ServiceRequestUiEvent.Click.Send -> {
                // Analytics is logged before sending, even if productId is null and
                // sendServiceRequest returns early.
                serviceRequestAnalytics.serviceRequestResponseFormClickButton(productId)
                sendServiceRequest()
                return
            }
            is ServiceRequestUiEvent.Click.CloseDialog -> {
                // With needClose false, the dialog is just dismissed and no event is posted.
                if (uiEvent.needClose) postEvent(ServiceRequestRouteEvent.Close(true))
                return
            }
            is ServiceRequestUiEvent.Click.Tariff -> startTariffFlow(uiEvent.needClose)
        }
    }

    private fun sendServiceRequest() {
        val prId = productId ?: return
        // Only the active mode's fields are parsed, and the other mode's values are sent as null.
        // For example, a range with from "100" and to "" gives (null, 100, null).
        val (priceFull, priceFrom, priceTo) = if (viewState.isFullPrice)
            Triple(parsePrice(viewState.price.valueFull), null, null)
        else
            Triple(null, parsePrice(viewState.price.valueFrom), parsePrice(viewState.price.valueTo))

        // Work runs on the work scheduler, and results are observed on main, so every handler
        // below reads and writes viewState on the main thread.
        disposables.set("service_request", serviceRequestInteractor(prId, priceFull, priceFrom, priceTo, viewState.message.value, viewState.isFullPrice)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(::onRequestComplete, ::onRequestError))
    }

    /**
     * Error results reuse the same handler as stream failures, so both produce the same dialogs
     * and events.
     */
    internal fun onRequestComplete(result: ServiceRequestResult) = when(result) {
        is ServiceRequestResult.Loading -> loading()
        is ServiceRequestResult.Success -> success(result.serviceRequestPopupDto)
        is ServiceRequestResult.ValidationError -> validationError(result)
        is ServiceRequestResult.Error -> onRequestError(result.throwable)
    }

    private fun handleRequestError(throwable: Throwable) {
        viewState = viewState.copy(isLoading = false)
        postViewState(viewState)

        // Only 424 and 402 from ServerDetailException get a dialog, and the two differ only in the
        // last flag. If their message is null, only the loading reset happens and no event is
        // posted.
        if (throwable is ServerDetailException) when (throwable.statusCode) {
            424 -> throwable.message?.let {
                postEvent(ServiceRequestServiceEvent.ShowErrorDialog(throwable.title, it, false, true))
            }
            402 -> throwable.message?.let {
                postEvent(ServiceRequestServiceEvent.ShowErrorDialog(throwable.title, it, false, false))
            }
            else -> postEvent(Error(throwable))
        } else postEvent(Error(throwable))
    }

    private fun loading() {
        // The keyboard is hidden before the spinner appears.
        postEvent(HideSoftKeyboard())
        viewState = viewState.copy(isLoading = true)
        postViewState(viewState)
    }

    private fun success(popup: ServiceRequestPopupDto) {
        viewState = viewState.copy(isLoading = false)
        postViewState(viewState)

        // A popup shows a dialog with a fixed title and the server's text. Without a popup, the
        // screen closes with true.
        popup.popup?.let {
            postEvent(ServiceRequestServiceEvent.ShowErrorDialog(
                resourceProvider.getString(R.string.service_request_screen_dialog_title),
                it.text, true, true)
            )
        } ?: postEvent(ServiceRequestRouteEvent.Close(true))
    }

    private fun validationError(result: ServiceRequestResult.ValidationError) {
        // Both errors are copied as given, including nulls, which clears errors from an earlier
        // attempt.
        viewState = viewState.copy(
                isLoading = false,
                message = viewState.message.copy(error = result.commentError),
                price = viewState.price.copy(error = result.priceError)
        )
        postViewState(viewState)
    }

    internal fun onRequestError(throwable: Throwable) = handleRequestError(throwable)

    private fun startTariffFlow(needClose: Boolean) {
        viewState = viewState.copy(isLoading = true)
        postViewState(viewState)

        // Category, source type and benefit are fixed. Geo type and tariff id are added only when
        // the user and those values exist, and only the first tariff is used.
        val tariffFlowInitData = TariffFlowInitData().apply {
            withPresetCategory("uslugi")
                .withTariffSourceType(TariffSourceType.SERVICE_REQUEST)
                .withHasBenefit(false)
            accountManager.user?.geoType?.id?.toString()?.let { withPresetGeoType(it) }
            accountManager.user?.tariffs?.firstOrNull()?.id?.let { withTariffId(it) }
        }

        // On success, finishTariffFlow gets the needClose captured from the click.
        disposables += tariffFlowInteractor.startFlow(tariffFlowInitData)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe({ finishTariffFlow(needClose) }, this::onTariffError)
    }

    internal fun onTariffError(throwable: Throwable) = handleTariffError(throwable)

    /**
     * The tariff screen is opened before the optional close, so both events are posted in that
     * order.
     */
    private fun finishTariffFlow(needClose: Boolean) {
        openTariffScreen()
        if (needClose) {
            postEvent(ServiceRequestRouteEvent.Close(true))
        }
    }

    private fun openTariffScreen() {
        viewState = viewState.copy(isLoading = false)
        postViewState(viewState)
        postEvent(ServiceRequestRouteEvent.OpenTariffScreen(TariffCreateIntent()))
    }

    /**
     * Any tariff failure clears loading and posts a generic Error, with no status-code handling.
     */
    private fun handleTariffError(throwable: Throwable) {
        viewState = viewState.copy(isLoading = false)
        postViewState(viewState)
        postEvent(Error(throwable))
    }
}
