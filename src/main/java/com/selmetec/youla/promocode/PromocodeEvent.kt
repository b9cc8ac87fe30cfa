/*
 * Defines the closed set of events the promocode flow emits, each subclass carrying its own
 * payload. Each inline doIf helper runs its block, with the event as receiver, only when the event
 * is the matching subclass. There is exactly one helper per subclass, so chaining all of them on
 * one event runs exactly one block.
 */
package com.selmetec.youla.promocode

import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.intent.LoginIntent
import com.selmetec.youla.models.Alert

sealed class PromocodeEvent {
    inline fun doIfAlert(block: AlertEvent.() -> Unit) {
        if (this is AlertEvent) block()
    }
    inline fun doIfValidationErrorEvent(block: ValidationErrorEvent.() -> Unit) {
        if (this is ValidationErrorEvent) block()
    }
    inline fun doIfError(block: ErrorEvent.() -> Unit) {
        if (this is ErrorEvent) block()
    }
    inline fun doIfUiEvent(block: PromocodeEvent.UiProxy.() -> Unit) {
        if (this is PromocodeEvent.UiProxy) block()
    }

    inline fun doActivate(block: ActivateEvent.() -> Unit) {
        if (this is ActivateEvent) block()
    }

    inline fun doIfClose(block: Close.() -> Unit) {
        if (this is Close) block()
    }

    inline fun doIfLogin(block: Login.() -> Unit) {
        if (this is Login) block()
    }

    /**
     * ActivateEvent, UiProxy, Close and Login are plain classes, so two separate instances are
     * never equal. The data classes compare by payload.
     */
    class ActivateEvent: PromocodeEvent()
    data class AlertEvent(val alert: Alert): PromocodeEvent()
    data class ValidationErrorEvent(val message: String): PromocodeEvent()
    data class ErrorEvent(val e: Throwable): PromocodeEvent()
    class UiProxy(val event: YUIEvent) : PromocodeEvent()
    class Close(val withResultOk: Boolean) : PromocodeEvent()
    class Login(val i: LoginIntent) : PromocodeEvent()
}
