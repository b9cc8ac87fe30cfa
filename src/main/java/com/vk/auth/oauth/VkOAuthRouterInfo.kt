/*
 * Packs the OAuth service, optional silent-auth data, extra arguments and goal into a Serializer
 * stream and restores them through CREATOR. serializeTo and createFromSerializer must keep the
 * same field order, so any change goes into both.
 */
package com.vk.auth.oauth

import android.os.Bundle
import com.vk.auth.oauth.vk.VkExternalAuthStartArgument
import com.vk.core.serialize.Serializer
import com.vk.silentauth.SilentAuthInfo
import java.io.IOException
import kotlin.jvm.Throws

data class VkOAuthRouterInfo(
    val oAuthService: VkOAuthService,
    val silentAuthInfo: SilentAuthInfo?,
    val args: Bundle?,
    val goal: VkOAuthGoal
) : Serializer.StreamParcelableAdapter() {

    @Throws(IOException::class)
    override fun serializeTo(s: Serializer) {
        // Enums are stored by name, so renaming a constant makes valueOf fail on data written
        // earlier.
        s.writeString(oAuthService.name)
        s.writeParcelable(silentAuthInfo)
        s.writeBundle(args)
        s.writeString(goal.name)
    }

    companion object {

        @JvmField
        val CREATOR = object : Serializer.Creator<VkOAuthRouterInfo> {

            override fun createFromSerializer(s: Serializer): VkOAuthRouterInfo {
                val oAuthService = s.readString()!!
                // The Bundle uses the class loader of VkExternalAuthStartArgument so that a
                // parcelable of that type stored in args can be restored.
                return VkOAuthRouterInfo(
                    oAuthService = VkOAuthService.valueOf(oAuthService),
                    silentAuthInfo = s.readParcelable<SilentAuthInfo>(SilentAuthInfo::class.java.classLoader),
                    args = s.readBundle(VkExternalAuthStartArgument::class.java.classLoader),
                    goal = VkOAuthGoal.valueOf(s.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<VkOAuthRouterInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
