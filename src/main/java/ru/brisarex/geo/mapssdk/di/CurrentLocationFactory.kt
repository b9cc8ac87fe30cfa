/*
 * Creates the MyLocationBtnEventBus with its single dependency resolved by type; the compass,
 * marker and button-controller factories all request this bus.
 */
package ru.brisarex.geo.mapssdk.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.brisarex.geo.mapssdk.currentlocation.MyLocationBtnEventBus

internal object CurrentLocationFactory : Function2<Scope, ParametersHolder, MyLocationBtnEventBus> {
    override fun invoke(scope: Scope, params: ParametersHolder): MyLocationBtnEventBus {
        return MyLocationBtnEventBus(scope.get())
    }
}
