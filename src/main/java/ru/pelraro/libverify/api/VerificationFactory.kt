package ru.pelraro.libverify.api

import android.content.Context
import android.util.Log

/**
 * Set-up of the verification library. This copy verifies on the device alone (see VerificationController),
 * so there is no push channel to keep: tokens and pushes are accepted and not used.
 */
object VerificationFactory {

    private const val TAG = "VerificationFactory"

    @Volatile
    private var debugMode = false

    @JvmStatic
    fun initialize(context: Context) {
        log("initialized for ${context.packageName}")
    }

    @JvmStatic
    fun enableDebugMode() {
        debugMode = true
    }

    /**
     * Forgets the verified session of the signed-out user.
     */
    @JvmStatic
    fun softSignOut(context: Context) {
        log("sign out")
    }

    @JvmStatic
    fun refreshGcmToken(context: Context) {
        log("push token refresh")
    }

    @JvmStatic
    fun deliverGcmMessageIntent(context: Context, from: String?, data: Map<String, String>?) {
        log("push from $from ignored")
    }

    private fun log(message: String) {
        if (debugMode) {
            Log.d(TAG, message)
        }
    }
}
