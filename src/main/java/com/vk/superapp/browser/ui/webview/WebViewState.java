/*
 * Package-private enum with three constants: READY, BUSY and DIRTY.
 */
package com.vk.superapp.browser.ui.webview;

enum WebViewState {
    READY, BUSY, DIRTY
}
