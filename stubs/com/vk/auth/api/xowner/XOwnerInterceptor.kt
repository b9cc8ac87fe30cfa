// Stand-in for the maker's sign-in SDK interceptor (com.vk.auth.api.xowner.XOwnerInterceptor): the owner mark the maker's servers read is not known here, so requests pass unchanged.
package com.vk.auth.api.xowner

import okhttp3.Interceptor
import okhttp3.Response

class XOwnerInterceptor(private val apiMethods: Set<String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
