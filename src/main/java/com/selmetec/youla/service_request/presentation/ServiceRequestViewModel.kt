/*
 * Runs a form screen for sending a service request about a product, with a comment and either an
 * exact price or a from/to price range. Screen events come into accept, which replaces the
 * immutable viewState with edited copies. On Send, the form values go to SendRequestInteractor,
 * whose Loading, Success, Error and ValidationError results become new view states and one-off
 * events such as dialogs, closing the screen or opening the tariff screen. A tariff button in some
 * dialogs starts the tariff flow through TariffFlowInteractor. Init has to come before Send,
 * because without a product id no request is made.
 */
package com.selmetec.youla.service_request.presentation

import com.selmetec.youla.R
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.models.events.HideSoftKeyboard
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.service_request.di.ServiceRequestScope
import com.selmetec.youla.service_request.domain.SendRequestInteractor
import com.selmetec.youla.service_request.domain.ServiceRequestAnalytics
import com.selmetec.youla.service_request.domain.ServiceRequestRouteEvent
import com.selmetec.youla.service_request.domain.ServiceRequestServiceEvent
import com.selmetec.youla.tariff.domain.TariffFlowInitData
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import com.selmetec.youla.tariff.intent.TariffCreateIntent
import com.selmetec.youla.tariff.models.domain.TariffSourceType
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm

import javax.inject.Inject

/**
 * Streams subscribe on schedulersFactory.work and deliver results on schedulersFactory.main, and
 * every subscription is kept in disposables from BaseVm.
 */
