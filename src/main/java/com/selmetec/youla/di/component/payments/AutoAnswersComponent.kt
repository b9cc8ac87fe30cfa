/*
 * Dagger subcomponent under AutoAnswersScope whose bindings come only from
 * AutoAnswersBuildersModule; it declares nothing beyond CustomComponent.
 */
package com.selmetec.youla.di.component.payments

import com.selmetec.youla.di.modules.payments.AutoAnswersBuildersModule
import com.selmetec.youla.di.scope.payments.AutoAnswersScope
import com.selmetec.youla.di.subcomponent.CustomComponent

import dagger.Subcomponent

@AutoAnswersScope
@Subcomponent(
		modules = [
			AutoAnswersBuildersModule::class
		]
)
interface AutoAnswersComponent: CustomComponent
