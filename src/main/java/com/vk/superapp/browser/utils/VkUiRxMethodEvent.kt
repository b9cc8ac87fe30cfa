/*
 * Base for events tied to an app, a request id and an optional JsApiMethodType.
 */
package com.vk.superapp.browser.utils

import com.vk.superapp.browser.internal.bridges.JsApiMethodType

sealed class VkUiRxMethodEvent(
    val appId: Long,
    open val requestId: String,
    val method: JsApiMethodType?,
) : VkUiRxEvent()
