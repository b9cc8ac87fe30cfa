/*
 * Generates a dagger.android injector subcomponent so MyProductListFragment can be member-injected
 * from the enclosing component's bindings.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.features.own_profile.presentation.MyProductListFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MyProductListFragmentBuildersModule {
    @ContributesAndroidInjector
    abstract fun contributeMyProductListFragment(): MyProductListFragment
}
