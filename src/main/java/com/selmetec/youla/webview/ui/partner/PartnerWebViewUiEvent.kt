/*
 * Events the activity sends to the view model: screen start, back and reload requests, and WebView
 * page-start, page-finish and error callbacks with URL and error details.
 */
package com.selmetec.youla.webview.ui.partner

import com.selmetec.youla.presentation.events.UIEvent

sealed class PartnerWebViewUiEvent : UIEvent {
    object Init : PartnerWebViewUiEvent()

    object Back : PartnerWebViewUiEvent()

    class PageStarted(
        val url: String
    ) : PartnerWebViewUiEvent()

    /**
     * The URL is nullable because the WebView's page-finished callback may report it as null.
     */
    class PageFinished(
        val url: String?
    ) : PartnerWebViewUiEvent()

    object Reload : PartnerWebViewUiEvent()

    class ReceivedHttpError(
        val url: String,
        val statusCode: Int
    ) : PartnerWebViewUiEvent()

    class ReceivedError(
        val url: String,
        val errorCode: Int,
        val description: String
    ) : PartnerWebViewUiEvent()
}
