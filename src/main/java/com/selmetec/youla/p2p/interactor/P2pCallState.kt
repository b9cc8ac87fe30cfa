/*
 * Models what the call screen shows as a closed set of states: an incoming ring, an active call,
 * and a finished call. All three share product and user display fields through the sealed base,
 * and the images may be null. The active and finished states add their own flags and identifiers.
 * Because the hierarchy is sealed, a when over it can cover all three cases without an else
 * branch.
 */
package com.selmetec.youla.p2p.interactor

sealed class P2pCallState(
    val productId: String,
    val productName: String,
    val status: String,
    val userName: String,
    val productImage: String?,
    val userImage: String?
) {

    class Incoming(
        productId: String,
        productName: String,
        status: String,
        userName: String,
        productImage: String?,
        userImage: String?,
    ) : P2pCallState(
        productId,
        productName,
        status,
        userName,
        productImage,
        userImage,
    )

    /**
     * Adds the media and presentation flags of a live call; isIncoming records the call direction
     * apart from the Incoming state.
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
        userImage: String?,
    ) : P2pCallState(
        productId,
        productName,
        status,
        userName,
        productImage,
        userImage,
    )

    /**
     * The call id and phone may be null.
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
        userImage: String?,
    ) : P2pCallState(
        productId,
        productName,
        status,
        userName,
        productImage,
        userImage,
    )
}
