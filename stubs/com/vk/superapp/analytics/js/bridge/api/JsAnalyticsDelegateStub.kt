// Stand-in for the VK SuperApp SDK's com.vk.superapp.analytics.js.bridge.api.JsAnalyticsDelegateStub (the maker's own SDK): with no
// analytics module wired, track events are answered with an "unsupported platform" error; tracker-id requests keep the delegate's no-op.
package com.vk.superapp.analytics.js.bridge.api

import com.vk.superapp.analytics.js.bridge.api.events.TrackEvent
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.JsBridgeParameterResult
import com.vk.superapp.base.js.bridge.ReportableStubDelegate

class JsAnalyticsDelegateStub(
    override val bridge: BaseJsBridge,
) : ReportableStubDelegate(), JsAnalyticsDelegate {

    override val moduleLabel: String = "analytics"

    override fun VKWebAppTrackEventInternal(parametersResult: JsBridgeParameterResult<TrackEvent.Parameters>) {
        sendErrorEvent(JsAnalyticsMethods.methodVKWebAppTrackEvent(), parametersResult)
    }
}
