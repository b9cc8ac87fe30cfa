/*
 * Dagger module that reuses the internal categories bindings and supplies a factory for
 * store-scoped category repositories.
 */
package com.selmetec.youla.features.categories

import com.selmetec.youla.categories.api.data.CategoryRepository
import com.selmetec.youla.categories.impl.dependencies.StoreCategoryRepositoryFactory
import com.selmetec.youla.categories.impl.di.InternalCategoriesModule
import com.selmetec.youla.store.data.api.StoreApi
import com.selmetec.youla.store.data.mapper.StoreCategoriesMapper
import com.selmetec.youla.store.data.repository.StoreCategoryRepository
import dagger.Module
import dagger.Provides

@Module(includes = [InternalCategoriesModule::class])
abstract class CategoriesModule {

    companion object {
        @Provides
        fun provideStoreCategoryRepositoryFactoryDependency(
            storeApi: StoreApi,
            categoriesMapper: StoreCategoriesMapper
        ): StoreCategoryRepositoryFactory {
            // Each `create` call builds a new repository bound to the given store id. The API
            // client and mapper are shared across all of them.
            return object : StoreCategoryRepositoryFactory {
                override fun create(storeId: String): CategoryRepository {
                    return StoreCategoryRepository(storeApi, categoriesMapper, storeId)
                }
            }
        }
    }
}
