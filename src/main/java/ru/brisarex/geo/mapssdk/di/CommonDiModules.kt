/*
 * Builds two Koin modules and exposes them through getters: one pulls in the map's main
 * definitions plus a shared CheckParamUtils, and one wires the compass mode controller, its
 * states, and the map and sensor handlers with their selectors. Koin resolves each get() by type,
 * so every constructor parameter needs a matching definition here or in an included module.
 */
package ru.brisarex.geo.mapssdk.di

import org.koin.dsl.module
import ru.brisarex.geo.mapssdk.compass.handlers.map.LiveArrowMapHandler
import ru.brisarex.geo.mapssdk.compass.handlers.map.LiveBackgroundMapHandler
import ru.brisarex.geo.mapssdk.compass.handlers.map.MapHandlerSelector
import ru.brisarex.geo.mapssdk.compass.handlers.map.PairedMapHandler
import ru.brisarex.geo.mapssdk.compass.handlers.sensor.LiveArrowSensorHandler
import ru.brisarex.geo.mapssdk.compass.handlers.sensor.LiveBackgroundSensorHandler
import ru.brisarex.geo.mapssdk.compass.handlers.sensor.PairedSensorHandler
import ru.brisarex.geo.mapssdk.compass.handlers.sensor.SensorHandlerSelector
import ru.brisarex.geo.mapssdk.compass.mode.CompassModeController
import ru.brisarex.geo.mapssdk.compass.mode.state.CompassBackgroundArrowState
import ru.brisarex.geo.mapssdk.compass.mode.state.CompassBlackState
import ru.brisarex.geo.mapssdk.compass.mode.state.CompassBlueState

class CommonDiModules {
    companion object {
        public const val webViewEventBus = "WebViewEventBus"
    }

    private val mainKoinModule = module {
        // the map's own definitions (MainModule.kt)
        includes(ru.brisarex.geo.mapssdk.di.mainModule)
        // single keeps one CheckParamUtils for the container's lifetime and shares it with every
        // consumer.
        single<CheckParamUtils> { CheckParamUtils() }
    }

    private val compassKoinModule = module {
        /** Compass mode controller */
        factory { CompassModeController(get(), get(), get()) }

        /** Map handler selectors */
        factory { MapHandlerSelector(get(), get(), get()) }

        /** Map handlers */
        factory { LiveArrowMapHandler }
        // These handlers are referenced without a constructor call, so each factory hands back the
        // same object instance.
        factory { LiveBackgroundMapHandler }
        factory { PairedMapHandler }

        /** Compass mode  states */
        factory { CompassBlackState() }
        // Unlike the handlers, each state gets a fresh instance on every resolution.
        factory { CompassBlueState() }
        factory { CompassBackgroundArrowState() }

        /** Compass mode sensors  managers */
        single { LiveArrowSensorHandler }
        factory { LiveBackgroundSensorHandler }
        factory { PairedSensorHandler }

        /** Sensor handlers selectors */
        factory { SensorHandlerSelector(get(), get(), get()) }
    }

    /**
     * Each getter returns the module built once for this CommonDiModules instance, not a new one.
     */
    public val mainModule get() = mainKoinModule
    public val compassModule get() = compassKoinModule
}
