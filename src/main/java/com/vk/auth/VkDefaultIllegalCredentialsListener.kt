/*
 * Logs the user out when the API reports that the access token is invalid or the account is
 * deactivated, then optionally opens a ban screen or the passport and always finishes by invoking
 * onIllegalCredentialsAction. Both handlers are synchronized on this listener and follow the same
 * order: skip exempt methods, read the stored token, log out with a reason, record ban or
 * deactivation info, and launch UI. Each handler does nothing unless a non-blank access token is
 * currently held.
 */
package com.vk.auth

import android.content.Context
import android.content.Intent
import com.vk.api.sdk.VKApiIllegalCredentialsListener
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.vkui.VkAuthBrowserFragment
import com.vk.core.extensions.startActivityWithNewTaskFlag
import com.vk.dto.common.id.UserId
import com.vk.superapp.bridges.LogoutReason
import com.vk.superapp.bridges.superappAuth
import com.vk.superapp.bridges.dto.DeactivatedInfo
import com.vk.superapp.browser.ui.VkBrowserActivity
import com.vk.superapp.core.api.models.BanInfo
import org.json.JSONObject

/**
 * Класс, используется для обработки сценария логаута, если access token стал невалидный.
 * */
open class VkDefaultIllegalCredentialsListener(
    protected val context: Context,
    protected val openBanScreenOnUserBanned: Boolean = false,
    protected val openPassportOnUserDeactivated: Boolean = false,
    protected val onIllegalCredentialsAction: () -> Unit = {}
) : VKApiIllegalCredentialsListener {

    companion object {
        private val ignoredMethods = arrayOf(
            "auth.logout"
        )
    }

    // Subclasses override this to exempt more API methods from triggering logout; the default
    // exempts none.
    protected open fun isGodMethod(methodName: String?): Boolean = false

    protected val accessToken: String?
        get() = superappAuth.getAuth().accessToken

    @Synchronized
    override fun onInvalidCredentials(
        methodName: String?,
        userBanInfo: JSONObject?,
        userId: UserId,
        cause: Throwable?
    ) {
        // A null methodName is not in ignoredMethods, so it continues unless isGodMethod(null)
        // returns true.
        if (methodName in ignoredMethods || isGodMethod(methodName)) return
        val currentAccessToken = accessToken ?: return
        if (currentAccessToken.isBlank()) return
        // The reason starts as AT_EXPIRED and switches to USER_BANNED only when ban JSON is
        // present; with a null userBanInfo the logout uses AT_EXPIRED and no ban screen opens.
        var logoutReason = LogoutReason.AT_EXPIRED
        val banInfo = userBanInfo?.let {
            BanInfo.parse(it).also {
                superappAuth.banInfo = it
                logoutReason = LogoutReason.USER_BANNED
            }
        }
        // Ban info is stored on superappAuth before logging out.
        superappAuth.logout(reason = logoutReason)
        if (openBanScreenOnUserBanned && banInfo != null) {
            // FLAG_ACTIVITY_SINGLE_TOP keeps an already-top browser activity from being stacked
            // again.
            context.startActivityWithNewTaskFlag(
                VkBrowserActivity.createIntent(
                        context,
                        VkAuthBrowserFragment::class.java,
                        VkAuthBrowserFragment.createArgsForBanedUser(banInfo)
                    ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }
        onIllegalCredentialsAction.invoke()
    }

    @Synchronized
    override fun onUserDeactivated(methodName: String?, userId: UserId) {
        if (methodName in ignoredMethods || isGodMethod(methodName)) return
        val currentAccessToken = accessToken ?: return
        if (currentAccessToken.isBlank()) return
        superappAuth.logout(LogoutReason.USER_DEACTIVATED)
        // Uses the token captured before logout, so the deactivation info and passport receive the
        // token that was rejected.
        superappAuth.deactivatedInfo = DeactivatedInfo(currentAccessToken)
        if (openPassportOnUserDeactivated) {
            VkClientAuthLib.openPassport(context, currentAccessToken)
        }
        onIllegalCredentialsAction.invoke()
    }
}
