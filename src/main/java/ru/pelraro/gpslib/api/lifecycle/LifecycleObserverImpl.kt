/*
 * Ties a composite location handler to the app process lifecycle once start registers this
 * observer. Entering the foreground applies the Foreground strategy. Entering the background
 * applies Background if background location permission is granted, and otherwise stops and
 * releases the handler. The factory creates the handler on first use, and later strategy changes
 * update that same instance.
 */
package ru.pelraro.gpslib.api.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import ru.brisarex.geo.data.Background
import ru.brisarex.geo.data.FLPSettings
import ru.brisarex.geo.data.Foreground
import ru.brisarex.geo.data.LMSettings
import ru.brisarex.geo.data.Strategy
import ru.brisarex.geo.permission.tracker.PermissionTracker
import ru.pelraro.gpslib.api.handler.composite.CompositeHandlerFactory
import ru.pelraro.gpslib.api.handler.composite.CompositeLocationHandler

internal class LifecycleObserverImpl(
    private val handlerFactory: CompositeHandlerFactory,
    private val flpSettings: FLPSettings,
    private val lmSettings: LMSettings,
    private val permissionTracker: PermissionTracker
) : LocationTracker2 {

    private val lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get()
    private lateinit var compositeHandler: CompositeLocationHandler
    /**
     * Keeps start from adding the observer twice; stop clears it so a later start can register
     * again.
     */
    private var started = false

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    internal fun onStart() {
        applyStrategy(Foreground)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    internal fun onStop() {
        // Permission is checked at each ON_STOP, so tracking continues in the background only if
        // it is granted at that moment.
        if (permissionTracker.isBackgroundLocationPermissionGranted) {
            applyStrategy(Background)
        } else {
            releaseHandlers()
        }
    }

    // Reuses the existing handler when there is one, otherwise creates it for the strategy
    private fun applyStrategy(strategy: Strategy) {
        if (::compositeHandler.isInitialized) {
            compositeHandler.updateStrategy(strategy)
        } else {
            compositeHandler = handlerFactory.create(strategy)
        }

        // Runs after both branches, so a reused handler is started again with the same settings
        // after its strategy changes.
        compositeHandler.start(flpSettings, lmSettings)
    }

    override fun start() {
        if (!started) {
            lifecycleOwner.lifecycle.addObserver(this)
            started = true
        }
    }

    override fun stop() {
        // Needed because the lateinit handler is unset until the first ON_START, and reading it
        // earlier would throw.
        if (::compositeHandler.isInitialized) {
            releaseHandlers()
        }
        lifecycleOwner.lifecycle.removeObserver(this)
        started = false
    }

    private fun releaseHandlers() {
        compositeHandler.stop()
        compositeHandler.release()
    }
}
