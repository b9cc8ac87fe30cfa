/*
 * Holds a wrong-PIN flag and an optional count of attempts left, and writes them to and reads them
 * back from a Serializer stream.
 */
package com.vk.superapp.vkpay.checkout.feature.verification

import com.vk.core.serialize.Serializer

data class PayVerificationInfo(
    var isWrongPinState: Boolean = false,
    var attemptsLeft: Int? = null,
) : Serializer.StreamParcelable {

    /**
     * Reads the fields in the same order that serializeTo writes them, so changing either order
     * breaks restoring.
     */
    constructor(s: Serializer) : this(
        isWrongPinState = s.readBoolean(),
        attemptsLeft = s.readIntOpt(),
    )

    override fun serializeTo(s: Serializer) {
        s.writeBoolean(isWrongPinState)
        // The attempts count is written with a presence flag so it can be read back as optional
        s.writeIntOpt(attemptsLeft)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<PayVerificationInfo> = object : Serializer.Creator<PayVerificationInfo> {
            // Restores each instance through the Serializer constructor above.
            override fun createFromSerializer(s: Serializer): PayVerificationInfo = PayVerificationInfo(s)

            override fun newArray(size: Int): Array<PayVerificationInfo?> = arrayOfNulls(size)
        }
    }
}
