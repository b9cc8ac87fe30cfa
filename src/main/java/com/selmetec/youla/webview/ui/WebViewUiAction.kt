/*
 * UI events for the view model: Init carries the launch data, Retry repeats loading, and
 * WriteToSupport opens support.
 */
package com.selmetec.youla.webview.ui

import com.selmetec.youla.presentation.events.UIEvent

sealed class WebViewUiAction : UIEvent {

    class Init(val webViewInitialData: WebViewInitialData) : WebViewUiAction()

    class Retry : WebViewUiAction()

    class WriteToSupport : WebViewUiAction()
}
