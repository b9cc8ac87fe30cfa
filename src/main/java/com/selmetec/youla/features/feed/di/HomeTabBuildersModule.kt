/*
 * Registers HomeTabProductFeedFragment with dagger-android, which generates a subcomponent that
 * member-injects the fragment.
 */
package com.selmetec.youla.features.feed.di

import com.selmetec.youla.features.feed.presentation.HomeTabProductFeedFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class HomeTabBuildersModule {
    @ContributesAndroidInjector
    abstract fun contributeHomeTabFragment(): HomeTabProductFeedFragment
}
