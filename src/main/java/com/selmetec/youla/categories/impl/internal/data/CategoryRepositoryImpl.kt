/*
 * Serves category reads from the local DAO and refills it from the network when needed. getAll
 * fetches all categories from CategoryApi and saves them, which also refreshes the cache date.
 * Single lookups and live lists first run getAll when isValidData is false, and run it once more
 * if the local result comes back empty. hasChilds, getByIdSync and isValidData go straight to the
 * DAO without any refetch.
 */
package com.selmetec.youla.categories.impl.internal.data

import com.selmetec.youla.categories.api.data.CategoryRepository
import com.selmetec.youla.data.model.category.Category
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

class CategoryRepositoryImpl @Inject constructor(
    private val api: CategoryApi,
    private val dao: CategoryDao
) : CategoryRepository {


    override fun clearTime() {
        dao.clearTime()
    }

    /**
     * Errors are logged and passed on; only a successful response is written to the DAO.
     */
    override fun getAll(): Single<List<Category>> {
        return api.getCategories()
            .doOnError(Timber::e)
            .doOnSuccess { dao.save(it) }
    }

    override fun getAllChildsWithoutGroupingUpdates(): Flowable<List<Category>> {
        return dao.getAllChildsWithoutGroupingUpdates().withFreshness()
    }

    override fun getByCustomSelection(selection: String, args: Array<String>): Single<Category> {
        return dao.getByCustomSelection(selection, args).toSingleFresh()
    }

    override fun getByIdAsync(categoryId: String): Single<Category> {
        return dao.getByIdRx(categoryId).toSingleFresh()
    }

    override fun getByIdSync(categoryId: String): Category? = dao.getByIdSync(categoryId)

    override fun getBySlug(categorySlug: String): Single<Category> {
        return dao.getBySlug(categorySlug).toSingleFresh()
    }

    override fun getBySlugSeo(categorySlugSeo: String): Single<Category> {
        return dao.getBySlugSeo(categorySlugSeo).toSingleFresh()
    }

    override fun getDefaultSubcategoryForCategory(categoryId: String): Single<Category> {
        return dao.getDefaultSubcategoryForCategory(categoryId).toSingleFresh()
    }

    override fun getSiblingsUpdates(parentId: String?): Flowable<List<Category>> {
        return dao.getSiblingsUpdates(parentId).withFreshness()
    }

    override fun hasChilds(parentId: String?): Single<Boolean> {
        return dao.hasChilds(parentId)
    }

    override fun isValidData(): Boolean {
        return dao.isValidData()
    }

    /**
     * If the lookup is still empty after the extra refetch, toSingle fails with
     * NoSuchElementException.
     */
    private fun Maybe<Category>.toSingleFresh(): Single<Category> {
        return ensureFresh()
            .switchIfEmptyFresh(this)
            .toSingle()
    }
    private fun Flowable<List<Category>>.withFreshness(): Flowable<List<Category>> {
        return ensureFresh().flatMapFresh(this)
    }
    /**
     * Each list from the outer stream switches to a new subscription of requestedSource,
     * cancelling the previous one; an empty list first runs getAll and subscribes only after it
     * succeeds.
     */
    private fun Flowable<List<Category>>.flatMapFresh(requestedSource: Flowable<List<Category>>): Flowable<List<Category>> {
        return switchMap {
            if (it.isEmpty()) {
                getAll()
                    .ignoreElement()
                    .andThen(requestedSource)
            } else {
                requestedSource
            }
        }
    }
    /**
     * The refetch runs only when this Maybe completes empty, and requestedSource is then
     * subscribed again after the save.
     */
    private fun Maybe<Category>.switchIfEmptyFresh(requestedSource: Maybe<Category>) : Maybe<Category> {
        return switchIfEmpty(
            getAll().ignoreElement().andThen(requestedSource)
        )
    }
    /**
     * isValidData runs synchronously when this is called, not on subscription, so whether getAll
     * runs first is fixed when the chain is built.
     */
    private fun Maybe<Category>.ensureFresh(): Maybe<Category> {
        val freshObservable = this
        return if (dao.isValidData()) freshObservable else getAll().ignoreElement().andThen(freshObservable)
    }
    /**
     * Same check as the Maybe variant, applied to live lists.
     */
    private fun Flowable<List<Category>>.ensureFresh(): Flowable<List<Category>> {
        val freshObservable = this
        return if (dao.isValidData()) freshObservable else getAll().ignoreElement().andThen(freshObservable)
    }
}
