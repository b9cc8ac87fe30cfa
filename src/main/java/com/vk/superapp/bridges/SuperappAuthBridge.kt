package com.vk.superapp.bridges

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.vk.api.sdk.VKApiCredentials
import com.vk.dto.common.id.UserId
import com.vk.superapp.bridges.dto.AuthData
import com.vk.superapp.bridges.dto.DeactivatedInfo
import com.vk.superapp.core.api.models.BanInfo

/**
 * Auth state and login actions for the superapp. banInfo and deactivatedInfo default to a getter
 * returning null and a setter that drops the value.
 */
interface SuperappAuthBridge {
    val fullName: String?
    val firstName: String?
    val userId: Long
    val avatarUrl: String?
    val phone: String?

    /** State ban info */
    var banInfo: BanInfo?
        get() = null
        set(value) {}

    /** State deactivated info */
    var deactivatedInfo: DeactivatedInfo?
        get() = null
        set(value) {}

    /**
     * Open vk auth screen and allow to access unauthorized context
     */
    fun openAuth(activity: FragmentActivity, intentLauncher: (Intent) -> Unit, context: SuperappContext? = SuperappContext.General) {
        // The default routes to the tag overload with no tag and the given context.
        openAuth(activity, null, context)
    }

    /**
     * Open vk auth screen and allow to access unauthorized context
     */
    fun openAuth(fragment: Fragment, intentLauncher: (Intent) -> Unit, context: SuperappContext? = SuperappContext.General)
    fun openAuth(activity: FragmentActivity, tag: String? = null, context: SuperappContext? = SuperappContext.General)

    /**
     * Only the General context's token counts: logged in means it is neither null nor empty.
     */
    fun isLoggedIn(): Boolean = getAuth(SuperappContext.General).accessToken.isNullOrEmpty().not()

    fun getAuth(context: SuperappContext? = SuperappContext.General): AuthData

    val isFemale: Boolean get() = false

    fun getAge(): Int = 0

    /**
     * Update access token
     * @param credentials API credentials
     */
    fun updateAccessToken(credentials: VKApiCredentials)

    /**
     * The default userId is read from the General context each time the call is made.
     */
    fun logout(reason: LogoutReason, userId: UserId = getAuth(SuperappContext.General).userId, awaitCleanup: Boolean = false)

    val settings: Settings

    interface Settings {

        /** Specifies whether the VK Pay feature is enabled. */
        val vkPayEnabled: Boolean

        /** Provides the endpoint URL for VK Pay. Used to define the target server or service. */
        val vkPayEndpoint: String

        /** Provides the endpoint URL for VK Pay v2. Used to define the target server or service. */
        val vkPayEndpointV2: String
    }
}
