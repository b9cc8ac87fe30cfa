/*
 * Describes an order for display as either no description or a title with an optional subtitle.
 * Both cases can be written to and read back from a Serializer stream, each through its own
 * CREATOR.
 */
package com.vk.superapp.api.dto.checkout.model

import com.vk.core.serialize.Serializer

sealed class VkOrderDescription : Serializer.StreamParcelable {

    object NoDescription : VkOrderDescription() {
        override fun serializeTo(s: Serializer) {}

        @JvmField
        val CREATOR = object : Serializer.Creator<NoDescription> {
            override fun createFromSerializer(s: Serializer): NoDescription? {
                // Reads nothing and returns the shared object, which matches serializeTo writing
                // nothing.
                return NoDescription
            }

            override fun newArray(size: Int): Array<NoDescription?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Description(
        val title: String,
        val subtitle: String? = null
    ) : VkOrderDescription() {
        /**
         * Reads title then subtitle, the order serializeTo writes them in; a null title read back
         * becomes an empty string.
         */
        constructor(s: Serializer) : this(
            s.readString().orEmpty(),
            s.readString()
        )

        override fun serializeTo(s: Serializer) {
            s.writeString(title)
            s.writeString(subtitle)
        }

        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<Description> {
                override fun createFromSerializer(s: Serializer): Description? {
                    return Description(s)
                }

                override fun newArray(size: Int): Array<Description?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
