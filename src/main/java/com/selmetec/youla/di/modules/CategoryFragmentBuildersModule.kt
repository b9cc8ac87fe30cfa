/*
 * Lets dagger-android generate an injector subcomponent for each of these two category fragments,
 * so each can be field-injected from the installing component's bindings.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.fragments.category.CategoryFragment
import com.selmetec.youla.fragments.category.SuggestsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module abstract class CategoryFragmentBuildersModule {
    @ContributesAndroidInjector
    abstract fun contributeCategoryFragment(): CategoryFragment

    @ContributesAndroidInjector
    abstract fun contributeSuggestsFragment(): SuggestsFragment
}
