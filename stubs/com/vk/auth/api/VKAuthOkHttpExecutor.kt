// Stand-in for the sign-in SDK's HTTP executor of web sign-in pages (com.vk.auth.api.VKAuthOkHttpExecutor): this build
// has no network to the sign-in servers, so every page call fails with an IOException.
package com.vk.auth.api

import com.vk.api.sdk.okhttp.OkHttpExecutor
import com.vk.api.sdk.okhttp.OkHttpExecutorConfig
import com.vk.auth.api.call.WebAuthHttpUrlGetCall
import okhttp3.Response
import java.io.IOException

class VKAuthOkHttpExecutor(config: OkHttpExecutorConfig) : OkHttpExecutor(config) {

    @Throws(IOException::class)
    fun execute(call: WebAuthHttpUrlGetCall): Response =
        throw IOException("Sign-in page ${call.url} is not reachable: no outside servers in this build")
}
