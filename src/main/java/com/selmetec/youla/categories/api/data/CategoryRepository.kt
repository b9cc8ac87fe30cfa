/*
 * Contract for reading categories by slug, SEO slug, id or custom selection, either as Rx Single
 * results, a blocking lookup, or Flowable streams of sibling and child updates.
 */
package com.selmetec.youla.categories.api.data

import com.selmetec.youla.data.model.category.Category
import io.reactivex.Flowable
import io.reactivex.Single

interface CategoryRepository {

    fun isValidData(): Boolean

    fun clearTime()

    fun getBySlugSeo(categorySlugSeo: String): Single<Category>

    /**
     * Blocking counterpart of getByIdAsync; the result may be null.
     */
    fun getByIdSync(categoryId: String): Category?

    fun getByIdAsync(categoryId: String): Single<Category>

    fun getAll(): Single<List<Category>>

    fun getBySlug(categorySlug: String): Single<Category>

    fun getDefaultSubcategoryForCategory(categoryId: String): Single<Category>

    fun hasChilds(parentId: String?): Single<Boolean>

    fun getSiblingsUpdates(parentId: String?): Flowable<List<Category>>

    fun getAllChildsWithoutGroupingUpdates(): Flowable<List<Category>>

    fun getByCustomSelection(selection: String, args: Array<String>): Single<Category>
}
