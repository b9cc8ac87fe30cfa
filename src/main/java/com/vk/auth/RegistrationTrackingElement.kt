/*
 * Pairs a registration tracking name with a string and serializes it as the enum ordinal followed
 * by the string.
 */
package com.vk.auth

import com.vk.core.serialize.Serializer
import com.vk.registration.funnels.TrackingElement

data class RegistrationTrackingElement(
    val name: TrackingElement.Registration,
    val value: String
) : Serializer.StreamParcelableAdapter() {
    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<RegistrationTrackingElement> {
            override fun createFromSerializer(serializer: Serializer): RegistrationTrackingElement {
                return RegistrationTrackingElement(
                    name = TrackingElement.Registration.values()[serializer.readInt()],
                    value = serializer.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<RegistrationTrackingElement?> = arrayOfNulls(size)
        }
    }

    override fun serializeTo(serializer: Serializer) {
        serializer.writeInt(name.ordinal)
        serializer.writeString(value)
    }
}
