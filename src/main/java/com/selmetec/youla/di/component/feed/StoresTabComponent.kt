/*
 * Dagger subcomponent for the stores tab, bound to StoresTabScope, so the scoped providers in
 * StoresTabModule give one instance per component; StoresTabBuildersModule adds the fragment
 * injector.
 */
package com.selmetec.youla.di.component.feed

import com.selmetec.youla.di.modules.feed.StoresTabBuildersModule
import com.selmetec.youla.di.modules.feed.StoresTabModule
import com.selmetec.youla.di.scope.feed.StoresTabScope
import com.selmetec.youla.di.subcomponent.CustomComponent

import dagger.Subcomponent

@StoresTabScope
@Subcomponent(modules = [StoresTabModule::class, StoresTabBuildersModule::class])
interface StoresTabComponent : CustomComponent {
}
