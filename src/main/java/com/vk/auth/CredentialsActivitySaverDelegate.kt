/*
 * Delays delivering auth and sign-up results to the activity while a credential-save prompt is
 * pending, then hands them over together. onAuth starts the save, and onSignUp stores its data
 * instead of forwarding it while a save is running. finishProcessing is reached from the saver
 * callbacks or onActivityResult; it delivers what was stored and resets the state. The pending
 * state is written to and restored from the instance-state Bundle, so a save survives activity
 * recreation. onCreate must run first to create the saver.
 */
package com.vk.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.vk.auth.api.models.AuthResult
import com.vk.auth.credentials.VkCredentialsManager
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.SignUpData
import com.vk.core.util.lazyUnsafe
import com.vk.di.context.getDiContext
import com.vk.superapp.analytics.CredentialsAnalytics
import com.vk.superapp.analytics.di.SakAnalyticsComponent
import com.vk.superapp.core.utils.VKCLogger

internal class CredentialsActivitySaverDelegate(private val activity: DefaultAuthActivity) {

    /**
     * Stays null when AuthLibBridge has no credentials manager; onAuth then forwards results
     * directly.
     */
    private var saver: VkCredentialsManager.Saver? = null

    /**
     * True from the start of a save until finishProcessing. It blocks a second save and makes
     * onSignUp defer.
     */
    private var savingStarted = false
    private var authResult: AuthResult? = null
    /**
     * 0L means no deferred sign-up is held.
     */
    private var userId: Long = 0L
    private var signUpData: SignUpData? = null

    private val credentialsAnalytics: CredentialsAnalytics by lazyUnsafe {
        activity.getDiContext().obtainComponent(SakAnalyticsComponent::class).credentialsAnalytics
    }

    fun onCreate(savedState: Bundle?) {
        saver = AuthLibBridge.credentialsManager
            ?.createSaver(activity, activity.lifecycleScope)
        // A missing Bundle means a fresh start with no pending save.
        savingStarted = savedState?.getBoolean(KEY_SAVING_STARTED) ?: false
        authResult = savedState?.getParcelable(KEY_AUTH_RESULT)
        userId = savedState?.getLong(KEY_USER_ID) ?: 0L
        signUpData = savedState?.getParcelable(KEY_SIGN_UP_DATA)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_SAVING_STARTED, savingStarted)
        outState.putParcelable(KEY_AUTH_RESULT, authResult)
        outState.putLong(KEY_USER_ID, userId)
        outState.putParcelable(KEY_SIGN_UP_DATA, signUpData)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the save request code ends processing. Analytics are logged for any result code.
        if (requestCode == REQUEST_SMART_LOCK_SAVING) {
            finishProcessing()
        }
        if (resultCode == Activity.RESULT_OK) {
            credentialsAnalytics.onSmartLockSavingConfirmed()
        } else {
            credentialsAnalytics.onSmartLockSavingDeclined()
        }
    }

    /**
     * While saving, the latest sign-up replaces any earlier one and waits for finishProcessing.
     * Otherwise it is forwarded at once and the stored values are cleared.
     */
    fun onSignUp(userId: Long, signUpData: SignUpData) {
        if (savingStarted) {
            this.userId = userId
            this.signUpData = signUpData
        } else {
            activity.onSignUp(userId, signUpData)
            this.signUpData = null
            this.userId = 0L
        }
    }

    fun onAuth(authResult: AuthResult) {
        // An auth arriving during a save is dropped, not queued.
        if (savingStarted) return
        val saver = this.saver
        val authCredentials = authResult.authCredentials
        // A save needs both credentials and a saver. Otherwise the result is forwarded and
        // processing is marked done at once.
        if (authCredentials != null && saver != null) {
            savingStarted = true
            this.authResult = authResult
            credentialsAnalytics.onSmartLockSaveSuggest()
            // Both callbacks end in finishProcessing. The stored authResult is what gets delivered
            // there.
            saver.saveCredentials(
                REQUEST_SMART_LOCK_SAVING,
                authCredentials,
                {
                    credentialsAnalytics.onSmartLockSavingConfirmed()
                    finishProcessing()
                },
                { e ->
                    credentialsAnalytics.onSmartLockSavingDeclined()
                    VKCLogger.e(e)
                    finishProcessing()
                }
            )
        } else {
            activity.onAuth(authResult)
            activity.onCredentialsProcessed()
        }
    }

    /**
     * Signals processed first, then delivers the stored auth and sign-up. Clearing afterwards lets
     * the next onAuth start a new save.
     */
    private fun finishProcessing() {
        activity.onCredentialsProcessed()
        authResult?.let(activity::onAuth)
        signUpData?.let { activity.onSignUp(userId, it) }
        savingStarted = false
        authResult = null
        userId = 0L
        signUpData = null
    }

    companion object {
        private const val KEY_SAVING_STARTED =
            "CredentialsActivitySaverDelegate_savingStarted"
        private const val KEY_AUTH_RESULT =
            "CredentialsActivitySaverDelegate_authResult"
        private const val KEY_USER_ID =
            "CredentialsActivitySaverDelegate_userId"
        private const val KEY_SIGN_UP_DATA =
            "CredentialsActivitySaverDelegate_signUpData"

        /**
         * Matched in onActivityResult to recognise the result of the save prompt.
         */
        private const val REQUEST_SMART_LOCK_SAVING = 13573
    }
}
