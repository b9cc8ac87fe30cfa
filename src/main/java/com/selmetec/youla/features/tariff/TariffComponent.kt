/*
 * Dagger subcomponent under TariffScope that installs TariffBuildersModule's screen injectors as a
 * CustomComponent.
 */
package com.selmetec.youla.features.tariff

import com.selmetec.youla.di.scope.payments.TariffScope
import com.selmetec.youla.di.subcomponent.CustomComponent

import dagger.Subcomponent

@TariffScope
@Subcomponent(
	modules = [
		TariffBuildersModule::class
	]
)
interface TariffComponent : CustomComponent
