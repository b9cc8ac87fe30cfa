/*
 * Holds the three screens the call UI can show: incoming call, ongoing call and finished call.
 * Product and user details shared by all three sit in the sealed base. Each subclass adds only the
 * flags its screen needs.
 */
package com.selmetec.youla.p2p.ui

import com.selmetec.youla.presentation.model.ViewState

sealed class P2pViewState(
    val productId: String,
    val productName: String,
    val status: String,
    val userName: String,
    val productImage: String?,
    val userImage: String?
) : ViewState {

    class Incoming(
        productId: String,
        productName: String,
        status: String,
        userName: String,
        productImage: String?,
        userImage: String?
    ) : P2pViewState(productId, productName, status, userName, productImage, userImage)

    /**
     * Carries the toggle states for audio, speaker, camera flip and both video feeds during a
     * call.
     */
    class InCall(
        val isAudioEnabled: Boolean,
        val isDummyEnabled: Boolean,
        val isFlipAllowed: Boolean,
        val isMyVideoEnabled: Boolean,
        val isOpponentVideoEnabled: Boolean,
        val isSpeakerEnabled: Boolean,
        val isVideoAllowed: Boolean,
        val withAnimation: Boolean,
        val isIncoming: Boolean,
        productId: String,
        productName: String,
        status: String,
        userName: String,
        productImage: String?,
        userImage: String?
    ) : P2pViewState(productId, productName, status, userName, productImage, userImage)

    /**
     * hasWriteButton, callId and phone feed the retry actions after a call: Write uses callId, and
     * Call chooses its branch by whether phone is null.
     */
    class CallFinished(
        val hasWriteButton: Boolean,
        val callId: String?,
        val phone: String?,
        productId: String,
        productName: String,
        status: String,
        userName: String,
        productImage: String?,
        userImage: String?
    ) : P2pViewState(productId, productName, status, userName, productImage, userImage)

}
