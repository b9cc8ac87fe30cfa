/*
 * Runs a silent login for the activity and then confirms it to the user with a snackbar.
 */
package com.vk.auth.oauth.component.impl.bind

import androidx.fragment.app.FragmentActivity
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.ui.fastlogin.VkSilentAuthHandler
import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.api.core.SuperappApiCore
import kotlinx.coroutines.withContext

internal class SilentAuth {

    suspend fun auth(activity: FragmentActivity, silentAuthInfo: SilentAuthInfo) {
        val silentAuthHandler = VkSilentAuthHandler(activity, VkSilentAuthHandler.VkSilentAuthHandlerCallback())
        // The request carries SILENT_LOGIN as its source; if this call throws, no snackbar is
        // shown.
        silentAuthHandler.authUser(
            silentAuthInfo,
            VkAuthMetaInfo(
                silentAuthSource = SilentAuthSource.SILENT_LOGIN
            )
        )
        // Views must be shown on the main thread, so the snackbar runs on the main dispatcher.
        withContext(SuperappApiCore.dispatcherProvider.main) {
            VkBindVkIdSnackbar().show(activity)
        }
    }
}
