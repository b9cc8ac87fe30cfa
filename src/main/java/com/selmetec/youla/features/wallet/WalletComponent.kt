/*
 * A @WalletScope subcomponent combining the download-manager bindings with WalletActivity's
 * injector contribution; its scoped bindings are cached per component instance.
 */
package com.selmetec.youla.features.wallet

import com.selmetec.youla.di.scope.payments.WalletScope
import com.selmetec.youla.di.subcomponent.CustomComponent
import dagger.Subcomponent

@WalletScope
@Subcomponent(modules = [WalletBaseModule::class, WalletBuildersModule::class])
interface WalletComponent : CustomComponent
