/*
 * Declares a HomeTabScope subcomponent joining the home tab's feed bindings and fragment injector,
 * adding nothing beyond CustomComponent.
 */
package com.selmetec.youla.features.feed.di

import com.selmetec.youla.di.subcomponent.CustomComponent
import com.selmetec.youla.features.feed.di.scope.HomeTabScope
import dagger.Subcomponent

@HomeTabScope
@Subcomponent(
    modules = [
        HomeTabModule::class,
        HomeTabBuildersModule::class,
    ]
)
interface HomeTabComponent : CustomComponent
