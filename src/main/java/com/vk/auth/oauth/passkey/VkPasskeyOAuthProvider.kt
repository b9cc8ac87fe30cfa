/*
 * Adapts PasskeyWebAuthManager to OAuthProvider. startOAuthActivity forwards the launch, and
 * handleOAuthActivityResult passes the parsed result and the context to handleResult.
 */
package com.vk.auth.oauth.passkey

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.auth.oauth.OAuthProvider
import com.vk.auth.oauth.OAuthResult

class VkPasskeyOAuthProvider(
    private val context: Context
) : OAuthProvider {

    private val passkeyManager = PasskeyWebAuthManager()

    override fun handleOAuthActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        onResult: (OAuthResult) -> Unit
    ): Boolean {
        // Any exception from parsing or handling the result is caught and reported as false, the
        // same answer as an unhandled result.
        return runCatching {
            passkeyManager.onActivityResult(requestCode, resultCode, data).handleResult(onResult, context)
        }.getOrDefault(false)
    }

    override fun startOAuthActivity(activity: Activity, args: Bundle?) {
        passkeyManager.authByPasskey(activity, args)
    }
}
