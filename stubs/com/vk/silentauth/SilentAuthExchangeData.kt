// Stand-in for the maker's SDK com.vk.silentauth.SilentAuthExchangeData: what an app that signed in silently hands back to extend the
// token it was given (the extended hash, the token's uuid, the account and the calling device), carried in a Bundle.
package com.vk.silentauth

import android.os.Bundle
import com.vk.dto.common.id.UserId

data class SilentAuthExchangeData(
    val userId: UserId,
    val hash: String,
    val uuid: String,
    val clientDeviceId: String? = null,
    val clientExternalDeviceId: String? = null,
) {

    companion object {
        private const val KEY_USER_ID = "user_id"
        private const val KEY_HASH = "hash"
        private const val KEY_UUID = "uuid"
        private const val KEY_CLIENT_DEVICE_ID = "client_device_id"
        private const val KEY_CLIENT_EXTERNAL_DEVICE_ID = "client_external_device_id"

        /** Null when the bundle is missing or lacks the account, the hash or the uuid. */
        @Suppress("DEPRECATION")
        fun getExchangeDataFromBundle(bundle: Bundle?): SilentAuthExchangeData? {
            bundle ?: return null
            bundle.classLoader = UserId::class.java.classLoader
            val userId = bundle.getParcelable<UserId>(KEY_USER_ID) ?: return null
            val hash = bundle.getString(KEY_HASH) ?: return null
            val uuid = bundle.getString(KEY_UUID) ?: return null
            return SilentAuthExchangeData(
                userId,
                hash,
                uuid,
                bundle.getString(KEY_CLIENT_DEVICE_ID),
                bundle.getString(KEY_CLIENT_EXTERNAL_DEVICE_ID),
            )
        }
    }
}
