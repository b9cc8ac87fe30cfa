/*
 * Keeps the latest launch request in a BehaviorSubject and starts VersionActivity from it only
 * while the app is in the foreground. launch pushes parameters. The observer registered in init
 * subscribes on foreground and disposes on background, so a request made in the background waits
 * and is replayed when the app returns. After a successful start, the request is replaced with an
 * empty Optional so a later foreground does not repeat it.
 */
package com.selmetec.youla.version.ui

import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.core.R
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.lifecycle.ActivityTracker
import com.selmetec.youla.presentation.lifecycle.AppLifecycleDispatcher
import com.selmetec.youla.presentation.lifecycle.AppLifecycleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Производит запуск Activity.
 * При фоновом режиме приложения - отписывается от подписки и не производит переход
 * При появлении в переднем плане приложения - подписывается на последнее событие и производит переход,
 * если этого еще не сделали
 */
@Singleton
class LifecycleAwareVersionActivityLauncher @Inject constructor(
    appLifecycleDispatcher: AppLifecycleDispatcher,
    private val activityTracker: ActivityTracker,
    private val schedulersFactory: SchedulersFactory,
    private val resourceProvider: ResourceProvider
) {
    /**
     * BehaviorSubject replays the stored value to each new foreground subscription, and
     * toSerialized lets launch be called from any thread.
     */
    private val paramsSubject = BehaviorSubject
        .create<Optional<VersionInfoParams>>()
        .toSerialized()
    private var launchDisposable: Disposable? = null

    init {
        appLifecycleDispatcher.addObserver(object : AppLifecycleObserver() {
            override fun onAppBackground() {
                super.onAppBackground()
                launchDisposable?.dispose()
            }

            override fun onAppForeground() {
                super.onAppForeground()
                // The filter drops the cleared state. distinctUntilChanged skips params equal to
                // the previous ones within one subscription; equality is data-class equality.
                launchDisposable = paramsSubject
                    .filter { optional -> optional.get() != null }
                    .distinctUntilChanged()
                    .observeOn(schedulersFactory.main)
                    .subscribe { optional ->
                        val versionInfoParams = optional.get() ?: return@subscribe
                        // With no current or live activity, the request stays in the subject, so
                        // the next foreground subscription gets it again.
                        activityTracker.currentActivity
                            ?.takeIf { it.isAlive() }
                            ?.let { activity ->
                                val intent = VersionActivity.createVersionActivityIntent(
                                    activity,
                                    versionInfoParams
                                )
                                activity.startActivity(intent)
                                // Disposing ends this subscription. The empty Optional then
                                // replaces the stored request, so a later subscription finds
                                // nothing to launch.
                                launchDisposable?.dispose()
                                paramsSubject.onNext(Optional(null))
                            }
                    }
            }

        })
    }

    /**
     * The default params use the generic update title and message, and the code defaults to the
     * non-cancelable value.
     */
    fun launch(
        versionInfo: VersionInfoParams = VersionInfoParams(
            title = resourceProvider.getString(R.string.update_app_title),
            message = resourceProvider.getString(R.string.update_app_message)
        )
    ) {
        paramsSubject.onNext(Optional(versionInfo))
    }
}
