// Stand-in for the VK core SDK's OkHttp Request.apiRequest extension (com.vk.core.extensions): the API call a request was tagged with, if any.
package com.vk.core.extensions

import okhttp3.Request

fun Request.apiRequest(): Any? = tag()

/** The stat id an API call put on its request; requests here carry none, so this is always null. */
fun Request.getRequestStatId(): String? = null
