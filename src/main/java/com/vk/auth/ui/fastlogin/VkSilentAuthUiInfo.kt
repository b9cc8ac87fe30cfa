/*
 * Holds one silent-auth account together with how the fast-login UI should draw it, and writes it
 * to and reads it from a Serializer stream. Names and the avatar URL prefer the optional modified
 * user's values and fall back to the silent-auth info. serializeTo and
 * CREATOR.createFromSerializer must keep the same field order: auth info, modified user, border
 * color, then icon.
 */
package com.vk.auth.ui.fastlogin

import android.graphics.Bitmap
import androidx.annotation.ColorInt
import com.vk.auth.main.VkFastLoginModifiedUser
import com.vk.core.serialize.Serializer
import com.vk.silentauth.SilentAuthInfo

data class VkSilentAuthUiInfo(
    val silentAuthInfo: SilentAuthInfo,
    val modifiedUser: VkFastLoginModifiedUser?,
    @ColorInt val borderSelectionColor: Int,
    val bottomIcon: Bitmap?
) : Serializer.StreamParcelableAdapter() {

    /**
     * Each of firstName, lastName and avatarUrl falls back on its own, so a modified user that
     * carries only a new first name still shows the original last name.
     */
    val firstName: String
        get() = modifiedUser?.modifyInfo?.firstName ?: silentAuthInfo.firstName

    val lastName: String
        get() = modifiedUser?.modifyInfo?.lastName ?: silentAuthInfo.lastName

    val avatarUrl: String?
        get() = modifiedUser?.modifyInfo?.avatarUrl ?: silentAuthInfo.photo200

    /**
     * A space is added only when the last name is not blank, for example "Ann" and "" gives "Ann",
     * while "Ann" and "Lee" gives "Ann Lee". A blank first name is not checked.
     */
    val fullName: String
        get() {
            var name = firstName
            val lastName = lastName
            if (lastName.isNotBlank()) {
                name += " $lastName"
            }
            return name
        }

    val phone: String?
        get() = silentAuthInfo.phone

    override fun serializeTo(s: Serializer) {
        s.writeParcelable(silentAuthInfo)
        s.writeParcelable(modifiedUser)
        s.writeInt(borderSelectionColor)
        s.writeParcelable(bottomIcon)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<VkSilentAuthUiInfo> = object : Serializer.Creator<VkSilentAuthUiInfo> {
            // The !! makes reading fail when no auth info was written. The modified user and the
            // icon may come back null.
            override fun createFromSerializer(s: Serializer): VkSilentAuthUiInfo {
                return VkSilentAuthUiInfo(
                    silentAuthInfo = s.readParcelable(SilentAuthInfo::class.java.classLoader)!!,
                    modifiedUser = s.readParcelable(VkFastLoginModifiedUser::class.java.classLoader),
                    borderSelectionColor = s.readInt(),
                    bottomIcon = s.readParcelable(Bitmap::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<VkSilentAuthUiInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
