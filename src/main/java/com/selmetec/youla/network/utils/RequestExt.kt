package com.selmetec.youla.network.utils

import okhttp3.Request
import okhttp3.internal.Util

/**
 * OkHttp rejects a POST with no body, so an empty body is sent.
 */
fun Request.Builder.post(): Request.Builder = post(Util.EMPTY_REQUEST)
