/*
 * Joins the analytics bridge with a refreshable presenter delegate, so implementers must handle
 * tracked events while the tracker id request does nothing by default.
 */
package com.vk.superapp.analytics.js.bridge.api

import com.vk.superapp.analytics.js.bridge.api.events.GetMyTrackerId
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.JsBridgeParameterResult
import com.vk.superapp.base.js.bridge.RefreshablePresenterDelegate

@Suppress("unused")
interface JsAnalyticsDelegate : JsAnalyticsBridge, RefreshablePresenterDelegate {

    /**
     * Default no-op: a GetMyTrackerId call goes unhandled unless an implementation overrides this.
     */
    override fun VKWebAppGetMyTrackerIdInternal(parametersResult: JsBridgeParameterResult<GetMyTrackerId.Parameters>) = Unit

    companion object {

        fun getStub(bridge: BaseJsBridge): JsAnalyticsDelegate =
            JsAnalyticsDelegateStub(bridge)

    }
}
