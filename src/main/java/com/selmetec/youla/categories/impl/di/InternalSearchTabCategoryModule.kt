/*
 * Registers a dagger.android injector so SearchTabCategoryFragment can be member-injected through
 * the subcomponent that dagger.android generates.
 */
package com.selmetec.youla.categories.impl.di

import com.selmetec.youla.categories.impl.internal.presentation.search.SearchTabCategoryFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class InternalSearchTabCategoryModule {
    @ContributesAndroidInjector
    internal abstract fun contributeSearchTabCategoryFragment(): SearchTabCategoryFragment
}
