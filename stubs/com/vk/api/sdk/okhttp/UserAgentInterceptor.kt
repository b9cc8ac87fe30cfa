// Stand-in for the VK API SDK's com.vk.api.sdk.okhttp.UserAgentInterceptor (the maker's own SDK): sets the User-Agent header of each request.
package com.vk.api.sdk.okhttp

import com.vk.api.sdk.utils.UserAgentProvider
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val provider: UserAgentProvider) : Interceptor {

    constructor(userAgent: String) : this(object : UserAgentProvider {
        override val userAgent: String = userAgent
    })

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", provider.userAgent).build())
}
