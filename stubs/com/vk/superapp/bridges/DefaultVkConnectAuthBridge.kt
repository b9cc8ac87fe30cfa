// Stand-in for the maker's SuperApp SDK default auth bridge (com.vk.superapp.bridges.DefaultVkConnectAuthBridge): keeps the session the
// host hands it through updateAccessToken; with none it reports a signed-out user, and opening the SDK's own sign-in does nothing.
package com.vk.superapp.bridges

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.vk.api.sdk.VKApiCredentials
import com.vk.dto.common.id.UserId
import com.vk.superapp.bridges.dto.AuthData
import com.vk.superapp.bridges.dto.DeactivatedInfo
import com.vk.superapp.core.api.models.BanInfo

open class DefaultVkConnectAuthBridge : SuperappAuthBridge {

    @Volatile
    private var credentials: VKApiCredentials? = null

    override val fullName: String? get() = null
    override val firstName: String? get() = null
    override val userId: Long get() = getAuth(SuperappContext.General).userId.value
    override val avatarUrl: String? get() = null
    override val phone: String? get() = null

    override var banInfo: BanInfo? = null
    override var deactivatedInfo: DeactivatedInfo? = null

    override fun openAuth(fragment: Fragment, intentLauncher: (Intent) -> Unit, context: SuperappContext?) = Unit

    override fun openAuth(activity: FragmentActivity, tag: String?, context: SuperappContext?) = Unit

    override fun getAuth(context: SuperappContext?): AuthData {
        val current = credentials
        return AuthData(
            accessToken = current?.accessToken,
            userId = current?.userId ?: UserId.DEFAULT,
            secret = current?.secret,
            utilityTokens = current?.utilityTokens,
        )
    }

    override fun updateAccessToken(credentials: VKApiCredentials) {
        this.credentials = credentials
    }

    override fun logout(reason: LogoutReason, userId: UserId, awaitCleanup: Boolean) {
        credentials = null
    }

    override val settings: SuperappAuthBridge.Settings = object : SuperappAuthBridge.Settings {
        override val vkPayEnabled: Boolean = false
        override val vkPayEndpoint: String = ""
        override val vkPayEndpointV2: String = ""
    }
}
