/*
 * Bridges the app's mediatag analytics interfaces to the native SDK. initialize records the
 * enabled flag, activates the SDK with the user id, and hooks app lifecycle events to prune
 * WorkManager work and release the SDK on finish. sendEvent converts app events into native ones
 * and forwards them only while enabled, so events sent before initialize(true) are dropped. The
 * enabled flag is the only state shared between initialization and sending.
 */
package com.selmetec.youla.base.analytics.mediatag

import android.app.Application
import androidx.work.WorkManager
import com.selmetec.youla.analitycs.api.mediatag.MediatagAnalytics
import com.selmetec.youla.analitycs.api.mediatag.MediatagEvent
import com.selmetec.youla.analitycs.api.mediatag.MediatagInitializer
import com.selmetec.youla.presentation.lifecycle.AppLifecycleDispatcher
import com.selmetec.youla.presentation.lifecycle.AppLifecycleObserver
import javax.inject.Inject
import javax.inject.Singleton
import net.dorrara.mediatagsdk.Mediatag
import net.dorrara.mediatagsdk.MediatagConfiguration
import net.dorrara.mediatagsdk.MediatagEvent as NativeMediatagEvent
import timber.log.Timber

@Singleton
class MediatagAnalyticsImpl @Inject constructor(
    private val application: Application,
    private val appLifecycleDispatcher: AppLifecycleDispatcher
) : MediatagInitializer, MediatagAnalytics {
    private var enabled: Boolean = false

    /**
     * Fetched from Mediatag.instance on every access instead of being stored in a field.
     */
    private val mediatag: Mediatag
        get() = Mediatag.instance(application)

    private fun toMediatagEvent(source: MediatagEvent): NativeMediatagEvent {
        return NativeMediatagEvent(
            when (source.type) {
                MediatagEvent.EventType.UNDEFINED -> NativeMediatagEvent.ContactTypes.UNDEFINED
                MediatagEvent.EventType.TEXT -> NativeMediatagEvent.ContactTypes.TEXT
            }
        ).also {
            // idc gets the same fixed value for every event, while idlc is copied from the source
            // event.
            it.setIdc(507)
            it.setIdlc(source.idlc)
        }
    }

    override fun initialize(isEnabled: Boolean, userId: String?) {
        Timber.d("initialize $isEnabled")
        enabled = isEnabled
        if (!isEnabled) {
            return
        }
        Mediatag.instance(application).activate(
            MediatagConfiguration("_youla", "_youla").apply {
                uid = userId
                hid = userId
            }
        )
        // Each call with isEnabled true registers another observer.
        appLifecycleDispatcher.addObserver(object : AppLifecycleObserver() {
            override fun onAppBackground() {
                WorkManager.getInstance(application).pruneWork()
            }
            override fun onAppFinishing() {
                // Release is guarded so an SDK exception is only logged and pruning still runs.
                try {
                    Mediatag.release()
                } catch (ex: Exception) {
                    Timber.d(ex)
                }
                WorkManager.getInstance(application).pruneWork()
            }
        })
    }

    override fun sendEvent(event: MediatagEvent) {
        Timber.d("send event ${event.type}")
        if (!enabled) {
            return
        }
        mediatag.addEvent(toMediatagEvent(event))
    }

    override fun setUserId(value: String?) {
        mediatag.setUid(value)
        mediatag.setHid(value)
    }

    companion object
}
