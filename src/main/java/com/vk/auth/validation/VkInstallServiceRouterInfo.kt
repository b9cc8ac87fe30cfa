/*
 * Packs a list of SilentAuthInfo users and a VkAuthMetaInfo into a Serializer stream, and rebuilds
 * them through CREATOR. serializeTo writes the list first and then the meta info.
 * createFromSerializer must read them in that same order.
 */
package com.vk.auth.validation

import com.vk.auth.main.VkAuthMetaInfo
import com.vk.core.serialize.Serializer
import com.vk.silentauth.SilentAuthInfo
import java.io.IOException

/**
 * Information for install service fragment router.
 */
class VkInstallServiceRouterInfo(
    val users: List<SilentAuthInfo>,
    val authMetaInfo: VkAuthMetaInfo,
) : Serializer.StreamParcelableAdapter() {

    @Throws(IOException::class)
    override fun serializeTo(s: Serializer) {
        s.writeParcelableList(users)
        s.writeParcelable(authMetaInfo)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<VkInstallServiceRouterInfo> = object : Serializer.Creator<VkInstallServiceRouterInfo> {
            override fun createFromSerializer(s: Serializer): VkInstallServiceRouterInfo {
                // The !! on authMetaInfo throws a NullPointerException if the stream yields null,
                // because the constructor parameter does not accept null.
                return VkInstallServiceRouterInfo(
                    users = s.readParcelableList(SilentAuthInfo::class.java.classLoader),
                    authMetaInfo = s.readParcelable<VkAuthMetaInfo>(VkAuthMetaInfo::class.java.classLoader)!!,
                )
            }

            override fun newArray(size: Int): Array<VkInstallServiceRouterInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
