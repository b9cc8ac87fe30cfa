/*
 * Declares the call entry points a service drives: starting an incoming or outgoing call,
 * answering or rejecting the incoming one, and checking whether a given P2p already has a call.
 */
package com.selmetec.youla.p2p.interactor

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.p2p.model.P2p

interface P2pInteractorForService {
    fun startIncoming(
        p2p: P2p,
        previousSource: Source,
        callId: String,
        params: String,
        json: String?,
    )

    fun startOutgoing(
        withVideo: Boolean,
        p2p: P2p,
        previousSource: Source,
        sourceScreen: String,
        messageId: String?,
        isFirePromoEnabled: Boolean,
    )

    fun acceptIncoming()

    fun declineIncoming()

    fun hasCall(p2p: P2p): Boolean
}
