/*
 * Reactive contract for reading and navigating a category tree. Results come back as RxJava types:
 * Single for one required result, Maybe for a result that may be absent, Flowable for streams that
 * keep emitting, and Completable for work that only signals completion.
 */
package com.selmetec.youla.categories.api.domain

import com.selmetec.youla.data.model.category.Category
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

interface CategoryInteractor {

    /**
     * Completes without a value once loading has finished, or fails with an error.
     */
    fun preloadData(): Completable

    /**
     * Flowable, so subscribers get a new list each time the data changes, not just one snapshot.
     */
    fun getAllChildsWithoutGroupingUpdates(): Flowable<List<Category>>

    /**
     * The parent id may be null.
     */
    fun hasChilds(parentId: String?): Single<Boolean>

    fun getById(categoryId: String): Single<Category>

    fun getBySlug(categorySlug: String): Single<Category>

    fun getBySlugSeo(parentSlugSeo: String?, childSlugSeo: String?): Single<Category>

    fun getSiblingsUpdates(parentId: String?): Flowable<List<Category>>

    fun getParent(childCategory: Category, isIgnoreTopParent: Boolean): Single<Category>

    /**
     * Kotlin resolves a one-argument call to this overload, not to the one below, because this one
     * needs no default value.
     */
    fun getTopParent(childCategory: Category): Maybe<Category>

    fun getTopParent(
        childCategory: Category, isIgnoreTopParent: Boolean = false
    ): Maybe<Category>

    /**
     * Maybe, so the result may be empty instead of holding a category.
     */
    fun restoreBranch(category: Category): Maybe<Category>

    fun isNeedShowPaymentInfoBlock(lastCategory: Category): Maybe<Boolean>

    fun isPaymentOptionAvailable(category: Category?): Maybe<Boolean>

    /**
     * Synchronous call with no return value, unlike the reactive methods above.
     */
    fun clearTime()
}
