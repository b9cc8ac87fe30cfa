/*
 * An interceptor that returns every request exactly as it was given.
 */
package com.selmetec.youla.network

import okhttp3.Request

class DummyAppDataInterceptor : AppDataInterceptor {

    override fun intercept(request: Request): Request {
        return request
    }
}
