/*
 * Sealed set of analytics events; three carry an isRestored flag.
 */
package com.selmetec.youla.models

sealed class AnalyticEvents {
    class ShowPayment(val isRestored: Boolean) : AnalyticEvents()
    class ShowWebViewBuy(val isRestored: Boolean) : AnalyticEvents()
    class ShowPopup(val isRestored: Boolean) : AnalyticEvents()
    class CloseWebView() : AnalyticEvents()
}
