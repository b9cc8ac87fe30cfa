/*
 * Asks an external token provider service, found by an intent action, for a token for one fixed
 * package, and reports the outcome through the caller's onSuccess and onError lambdas.
 * tryToStartTokenAcquiring resolves the service, drops any earlier binding, binds, and stores the
 * new ServiceConnection in the connection field. The binder callbacks and onDestroy unbind that
 * stored connection and clear the field, so each binding is released through it only once.
 * Analytics events mark each stage, and the owner calls onDestroy when its context goes away.
 */
package com.vk.auth.smartflow.impl.maxmessenger

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.vk.superapp.analytics.MaxMessengerAnalytics
import com.vk.superapp.core.utils.VKCLogger
import ru.vk.provider.install.rapid.RapidTokenCallback
import ru.vk.provider.install.rapid.RapidTokenProvider

internal class RustoreSeamlessInstallService(
    private val activityContext: Context,
    internal val analytics: MaxMessengerAnalytics
) {

    private companion object {

        const val CONNECTION_ACTION = "ru.vk.provider.install.rapid.RapidTokenProvider"

        /**
         * Only this state lets a non-null token reach onSuccess; any other state is reported
         * through onError.
         */
        const val STATE_READY_TO_INSTALL = 0

        const val maxPackage = "ru.oneme.app"

        const val TAG = "MaxMessengerSeamlessInstallFlow"
    }

    /**
     * Holds the current binding, or null when nothing is bound.
     */
    private var connection: ServiceConnection? = null

    /**
     * A second call does nothing because the field is cleared after the first unbind.
     */
    fun onDestroy() {
        connection?.let {
            activityContext.unbindService(it)
        }
        connection = null
    }

    /**
     * Returns true only when bindService accepted the binding; the token itself arrives later
     * through onSuccess or onError.
     */
    fun tryToStartTokenAcquiring(onSuccess: (String) -> Unit, onError: () -> Unit): Boolean {
        val intent = Intent(CONNECTION_ACTION).apply {
            // The first matching service is used; when none is installed the component stays null.
            val serviceInfo =
                activityContext.packageManager
                    .queryIntentServices(this, 0)
                    .firstOrNull()
                    ?.serviceInfo
            if (serviceInfo != null) {
                component = ComponentName(serviceInfo.packageName, serviceInfo.name)
            }
        }

        // bindService needs an explicit intent, so the flow stops here without a resolved
        // component.
        if (intent.component == null) {
            VKCLogger.d("$TAG Unable to start install")
            analytics.onRustoreServiceConnectionFailed()
            return false
        }

        VKCLogger.d("$TAG Service binding called")
        try {
            // Releases a binding left over from an earlier call before a new one is made.
            connection?.let {
                activityContext.unbindService(it)
            }
            connection = null

            val newConnection = object : ServiceConnection {

                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    VKCLogger.d("$TAG On service connected")

                    val callback = object : RapidTokenCallback.Stub() {

                        override fun onSuccess(token: String?, state: Int) {
                            analytics.onRustoreSupportsSeamlessInstall()
                            VKCLogger.d("$TAG On get Token success. State: $state")
                            // A null token takes the first branch. A token "abc" with state 1
                            // takes the second branch and calls onError. The same token with state
                            // 0 calls onSuccess("abc"). Every branch unbinds afterwards.
                            when {
                                token == null -> {
                                    analytics.onRustoreSeamlessInstallUnknownError()
                                    VKCLogger.d("$TAG On get Token success, but token is null")
                                    connection?.let { activityContext.unbindService(it) }
                                    connection = null
                                    onError()
                                }

                                state != STATE_READY_TO_INSTALL -> {
                                    analytics.onMaxNowDownloadedForSeamlessInstall()
                                    VKCLogger.d("$TAG On get Token success, but state is not ready_to_install")
                                    connection?.let { activityContext.unbindService(it) }
                                    connection = null
                                    onError()
                                }

                                else -> {
                                    // onSuccess runs before the unbind, while both error branches
                                    // unbind first.
                                    onSuccess(token)
                                    connection?.let { activityContext.unbindService(it) }
                                    connection = null
                                }
                            }
                        }

                        override fun onError(reason: Int) {
                            VKCLogger.d("$TAG On get Token error. Reason $reason")
                            analytics.onRustoreSeamlessInstallError(reason)
                            connection?.let {
                                activityContext.unbindService(it)
                            }
                            connection = null
                            onError()
                        }
                    }

                    // The request is sent as soon as the binder arrives, naming the package
                    // constant as its target.
                    RapidTokenProvider.Stub.asInterface(service)
                        .get(maxPackage, callback)
                }

                // The field is left set here, so a later callback or onDestroy still unbinds it.
                override fun onServiceDisconnected(name: ComponentName?) {
                    VKCLogger.d("$TAG On service disconnected")
                }
            }

            analytics.onRustoreServiceConnectionStarted()
            if (!activityContext.bindService(intent, newConnection, Context.BIND_AUTO_CREATE)) {
                activityContext.unbindService(newConnection)
                analytics.onRustoreServiceConnectionFailed()
                return false
            }
            // It is stored only after bindService succeeds, so callbacks and onDestroy unbind the
            // live binding.
            connection = newConnection
            return true
        } catch (e: Exception) {
            analytics.onRustoreServiceConnectionFailed()
            connection?.let {
                activityContext.unbindService(it)
            }
            connection = null
            return false
        }
    }
}
