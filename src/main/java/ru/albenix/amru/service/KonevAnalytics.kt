/*
 * Sends analytics events through AnalyticsApi, each carrying a Payload snapshot of device, app and
 * account fields. Device model, display size and app version are computed once at construction.
 * The advertising id is fetched on the supplied executor into a volatile field, so events built
 * before it arrives carry a null device_id. All event overloads end in api.add, whose success
 * callback stores any non-null returned uid, and a missing stored uid makes construction send
 * launch_new_app.
 */
package ru.albenix.amru.service

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.view.WindowManager

import clearnet.error.ClearNetworkException
import clearnet.interfaces.RequestCallback

import com.github.ixvara.ganalytics.core.Event
import com.google.android.gms.ads.identifier.AdvertisingIdClient

import java.util.concurrent.Executor

import ru.am.kutils.sugar.Action
import ru.albenix.amru.model.AdvertIdentifiable
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.PrefAppSettings
import ru.albenix.amru.utils.PrefUserSettings
import ru.albenix.amru.utils.analytics.AnalyticsApi

class KonevAnalytics(private val api: AnalyticsApi,
                     private val settings: PrefAppSettings,
                     private val userSettings: PrefUserSettings,
                     private val log: Log,
                     context: Context,
                     ioExecutor: Executor
) : IKonevAnalytics {

    @Volatile
    private var deviceId: String? = null
    private val appVersion: String
    private val displaySize: String
    private val deviceModel: String

    init {
        // A missing stored uid triggers launch_new_app; the uid is stored by the success callback
        // of each event below.
        if (settings.getKonevAnalyticsUID() == null) {
            event("launch_new_app", null as AdvertIdentifiable?)
            log.log("Send StatsProxy launch_new_app event")
        }
        appVersion = getAppVersion(context)
        displaySize = getDisplaySize(context)
        deviceModel = getDeviceName()
        // Runs off the calling thread; any Throwable is swallowed, leaving deviceId null.
        ioExecutor.execute {
            try {
                deviceId = AdvertisingIdClient.getAdvertisingIdInfo(context).id
            } catch (t: Throwable) {
            }
        }
    }

    override fun event(name: String, identifiable: AdvertIdentifiable?) {
        event(name, identifiable?.advertId, identifiable?.youlaId)
    }

    override fun event(name: String, advertId: String?, youlaId: String?) {
        // Empty ids are sent as null, so "" and null look the same to the API.
        api.add(name, Payload(youlaid = youlaId?.let{ if (it.isNotEmpty()) it else null },
                advert_id = advertId?.let{ if (it.isNotEmpty()) it else null }),
                ExtendedRequestCallback.callback(logCallback(name), Action<String>{ uid ->
                    if (uid != null)
                        settings.setKonevAnalyticsUID(uid)
                }))
    }

    override fun event(event: Event, advert: AdvertIdentifiable?) {
        event(event.category, event.action, event.label, advert)
    }

    override fun event(category: String, action: String, label: String, advertIdHolder: AdvertIdentifiable?) {
        // Parts are joined with no separator, e.g. "ui", "tap", "buy" gives the name "uitapbuy".
        val name = category + action + label
        api.add(name, Payload(advert_id = advertIdHolder?.advertId?.let{ if (it.isNotEmpty()) it else null },
                youlaid = advertIdHolder?.youlaId?.let{ if (it.isNotEmpty()) it else null },
                Category = category,
                Action = action,
                Label = if (!label.isNullOrEmpty()) label else null),
                ExtendedRequestCallback.callback(logCallback(name), Action<String>{ uid ->
                    if (uid != null)
                        settings.setKonevAnalyticsUID(uid)
                }))
    }

    private fun logCallback(eventName: String): RequestCallback<String> {
        return ExtendedRequestCallback.callback(Action<String> { res -> log.log("Result of StatsProxy ($eventName): " + res)
        }, Action<ClearNetworkException> { clearNetworkException -> log.log("Error of StatsProxy ($eventName): $clearNetworkException")
        })
    }

    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // E.g. manufacturer "Acme" with model "Acme X1" gives "Acme X1", and model "X1" also gives
        // "Acme X1", so the prefix is never doubled.
        return if (model.startsWith(manufacturer)) {
            model
        } else {
            manufacturer + " " + model
        }
    }

    private fun getDisplaySize(context: Context): String {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        display.getSize(size)
        // Produces e.g. "1080 x 1920" from the default display's size.
        return "${size.x} x ${size.y}"
    }

    private fun getAppVersion(context: Context): String {
        try {
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            return "no info"
        }

    }

    /**
     * Inner so its initializers can read the outer fields; every property is evaluated once when
     * the Payload is constructed, so later setting changes do not alter an already built payload.
     */
    inner class Payload(
            val advert_id: String? = null,
            val youlaid: String? = null,
            val Category: String? = null,
            val Action: String? = null,
            val Label: String? = null) {

        // timestamp in microseconds
        val event_ts = System.currentTimeMillis() * 1000
        val platform = "Android"
        val device_id = this@KonevAnalytics.deviceId
        val app_ver = appVersion
        val os_ver = Build.VERSION.RELEASE
        val display_resolution = displaySize
        val device_model = deviceModel
        val youla_uid = userSettings.getYoulaId()

        /**
         * The uid previously returned by the API, null before the first successful event stores
         * one.
         */
        val amuid = settings.getKonevAnalyticsUID()
        val uid = userSettings.getUserId()
        val phone = userSettings.getPhone()
        val email = userSettings.getEmail()
        val fb_id = userSettings.getFbId()
        val vk_id = userSettings.getVkId()
        val ok_id = userSettings.getOkId()
    }
}
