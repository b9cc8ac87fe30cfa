/*
 * Hosts the main screen and passes its setup and saved state to a delegate built by an injected
 * factory. Scheme intents go to the router from onStart, onNewIntent and adSigna.
 */
package com.selmetec.youla.main.casa

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.selmetec.youla.R
import com.selmetec.youla.di.feature.AppStartFeature
import com.selmetec.youla.main.AppInitializingStateManager
import com.selmetec.youla.main.navigation.YAppRouter
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.RouteEvent
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class CasaActivity :
    BaseActivity(),
    HasAndroidInjector,
    AppStartFeature {

    @Inject
    lateinit var appInitializingStateManager: AppInitializingStateManager

    @Inject
    lateinit var casaActivityInitDelegateFactory: CasaActivityInitDelegateFactory

    @Inject
    lateinit var appRouter: YAppRouter

    /**
     * Assigned only in onCreate, so acceptRouteEvent or onSaveInstanceState before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var initDelegate: CasaActivityInitDelegate

    fun acceptRouteEvent(event: RouteEvent) = initDelegate.acceptRouteEvent(event)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before the content view exists so that the window's views are hardware accelerated.
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The delegate gets the casa_root container id and the saved state, so it can restore
        // itself after the layout is inflated.
        initDelegate = casaActivityInitDelegateFactory.create(
            this,
            R.id.casa_root,
            savedInstanceState
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes the next onStart read this intent, not the launch one.
        setIntent(intent)
        appRouter.tryHandleSchemeIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        initDelegate.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        appRouter.tryHandleSchemeIntent(intent)
    }

    fun adSigna(command: Intent) {
        appRouter.tryHandleSchemeIntent(command)
    }

    override val enableDefaultOverlay: Boolean
        get() = when (appInitializingStateManager.getAppInitializingState(this)) {
            AppInitializingStateManager.AppInitializingState.INITIALIZED,
            AppInitializingStateManager.AppInitializingState.NEED_NOTIFICATION_PERMISSION -> true

            else -> false
        }
}
