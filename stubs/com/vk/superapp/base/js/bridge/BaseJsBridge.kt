// Stand-in for the VK SuperApp SDK's com.vk.superapp.base.js.bridge.BaseJsBridge (the maker's own SDK): sends the answers of JS-bridge methods back to the mini-app page.
package com.vk.superapp.base.js.bridge

import com.vk.superapp.js.bridge.events.BaseEvent

interface BaseJsBridge {

    fun sendEventSuccess(event: JsMethod, data: BaseEvent.Response)

    fun <T : BaseEvent.Error> sendEventFailed(method: JsMethod, data: T)

    /** For streams of events (sensors and the like): sent at once, without waiting for the page. */
    fun sendEventDataInstantly(event: JsMethod, data: BaseEvent.Response)
}
