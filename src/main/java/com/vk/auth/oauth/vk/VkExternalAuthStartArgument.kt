/*
 * Describes the two ways an external auth start can be requested and lets each be written to and
 * rebuilt from a Serializer stream. OpenProvider carries a package name and OpenWeb an optional
 * sid. Each variant writes its single string in serializeTo, and its CREATOR reads that string
 * back in createFromSerializer, so the read must mirror the write in type and order.
 */
package com.vk.auth.oauth.vk

import com.vk.core.serialize.Serializer

sealed class VkExternalAuthStartArgument : Serializer.StreamParcelableAdapter() {

    class OpenProvider(
        val packageName: String
    ) : VkExternalAuthStartArgument() {

        override fun serializeTo(s: Serializer) {
            with(s) {
                writeString(packageName)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Serializer.Creator<OpenProvider> =
                object : Serializer.Creator<OpenProvider> {
                    override fun createFromSerializer(s: Serializer): OpenProvider {
                        return with(s) {
                            // The non-null assertion throws if the stream holds null here; data
                            // written by serializeTo above always has a value because packageName
                            // is non-null.
                            val packageName = readString()!!
                            OpenProvider(
                                packageName = packageName
                            )
                        }
                    }

                    override fun newArray(size: Int): Array<OpenProvider?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    class OpenWeb(
        val sid: String?
    ) : VkExternalAuthStartArgument() {
        override fun serializeTo(s: Serializer) {
            with(s) {
                writeString(sid)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Serializer.Creator<OpenWeb> = object : Serializer.Creator<OpenWeb> {
                override fun createFromSerializer(s: Serializer): OpenWeb {
                    // A null sid written by serializeTo comes back as null, with no assertion,
                    // unlike OpenProvider.
                    return OpenWeb(
                        sid = s.readString()
                    )
                }

                override fun newArray(size: Int): Array<OpenWeb?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
