// Stand-in for the VK SuperApp SDK's com.vk.superapp.base.js.bridge.BaseJsBridge (the maker's own SDK): sends the answers of JS-bridge methods back to the mini-app page.
package com.vk.superapp.base.js.bridge

import com.vk.superapp.js.bridge.events.BaseEvent

interface BaseJsBridge {

    /**
     * [adapter] / [typeAdapter]: a CustomTypeAdapter that serializes one type of the answer its own way; [analyticsApp]: the custom
     * analytics event the answer reports; [logResult]: whether the answer counts as a success in the bridge's log.
     */
    fun sendEventSuccess(
        event: JsMethod,
        data: BaseEvent.Response,
        adapter: Any? = null,
        typeAdapter: Any? = null,
        analyticsApp: CustomAnalyticsData? = null,
        logResult: Boolean = true,
    )

    /** [requestId]: the page's request the failure answers, when the caller knows it. */
    fun <T : BaseEvent.Error> sendEventFailed(method: JsMethod, data: T, requestId: String? = null)

    /** For streams of events (sensors and the like): sent at once, without waiting for the page. */
    fun sendEventDataInstantly(event: JsMethod, data: BaseEvent.Response)
}
