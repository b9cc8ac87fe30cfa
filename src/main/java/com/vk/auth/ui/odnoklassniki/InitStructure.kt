/*
 * Holds a user name, an avatar URL, a service icon bitmap and a token, and writes them to and
 * reads them from a Serializer stream through serializeTo and CREATOR.
 */
package com.vk.auth.ui.odnoklassniki

import android.graphics.Bitmap
import com.vk.core.serialize.Serializer
import kotlin.jvm.JvmField

data class InitStructure(
    val userName: String,
    val avatarUrl: String,
    val serviceIcon: Bitmap,
    val supperAppToken: String
) : Serializer.StreamParcelableAdapter() {
    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<InitStructure> {
            // Fields are read in the order serializeTo writes them (string, string, bitmap,
            // string), so reordering either side misreads the stream; each !! throws on a null
            // value.
            override fun createFromSerializer(s: Serializer): InitStructure {
                return InitStructure(
                    s.readString()!!,
                    s.readString()!!,
                    s.readParcelable<Bitmap>(Bitmap::class.java.classLoader)!!,
                    s.readString()!!
                )
            }

            override fun newArray(size: Int): Array<InitStructure?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun serializeTo(s: Serializer) {
        s.writeString(userName)
        s.writeString(avatarUrl)
        s.writeParcelable(serviceIcon)
        s.writeString(supperAppToken)
    }
}
