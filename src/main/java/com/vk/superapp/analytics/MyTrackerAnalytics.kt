/*
 * Reports superapp analytics through MyTracker. General events get the configured name prefix and
 * the host package name, while mini-app events are built with MiniAppEventBuilder and carry an
 * optional custom user id and parameters. initialize must run before any trackEvent call, because
 * trackEvent reads the lateinit context, and initialize itself sends an "initialize" event with
 * the device id. updateParams merges a real user id into the tracker's custom user ids, and the
 * tracker instance id is looked up off the caller's thread.
 */
package com.vk.superapp.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.my.tracker.MyTracker
import com.my.tracker.miniapps.MiniAppEventBuilder
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.bridges.SuperappAnalyticsBridge
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class MyTrackerAnalytics(
    private val config: MyTrackerAnalyticsConfig
) : SuperappAnalyticsBridge {

    /**
     * Volatile, so a thread calling isInitialized sees the write made by initialize on another
     * thread.
     */
    @Volatile
    private var initialized: Boolean = false

    private lateinit var context: Application

    /**
     * The lookup is deferred into the Single and run on the io scheduler, so getInstanceId runs
     * once for each subscription and never on the subscribing thread.
     */
    override fun getTrackerId(context: Context): Single<String> =
        Single.fromCallable { getTrackerInstanceId(context) }
            .subscribeOn(Schedulers.io())

    override fun initialize(app: Application) {
        // With shouldInitialize true, a null trackerId makes requireNotNull throw before any state
        // is set, so initialized stays false. With shouldInitialize false, the SDK is not
        // initialised here, but the bridge still marks itself initialised.
        if (config.shouldInitialize) MyTracker.initTracker(requireNotNull(config.trackerId), app)
        this.context = app
        initialized = true
        // Runs after context is assigned, since trackEvent reads context.packageName and would
        // throw UninitializedPropertyAccessException otherwise.
        trackEvent("initialize", params = mutableMapOf("device_id" to SuperappApiCore.deviceId))
    }

    override fun isInitialized(): Boolean = initialized

    override fun logException(throwable: Throwable) {
        throwable.message
    }

    override fun trackEvent(name: String, params: Map<String, String>) {
        // With the default prefix "SAK_" and name "Login", the event id becomes "SAK_Login".
        val eventId = "${config.eventsNamePrefix}$name"
        // A mutable copy of the caller's map, its "pkg" entry replaced.
        val eventParams = params.toMutableMap()
        eventParams["pkg"] = context.packageName
        MyTracker.trackEvent(eventId, eventParams)
    }

    override fun trackEvent(name: String) {
        trackEvent(name, LinkedHashMap())
    }

    override fun trackExceptionOrFail(throwable: Throwable) {
        logException(throwable)
        // The throwable is rethrown inside a task posted to the main looper, so it crashes on the
        // main thread after this method has returned instead of reaching the caller.
        if (SuperappApiCore.debugCrashes) {
            Handler(Looper.getMainLooper()).post {
                throw throwable
            }
        }
    }

    override fun trackLogin(userId: UserId) {
        // The user id is not forwarded, so the event carries only the "pkg" parameter.
        trackEvent("Login")
    }

    override fun trackMiniAppClose(appId: Long, userId: UserId) {
        MyTracker.trackMiniAppEvent(
            MiniAppEventBuilder.newEventBuilder(appId.toString(), userId.value.toString()).closeEvent().build()
        )
    }

    override fun trackMiniAppEvent(
        appId: Long,
        userId:
        UserId, customUserId: String?,
        eventName: String,
        eventParams: Map<String, String>?
    ) {
        // The custom event takes the custom user id and the parameters only when they are
        // non-null, through the helpers below.
        MyTracker.trackMiniAppEvent(
            MiniAppEventBuilder.newEventBuilder(appId.toString(), userId.value.toString())
                .customEvent(eventName)
                .applyCustomUserId(customUserId)
                .applyEventParams(eventParams)
                .build()
        )
    }

    override fun trackMiniAppLogin(appId: Long, userId: UserId, customUserId: String?) {
        MyTracker.trackMiniAppEvent(
            MiniAppEventBuilder.newEventBuilder(appId.toString(), userId.toString())
                .loginEvent()
                .applyLoginCustomUserId(customUserId)
                .build()
        )
    }

    override fun trackMiniAppOpen(appId: Long, userId: UserId, queryParams: String) {
        MyTracker.trackMiniAppEvent(
            MiniAppEventBuilder.newEventBuilder(appId.toString(), userId.value.toString())
                .openEvent(queryParams).build()
        )
    }

    override fun trackMiniAppRegistration(appId: Long, userId: UserId, customUserId: String?) {
        MyTracker.trackMiniAppEvent(
            MiniAppEventBuilder.newEventBuilder(appId.toString(), userId.value.toString())
                .registrationEvent()
                .applyRegistrationCustomUserId(customUserId)
                .build()
        )
    }

    override fun trackRegistration(userId: UserId) {
        // Like trackLogin, this sends only the prefixed name plus "pkg", without the user id.
        trackEvent("Registration")
    }

    override fun updateParams(newParams: Bundle) {
        val userId = newParams.getParcelable<UserId>("USER_ID")
        // A missing id or one that is not real leaves the tracker parameters unchanged.
        if (userId == null || !userId.isReal) return
        val sVkId = userId.toString()
        with(MyTracker.getTrackerParams()) {
            // The set union drops duplicates while keeping insertion order, so ["a","b"] plus "b"
            // stays ["a","b"] and ["a"] plus "b" becomes ["a","b"]. When no ids exist yet, the
            // result is a one-element array.
            customUserIds = customUserIds?.let { it.toSet() + sVkId }?.toTypedArray() ?: arrayOf(sVkId)
            // vkId always holds the most recent real id, while customUserIds accumulates every id
            // seen.
            vkId = sVkId
        }
    }

    private companion object {
        private fun getTrackerInstanceId(context: Context): String {
            return MyTracker.getInstanceId(context)
        }

        // Each builder step is applied only when its value is present.
        private fun MiniAppEventBuilder.CustomEventBuilder.applyEventParams(
            it: Map<String, String>?
        ): MiniAppEventBuilder.CustomEventBuilder {
            return if (it != null) withEventParams(it) else this
        }

        private fun MiniAppEventBuilder.UserEventBuilder.applyLoginCustomUserId(
            it: String?
        ): MiniAppEventBuilder.UserEventBuilder {
            return if (it != null) withCustomUserId(it) else this
        }

        private fun MiniAppEventBuilder.UserEventBuilder.applyRegistrationCustomUserId(
            it: String?
        ): MiniAppEventBuilder.UserEventBuilder {
            return if (it != null) withCustomUserId(it) else this
        }

        private fun MiniAppEventBuilder.CustomEventBuilder.applyCustomUserId(
            it: String?
        ): MiniAppEventBuilder.CustomEventBuilder {
            return if (it != null) withCustomUserId(it) else this
        }
    }
}
