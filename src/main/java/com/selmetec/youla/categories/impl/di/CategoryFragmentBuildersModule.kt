/*
 * Dagger module whose two methods are never called; dagger.android reads them to generate
 * subcomponents, so CategoryFragment and SuggestsFragment can be member-injected.
 */
package com.selmetec.youla.categories.impl.di

import com.selmetec.youla.categories.impl.internal.presentation.legacy.CategoryFragment
import com.selmetec.youla.categories.impl.internal.presentation.legacy.SuggestsFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CategoryFragmentBuildersModule {

    /**
     * The generated subcomponent becomes a child of whichever component or subcomponent installs
     * this module.
     */
    @ContributesAndroidInjector
    abstract fun contributeCategoryFragment(): CategoryFragment

    @ContributesAndroidInjector
    abstract fun contributeSuggestsFragment(): SuggestsFragment
}
