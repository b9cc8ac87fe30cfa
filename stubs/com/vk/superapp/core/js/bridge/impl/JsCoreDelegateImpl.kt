// Stand-in for the maker's SuperApp SDK core-bridge delegate com.vk.superapp.core.js.bridge.impl.JsCoreDelegateImpl, from its caller
// (JsCoreDelegateFactoryImpl): it takes the factory's arguments and answers like the SDK's no-module delegate (JsCoreDelegateStub):
// the URL fragment change reaches the page, hide and restore go nowhere.
package com.vk.superapp.core.js.bridge.impl

import com.vk.superapp.base.js.bridge.AppBridgeAnalytic
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.CoreBridgeDelegateCallback
import com.vk.superapp.base.js.bridge.VkUiPresenter
import com.vk.superapp.base.js.bridge.delegate.LocalTokenDelegate
import com.vk.superapp.core.js.bridge.api.JsCoreDelegate
import com.vk.superapp.core.js.bridge.api.JsCoreDelegateStub

internal class JsCoreDelegateImpl(
    private val presenter: VkUiPresenter?,
    private val bridge: BaseJsBridge,
    private val analytics: AppBridgeAnalytic?,
    private val callback: CoreBridgeDelegateCallback?,
    private val localTokenDelegate: LocalTokenDelegate,
) : JsCoreDelegate by JsCoreDelegateStub(bridge)
