/*
 * Registers an Android injector for the bundles tab fragment, whose generated subcomponent adds
 * the fast filters bindings.
 */
package com.selmetec.youla.features.feed.di

import com.selmetec.youla.features.feed.presentation.HomeTabBundlesProductFeedFragment
import com.selmetec.youla.impl.di.FastFiltersModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BundlesTabBuildersModule {

    @ContributesAndroidInjector(
        modules = [
            FastFiltersModule::class
        ]
    )
    abstract fun contributeBundlesTabFragment(): HomeTabBundlesProductFeedFragment
}
