/*
 * Answers the SDK's token requests by calling P2pApi.getTokenSync and returning its token field;
 * an IOException from that call passes up to the SDK.
 */
package com.selmetec.youla.p2p.ok

import com.selmetec.youla.p2p.api.P2pApi

import java.io.IOException

import ru.ok.android.sdk.api.TokenProvider

class P2pTokenProvider(private val p2pApi: P2pApi) : TokenProvider {
    @Throws(IOException::class)
    override fun getToken(): String = p2pApi.getTokenSync().token
}