@ServiceRequestScope
class ServiceRequestViewModel @Inject constructor(
    private val accountManager: YAccountManager,
    private val costFormatter: CostFormatter,
    private val resourceProvider: ResourceProvider,
    private val schedulersFactory: SchedulersFactory,
    private val sendRequestInteractor: SendRequestInteractor,
    private val analytics: ServiceRequestAnalytics,
    private val tariffFlowInteractor: TariffFlowInteractor
) : BaseVm<ServiceRequestViewState>() {

    /**
     * Stays null until Init reads it from the bundle; while it is null, Send still logs analytics
     * but sendRequest returns without a request.
     */
    private var productId: String? = null
    /**
     * Every change replaces this with a copy. The starting button text comes from
     * buildPriceButtonText(false) because isFullPrice defaults to false, so the form opens in
     * range mode.
     */
    private var viewState: ServiceRequestViewState =
        ServiceRequestViewState(priceButtonText = buildPriceButtonText(false))

    /**
     * Loading hides the keyboard and shows progress; each of the other three results clears
     * loading in its own handler.
     */
    private fun onRequestComplete(result: SendRequestInteractor.ServiceRequestResult) {
        when (result) {
            is SendRequestInteractor.ServiceRequestResult.Loading -> {
                postEvent(HideSoftKeyboard())
                viewState = viewState.copy(isLoading = true)
                postViewState(viewState)
            }
            is SendRequestInteractor.ServiceRequestResult.Success -> handleSuccess(result)
            is SendRequestInteractor.ServiceRequestResult.Error -> onRequestError(result.throwable)
            is SendRequestInteractor.ServiceRequestResult.ValidationError -> showValidationErrors(result)
        }
    }

    private fun onRequestError(throwable: Throwable) {
        viewState = viewState.copy(isLoading = false)
        postViewState(viewState)

        // Only a ServerDetailException gets a custom dialog. Status 402 shows the server's title
        // and message, and 424 also adds a tariff button that can start the tariff flow. Any other
        // status, and any other exception, goes to the generic Error event.
        if (throwable is ServerDetailException) {
            when (throwable.statusCode) {
                402 -> {
                    // If the exception has no message, ?: return leaves the function, so no dialog
                    // or error is posted even though loading was already cleared above.
                    postEvent(
                        ServiceRequestServiceEvent.ShowErrorDialog(
                            title = throwable.title,
                            message = throwable.message ?: return,
                            needClose = false,
                            withTariffButton = false
                        )
                    )
                }
                424 -> {
                    postEvent(
                        ServiceRequestServiceEvent.ShowErrorDialog(
                            title = throwable.title,
                            message = throwable.message ?: return,
                            needClose = false,
                            withTariffButton = true
                        )
                    )
                }
                else -> postEvent(
                    com.selmetec.youla.presentation.events.Error(
                        throwable
                    )
                )
            }
        } else {
            postEvent(
                com.selmetec.youla.presentation.events.Error(
                    throwable
                )
            )
        }
    }

    private fun handleSuccess(result: SendRequestInteractor.ServiceRequestResult.Success) {
        viewState = viewState.copy(isLoading = false)
        postViewState(viewState)
        val popup = result.serviceRequestPopupDto.popup

        // A null popup means there is nothing to show, so the screen closes with sendOk = true.
        // Otherwise the popup text is shown with needClose = true, so dismissing that dialog
        // closes the screen too.
        if (popup == null) {
            postEvent(ServiceRequestRouteEvent.Close(sendOk = true))
        } else {
            postEvent(
                ServiceRequestServiceEvent.ShowErrorDialog(
                    title = resourceProvider.getString(R.string.service_request_screen_dialog_title),
                    message = popup.text,
                    needClose = true,
                    withTariffButton = true
                )
            )
        }
    }

    private fun showValidationErrors(result: SendRequestInteractor.ServiceRequestResult.ValidationError) {
        // Both field errors are replaced at once with whatever the result holds, so a null there
        // removes the field's earlier error; loading ends here as well.
        viewState = viewState.copy(
            isLoading = false,
            message = viewState.message.copy(error = result.commentError),
            price = viewState.price.copy(error = result.priceError)
        )
        postViewState(viewState)
    }

    /**
     * Runs only after the tariff flow has started successfully, and clears the loading that
     * startTariffFlow turned on before routing.
     */
    private fun openTariffScreen() {
        viewState = viewState.copy(isLoading = false)
        postViewState(viewState)
        postEvent(
            ServiceRequestRouteEvent.OpenTariffScreen(
                TariffCreateIntent()
            )
        )
    }

    private fun onTariffError(error: Throwable) {
        viewState = viewState.copy(isLoading = false)
        postViewState(viewState)
        postEvent(com.selmetec.youla.presentation.events.Error(error))
    }

    /**
     * Shows loading and builds the flow input with a fixed preset category and source type
     * SERVICE_REQUEST. The user's geo type id and the id of the user's first tariff are added only
     * when the user and those values exist. When needClose is true, the screen also closes with
     * sendOk = true right after the tariff screen opens.
     */
    private fun startTariffFlow(needClose: Boolean) {
        viewState = viewState.copy(isLoading = true)
        postViewState(viewState)
        val flowInitData = TariffFlowInitData()
        flowInitData
            .withPresetCategory("uslugi")
            .withTariffSourceType(TariffSourceType.SERVICE_REQUEST)
            .withHasBenefit(false)
        val cityId = accountManager.user?.geoType?.id?.toString()
        val previousTariffId = accountManager.user?.tariffs?.firstOrNull()?.id

        if (cityId != null) {
            flowInitData.withPresetGeoType(cityId)
        }
        if (previousTariffId != null) {
            flowInitData.withTariffId(previousTariffId)
        }
        // A failure goes to onTariffError, which clears loading and posts a generic error.
        disposables += tariffFlowInteractor.startFlow(flowInitData)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(
                {
                    openTariffScreen()
                    if (needClose) {
                        postEvent(ServiceRequestRouteEvent.Close(sendOk = true))
                    }
                },
                ::onTariffError
            )
    }

    /**
     * Builds the values as (exact, from, to). Full-price mode sends only the exact value and
     * leaves both bounds null; range mode does the reverse. For example, range mode with from "1
     * 000" and an empty to gives (null, parsePrice("1 000"), null).
     */
    private fun sendRequest() {
        val resolvedProductId = productId ?: return
        val price = if (viewState.isFullPrice) {
            Triple(parsePrice(viewState.price.valueFull), null, null)
        } else {
            Triple(null, parsePrice(viewState.price.valueFrom), parsePrice(viewState.price.valueTo))
        }

        // Kept under a fixed key in disposables. Exceptions thrown by the stream go to
        // onRequestError, separately from Error results emitted by the interactor.
        disposables["service_request"] = sendRequestInteractor(
            productId = resolvedProductId,
            exactPrice = price.first,
            priceFrom = price.second,
            priceTo = price.third,
            comment = viewState.message.value,
            isFullPrice = viewState.isFullPrice
        )
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(::onRequestComplete, ::onRequestError)
    }

    /**
     * Null, empty or whitespace-only input such as "  " gives null without calling the formatter;
     * any other text goes to deformatPrice untrimmed.
     */
    private fun parsePrice(price: String?): Long? {
        return if (price == null || price.trim().isEmpty()) null
        else costFormatter.priceFormatter.deformatPrice(price)
    }

    /**
     * The label names the mode the button switches to: in full-price mode it offers the range, and
     * in range mode it offers the full price.
     */
    private fun buildPriceButtonText(fullPrice: Boolean): String {
        return if (fullPrice) {
            resourceProvider.getString(R.string.service_request_screen_button_price_range)
        } else {
            resourceProvider.getString(R.string.service_request_screen_button_price_full)
        }
    }

    /**
     * Event types not matched here are ignored.
     */
    override fun accept(uiEvent: com.selmetec.youla.presentation.events.UIEvent) {
        when {
            uiEvent is BaseUiEvent.Back -> {
                postEvent(ServiceRequestRouteEvent.Close(sendOk = false))
            }
            // Reads the same keys that SaveState writes, so a recreated screen gets back its
            // product id and header fields; the message and price fields are not saved.
            uiEvent is BaseUiEvent.Init -> {
                uiEvent.bundle.let {
                    productId = it.getString(YIntent.ExtraKeys.PRODUCT_ID)
                    val productImage = it.getString(YIntent.ExtraKeys.PRODUCT_IMAGE_URL)
                    val productName = it.getString(YIntent.ExtraKeys.PRODUCT_NAME)
                    val productPrice = it.getString(YIntent.ExtraKeys.PRODUCT_PRICE)
                    viewState = viewState.copy(
                        productImage = productImage,
                        productName = productName,
                        productPrice = productPrice
                    )
                    postViewState(viewState)
                }
            }
            uiEvent is BaseUiEvent.SaveState -> {
                uiEvent.bundle.apply {
                    putString(YIntent.ExtraKeys.PRODUCT_ID, productId)
                    putString(YIntent.ExtraKeys.PRODUCT_IMAGE_URL, viewState.productImage)
                    putString(YIntent.ExtraKeys.PRODUCT_NAME, viewState.productName)
                    putString(YIntent.ExtraKeys.PRODUCT_PRICE, viewState.productPrice)
                }
            }
            // Edit events update the held state but post nothing. A new MessageItem replaces the
            // old one, so any field besides value falls back to MessageItem defaults.
            uiEvent is ServiceRequestUiEvent.Edit.Message -> {
                viewState = viewState.copy(message = MessageItem(value = uiEvent.text))
            }
            // Typing in any price field clears the price error and keeps the other price values.
            uiEvent is ServiceRequestUiEvent.Edit.Price.Full -> {
                viewState = viewState.copy(
                    price = viewState.price.copy(
                        valueFull = uiEvent.text,
                        error = null
                    )
                )
            }
            uiEvent is ServiceRequestUiEvent.Edit.Price.From -> {
                viewState = viewState.copy(
                    price = viewState.price.copy(
                        valueFrom = uiEvent.text,
                        valueTo = viewState.price.valueTo,
                        error = null
                    )
                )
            }
            uiEvent is ServiceRequestUiEvent.Edit.Price.To -> {
                viewState = viewState.copy(
                    price = viewState.price.copy(
                        valueFrom = viewState.price.valueFrom,
                        valueTo = uiEvent.text,
                        error = null
                    )
                )
            }
            // In this class, only the dialog posted by handleSuccess sets needClose = true;
            // dismissing it then closes the screen as a success.
            uiEvent is ServiceRequestUiEvent.Click.CloseDialog -> {
                if (uiEvent.needClose) {
                    postEvent(ServiceRequestRouteEvent.Close(sendOk = true))
                }
            }
            // Toggles between exact price and range, clears the price error, swaps the button
            // label, and tells the view which field to focus.
            uiEvent is ServiceRequestUiEvent.Click.Price -> {
                val fullPrice = !viewState.isFullPrice
                viewState = viewState.copy(
                    isFullPrice = fullPrice,
                    price = viewState.price.copy(error = null),
                    priceButtonText = buildPriceButtonText(fullPrice)
                )
                postViewState(viewState)
                postEvent(ServiceRequestServiceEvent.ChangeFocus(viewState.isFullPrice))
            }
            // Analytics is logged before sending, even when productId is null and no request
            // follows.
            uiEvent is ServiceRequestUiEvent.Click.Send -> {
                analytics.serviceRequestResponseFormClickButton(productId)
                sendRequest()
            }
            uiEvent is ServiceRequestUiEvent.Click.Tariff -> {
                startTariffFlow(uiEvent.needClose)
            }
        }
    }

}
