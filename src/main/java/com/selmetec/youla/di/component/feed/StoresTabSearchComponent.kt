/*
 * Dagger subcomponent for stores search, bound to StoresSearchTabScope, so the scoped providers in
 * StoresTabSearchModule give one instance per component; StoresTabSearchBuildersModule adds the
 * fragment injector.
 */
package com.selmetec.youla.di.component.feed

import com.selmetec.youla.di.modules.feed.StoresTabSearchBuildersModule
import com.selmetec.youla.di.modules.feed.StoresTabSearchModule
import com.selmetec.youla.di.scope.feed.StoresSearchTabScope
import com.selmetec.youla.di.subcomponent.CustomComponent

import dagger.Subcomponent

@StoresSearchTabScope
@Subcomponent(modules = [StoresTabSearchModule::class, StoresTabSearchBuildersModule::class])
interface StoresTabSearchComponent : CustomComponent {
}
