/*
 * Dagger module that registers injectors for CategoryFragment and ChooseCategoryFragment and
 * provides a ChooseCategoryFragmentFactory. Callers get fragment instances through the factory
 * interface, without touching the internal fragment classes.
 */
package com.selmetec.youla.categories.impl.di

import androidx.fragment.app.Fragment

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.categories.api.presentation.CategorySourceScreen
import com.selmetec.youla.categories.api.presentation.ChooseCategoryFragmentFactory
import com.selmetec.youla.categories.api.presentation.OnCategoryLoadFinishedListener
import com.selmetec.youla.categories.api.presentation.model.CategoryViewSettings
import com.selmetec.youla.categories.impl.internal.presentation.choose.ChooseCategoryFragment
import com.selmetec.youla.categories.impl.internal.presentation.choose.createChooseCategoryFragmentInstance
import com.selmetec.youla.categories.impl.internal.presentation.legacy.CategoryFragment
import com.selmetec.youla.data.model.category.Category

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class InternalChooseCategoryScreenModule {

    /**
     * The CategoryFragment injector is created where this module is installed, separately from the
     * one that CategoryFragmentBuildersModule creates under CategoryActivity.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeCategoryFragment(): CategoryFragment

    @ContributesAndroidInjector
    internal abstract fun contributeChooseCategoryFragment(): ChooseCategoryFragment

    companion object {

        /**
         * This method is unscoped and returns a new field-less anonymous factory on each
         * injection, and each factory call creates a new Fragment.
         */
        @Provides
        fun provideChooseCategoryFragmentFactory(): ChooseCategoryFragmentFactory = object : ChooseCategoryFragmentFactory {
            // All five arguments go to CategoryFragment.getInstance unchanged and in the same
            // order, and sourceScreen here is a non-null CategorySourceScreen.
            override fun createCategoryFragment(
                parentCategory: Category,
                selectedCategory: Category,
                presentation: String,
                viewHolderSettings: CategoryViewSettings,
                sourceScreen: CategorySourceScreen
            ): Fragment = CategoryFragment.getInstance(parentCategory, selectedCategory, presentation, viewHolderSettings, sourceScreen)

            // This method takes the analytics SourceScreen type, which may be null, and forwards
            // it to createChooseCategoryFragmentInstance with the listener and presentation.
            override fun createChooseCategoryFragment(
                loadFinishedListener: OnCategoryLoadFinishedListener,
                presentation: String,
                sourceScreen: SourceScreen?
            ): Fragment = createChooseCategoryFragmentInstance(loadFinishedListener, presentation, sourceScreen)
        }
    }
}
