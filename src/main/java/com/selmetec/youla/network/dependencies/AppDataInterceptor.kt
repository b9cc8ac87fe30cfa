/*
 * Contract for rewriting an outgoing OkHttp request, returning the request to use instead.
 */
package com.selmetec.youla.network.dependencies

import okhttp3.Request

interface AppDataInterceptor {
    fun intercept(request: Request) : Request
}
