/*
 * Requests the view model posts so the screen reloads its web view or subscribes to loyalty
 * events.
 */
package com.selmetec.youla.webview.ui

import com.selmetec.youla.presentation.events.ServiceEvent

sealed class WebViewServiceEvent : ServiceEvent {

    class ReloadWebView : ServiceEvent

    class SubscribeToLoyaltyEvents : ServiceEvent
}
