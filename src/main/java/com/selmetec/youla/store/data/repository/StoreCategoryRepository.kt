/*
 * Serves one store's categories through the CategoryRepository interface by loading them from
 * StoreApi, mapping them, and caching the list in an AtomicReference. Each lookup starts from
 * getCachedOrLoad, which calls getAll only while the cache is empty and otherwise reads the cached
 * list. getAll replaces the cache through cacheAndReturn. Lookups then search that list by id,
 * slug or slugSeo. Unhandled queries return Single.never(), and the validity and clearing hooks
 * are fixed no-ops.
 */
package com.selmetec.youla.store.data.repository

import com.selmetec.youla.categories.api.data.CategoryRepository
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.store.data.api.StoreApi
import com.selmetec.youla.store.data.mapper.StoreCategoriesMapper
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference

// this repository only supports some CategoryRepository methods
class StoreCategoryRepository(
    private val storeApi: StoreApi,
    private val categoriesMapper: StoreCategoriesMapper,
    private val storeId: String
) : CategoryRepository {

    /**
     * Starts empty, so the first lookup triggers a load. If the store returns no categories, the
     * cache stays empty and every later lookup loads again.
     */
    private val categoryCache = AtomicReference<List<Category>>(mutableListOf())

    /**
     * Always reports valid because the cache has no expiry to check.
     */
    override fun isValidData(): Boolean = true

    override fun clearTime() {
        // do nothing
    }

    /**
     * Keeps only top-level categories, then swaps each one that has children for its direct
     * subcategories. For example, roots A(a1, a2) and B with no children give [a1, a2, B].
     */
    override fun getAllChildsWithoutGroupingUpdates(): Flowable<List<Category>> {
        return getCachedOrLoad()
            .map(::keepRootCategories)
            .map(::flattenCategories)
            .toFlowable()
    }

    /**
     * Finds parentId among the cached categories and emits that category's direct subcategories.
     */
    override fun getSiblingsUpdates(parentId: String?): Flowable<List<Category>> {
        return getCachedOrLoad()
            .map { categories -> findParentCategory(parentId, categories) }
            .map(::subcategoriesOf)
            .toFlowable()
    }

    /**
     * Single.never() neither succeeds nor errors, so a subscriber waits until it disposes.
     */
    override fun hasChilds(parentId: String?): Single<Boolean> {
        // not supported
        return Single.never()
    }

    /**
     * Always goes to the network, bypassing the cache, and replaces the cache with the mapped
     * result.
     */
    override fun getAll(): Single<List<Category>> {
        return storeApi.loadStoreCategories(storeId)
            .map(categoriesMapper::apply)
            .map(::cacheAndReturn)
    }

    /**
     * Searches categoryCache directly rather than the emitted list, which getCachedOrLoad has
     * filled by then. The match is returned with its subcategories cleared.
     */
    override fun getByIdAsync(categoryId: String): Single<Category> {
        return getCachedOrLoad()
            .map { findCategoryById(categoryId, categoryCache.get()) }
            .map(::copyWithoutSubcategories)
    }

    /**
     * Reads only the cache, so it returns null until a Single-based call has loaded the
     * categories.
     */
    override fun getByIdSync(categoryId: String): Category? {
        return categoryCache.get()
            .firstOrNull { it.id == categoryId }
            ?.copy(subcategories = emptyList())
    }

    override fun getByCustomSelection(selection: String, args: Array<String>): Single<Category> {
        return Single.never()
    }

    override fun getBySlug(categorySlug: String): Single<Category> {
        return getCachedOrLoad()
            .map { findCategoryBySlug(categorySlug, categoryCache.get()) }
    }

    override fun getBySlugSeo(categorySlugSeo: String): Single<Category> {
        return getCachedOrLoad()
            .map { findCategoryBySlugSeo(categorySlugSeo, categoryCache.get()) }
    }

    /**
     * Kotlin's first() throws NoSuchElementException when the match has no subcategories, and
     * subscribers receive that as an error.
     */
    override fun getDefaultSubcategoryForCategory(categoryId: String): Single<Category> {
        return getCachedOrLoad()
            .map { findCategoryById(categoryId, it) }
            .map(::firstSubcategory)
    }

    private fun getCachedOrLoad(): Single<List<Category>> {
        // The emptiness check runs when this method is called, while fromCallable defers reading
        // the cache until subscription.
        return if (categoryCache.get().isNullOrEmpty()) getAll()
        else Single.fromCallable { cachedCategories() }
    }

    private fun cacheAndReturn(list: List<Category>): List<Category> {
        categoryCache.set(list)
        return categoryCache.get()
    }

    private fun copyWithoutSubcategories(category: Category) = 
        category.copy(subcategories = emptyList())

    private fun subcategoriesOf(category: Category) = 
        category.subcategories

    private fun firstSubcategory(category: Category) = 
        category.subcategories.first()

    private fun cachedCategories() = 
        categoryCache.get()
    
    private fun keepRootCategories(list: List<Category>) = 
        list.filter { !it.hasParent }

    private fun findParentCategory(parentId: String?, categories: List<Category>) = 
        categories.firstOrNull { it.id == parentId }

    private fun findCategoryById(categoryId: String, categories: List<Category>) = 
        categories.firstOrNull { it.id == categoryId }

    private fun findCategoryBySlug(slug: String, categories: List<Category>) = 
        categories.firstOrNull { it.slug == slug }

    private fun findCategoryBySlugSeo(slugSeo: String, categories: List<Category>) = 
        categories.firstOrNull { it.slugSeo == slugSeo }

    /**
     * Expands one level only, so grandchildren stay nested inside their parents' subcategories.
     */
    private fun flattenCategories(categories: List<Category>): List<Category> {
        val flatCategories = mutableListOf<Category>()
        for (category in categories) {
            if (category.hasChilds) {
                flatCategories.addAll(category.subcategories)
            } else {
                flatCategories.add(category)
            }
        }

        return flatCategories.toList()
    }
}
