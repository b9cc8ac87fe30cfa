// Stand-in for the maker's sign-in SDK interceptor (com.vk.auth.api.xscreen.XScreenInterceptor): the screen mark the maker's servers read is not known here, so requests pass unchanged.
package com.vk.auth.api.xscreen

import okhttp3.Interceptor
import okhttp3.Response

class XScreenInterceptor(private val screenProvider: () -> String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
