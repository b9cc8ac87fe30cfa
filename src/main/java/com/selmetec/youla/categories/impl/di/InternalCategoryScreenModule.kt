/*
 * Registers a dagger.android injector for CategoryActivity, whose generated subcomponent installs
 * CategoryFragmentBuildersModule, so those fragments' injectors become its children.
 */
package com.selmetec.youla.categories.impl.di

import com.selmetec.youla.categories.impl.internal.presentation.legacy.CategoryActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class InternalCategoryScreenModule {
    @ContributesAndroidInjector(modules = [CategoryFragmentBuildersModule::class])
    internal abstract fun contributeCategoryActivity(): CategoryActivity
}
