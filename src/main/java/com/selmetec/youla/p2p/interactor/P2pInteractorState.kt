/*
 * Holds the product, user and status fields shared by four alternative states, with each subclass
 * adding its own flags; because the class is sealed, a when over these states can be checked for
 * exhaustiveness.
 */
package com.selmetec.youla.p2p.interactor

/**
 * The image fields are nullable while the text fields are not. None of the subclasses is a data
 * class, so two states are equal only when they are the same instance.
 */
sealed class P2pInteractorState(
        val productId: String,
        val productName: String,
        val status: String,
        val userName: String,
        val productImage: String?,
        val userImage: String?) {

    /**
     * Only this state carries callId and phone, both nullable, plus hasWriteButton.
     */
    class Discard(
            val hasWriteButton: Boolean,
            val callId: String?,
            val phone: String?,
            productId: String,
            productName: String,
            status: String,
            userName: String,
            productImage: String?,
            userImage: String?) : P2pInteractorState(productId, productName, status, userName, productImage, userImage)

    /**
     * Takes the same eight flags as Outgoing, in the same order, so both are built the same way.
     */
    class Dialog(
            val isAudioEnabled: Boolean,
            val isDummyEnabled: Boolean,
            val isFlipAllowed: Boolean,
            val isMyVideoEnabled: Boolean,
            val isOpponentVideoEnabled: Boolean,
            val isSpeakerEnabled: Boolean,
            val isVideoAllowed: Boolean,
            val withAnimation: Boolean,
            productId: String,
            productName: String,
            status: String,
            userName: String,
            productImage: String?,
            userImage: String?) : P2pInteractorState(productId, productName, status, userName, productImage, userImage)

    /**
     * Adds nothing to the shared fields.
     */
    class Incoming(
            productId: String,
            productName: String,
            status: String,
            userName: String,
            productImage: String?,
            userImage: String?) : P2pInteractorState(productId, productName, status, userName, productImage, userImage)

    class Outgoing(
            val isAudioEnabled: Boolean,
            val isDummyEnabled: Boolean,
            val isFlipAllowed: Boolean,
            val isMyVideoEnabled: Boolean,
            val isOpponentVideoEnabled: Boolean,
            val isSpeakerEnabled: Boolean,
            val isVideoAllowed: Boolean,
            val withAnimation: Boolean,
            productId: String,
            productName: String,
            status: String,
            userName: String,
            productImage: String?,
            userImage: String?) : P2pInteractorState(productId, productName, status, userName, productImage, userImage)

}
