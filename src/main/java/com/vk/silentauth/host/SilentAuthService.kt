package com.vk.silentauth.host

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper

/**
 * Provides silent auth tokens to other applications through [SilentAuthBinderImpl].
 * Users and exchange tokens come from the bridge held by
 * [com.vk.silentauth.SilentAuthProviderBridgeHolder].
 */
@SuppressLint("ExportedService")
class SilentAuthService : Service() {

    override fun onBind(intent: Intent?): IBinder = SilentAuthBinderImpl(
        context = application,
        packageManager = packageManager
    )

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())

        private var coldStart: Boolean = true

        private fun clearColdStart() {
            coldStart = false
        }

        fun isColdStart(): Boolean {
            return coldStart
        }

        fun onAppCreated() {
            mainHandler.post(::clearColdStart)
        }
    }
}
