/*
 * Dagger subcomponent scoped to HomeStartScope that draws its bindings from three modules;
 * plusHomeTabComponent yields a child HomeTabComponent that can also use this component's
 * bindings.
 */
package com.selmetec.youla.di.component

import com.selmetec.youla.di.component.feed.HomeTabComponent
import com.selmetec.youla.di.modules.HomeStartBindModule
import com.selmetec.youla.di.modules.HomeStartBuildersModule
import com.selmetec.youla.di.modules.HomeStartModule
import com.selmetec.youla.di.scope.HomeStartScope
import com.selmetec.youla.di.subcomponent.CustomComponent

import dagger.Subcomponent

@HomeStartScope
@Subcomponent(
		modules = [
			HomeStartModule::class,
			HomeStartBuildersModule::class,
			HomeStartBindModule::class
		]
)
interface HomeStartComponent : CustomComponent {

	fun plusHomeTabComponent(): HomeTabComponent

}
