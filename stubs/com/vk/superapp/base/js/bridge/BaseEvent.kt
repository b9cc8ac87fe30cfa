// Stand-in for the VK SuperApp SDK's com.vk.superapp.base.js.bridge.BaseEvent (the maker's own SDK): the shapes of a JS-bridge method's parameters, answer and error.
package com.vk.superapp.base.js.bridge

import com.google.gson.JsonObject

interface BaseEvent {

    interface Parameters

    interface Response {
        fun setRequestId(requestId: String): Response

        fun toJson(): JsonObject
    }

    interface Error {
        interface Data
    }
}
