/*
 * Bundles what a delegate factory receives to build a delegate; presenter and analytics may be
 * null, while host and Android context are given as provider functions rather than fixed values.
 */
package com.vk.superapp.common.js.bridge.api.di

import android.content.Context
import com.vk.superapp.base.js.bridge.AppBridgeAnalytic
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.CommonBridgeDelegateCallback
import com.vk.superapp.base.js.bridge.VkUiPresenter

data class JsCommonDelegateConfig(
    val presenter: VkUiPresenter?,
    val bridge: BaseJsBridge,
    val analytics: AppBridgeAnalytic?,
    val hostProvider: () -> String,
    val contextProvider: () -> Context,
    val callback: CommonBridgeDelegateCallback
)
