/*
 * Generates a dagger.android injector subcomponent so UserProductsListFragment can be
 * member-injected from the enclosing component's bindings.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.features.user_profile.presentation.UserProductsListFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ProductListFragmentBuildersModule {
    @ContributesAndroidInjector
    abstract fun contributeUserProductsListFragment(): UserProductsListFragment
}
