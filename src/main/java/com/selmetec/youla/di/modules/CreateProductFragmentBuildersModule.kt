/*
 * Registers injectors for the category fragments used in product creation; CategoryFragment is
 * also registered in CategoryFragmentBuildersModule, each time in its own subcomponent.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.fragments.add_product.ChooseCategoryFragment
import com.selmetec.youla.fragments.category.CategoryFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module abstract class CreateProductFragmentBuildersModule {
    @ContributesAndroidInjector
    abstract fun contributeCategoryFragment(): CategoryFragment

    @ContributesAndroidInjector
    abstract fun contributeChooseCategoryFragment(): ChooseCategoryFragment
}
