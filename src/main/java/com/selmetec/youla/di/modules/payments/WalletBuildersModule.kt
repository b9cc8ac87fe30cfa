/*
 * Creates an ActivityScope subcomponent for WalletActivity that installs WalletBaseModule and the
 * wallet fragment builders. Fragments injected while hosted by that activity are children of this
 * graph and can use its bindings, including the qualified download manager.
 */
package com.selmetec.youla.di.modules.payments

import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.wallet.common.activity.WalletActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class WalletBuildersModule {

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            WalletBaseModule::class,
            WalletFragmentBuildersModule::class
        ]
    )
    abstract fun contributeWalletActivity(): WalletActivity
}
