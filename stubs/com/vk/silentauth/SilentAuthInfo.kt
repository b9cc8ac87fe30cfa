// Stand-in for the VK Connect SDK's com.vk.silentauth.SilentAuthInfo (the maker's own SDK): a VK account found on the device for fast sign-in.
package com.vk.silentauth

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.vk.auth.oauth.VkOAuthService
import com.vk.dto.common.id.UserId

data class SilentAuthInfo(
    val userId: UserId,
    val uuid: String,
    val token: String,
    val expireTime: Long,
    val firstName: String,
    val photo50: String?,
    val photo100: String?,
    val photo200: String?,
    val lastName: String,
    val phone: String?,
    val serviceInfo: String? = null,
    val extras: Bundle? = null,
    val priority: Int = 0,
    val userHash: String = "",
    val appId: Int = 0,
    val applicationProviderPackage: String? = null,
    val phoneToActualize: String? = null,
    val subname: String? = null,
    /** The apps that gave a token for this account, when the same account came from several. */
    val serviceProviders: List<SilentTokenProviderInfo> = emptyList()
) : Parcelable {

    val weight: Int get() = priority

    /** One id per account, whichever app reported it. */
    val distinctId: UserId get() = userId

    val fullName: String get() = "$firstName $lastName".trim()

    val avatarUrl: String? get() = photo200 ?: photo100 ?: photo50

    /** The id of the app that provided this account (its [appId]). */
    val providerAppId: Int get() = appId

    /** The outside service this account came through, when it is not VK itself. */
    val oauthServiceName: String? get() = VkOAuthService.read(extras)?.serviceName

    fun isExchangeUser(): Boolean = extras?.getBoolean(KEY_EXCHANGE_USER, false) == true

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(userId, flags)
        dest.writeString(uuid)
        dest.writeString(token)
        dest.writeLong(expireTime)
        dest.writeString(firstName)
        dest.writeString(photo50)
        dest.writeString(photo100)
        dest.writeString(photo200)
        dest.writeString(lastName)
        dest.writeString(phone)
        dest.writeString(serviceInfo)
        dest.writeBundle(extras)
        dest.writeInt(priority)
        dest.writeString(userHash)
        dest.writeInt(appId)
        dest.writeString(applicationProviderPackage)
        dest.writeString(phoneToActualize)
        dest.writeString(subname)
        dest.writeParcelableList(serviceProviders, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        private const val KEY_EXCHANGE_USER = "exchangeUser"

        @JvmStatic
        fun createForExchangeUser(userId: UserId, exchangeToken: String, firstName: String, avatar: String?): SilentAuthInfo =
            SilentAuthInfo(
                userId = userId,
                uuid = "",
                token = exchangeToken,
                expireTime = -1L,
                firstName = firstName,
                photo50 = avatar,
                photo100 = avatar,
                photo200 = avatar,
                lastName = "",
                phone = null,
                extras = Bundle().apply { putBoolean(KEY_EXCHANGE_USER, true) }
            )

        @JvmField
        val CREATOR = object : Parcelable.Creator<SilentAuthInfo> {
            override fun createFromParcel(source: Parcel): SilentAuthInfo {
                val loader = SilentAuthInfo::class.java.classLoader
                return SilentAuthInfo(
                    userId = source.readParcelable(loader) ?: UserId.DEFAULT,
                    uuid = source.readString().orEmpty(),
                    token = source.readString().orEmpty(),
                    expireTime = source.readLong(),
                    firstName = source.readString().orEmpty(),
                    photo50 = source.readString(),
                    photo100 = source.readString(),
                    photo200 = source.readString(),
                    lastName = source.readString().orEmpty(),
                    phone = source.readString(),
                    serviceInfo = source.readString(),
                    extras = source.readBundle(loader),
                    priority = source.readInt(),
                    userHash = source.readString().orEmpty(),
                    appId = source.readInt(),
                    applicationProviderPackage = source.readString(),
                    phoneToActualize = source.readString(),
                    subname = source.readString(),
                    serviceProviders = source.readParcelableList(mutableListOf<SilentTokenProviderInfo>(), SilentTokenProviderInfo::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<SilentAuthInfo?> = arrayOfNulls(size)
        }
    }
}
