/*
 * Connects an activity to an in-app update flow. One update engine is built lazily per bridge and
 * shared. Each checkForUpdate call builds a new InAppUpdateManager for the given activity and
 * attaches a lifecycle observer that drives it: register on start, unregister on stop, one check
 * on the first resume, and self-removal on destroy.
 */
package com.selmetec.youla.app_updater

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.selmetec.youla.app_updates.AppUpdaterConfig
import com.vk.superapp.bridges.features.SuperappInAppUpdateBridge
import com.vk.update.core.InAppUpdateManager
import com.vk.update.core.Logger
import com.vk.update.core.StatListener
import com.vk.update.internal.VKInAppUpdateEngineFactory
import com.vk.update.internal.ui.VKInAppUpdateUi
import io.reactivex.rxjava3.core.Observable

class GoogleUpdateBridge(private val config: AppUpdaterConfig) : SuperappInAppUpdateBridge {

    // The engine is created once, on first use
    private val engineLazy = lazy {
        VKInAppUpdateEngineFactory().createEngine(
            VKInAppUpdateEngineFactory.Config(
                true,
                config.application.applicationContext,
                System.getProperty("apiserver.url", "https://updates.example") + "/native-app/latest",
                config.okHttpClientProvider
            )
        )
    }

    /**
     * The manager gets the shared engine as its only engine and the config's update interval.
     */
    private fun createUpdateManager(activity: ComponentActivity) = InAppUpdateManager(
        config.versionCode,
        activity,
        VKInAppUpdateUi(
            activity,
            VKInAppUpdateUi.Config(
                VKInAppUpdateUi.DownloadConfig(appIconRes = config.appIconRes),
                VKInAppUpdateUi.InstallConfig()
            )
        ),
        Observable.just(true),
        listOf(getEngine()),
        config.updateInterval,
        Logger.DEFAULT,
        StatListener.DEFAULT
    )

    private fun getEngine() = engineLazy.value

    override fun checkForUpdate(activity: ComponentActivity) {
        // addObserver replays lifecycle events up to the activity's current state, so calling this
        // on an already resumed activity still registers the manager and runs the first check.
        activity.lifecycle.addObserver(
            LifecycleObserverImpl(
                activity, createUpdateManager(activity)
            )
        )
    }

    private class LifecycleObserverImpl(
        private val activity: ComponentActivity,
        private val manager: InAppUpdateManager
    ) : LifecycleEventObserver {

        /**
         * Limits the check to one per observer, even if the activity resumes many times.
         */
        private var firstResume = true

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_START -> {
                    manager.register()
                }
                Lifecycle.Event.ON_RESUME -> {if (firstResume) {
                    firstResume = false
                    manager.checkForUpdate()
                }}
                Lifecycle.Event.ON_DESTROY -> {
                    activity.lifecycle.removeObserver(this)
                }
                Lifecycle.Event.ON_STOP -> {
                    manager.unregister()
                }
                else -> Unit
            }
        }
    }
}
