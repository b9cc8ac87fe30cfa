/*
 * Dagger module that generates an injector so TopCategoriesFragment receives its @Inject fields
 * when it is attached.
 */
package com.selmetec.youla.activeseller.top_categories.di

import com.selmetec.youla.activeseller.top_categories.presentation.TopCategoriesFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class TopCategoriesFragmentsModule {

    @ContributesAndroidInjector
    internal abstract fun contributeTopCategoriesFragment(): TopCategoriesFragment
}
