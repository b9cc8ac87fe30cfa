/*
 * Runs the Mail.ru login through MailRuAuthSdk and forwards its outcome to the strategy's hooks,
 * recording the registration funnel. startOAuth records the funnel start and asks the manager to
 * begin Mail.ru auth. onResultOAuth hands the activity result to the SDK. On success, the SDK's
 * callback delivers the auth code together with its code verifier; on failure, it delivers the
 * SDK's error reason.
 */
package com.vk.auth.oauth.strategy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.vk.auth.oauth.VkOAuthManager
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import ru.pelraro.auth.sdk.AuthError
import ru.pelraro.auth.sdk.AuthResult
import ru.pelraro.auth.sdk.MailRuAuthSdk
import ru.pelraro.auth.sdk.MailRuCallback

abstract class MailRuOAuthStrategy(
    val oauthManager: VkOAuthManager,
) : OAuthStrategy {

    private val registrationDelegate = RegistrationOAuthDelegate(EventScreen.OAUTH_MAIL)

    override fun onResultOAuth(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean {
        // Returns whatever handleActivityResult reports. Any Throwable from the SDK is swallowed
        // and turned into false, meaning the result was not handled.
        return try {
            MailRuAuthSdk.getInstance().handleActivityResult(requestCode, resultCode, data, object : MailRuCallback<AuthResult, AuthError> {
                override fun onError(error: AuthError) {
                    registrationDelegate.onError()
                    // The qualified this is needed here because the anonymous callback has its own
                    // onError. An unqualified call would call that method again instead of the
                    // strategy's hook.
                    this@MailRuOAuthStrategy.onError(error.errorReason)
                }

                override fun onResult(result: AuthResult) {
                    registrationDelegate.onSuccess()
                    onSuccess(result.authCode, result.codeVerifier)
                }

            })
        } catch (t: Throwable) {
            false
        }
    }

    override fun startOAuth(activity: Activity, args: Bundle?) {
        registrationDelegate.startOAuth()
        oauthManager.authWithMailru(activity)
    }
}
