// Stand-in for the sign-in SDK's API manager (com.vk.auth.api.VKAuthApiManager): the VK API manager that also runs the
// web sign-in page calls (through WebAuthHttpUrlChainCall) and the token calls; with no sign-in servers here, both fail.
package com.vk.auth.api

import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.okhttp.OkHttpExecutor
import com.vk.api.sdk.okhttp.OkHttpExecutorConfig
import com.vk.auth.api.call.OAuthHttpUrlPostCall
import com.vk.auth.api.call.WebAuthHttpUrlGetCall
import com.vk.auth.api.chain.WebAuthHttpUrlChainCall
import com.vk.auth.api.models.WebAuthAnswer
import com.vk.superapp.core.api.models.AuthAnswer
import java.io.IOException

open class VKAuthApiManager(config: VKApiConfig) : VKApiManager(config) {

    private val authExecutor: VKAuthOkHttpExecutor by lazy { VKAuthOkHttpExecutor(OkHttpExecutorConfig(config)) }

    override fun getExecutor(): OkHttpExecutor = authExecutor

    fun execute(call: WebAuthHttpUrlGetCall): WebAuthAnswer =
        executeWithExceptionAdjust(WebAuthHttpUrlChainCall(this, authExecutor, call))

    @Throws(IOException::class)
    fun execute(call: OAuthHttpUrlPostCall): AuthAnswer =
        throw IOException("Sign-in token call ${call.url} is not reachable: no outside servers in this build")
}
