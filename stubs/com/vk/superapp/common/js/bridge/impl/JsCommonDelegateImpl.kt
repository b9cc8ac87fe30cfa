// Stand-in for the maker's SuperApp SDK common-bridge delegate com.vk.superapp.common.js.bridge.impl.JsCommonDelegateImpl, from its caller
// (JsCommonDelegateFactoryImpl): it takes the factory's arguments and answers like the SDK's no-module delegate (JsCommonDelegateStub):
// the page's common-bridge calls keep JsCommonDelegate's no-op handlers, and the results it must answer go nowhere.
package com.vk.superapp.common.js.bridge.impl

import android.content.Context
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.CommonBridgeDelegateCallback
import com.vk.superapp.base.js.bridge.VkUiPresenter
import com.vk.superapp.common.js.bridge.api.JsCommonDelegate
import com.vk.superapp.common.js.bridge.api.JsCommonDelegateStub

internal class JsCommonDelegateImpl(
    private val presenter: VkUiPresenter?,
    private val bridge: BaseJsBridge,
    private val hostProvider: () -> String,
    private val contextProvider: () -> Context,
    private val callback: CommonBridgeDelegateCallback,
) : JsCommonDelegate by JsCommonDelegateStub(bridge)
