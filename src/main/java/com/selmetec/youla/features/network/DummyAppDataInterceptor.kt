/*
 * No-op AppDataInterceptor that returns each request unchanged, adding no parameters or headers.
 */
package com.selmetec.youla.features.network

import com.selmetec.youla.network.dependencies.AppDataInterceptor

import okhttp3.Request

class DummyAppDataInterceptor : AppDataInterceptor {
    override fun intercept(request: Request): Request {
        return request
    }
}
