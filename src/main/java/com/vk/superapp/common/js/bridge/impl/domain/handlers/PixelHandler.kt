package com.vk.superapp.common.js.bridge.impl.domain.handlers

import com.vk.superapp.api.contract.SuperappApi
import com.vk.superapp.base.js.bridge.ClientErrorFactory
import com.vk.superapp.base.js.bridge.VkUiPresenter
import com.vk.superapp.bridges.getSuperappApi
import com.vk.superapp.common.js.bridge.api.events.ConversionHit
import com.vk.superapp.common.js.bridge.api.events.RetargetingPixel
import com.vk.superapp.common.js.bridge.impl.domain.ErrorEventSender
import com.vk.superapp.common.js.bridge.impl.domain.SuccessEventSender
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import kotlin.reflect.KProperty0

/**
 * Handles advertising-tracking JS Bridge calls: conversion hits and retargeting pixels.
 *
 * Builds the appropriate SuperApp API requests from the bridge-provided parameters, subscribes
 * on the request, and reports the outcome back to the web layer. Disposables are attached to
 * the presenter's lifecycle.
 *
 * @property presenterProvider Accessor to the current [VkUiPresenter]; may yield `null`.
 * @property successEventSender Sends successful-result JS calls back to the bridge.
 * @property errorEventSender Sends error JS calls back to the bridge.
 */
