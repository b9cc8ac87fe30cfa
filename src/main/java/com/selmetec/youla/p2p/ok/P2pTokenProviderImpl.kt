/*
 * Supplies the calls SDK with tokens by returning the token field of p2pApi.getTokenSync().
 */
package com.selmetec.youla.p2p.ok

import com.selmetec.youla.p2p.api.P2pApi

import ru.ok.android.externcalls.sdk.TokenProvider

internal class P2pTokenProviderImpl(private val p2pApi: P2pApi): TokenProvider {
    override fun getToken() =p2pApi.getTokenSync().token
}
