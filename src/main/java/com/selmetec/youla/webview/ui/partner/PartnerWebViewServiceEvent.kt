/*
 * Commands the view model sends to the activity: load a URL, reload, or close the screen.
 */
package com.selmetec.youla.webview.ui.partner

import com.selmetec.youla.presentation.events.ServiceEvent

sealed class PartnerWebViewServiceEvent : ServiceEvent {
    class LoadUrl(
        val url: String
    ) : PartnerWebViewServiceEvent()

    object ReloadWebView : PartnerWebViewServiceEvent()

    object Finish : PartnerWebViewServiceEvent()
}
