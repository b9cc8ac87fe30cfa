/*
 * The screen shows either web content or an ErrorItem with its action button.
 */
package com.selmetec.youla.webview.ui

import com.selmetec.youla.presentation.model.ViewState

sealed class WebViewViewState : ViewState {

    class Content : WebViewViewState()

    class Error(val errorItem: ErrorItem) : WebViewViewState()
}
