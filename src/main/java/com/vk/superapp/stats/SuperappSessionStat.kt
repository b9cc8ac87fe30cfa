/*
 * Reports when an app session starts and ends. initSession hands the work to a background
 * executor, which builds one config and registers a lifecycle observer. The config holds the app
 * id, device id, package name and a function that reads the current user id each time it is
 * called. The observer turns foreground into a start step, and background or finishing into a
 * complete step. A flag pairs each start with at most one end, and every step is built and sent on
 * the IO scheduler.
 */
package com.vk.superapp.stats

import android.app.Activity
import android.app.Application
import com.vk.core.util.DeviceIdProvider
import com.vk.lifecycle.AppLifecycleDispatcher
import com.vk.stat.sak.model.builders.SakStepEventBuilder
import com.vk.stat.sak.model.builders.SuperappStatConfig
import com.vk.stat.sak.scheme.SchemeStatSak.TypeSakSessionsEventItem
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.bridges.superappAuth
import com.vk.superapp.core.SuperappConfig.AppInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

public object SuperappSessionStat {

    /**
     * Returns null when the auth object holds no user id value, so events can carry no user.
     */
    private fun currentUserId(): Long? = superappAuth.getAuth().userId.value

    private fun buildAndSendStep(
        application: Application,
        step: TypeSakSessionsEventItem.Step,
        config: SuperappStatConfig,
    ) {
        SakStepEventBuilder(application, step, config).buildAndSend()
    }

    private fun registerLifecycleObserver(
        application: Application,
        config: SuperappStatConfig,
    ) {
        AppLifecycleDispatcher.run {
            init(application)
            addObserver(
                SessionObserver(
                    onSessionStart = { sendStartStep(application, config) },
                    onSessionEnd = { sendCompleteStep(application, config) },
                )
            )
        }
    }

    private fun sendStepAsync(
        application: Application,
        config: SuperappStatConfig,
        step: TypeSakSessionsEventItem.Step,
    ) {
        Completable.fromCallable {
            buildAndSendStep(application, step, config)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    private fun startSessionStat(application: Application, info: AppInfo) {
        val config = SuperappStatConfig(
            sakVersion = SuperappApiCore.sakVersion,
            packageName = application.packageName,
            appId = info.appId.toInt(),
            deviceId = DeviceIdProvider.getDeviceId(application),
            userIdProvider = ::currentUserId,
        )
        registerLifecycleObserver(application, config)
    }

    private fun sendStartStep(application: Application, config: SuperappStatConfig) {
        sendStepAsync(application, config, TypeSakSessionsEventItem.Step.START_SESSION)
    }

    private fun sendCompleteStep(application: Application, config: SuperappStatConfig) {
        sendStepAsync(application, config, TypeSakSessionsEventItem.Step.COMPLETE_SESSION)
    }

    public fun initSession(appContext: Application, appInfo: AppInfo) {
        // Building the config, including the device id lookup, runs on the shared computation
        // executor instead of the calling thread.
        SuperappBrowserCore.computationExecutor.execute {
            startSessionStat(appContext, appInfo)
        }
    }

    private class SessionObserver(
        private val onSessionStart: () -> Unit,
        private val onSessionEnd: () -> Unit,
    ) : AppLifecycleDispatcher.Observer() {

        /**
         * Starts false, so a background event before any foreground sends nothing, and repeated
         * foreground events while active send no second start.
         */
        private var sessionActive = false

        override fun onAppForeground(activity: Activity) {
            if (sessionActive) return
            onSessionStart()
            sessionActive = true
        }

        override fun onAppBackground() {
            if (!sessionActive) return
            onSessionEnd()
            sessionActive = false
        }

        /**
         * Uses the same guard as background, so whichever event comes first ends the session and
         * the other is ignored.
         */
        override fun onAppFinishing() {
            if (!sessionActive) return
            onSessionEnd()
            sessionActive = false
        }

    }

}
