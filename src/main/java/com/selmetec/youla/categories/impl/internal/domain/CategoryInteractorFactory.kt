/*
 * Builds one CategoryInteractorImpl per type and store id pair and caches it for reuse. It backs
 * each interactor with either the main category repository or a store repository created for that
 * store id. The store repository factory is fetched from its Provider only when a store-type
 * interactor is first built.
 */
package com.selmetec.youla.categories.impl.internal.domain

import com.selmetec.youla.categories.api.data.CategoryRepository
import com.selmetec.youla.categories.api.domain.CategoryInteractor
import com.selmetec.youla.categories.api.domain.CategoryInteractorProvider
import com.selmetec.youla.categories.impl.dependencies.StoreCategoryRepositoryFactory
import com.selmetec.youla.utils.timber.ErrorReportHolder
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class CategoryInteractorFactory @Inject constructor(
    private val categoryRepositoryImpl: Provider<CategoryRepository>,
    private val storeCategoryRepositoryFactory: Provider<StoreCategoryRepositoryFactory>,
    private val errorReportHolder: ErrorReportHolder
) : CategoryInteractorProvider {

    private val interactorCache = HashMap<String, CategoryInteractor>()

    override fun get(type: String, storeId: String): CategoryInteractor {
        // Joins type and storeId with an underscore, e.g. "main_category_type_42". Main-category
        // interactors are therefore still cached once per storeId, even though their repository
        // never uses it.
        val cacheKey = "${type}_$storeId"

        return interactorCache[cacheKey] ?: run {
            val repository = when (type) {
                "main_category_type" -> {
                    categoryRepositoryImpl.get()
                }
                "store_category_type" -> {
                    val factory = storeCategoryRepositoryFactory.get()
                    factory.create(storeId)
                }
                else -> {
                    // The throw happens before anything is cached, so every later call with the
                    // same unknown type throws again.
                    throw IllegalArgumentException("invalid $type categoryInteractor")
                }
            }
            CategoryInteractorImpl(repository, errorReportHolder).also {
                interactorCache[cacheKey] = it
            }
        }
    }
}
