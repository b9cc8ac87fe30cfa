// Stand-in for the VK API SDK's com.vk.api.sdk.VK (the maker's own SDK): entry point for VK sign-in and API calls. Sign-in through VK is not available in this build: it ends as cancelled; API calls reach no server.
package com.vk.api.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import com.vk.api.sdk.auth.UtilityTokens
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthCallback
import com.vk.api.sdk.auth.VKAuthException
import com.vk.api.sdk.auth.VKAuthenticationResult
import com.vk.api.sdk.auth.VKScope
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.dto.common.id.UserId
import java.io.IOException

object VK {

    @Volatile
    private var apiManager: VKApiManager? = null

    @Volatile
    private var storage: VKKeyValueStorage? = null

    @JvmStatic
    fun initialize(context: Context) {
        if (apiManager != null) return
        // The config built here keeps app id 0, while the SDK's own initialize reads the app id
        // from the app's resources.
        val appContext = context.applicationContext ?: context
        storage = VKPreferencesKeyValueStorage(appContext)
        apiManager = VKApiManager(VKApiConfig(context = appContext))
    }

    @JvmStatic
    fun getApiManager(): VKApiManager = apiManager ?: throw IllegalStateException("VK.initialize() was not called")

    /** The old sign-in started another activity; there is nothing to start here, so no result comes back. */
    @JvmStatic
    fun login(activity: Activity, scopes: Collection<VKScope> = emptyList()) {}

    /** Every launch answers at once with a cancelled sign-in. */
    @JvmStatic
    fun login(activity: ComponentActivity, callback: (VKAuthenticationResult) -> Unit): ActivityResultLauncher<Collection<VKScope>> =
        CancelledLoginLauncher(callback)

    /**
     * Like the lambda overload, this answers every launch with a cancelled sign-in, where the
     * SDK's launcher opens VK sign-in in the VK app or a browser.
     */
    @JvmStatic
    fun login(activity: ComponentActivity, callback: java.util.function.Consumer<VKAuthenticationResult>): ActivityResultLauncher<Collection<VKScope>> =
        CancelledLoginLauncher { callback.accept(it) }

    /** No sign-in activity is ever started, so no result belongs to VK. */
    @JvmStatic
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: VKAuthCallback): Boolean = false

    @JvmStatic
    fun isLoggedIn(): Boolean {
        val s = storage ?: return false
        return VKAccessToken.restore(s)?.isValid == true
    }

    @JvmStatic
    fun logout() {
        storage?.let(VKAccessToken::remove)
        apiManager?.setCredentials(emptyList())
    }

    @JvmStatic
    fun clearAccessToken(context: Context) {
        VKAccessToken.remove(storage ?: VKPreferencesKeyValueStorage(context))
    }

    @JvmStatic
    fun setCredentials(credentials: List<VKApiCredentials>) {
        apiManager?.setCredentials(credentials)
    }

    @JvmStatic
    fun setCredentials(
        userId: UserId,
        accessToken: String,
        secret: String?,
        expiresInSec: Int = 0,
        createdMs: Long = System.currentTimeMillis(),
        isServiceToken: Boolean = false
    ) {
        storage?.let { VKAccessToken(userId, accessToken, secret, expiresInSec, createdMs, UtilityTokens.empty).save(it) }
        apiManager?.setCredentials(userId, accessToken, secret)
    }

    @JvmStatic
    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    fun <T> executeSync(cmd: ApiCommand<T>): T = cmd.execute(getApiManager())

    @JvmStatic
    fun getSDKUserAgent(context: Context): String =
        "VKAndroidSDK (Android ${android.os.Build.VERSION.RELEASE}; ${android.os.Build.MODEL})"

    private class CancelledLoginLauncher(
        private val callback: (VKAuthenticationResult) -> Unit
    ) : ActivityResultLauncher<Collection<VKScope>>() {
        /**
         * The scopes and options are ignored and no activity starts, so the callback runs on the
         * caller's thread before launch returns.
         */
        override fun launch(input: Collection<VKScope>, options: ActivityOptionsCompat?) {
            callback(VKAuthenticationResult.Failed(VKAuthException()))
        }

        override fun unregister() {}

        override fun getContract(): ActivityResultContract<Collection<VKScope>, *> =
            object : ActivityResultContract<Collection<VKScope>, Unit>() {
                override fun createIntent(context: Context, input: Collection<VKScope>): Intent = Intent()
                override fun parseResult(resultCode: Int, intent: Intent?) = Unit
            }
    }
}
