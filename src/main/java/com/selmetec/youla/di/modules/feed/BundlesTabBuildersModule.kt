/*
 * Registers a Dagger Android injector for HomeTabBundlesProductFeedFragment, generating its own
 * subcomponent with no extra modules installed.
 */
package com.selmetec.youla.di.modules.feed

import com.selmetec.youla.fragments.main.mauntable.HomeTabBundlesProductFeedFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class BundlesTabBuildersModule {
    @ContributesAndroidInjector
    abstract fun contributeBundlesTabFragment(): HomeTabBundlesProductFeedFragment
}
