/*
 * Provides the EventBus<Vector3> as an OrientationEventBus with one dependency resolved by type;
 * the compass and map controller factories fetch it under "OrientationEventBus".
 */
package ru.brisarex.geo.mapssdk.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.brisarex.geo.data.Vector3
import ru.brisarex.geo.mapssdk.eventbus.EventBus
import ru.brisarex.geo.mapssdk.eventbus.OrientationEventBus

internal object Vector3EventBusFactory : Function2<Scope, ParametersHolder, EventBus<Vector3>> {
    override fun invoke(scope: Scope, params: ParametersHolder): EventBus<Vector3> {
        return OrientationEventBus(scope.get())
    }
}
