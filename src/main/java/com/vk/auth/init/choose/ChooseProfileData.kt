/*
 * Wraps a list of UserItem profiles so it can travel in a Bundle through the Serializer stream
 * format. serializeTo writes the list, and CREATOR reads it back with UserItem's class loader to
 * rebuild an equal wrapper.
 */
package com.vk.auth.init.choose

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.auth.UserItem

class ChooseProfileData(val profiles: List<UserItem>) : Serializer.StreamParcelableAdapter() {
    override fun serializeTo(s: Serializer) {
        s.writeParcelableList(profiles)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<ChooseProfileData> = object : Serializer.Creator<ChooseProfileData> {
            override fun createFromSerializer(s: Serializer): ChooseProfileData {
                return ChooseProfileData(
                    s.readParcelableList(UserItem::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<ChooseProfileData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
