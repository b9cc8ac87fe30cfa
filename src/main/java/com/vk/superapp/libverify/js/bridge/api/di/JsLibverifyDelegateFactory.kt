/*
 * Turns a base JS bridge into a libverify bridge; the STUB implementation ignores the given bridge
 * and always returns the shared JsLibverifyBridgeStub object.
 */
package com.vk.superapp.libverify.js.bridge.api.di

import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.libverify.js.bridge.api.JsLibverifyBridge
import com.vk.superapp.libverify.js.bridge.api.JsLibverifyBridgeStub

interface JsLibverifyDelegateFactory {
    fun create(bridge: BaseJsBridge): JsLibverifyBridge

    companion object {
        val STUB: JsLibverifyDelegateFactory = object : JsLibverifyDelegateFactory {
            override fun create(bridge: BaseJsBridge): JsLibverifyBridge = JsLibverifyBridgeStub
        }
    }
}
