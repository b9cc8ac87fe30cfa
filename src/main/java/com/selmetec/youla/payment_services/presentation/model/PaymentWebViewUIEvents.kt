/*
 * Web view payment actions: retry, cancel retry, and a back press carrying whether the page itself
 * can go back.
 */
package com.selmetec.youla.payment_services.presentation.model

import com.selmetec.youla.presentation.events.UIEvent

sealed class PaymentWebViewUIEvents : UIEvent {

    class Retry : PaymentWebViewUIEvents()

    class CancelRetry : PaymentWebViewUIEvents()

    class MoveBackWebView(val canBack: Boolean) : PaymentWebViewUIEvents()
}
