/*
 * Registers a Dagger Android injector for HomeTabProductFeedFragment through a plain subcomponent
 * that installs no additional modules.
 */
package com.selmetec.youla.di.modules.feed

import com.selmetec.youla.features.feed.presentation.HomeTabProductFeedFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class HomeTabBuildersModule {
    @ContributesAndroidInjector
    abstract fun contributeHomeTabFragment(): HomeTabProductFeedFragment
}
