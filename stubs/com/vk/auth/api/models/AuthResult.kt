// Stand-in for the VK Connect SDK's com.vk.auth.api.models.AuthResult (the maker's own SDK): the outcome of a VK sign-in.
package com.vk.auth.api.models

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.vk.api.sdk.auth.UtilityTokens
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.auth.AuthPayload
import com.vk.superapp.api.dto.auth.AuthTarget

data class AuthResult(
    val accessToken: String,
    val secret: String? = null,
    val uid: UserId,
    val expiresIn: Int = 0,
    val createdMs: Long = System.currentTimeMillis(),
    val trustedHash: String? = null,
    val authCredentials: AuthCredentials? = null,
    val phoneToActualize: String? = null,
    val authPayload: AuthPayload? = null,
    val authTarget: AuthTarget = AuthTarget(),
    val metadata: Bundle? = null,
    val utilityTokens: UtilityTokens = UtilityTokens.empty,
    val authCode: String? = null,
    val codeVerifier: String? = null,
    val email: String? = null,
    val silentToken: String? = null,
    val silentTokenUuid: String? = null
) : Parcelable {

    /** A phone number waiting for confirmation means the user is sent to actualize it first. */
    val shouldActualizePhone: Boolean get() = !phoneToActualize.isNullOrEmpty()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
        dest.writeString(secret)
        dest.writeParcelable(uid, flags)
        dest.writeInt(expiresIn)
        dest.writeLong(createdMs)
        dest.writeString(trustedHash)
        dest.writeParcelable(authCredentials, flags)
        dest.writeString(phoneToActualize)
        dest.writeParcelable(authPayload, flags)
        dest.writeParcelable(authTarget, flags)
        dest.writeBundle(metadata)
        dest.writeParcelable(utilityTokens, flags)
        dest.writeString(authCode)
        dest.writeString(codeVerifier)
        dest.writeString(email)
        dest.writeString(silentToken)
        dest.writeString(silentTokenUuid)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthResult> {
            override fun createFromParcel(source: Parcel): AuthResult {
                val loader = AuthResult::class.java.classLoader
                return AuthResult(
                    accessToken = source.readString().orEmpty(),
                    secret = source.readString(),
                    uid = source.readParcelable(loader) ?: UserId.DEFAULT,
                    expiresIn = source.readInt(),
                    createdMs = source.readLong(),
                    trustedHash = source.readString(),
                    authCredentials = source.readParcelable(loader),
                    phoneToActualize = source.readString(),
                    authPayload = source.readParcelable(loader),
                    authTarget = source.readParcelable(loader) ?: AuthTarget(),
                    metadata = source.readBundle(loader),
                    utilityTokens = source.readParcelable(loader) ?: UtilityTokens.empty,
                    authCode = source.readString(),
                    codeVerifier = source.readString(),
                    email = source.readString(),
                    silentToken = source.readString(),
                    silentTokenUuid = source.readString()
                )
            }

            override fun newArray(size: Int): Array<AuthResult?> = arrayOfNulls(size)
        }
    }
}
