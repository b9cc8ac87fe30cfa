/*
 * Wires the category feature's public interfaces to their internal implementations for Dagger. The
 * abstract @Binds methods map one type to another without creating objects, and three of them are
 * held as one instance per @Singleton component. The companion object adds @Provides methods that
 * return anonymous factories. These factories hold no state and pass their arguments straight to
 * the adapter, decoration and mapper constructors, so callers can build these objects with runtime
 * values such as an ImageLoader or a CategoryViewSettings.
 */
package com.selmetec.youla.categories.impl.di

import android.content.Context

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.categories.api.data.CategoryConfigRepository
import com.selmetec.youla.categories.api.data.CategoryRepository
import com.selmetec.youla.categories.api.domain.CategoryInteractor
import com.selmetec.youla.categories.api.domain.CategoryInteractorProvider
import com.selmetec.youla.categories.api.domain.TopCategoryInteractor
import com.selmetec.youla.categories.api.domain.YCategoryManager
import com.selmetec.youla.categories.api.presentation.CategoryAdapterFactory
import com.selmetec.youla.categories.api.presentation.CategoryListToCategoryItemListMapper
import com.selmetec.youla.categories.api.presentation.CategoryListToCategoryItemListMapperFactory
import com.selmetec.youla.categories.api.presentation.SuggestedCategoriesMapper
import com.selmetec.youla.categories.api.presentation.model.CategoryViewSettings
import com.selmetec.youla.categories.impl.internal.data.CategoryConfigRepositoryImpl
import com.selmetec.youla.categories.impl.internal.data.CategoryRepositoryImpl
import com.selmetec.youla.categories.impl.internal.domain.CategoryInteractorFactory
import com.selmetec.youla.categories.impl.internal.domain.CategoryInteractorImpl
import com.selmetec.youla.categories.impl.internal.domain.TopCategoryInteractorImpl
import com.selmetec.youla.categories.impl.internal.domain.legacy.YCategoryManagerImpl
import com.selmetec.youla.categories.impl.internal.presentation.adapter.CategoryAdapter
import com.selmetec.youla.categories.impl.internal.presentation.adapter.categoryItemDecoration
import com.selmetec.youla.categories.impl.internal.presentation.adapter.CategorySuggestsAdapter
import com.selmetec.youla.categories.impl.internal.presentation.mapper.CategoryListToCategoryItemListMapperImpl
import com.selmetec.youla.categories.impl.internal.presentation.mapper.SuggestedCategoriesMapperImpl
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
internal abstract class InternalCategoriesModule {
    /**
     * This binding has no scope here, so each request gets a new CategoryRepositoryImpl, unless
     * that class carries its own scope annotation.
     */
    @Binds
    internal abstract fun provideCategoryRepository(categoryRepositoryImpl: CategoryRepositoryImpl): CategoryRepository

    @Binds
    internal abstract fun bindCategoryInteractor(interactor: CategoryInteractorImpl): CategoryInteractor

    @Binds
    internal abstract fun bindTopCategoryInteractor(interactor: TopCategoryInteractorImpl): TopCategoryInteractor

    @Binds
    @Singleton
    internal abstract fun bindCategoryConfigRepository(repository: CategoryConfigRepositoryImpl): CategoryConfigRepository

    @Binds
    internal abstract fun bindSuggestedCategoriesMapper(manager: SuggestedCategoriesMapperImpl): SuggestedCategoriesMapper

    @Binds
    @Singleton
    internal abstract fun bindYCategoryManager(manager: YCategoryManagerImpl): YCategoryManager

    @Binds
    @Singleton
    internal abstract fun provideCategoryInteractorFactory(factory: CategoryInteractorFactory): CategoryInteractorProvider

    companion object {
        /**
         * This method is unscoped, so each injection gets a new anonymous factory; it has no
         * fields, so the instances act the same.
         */
        @Provides
        fun provideCategoryAdapterDelegateFactory(): CategoryAdapterFactory = object : CategoryAdapterFactory {
            // Both adapter methods create a new adapter on each call, using the imageLoader and
            // diffConfig that the caller passes in.
            override fun createCategoryAdapter(
                imageLoader: ImageLoader,
                diffConfig: AsyncDifferConfig<AdapterItem>
            ): BaseAsyncDifferAdapter = CategoryAdapter(imageLoader, diffConfig)

            override fun createCategorySuggestsAdapter(
                imageLoader: ImageLoader,
                diffConfig: AsyncDifferConfig<AdapterItem>
            ): BaseAsyncDifferAdapter = CategorySuggestsAdapter(imageLoader, diffConfig)

            // Delegates to categoryItemDecoration with the four arguments unchanged and in the
            // same order, so a change to that function's signature must be made here too.
            override fun createItemDecorator(
                context: Context,
                showCategoryIcon: Boolean,
                endPositionOffset: Int,
                startPaddingColorRes: Int
            ): RecyclerView.ItemDecoration = categoryItemDecoration(context, showCategoryIcon, endPositionOffset, startPaddingColorRes)
        }

        /**
         * This method is also unscoped and stateless, and only the create arguments affect the
         * mapper that it returns.
         */
        @Provides
        fun provideCategoryListToCategoryItemListMapperFactory(): CategoryListToCategoryItemListMapperFactory {
            return object : CategoryListToCategoryItemListMapperFactory {
                override fun create(
                    settings: CategoryViewSettings,
                    previous: Category?
                ): CategoryListToCategoryItemListMapper {
                    // Each call builds a new mapper, and previous is passed through as given,
                    // including null.
                    return CategoryListToCategoryItemListMapperImpl(
                        settings = settings,
                        previous = previous
                    )
                }
            }
        }
    }
}
