/*
 * Sends report messages, custom keys and device identifiers to Firebase Crashlytics, and supplies
 * one Timber tree that forwards only ERROR-priority logs there. Each call fetches the Crashlytics
 * singleton again instead of keeping it. The device and advertising id providers are resolved
 * through dagger Lazy only when updateBaseParams runs.
 */
package com.selmetec.youla.utils.timber

import android.util.Log
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.data.network.providers.AdvertisingIdProvider
import com.selmetec.youla.data.network.providers.DeviceIdProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Lazy
import timber.log.Timber

class CrashlyticsErrorReportHolder(
    private val deviceIdProvider: Lazy<DeviceIdProvider>,
    private val advertisingIdProvider: Lazy<AdvertisingIdProvider>
) : ErrorReportHolder {

    /**
     * Built on first access through lazyNone; the list holds a single CrashlyticsTree.
     */
    override val reportTrees: List<Timber.Tree> by lazyNone { createTrees() }
    private val crashlytics: FirebaseCrashlytics
        get() = FirebaseCrashlytics.getInstance()

    private fun createTrees(): List<Timber.Tree> =
        listOf<Timber.Tree>(CrashlyticsTree())

    override fun log(message: String) {
        crashlytics.log(message)
    }

    override fun setParam(key: String, value: String) {
        crashlytics.setCustomKey(key, value)
    }

    override fun updateBaseParams() {
        // A null device id becomes an empty string, which is then used both as the user id and as
        // the UDID key.
        crashlytics.setUserId(deviceIdProvider.get().deviceId ?: "")
        crashlytics.setCustomKey(ErrorReportConstants.UDID, deviceIdProvider.get().deviceId ?: "")
        crashlytics.setCustomKey(ErrorReportConstants.ADID, advertisingIdProvider.get().advertisingId ?: "")
    }

    override fun setParam(key: String, value: Long) {
        crashlytics.setCustomKey(key, value)
    }

    override fun setParam(key: String, value: Boolean) {
        crashlytics.setCustomKey(key, value)
    }

    private class CrashlyticsTree : Timber.Tree() {

        private val crashlytics: FirebaseCrashlytics
            get() = FirebaseCrashlytics.getInstance()

        /**
         * Any priority other than Log.ERROR is dropped. Blank messages are skipped, and a
         * throwable, when present, is recorded as a non-fatal exception.
         */
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            when (priority) {
                Log.ERROR -> {
                    if (message.isNotBlank()) {
                        crashlytics.log(message)
                    }
                    if (t != null) {
                        crashlytics.recordException(t)
                    }
                }
            }
        }
    }
}
