package com.vk.superapp.common.js.bridge.impl.domain.handlers

import com.vk.superapp.base.js.bridge.ClientErrorFactory
import com.vk.superapp.base.js.bridge.CommonBridgeDelegateCallback
import com.vk.superapp.base.js.bridge.VkUiPresenter
import com.vk.superapp.common.js.bridge.impl.domain.ErrorEventSender
import com.vk.superapp.common.js.bridge.impl.domain.SuccessEventSender
import com.vk.superapp.core.utils.ThreadUtils
import io.reactivex.rxjava3.functions.Consumer
import org.json.JSONObject
import kotlin.reflect.KProperty0

/**
 * Handles custom actions sent through the VK Bridge.
 *
 * Results are obtained from [CommonBridgeDelegateCallback], either synchronously on the UI thread
 * ([handleOnUiThread]) or asynchronously ([handleAsync]), and reported back to the bridge.
 *
 * @property callback Delegate exposing the synchronous and asynchronous result suppliers.
 * @property presenterProvider Accessor to the current [VkUiPresenter]; may yield `null`.
 * @property successEventSender Sends successful-result JS calls back to the bridge.
 * @property errorEventSender Sends error JS calls back to the bridge.
 */
internal class CustomMessageHandler(
    private val callback: CommonBridgeDelegateCallback,
    private var presenterProvider: KProperty0<VkUiPresenter?>,
    private val successEventSender: SuccessEventSender,
    private val errorEventSender: ErrorEventSender,
) {

    /**
     * Returns whether [action] is permitted for the current [presenter]'s app.
     *
     * Internal apps (those with [VkUiPresenter.isInternal] set) and any app whose allowed-action
     * set contains [action] are allowed. A `null` [presenter] yields `false`.
     *
     * @param action The custom action identifier being checked; `null` is checked as an empty string.
     * @param presenter The current presenter for the active WebView app; `null` when unknown.
     * @return `true` if the action is permitted; `false` otherwise.
     */
    fun isAppAllowed(action: String?, presenter: VkUiPresenter?): Boolean =
        presenter?.isInternal == true || presenter?.getAllowedMiniAppActionsForCurrentApp()?.contains(action.orEmpty()) == true

    /**
     * Handles a custom action whose result is computed asynchronously.
     *
     * Returns `false` if the callback provides no asynchronous result for [action]. Otherwise
     * subscribes to it, adds the disposable to the current view's disposables and returns `true`.
     *
     * @param action The custom action identifier.
     * @param payload Optional JSON payload associated with the action.
     * @param requestId The bridge request identifier for correlating the eventual success/error event.
     * @return `true` if an asynchronous result was found and subscription was initiated; `false` otherwise.
     */
    fun handleAsync(
        action: String,
        payload: JSONObject?,
        requestId: String
    ): Boolean = callback.getAsyncCustomMessageActionResult(action, payload)?.subscribe(
        Consumer { result: JSONObject -> reportAsyncSuccess(requestId, result) },
        Consumer { e: Throwable -> reportAsyncError(requestId, e) },
    )?.also { disposable ->
        presenterProvider()?.view?.disposables?.add(disposable)
    } != null

    /**
     * Handles a custom action whose result is computed on the UI thread.
     *
     * Dispatches to [CommonBridgeDelegateCallback.getCustomMessageActionResult] on the UI thread
     * and sends the result back as a success event. If the callback returns `null` an unsupported
     * platform error is sent instead.
     *
     * @param action The custom action identifier.
     * @param payload Optional JSON payload associated with the action.
     * @param requestId The bridge request identifier for correlating the eventual success/error event.
     */
    fun handleOnUiThread(
        action: String,
        payload: JSONObject?,
        requestId: String
    ) {
        // The delegate's synchronous result is read on the UI thread, so this method returns
        // before any success or error event is sent.
        ThreadUtils.runUiThread {
            // Exactly one event is sent for requestId: a success when the callback returns a JSON
            // object, otherwise an unsupported-platform client error.
            dispatchActionResult(action, payload, requestId)
        }
    }

    /**
     * Reports a failed asynchronous custom message result back to the bridge as an error event.
     *
     * @param requestId The bridge request identifier used to correlate the error with the originating call.
     * @param e The [Throwable] that caused the failure.
     */
    private fun reportAsyncError(requestId: String, e: Throwable): Unit =
        errorEventSender.sendCustomMessageError(e, requestId)

    /**
     * Reports a successful asynchronous custom message result back to the bridge as a success event.
     *
     * @param requestId The bridge request identifier used to correlate the result.
     * @param result The [JSONObject] payload to send back to the bridge.
     */
    private fun reportAsyncSuccess(requestId: String, result: JSONObject): Unit =
        successEventSender.sendCustomMessageSuccess(result.toString(), requestId)

    /**
     * Synchronously dispatches [action] via [CommonBridgeDelegateCallback.getCustomMessageActionResult]
     * and forwards the result to the bridge, or sends an unsupported platform error if no result is available.
     *
     * Runs on the UI thread (called from [handleOnUiThread]).
     *
     * @param action The custom action identifier.
     * @param payload Optional JSON payload associated with the action.
     * @param requestId The bridge request identifier for correlating the eventual success/error event.
     */
    private fun dispatchActionResult(
        action: String,
        payload: JSONObject?,
        requestId: String,
    ) = callback.getCustomMessageActionResult(
        action,
        payload,
    )?.let(JSONObject::toString)?.let {
        // The sender returns Unit, so the elvis below runs only when the callback returned null. A
        // missing result is reported as an unsupported-platform client error, never as an empty
        // success.
        successEventSender.sendCustomMessageSuccess(it, requestId)
    } ?: errorEventSender.sendCustomMessageClientError(
        ClientErrorFactory.createReasonUnsupportedPlatform(requestId),
    )
}
