package ru.pelraro.auth.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Sign-in with a mail account. In this build the sign-in service is not available: startLogin completes
 * at once as refused (the next result handled reports NOT_AVAILABLE), so the app stays usable with its
 * other ways to sign in.
 */
class MailRuAuthSdk private constructor(context: Context) {

    val oAuthParams: OAuthParams = OAuthParams(clientId = "", redirectUrl = "${context.packageName}://oauth")

    private var loginRefused = false

    /**
     * Starts a sign-in from activity; its outcome is given by handleActivityResult.
     */
    fun startLogin(activity: Activity) {
        loginRefused = true
    }

    /**
     * Reports the outcome of the last sign-in to callback. True when there was one to report.
     */
    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        callback: MailRuCallback<AuthResult, AuthError>
    ): Boolean {
        if (!loginRefused && requestCode != REQUEST_CODE) {
            return false
        }
        loginRefused = false
        callback.onError(AuthError.NOT_AVAILABLE)
        return true
    }

    companion object {
        const val REQUEST_CODE = 4_370

        @Volatile
        private var instance: MailRuAuthSdk? = null

        @JvmStatic
        fun initialize(context: Context) {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = MailRuAuthSdk(context.applicationContext)
                    }
                }
            }
        }

        @JvmStatic
        fun getInstance(): MailRuAuthSdk =
            instance ?: throw IllegalStateException("MailRuAuthSdk.initialize was not called")
    }
}
