/*
 * Registers a dagger.android injector so SearchQueryFragment can be member-injected through the
 * subcomponent that dagger.android generates.
 */
package com.selmetec.youla.categories.impl.di

import com.selmetec.youla.categories.impl.internal.presentation.search.SearchQueryFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class InternalSearchQueryScreenModule {
    @ContributesAndroidInjector
    internal abstract fun contributeSearchQueryFragment(): SearchQueryFragment
}