internal class PixelHandler(
    private var presenterProvider: KProperty0<VkUiPresenter?>,
    private val successEventSender: SuccessEventSender,
    private val errorEventSender: ErrorEventSender,
) {

    /**
     * Executes a conversion-hit request for [parameters] and sends the result back to the bridge.
     *
     * Sends [ErrorEventSender.sendConversionHitClientError] if the presenter or its view is absent,
     * if the request cannot be built (invalid parameters), or if the server returns `false`.
     * Sends [ErrorEventSender.sendConversionHitError] if the request fails, and
     * [SuccessEventSender.sendConversionHitSuccess] when the server returns `true`.
     *
     * @param parameters Bridge-provided parameters containing [ConversionHit.Parameters.requestId] and all data fields.
     */
    fun handleConversionHit(parameters: ConversionHit.Parameters) {
        // Read once so that the view check below and the lifecycle attachment at the end use the
        // same presenter instance.
        val presenter = presenterProvider()
        // With no presenter or no view, no request is built or subscribed. The call is answered
        // with an unknown-error client error.
        if (presenter?.view == null) {
            errorEventSender.sendConversionHitClientError(
                ClientErrorFactory.createReasonUnknownError(parameters.requestId)
            )
            return
        }
        // Exceptions thrown while building the params or the request object become an
        // invalid-params client error. Errors emitted later by the observable go to
        // onConversionHitFailure instead.
        val observable = try {
            // The URL prefers urlToLoad and falls back to the app's webViewUrl. The URL and appId
            // may both be null here.
            val basePixelParams = SuperappApi.Advertisement.BasePixelParams(
                parameters.pixelCode,
                presenterProvider()?.urlToLoad ?: presenterProvider()?.optionalApp()?.webViewUrl,
                presenterProvider()?.appId,
            )
            val conversionHitParams = SuperappApi.Advertisement.ConversionHitParams(
                basePixelParams,
                parameters.conversionEvent,
                parameters.conversionValue,
            )
            getSuperappApi().advertisement.sendConversionHitRequest(conversionHitParams)
        } catch (e: Throwable) {
            errorEventSender.sendConversionHitClientError(
                ClientErrorFactory.createReasonInvalidParamsError(parameters.requestId)
            )
            // Returning here leaves nothing subscribed, so exactly one error event is sent for
            // this requestId.
            return
        }
        // A server result of false is reported as an unknown-error client error. A failed request
        // is reported through sendConversionHitError.
        val disposable = observable.subscribe(
            Consumer { success: Boolean -> onConversionHitResult(parameters, success) },
            Consumer { throwable: Throwable -> onConversionHitFailure(parameters, throwable) },
        )
        // The disposable goes to the presenter whose view was checked above, not to a fresh
        // presenterProvider() lookup.
        presenter.attachDisposableToLifecycle(disposable)
    }

    /**
     * Executes a retargeting-pixel request for [parameters] and sends the result back to the bridge.
     *
     * Sends [ErrorEventSender.sendRetargetingPixelClientError] if the presenter or its view is absent,
     * if the request cannot be built (invalid parameters), or if the server returns `false`.
     * Sends [ErrorEventSender.sendRetargetingPixelError] if the request fails, and
     * [SuccessEventSender.sendRetargetingPixelSuccess] when the server returns `true`.
     *
     * @param parameters Bridge-provided parameters containing [RetargetingPixel.Parameters.requestId] and all data fields.
     */
    fun handleRetargetingPixel(parameters: RetargetingPixel.Parameters) {
        val presenter = presenterProvider()
        // This has the same guard as handleConversionHit: with no presenter or no view, no request
        // is made and an unknown-error client error is sent.
        if (presenter?.view == null) {
            errorEventSender.sendRetargetingPixelClientError(
                ClientErrorFactory.createReasonUnknownError(parameters.requestId)
            )
            return
        }
        // Any exception from buildRetargetingHitRequest, including the id conversions and the
        // params constructors, becomes an invalid-params client error.
        val observable = try {
            buildRetargetingHitRequest(parameters)
        } catch (e: Throwable) {
            errorEventSender.sendRetargetingPixelClientError(
                ClientErrorFactory.createReasonInvalidParamsError(parameters.requestId)
            )
            return
        }
        val disposable = observable.subscribe(
            Consumer { success: Boolean -> onRetargetingPixelResult(parameters, success) },
            Consumer { throwable: Throwable -> onRetargetingPixelFailure(parameters, throwable) },
        )
        // The disposable goes to the presenter whose view was checked above.
        presenter.attachDisposableToLifecycle(disposable)
    }

    /**
     * Builds a [SuperappApi.Advertisement.RetargetingHitParams] from [parameters] and sends it via
     * the SuperApp API.
     *
     * @param parameters Bridge-provided retargeting parameters.
     * @return An [Observable] with the request's result.
     */
    private fun buildRetargetingHitRequest(
        parameters: RetargetingPixel.Parameters,
    ): Observable<Boolean> = SuperappApi.Advertisement.BasePixelParams(
        parameters.pixelCode,
        presenterProvider()?.urlToLoad ?: presenterProvider()?.optionalApp()?.webViewUrl,
        presenterProvider()?.appId,
    ).let {
        // A null event is sent as an empty string. A null targetGroupId or priceListId stays null
        // rather than defaulting to a number.
        SuperappApi.Advertisement.RetargetingHitParams(
            it,
            parameters.event.orEmpty(),
            parameters.targetGroupId?.toLong(),
            parameters.priceListId?.toLong(),
            parameters.productsEvent,
            parameters.productsParams,
        )
    }.let(getSuperappApi().advertisement::sendRetargetingHitRequest)

    /**
     * Handles the result of a successful conversion-hit subscription.
     *
     * Sends a success event to the bridge when [success] is `true`, or a client error otherwise.
     *
     * @param parameters The bridge parameters used to correlate the response with the original request.
     * @param success The result returned by the server.
     */
    private fun onConversionHitResult(
        parameters: ConversionHit.Parameters,
        success: Boolean,
    ) = if (success) {
        // success is always true in this branch, so the bridge always receives true.
        successEventSender.sendConversionHitSuccess(success, parameters.requestId)
    } else {
        // The server answered but returned false. This is sent as a client error, which is
        // separate from the sendConversionHitError path used for a failed request.
        errorEventSender.sendConversionHitClientError(
            ClientErrorFactory.createReasonUnknownError(parameters.requestId)
        )
    }

    /**
     * Handles a failed conversion-hit subscription by forwarding the error to the bridge.
     *
     * @param parameters The bridge parameters used to correlate the error with the original request.
     * @param throwable The [Throwable] that caused the failure.
     */
    private fun onConversionHitFailure(
        parameters: ConversionHit.Parameters,
        throwable: Throwable,
    ) = errorEventSender.sendConversionHitError(throwable, parameters.requestId)

    /**
     * Handles the result of a successful retargeting-pixel subscription.
     *
     * Sends a success event to the bridge when [success] is `true`, or a client error otherwise.
     *
     * @param parameters The bridge parameters used to correlate the response with the original request.
     * @param success The result returned by the server.
     */
    private fun onRetargetingPixelResult(
        parameters: RetargetingPixel.Parameters,
        success: Boolean,
    ) = if (success) {
        // success is always true in this branch, so the bridge always receives true.
        successEventSender.sendRetargetingPixelSuccess(success, parameters.requestId)
    } else {
        // The server answered but returned false. This is sent as a client error, which is
        // separate from the sendRetargetingPixelError path used for a failed request.
        errorEventSender.sendRetargetingPixelClientError(
            ClientErrorFactory.createReasonUnknownError(parameters.requestId)
        )
    }

    /**
     * Handles a failed retargeting-pixel subscription by forwarding the error to the bridge.
     *
     * @param parameters The bridge parameters used to correlate the error with the original request.
     * @param throwable The [Throwable] that caused the failure.
     */
    private fun onRetargetingPixelFailure(
        parameters: RetargetingPixel.Parameters,
        throwable: Throwable,
    ) = errorEventSender.sendRetargetingPixelError(throwable, parameters.requestId)

}
