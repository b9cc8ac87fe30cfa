/*
 * Dagger subcomponent under WalletScope whose bindings come from WalletBaseModule and
 * WalletBuildersModule; it declares no methods of its own beyond CustomComponent.
 */
package com.selmetec.youla.di.component.payments

import com.selmetec.youla.di.modules.payments.WalletBaseModule
import com.selmetec.youla.di.modules.payments.WalletBuildersModule
import com.selmetec.youla.di.scope.payments.WalletScope
import com.selmetec.youla.di.subcomponent.CustomComponent

import dagger.Subcomponent

@WalletScope
@Subcomponent(
		modules = [
			WalletBaseModule::class,
			WalletBuildersModule::class
		]
)
interface WalletComponent: CustomComponent
