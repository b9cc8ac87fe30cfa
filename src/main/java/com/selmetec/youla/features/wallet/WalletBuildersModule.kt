/*
 * Contributes WalletActivity's injector. Its @ActivityScope subcomponent installs the
 * download-manager module and the fragment contributors, making the fragment subcomponents its
 * children.
 */
package com.selmetec.youla.features.wallet

import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.wallet.common.activity.WalletActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class WalletBuildersModule {
    @ActivityScope
    @ContributesAndroidInjector(modules = [WalletBaseModule::class, WalletFragmentBuildersModule::class])
    abstract fun contributeWalletActivity(): WalletActivity
}
