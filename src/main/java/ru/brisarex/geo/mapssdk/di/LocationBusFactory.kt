package ru.brisarex.geo.mapssdk.di

import android.os.Handler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.brisarex.geo.data.MapLocation
import ru.brisarex.geo.mapssdk.eventbus.EventBus
import ru.brisarex.geo.mapssdk.eventbus.LocationEventBus

// Builds the location event bus on top of the Handler supplied by the scope.
object LocationBusFactory : Function2<Scope, ParametersHolder, EventBus<MapLocation>> {
    /**
     * Each call resolves a new Handler, because Handler is a factory binding; the single binding
     * calls this once.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): EventBus<MapLocation> {
        return LocationEventBus(scope.get(Handler::class))
    }
}
