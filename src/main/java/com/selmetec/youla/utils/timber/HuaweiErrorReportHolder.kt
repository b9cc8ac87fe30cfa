/*
 * Sends report messages, custom keys and device identifiers to AppGallery Connect crash reporting,
 * and supplies one Timber tree that forwards only ERROR-priority logs. Key setters and
 * updateBaseParams go through the crash property. That property first initializes
 * AGConnectInstance with the application context if no instance exists yet. By contrast, log and
 * the tree call AGConnectCrash directly, without that check. Device and advertising ids are
 * resolved from dagger Lazy providers only when updateBaseParams runs.
 */
package com.selmetec.youla.utils.timber

import android.app.Application
import android.util.Log
import com.selmetec.youla.data.network.providers.AdvertisingIdProvider
import com.selmetec.youla.data.network.providers.DeviceIdProvider
import com.huawei.agconnect.AGConnectInstance
import com.huawei.agconnect.crash.AGConnectCrash
import dagger.Lazy
import timber.log.Timber

class HuaweiErrorReportHolder(
    private val deviceIdProvider: Lazy<DeviceIdProvider>,
    private val advertisingIdProvider: Lazy<AdvertisingIdProvider>,
    private val app: Application
) : ErrorReportHolder {

    override val reportTrees by lazy(LazyThreadSafetyMode.NONE) { createTrees() }
    private val crash: AGConnectCrash
        get() = checkServiceNotNullAndThen { AGConnectCrash.getInstance() }

    private fun createTrees(): List<Timber.Tree> =
        listOf<Timber.Tree>(HuaweiTree())

    override fun log(message: String) {
        AGConnectCrash.getInstance().log(Log.INFO, message)
    }
 
    override fun setParam(key: String, value: String) { 
        crash.setCustomKey(key, value)
    }

    override fun updateBaseParams() {
        crash.setUserId(deviceIdProvider.get().deviceId ?: "")
        crash.setCustomKey(ErrorReportConstants.UDID, deviceIdProvider.get().deviceId ?: "")
        crash.setCustomKey(ErrorReportConstants.ADID, advertisingIdProvider.get().advertisingId ?: "")
    }

    override fun setParam(key: String, value: Long) {
        crash.setCustomKey(key, value)
    }

    override fun setParam(key: String, value: Boolean) {
        crash.setCustomKey(key, value)
    }

    /**
     * Runs block only after making sure AGConnectInstance exists, initializing it from the
     * application context when getInstance returns null. Every read of the crash getter repeats
     * this check.
     */
    private fun <T> checkServiceNotNullAndThen(block: () -> T): T {
        if (AGConnectInstance.getInstance() == null) {
            AGConnectInstance.initialize(app.applicationContext)
        }

        return block()
    }

    private class HuaweiTree : Timber.Tree() {

        /**
         * Only Log.ERROR is forwarded. Any Exception thrown by the crash SDK here is swallowed, so
         * it does not reach the code that called Timber.
         */
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            when (priority) {
                Log.ERROR -> {
                    try {
                        if (message.isNotBlank()) {
                            AGConnectCrash.getInstance().log(Log.ERROR, message)
                        }
                        if (t != null) {
                            AGConnectCrash.getInstance().recordException(t)
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }
}
