/*
 * Builds the MyLocationBtnController as a MyLocationBtnPresenter, joining the location stream
 * resolved by the "LocationEventBus" qualifier with the button event bus resolved by type.
 */
package ru.brisarex.geo.mapssdk.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.brisarex.geo.data.MapLocation
import ru.brisarex.geo.mapssdk.currentlocation.MyLocationBtnController
import ru.brisarex.geo.mapssdk.currentlocation.MyLocationBtnEventBus
import ru.brisarex.geo.mapssdk.currentlocation.MyLocationBtnPresenter
import ru.brisarex.geo.mapssdk.eventbus.EventBus

internal object MyLocationBtnControllerFactory : Function2<Scope, ParametersHolder, MyLocationBtnController> {
    override fun invoke(scope: Scope, params: ParametersHolder): MyLocationBtnController {
        val locationEventBus: EventBus<MapLocation> = scope.get(named("LocationEventBus"))
        val myLocationBtnEventBus: MyLocationBtnEventBus = scope.get()
        // Arguments are positional: the location bus first, then the button bus, matching the
        // presenter's constructor order.
        return MyLocationBtnPresenter(locationEventBus, myLocationBtnEventBus)
    }
}
