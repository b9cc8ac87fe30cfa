/*
 * Closed set of UIEvents for the payment web view: progress, errors that must state a retry flag,
 * back navigation, and choosing to retry or not.
 */
package com.selmetec.youla.presentation

import com.selmetec.youla.adapters.UIEvent

sealed class PaymentWebViewUIEvents : UIEvent {
    class Progress(val isShown: Boolean) : PaymentWebViewUIEvents()
    class Error(val e: Throwable, val actionRetry: Boolean): PaymentWebViewUIEvents()
    class MoveBackWebView protected constructor() : PaymentWebViewUIEvents() {
        var canBack: Boolean = false
            private set
    }
    class Retry : PaymentWebViewUIEvents()
    class CancelRetry() : PaymentWebViewUIEvents()
}
