/*
 * Closed set of analytics events, so a when over them can be exhaustive; three of them carry
 * whether the screen was restored.
 */
package com.selmetec.youla.payment_services.models

sealed class AnalyticEvents {
    class ShowWebViewBuy(val isRestored: Boolean) : AnalyticEvents()
    class ShowPopup(val isRestored: Boolean) : AnalyticEvents()
    class ShowPayment(val isRestored: Boolean) : AnalyticEvents()
    class CloseWebView : AnalyticEvents()
}
