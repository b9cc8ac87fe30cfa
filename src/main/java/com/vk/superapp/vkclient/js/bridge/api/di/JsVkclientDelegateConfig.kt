/*
 * Bundles what a delegate factory receives: presenter and analytics may be null, while bridge,
 * callback and a Context supplier function are required.
 */
package com.vk.superapp.vkclient.js.bridge.api.di

import android.content.Context
import com.vk.superapp.base.js.bridge.AppBridgeAnalytic
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.CommonBridgeDelegateCallback
import com.vk.superapp.base.js.bridge.VkUiPresenter

/**
 * As a data class, equality compares contextProvider by lambda reference.
 */
data class JsVkclientDelegateConfig(
    val presenter: VkUiPresenter?,
    val bridge: BaseJsBridge,
    val analytics: AppBridgeAnalytic?,
    val contextProvider: () -> Context,
    val callback: CommonBridgeDelegateCallback
)
