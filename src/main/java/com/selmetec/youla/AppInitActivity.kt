/*
 * Startup screen that combines three Singles: app initialization, a one-second timer and loading
 * of a branding logo. When the logo arrives, a splash animation is drawn over the root layout.
 * Single.zip waits for all three, then passes the launching intent to the proxy activity manager
 * on the main scheduler. Errors are only logged, and the intent is checked in either case. The
 * layout also moves its label up by the bottom window inset.
 */
package com.selmetec.youla

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.di.feature.AppStartFeature
import com.selmetec.youla.di.feature.FeatureComponent
import com.selmetec.youla.interactor.SplashBrandingInteractor
import com.selmetec.youla.loader.AppInitInteractor
import com.selmetec.youla.proxy.ProxyActivityManager
import com.selmetec.youla.utils.ktx.applyOnWindowInsets
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import dagger.android.HasAndroidInjector
import io.reactivex.Single
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function3
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class AppInitActivity : YActivity(), HasAndroidInjector, AppStartFeature {

    @Inject
    lateinit var appInitInteractor: AppInitInteractor

    @Inject
    lateinit var proxyActivityManager: dagger.Lazy<ProxyActivityManager>

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var splashBrandingInteractor: SplashBrandingInteractor

    /**
     * The minimum time in milliseconds before checkIntent can run, because zip cannot emit before
     * this timer does.
     */
    private val SPLASH_SHOWING_TIME = 1000L

    override fun getFeatureComponents(): List<Class<out FeatureComponent>> {
        return super<AppStartFeature>.getFeatureComponents()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val start = System.nanoTime()
        val load = appInitInteractor.init()
        val showSplashTimer = Single.just(1)
            .delay(SPLASH_SHOWING_TIME, TimeUnit.MILLISECONDS, schedulersFactory.computation)
        val splashObservable = splashBrandingInteractor.getBrandImage()
            .transform(schedulersFactory)
            .doOnSuccess { drawable : Drawable ->
                showSplashAnimation(drawable)
            }

        // zip emits only after all three sources succeed, so navigation waits for the slowest of
        // them. If any source fails, the error reaches the consumer instead.
        addDisposable(
            Single.zip(
                load,
                showSplashTimer,
                splashObservable,
                Function3 { initResult: Boolean, _: Int, _: Drawable -> initResult }
            )
                .observeOn(schedulersFactory.main)
                .subscribe(BiConsumer { initResult: Boolean?, throwable: Throwable? ->
                    System.nanoTime()
                    // This runs on both success and failure, so the user leaves this screen even
                    // when initialization or logo loading fails.
                    proxyActivityManager.get().checkIntent(intent)
                    throwable?.also (Timber::e)
                })
        )

        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)

        setContentView(R.layout.activity_app_init)
        // isInMultiWindowMode exists only from API 24, hence the version check. In multi-window
        // mode, the root gets the splash background drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode) {
            val root: ConstraintLayout = findViewById(R.id.root_cl)
            root.setBackgroundResource(R.drawable.splash_bg)
        }
        val activityRoot: ConstraintLayout = findViewById(R.id.root_cl)
        activityRoot.applyOnWindowInsets {
            val labelIv: ImageView = findViewById(R.id.label_iv)
            val labelLayoutParams: ViewGroup.MarginLayoutParams = labelIv.layoutParams as ViewGroup.MarginLayoutParams
            // This lifts the label above the bottom system inset. For example, a 48px navigation
            // bar adds 48 to the margin.
            labelLayoutParams.bottomMargin += it.bottom
        }
    }

    private fun showSplashAnimation(logo: Drawable) {
        val splashScreen = YSplashScreen(findViewById<ConstraintLayout>(R.id.root_cl), logo)
        splashScreen.showSplash()
        // The logo is reported as shown only after the splash has started.
        splashBrandingInteractor.logoShowed()
    }

}
