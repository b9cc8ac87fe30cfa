// Stand-in for the sign-in SDK's device password-manager credentials (com.vk.auth.credentials.VkGoogleCredentialsManager, the maker's
// own SDK): nothing is saved to or offered from a device password store here, so every request reports failure and sign-out does nothing.
package com.vk.auth.credentials

import android.app.Activity
import android.content.Context
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import kotlinx.coroutines.CoroutineScope

class VkGoogleCredentialsManager(@Suppress("unused") private val context: Context) : VkCredentialsManager {

    override fun createSaver(context: Context, scope: CoroutineScope): VkCredentialsManager.Saver =
        object : VkCredentialsManager.Saver {
            override fun saveCredentials(
                requestCode: Int,
                credentials: VkAuthCredentials,
                successListener: () -> Unit,
                failListener: (Throwable) -> Unit
            ) = failListener(UnsupportedOperationException("No device password store"))
        }

    override fun createLoader(activity: Activity, scope: CoroutineScope): VkCredentialsManager.Loader =
        object : VkCredentialsManager.Loader {
            override fun showCredentialsSelector(
                failListener: (Throwable) -> Unit,
                successListener: (VkAuthCredentials) -> Unit
            ) = failListener(UnsupportedOperationException("No device password store"))
        }

    override fun createSignOutHandler(): VkCredentialsManager.SignOutHandler =
        object : VkCredentialsManager.SignOutHandler {
            override fun signOut() = Unit
        }
}
