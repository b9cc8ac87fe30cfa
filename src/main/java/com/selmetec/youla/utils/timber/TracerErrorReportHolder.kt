/*
 * Sends report messages, custom keys and device identifiers to the Tracer SDK, and supplies one
 * Timber tree that forwards only ERROR-priority logs. All three setParam overloads pass through
 * setParamSafely, which drops the product id and first-load keys and logs any setter exception
 * through Timber. Long and Boolean values are stored in their string form. updateBaseParams writes
 * to Tracer directly, outside that guard.
 */
package com.selmetec.youla.utils.timber

import android.util.Log
import com.selmetec.youla.data.network.providers.AdvertisingIdProvider
import com.selmetec.youla.data.network.providers.DeviceIdProvider
import dagger.Lazy
import ru.ok.tracer.Tracer
import ru.ok.tracer.crash.report.TracerCrashReport
import timber.log.Timber

class TracerErrorReportHolder(
    private val deviceIdProvider: Lazy<DeviceIdProvider>,
    private val advertisingIdProvider: Lazy<AdvertisingIdProvider>
) : ErrorReportHolder {

    override val reportTrees by lazy(LazyThreadSafetyMode.NONE) { createTrees() }

    private fun createTrees(): List<Timber.Tree> =
        listOf<Timber.Tree>(TracerTree())

    override fun log(message: String) {
        TracerCrashReport.log(message)
    }

    private fun setStringKey(key: String, value: String) {
        Tracer.setKey(key, value)
    }

    private fun setLongKey(key: String, value: Long) {
        // For example, 42L is stored as the string "42".
        Tracer.setKey(key, value.toString())
    }

    private fun setBooleanKey(key: String, value: Boolean) {
        Tracer.setKey(key, value.toString())
    }

    /**
     * Returns early, without running function, for IS_FIRST_LOAD and PRODUCT_ID. An exception from
     * the setter goes to Timber.e, which passes it to every planted tree, including TracerTree if
     * that tree is planted.
     */
    private fun setParamSafely(key: String, function: () -> Unit) {
        try {
            // These keys are not sent to Tracer
            when(key) {
                ErrorReportConstants.IS_FIRST_LOAD,
                ErrorReportConstants.PRODUCT_ID -> return
            }
            function()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun setParam(key: String, value: String) {
        setParamSafely(key) { setStringKey(key, value) }
    }

    override fun updateBaseParams() {
        val deviceId = deviceIdProvider.get().deviceId ?: ""
        val advertisingId = advertisingIdProvider.get().advertisingId ?: ""
        // The user id always equals the UDID value, because both come from the same provider with
        // the same empty-string fallback.
        Tracer.setUserId(deviceIdProvider.get().deviceId ?: "")
        Tracer.setKey(ErrorReportConstants.UDID, deviceId)
        Tracer.setKey(ErrorReportConstants.ADID, advertisingId)
    }

    override fun setParam(key: String, value: Long) {
        setParamSafely(key) { setLongKey(key, value) }

    }

    override fun setParam(key: String, value: Boolean) {
        setParamSafely(key) { setBooleanKey(key, value) }

    }

    private class TracerTree : Timber.Tree() {

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            when (priority) {
                Log.ERROR -> {
                    if (message.isNotBlank()) {
                        TracerCrashReport.log(message)
                    }
                    if (t != null) {
                        TracerCrashReport.report(t)
                    }
                }
            }
        }
    }
}
