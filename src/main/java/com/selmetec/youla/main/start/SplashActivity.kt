/*
 * Keeps the system splash screen visible while the initial configs load, then starts CasaIntent
 * with the task cleared. Loading runs on the work executor with a 15-second timeout and delivers
 * its result on the main executor. That result decides whether the app may proceed. A performance
 * trace named "s_splash_ab" spans the time from onCreate to that result. The subscription is
 * disposed in onDestroy.
 */
package com.selmetec.youla.main.start

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.selmetec.youla.base.performance.PerformanceManager
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.config.api.ConfigInteractor
import com.selmetec.youla.di.feature.AppStartFeature
import com.selmetec.youla.features.auth.presentation.provider.VkConnectFeaturesInitializer
import com.selmetec.youla.features.network.ssl.needToShowUpdateScreen
import com.selmetec.youla.main.casa.CasaIntent
import com.selmetec.youla.presentation.activity.BaseActivity
import dagger.android.HasAndroidInjector
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@SuppressLint("CustomSplashScreen")
@StabilityInferred(parameters = 0)
class SplashActivity : BaseActivity(), HasAndroidInjector, AppStartFeature {

    override val enableDefaultOverlay: Boolean = false

    @Inject lateinit var executors: YExecutors

    @Inject
    lateinit var configInteractor: ConfigInteractor

    @Inject
    lateinit var vkConnectFeaturesInitializer: VkConnectFeaturesInitializer

    @Inject
    lateinit var performanceManager: PerformanceManager

    private var configsDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, as the splash screen library
        // requires.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        performanceManager.startTrace("s_splash_ab")

        var canProceed = false
        // The splash screen checks this condition and stays on screen while canProceed is false.
        splashScreen.setKeepOnScreenCondition {
            !canProceed
        }

        vkConnectFeaturesInitializer.init()
        configsDisposable = Single.fromCallable { configInteractor.loadInitialConfigs(false) }
            .subscribeOn(executors.work())
            .timeout(15, TimeUnit.SECONDS)
            .observeOn(executors.main())
            .subscribe { _, e ->
                if (e != null) {
                    Timber.e(e)
                }
                // The splash is held, and CasaIntent is not started, only when the error's cause
                // signals the update screen. Any other error still lets the app proceed. For
                // example, a timeout error with a null cause gives null != true, so canProceed
                // becomes true.
                canProceed = e?.cause?.needToShowUpdateScreen() != true
                // The "success" attribute is "true" only when loading finished without an error,
                // so a timeout records "false" even though the app proceeds.
                performanceManager.putAttributes("s_splash_ab", mapOf("success" to (e == null).toString()))
                performanceManager.stopTrace("s_splash_ab")
                if (canProceed) {
                    CasaIntent()
                        .clearTask()
                        .execute(this)
                }
            }
    }

    override fun onDestroy() {
        // Disposing here stops the pending load from running its callback, and so from starting
        // CasaIntent, after the activity is destroyed.
        configsDisposable?.dispose()
        super.onDestroy()
    }
}
