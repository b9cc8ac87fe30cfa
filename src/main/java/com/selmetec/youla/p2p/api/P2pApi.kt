/*
 * Obtains a P2P token by POSTing an empty body to p2p/token under the ApiUrlProvider base. The
 * token property returns a Single and getTokenSync blocks, and both hand RequestManager the same
 * TypeToken and "data" key.
 */
package com.selmetec.youla.p2p.api

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.p2p.model.P2PToken
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import javax.inject.Inject

class P2pApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {

    private fun createTokenRequest(): Request {
        return Request.Builder()
            .url("${apiUrlProvider.value}p2p/token")
            .post("".toRequestBody())
            .build()
    }

    /**
     * Each read builds a fresh request and Single; nothing is cached.
     */
    val token: Single<P2PToken>
        get() {
            val request = createTokenRequest()
            return requestManager.executeSingle(request, object : TypeToken<P2PToken>() {}, "data")
        }

    @Throws(IOException::class)
    fun getTokenSync(): P2PToken {
        val request = createTokenRequest()
        return requestManager.executeSync(request, object : TypeToken<P2PToken>() {}, "data")
    }
}
