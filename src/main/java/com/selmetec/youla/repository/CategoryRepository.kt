/*
 * Declares how categories are read. Single methods give a one-time result, and Flowable methods
 * give a stream of updates. Categories can be looked up by id, slug, SEO slug, parent, or a custom
 * selection with arguments.
 */
package com.selmetec.youla.repository

import com.selmetec.youla.models.category.Category
import io.reactivex.Flowable
import io.reactivex.Single

interface CategoryRepository {

    fun getAllChildsWithoutGroupingUpdates(): Flowable<List<Category>>

    fun getByCustomSelection(selection: String, args: Array<String>): Single<Category>

    fun getAll(): Single<List<Category>>

    fun getSiblingsUpdates(parentId: String?): Flowable<List<Category>>

    fun getById(categoryId: String): Single<Category>

    fun getBySlug(categorySlug: String): Single<Category>

    fun getBySlugSeo(categorySlugSeo: String): Single<Category>

    fun isValidData(): Boolean
}
