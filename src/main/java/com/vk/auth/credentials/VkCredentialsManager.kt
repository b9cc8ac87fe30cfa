/*
 * Defines the contract for credential handling: one factory method per role, returning a saver
 * bound to a context and coroutine scope, a loader bound to an activity and scope, and a sign-out
 * handler.
 */
package com.vk.auth.credentials

import android.app.Activity
import android.content.Context
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import kotlinx.coroutines.CoroutineScope

interface VkCredentialsManager {

    fun createSaver(context: Context, scope: CoroutineScope): Saver

    fun createLoader(activity: Activity, scope: CoroutineScope): Loader

    fun createSignOutHandler(): SignOutHandler

    interface SignOutHandler {
        fun signOut()
    }

    interface Saver {
        /**
         * Outcome is reported only through callbacks: successListener on success, or failListener
         * with the Throwable.
         */
        fun saveCredentials(
            requestCode: Int,
            credentials: VkAuthCredentials,
            successListener: () -> Unit,
            failListener: (Throwable) -> Unit
        )
    }

    interface Loader {
        /**
         * Fail callback comes first here, unlike saveCredentials, so a trailing lambda supplies
         * successListener.
         */
        fun showCredentialsSelector(
            failListener: (Throwable) -> Unit,
            successListener: (VkAuthCredentials) -> Unit
        )
    }

}
