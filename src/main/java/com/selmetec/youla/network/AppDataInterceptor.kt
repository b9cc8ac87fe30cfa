/*
 * Contract for returning a rewritten copy of an OkHttp request.
 */
package com.selmetec.youla.network

import okhttp3.Request

interface AppDataInterceptor {

    fun intercept(request: Request): Request
}
