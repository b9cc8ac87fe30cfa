/*
 * Stores the category tree in the categories table and reads it back through the content resolver,
 * with one raw database query for default subcategories. save flattens nested categories into rows
 * that carry parent_id and a position index, and stamps the "categories_cache" load date that
 * isValidData later checks together with row presence. Reads either return a single match as a
 * Maybe, which completes empty when nothing matches, or a Flowable from the shared
 * DBFlowableProvider that keeps emitting lists. The same CursorToCategoryMapper turns every cursor
 * row back into a Category.
 */
package com.selmetec.youla.categories.impl.internal.data

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import com.selmetec.youla.base.database.api.AppDatabase
import com.selmetec.youla.base.database.api.DBUri
import com.selmetec.youla.base.database.api.utils.OPERATOR
import com.selmetec.youla.base.database.api.utils.Selection
import com.selmetec.youla.base.utils.ktx.bulkInsert
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.categories.impl.internal.data.mapper.CategoryToContentValuesMapper
import com.selmetec.youla.categories.impl.internal.data.mapper.CursorToCategoryMapper
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.provider.DBFlowableProvider
import com.selmetec.youla.domain.interactor.LoadDateManager
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

class CategoryDao @Inject constructor(
    private val database: AppDatabase,
    private val contentResolver: ContentResolver,
    private val contentValuesMapper: CategoryToContentValuesMapper,
    private val cursorMapper: CursorToCategoryMapper,
    private val loadDateManager: LoadDateManager,
    private val schedulersFactory: SchedulersFactory,
    executors: YExecutors
) {

    private val categoriesUri: Uri = DBUri.categories
    private val localOrderSort: String = "local_order ASC"
    private val levelOrderSort: String = "level_order ASC"

    /**
     * Built at construction with the background handler when there is one, otherwise the main
     * handler; if both are null the !! throws, so at least one must be set.
     */
    private val provider = DBFlowableProvider<Category>(
        contentResolver,
        (executors.backgroundHandler ?: executors.mainHandler)!!,
        schedulersFactory.work
    )

    /**
     * Turns the current root list into a query for their direct children, with an extra OR that
     * also matches the row whose id is "1000000". An empty root list yields a bare Selection with
     * no conditions added.
     */
    private fun buildParentSelection(parentCategories: List<Category>): Selection {
        return when {
            parentCategories.isNotEmpty() -> {
                val parentIds = parentCategories.map { it.id }
                Selection().apply {
                    multiplyEquals("parent_id", parentIds)
                    addOrCondition(
                        "id",
                        OPERATOR.EQUAL,
                        "1000000"
                    )
                }
            }
            else -> {
                Selection()
            }
        }
    }

    private fun provideListForSelection(selection: Selection): Flowable<List<Category>> {
        return when {
            // When the selection has no conditions, one empty list is emitted instead of starting
            // a live query.
            !selection.isEmpty() -> {
                provider.provideList(
                    categoriesUri,
                    true,
                    categoriesUri,
                    null,
                    selection.selection(),
                    selection.selectionArgs(),
                    levelOrderSort,
                    cursorMapper
                )
            }
            else -> {
                Flowable.just(emptyList())
            }
        }
    }

    /**
     * Reads the table directly, bypassing the content resolver, and returns the child with the
     * lowest local_order, or null when categoryId has no children.
     */
    private fun queryDefaultSubcategory(categoryId: String): Category? {
        val query =
            "SELECT * FROM ${com.selmetec.youla.base.database.api.model.Category.tableName} " +
                    "WHERE parent_id = ? " +
                    "ORDER BY $localOrderSort LIMIT 1"
        // use closes the cursor even though both branches return from inside the block.
        return database.rawQuery(query, arrayOf(categoryId)).use {
            if (it.moveToFirst()) {
                return cursorMapper.apply(it)
            }
            return null
        }
    }

    /**
     * fromCallable turns a null result into an empty completion, so no match gives an empty Maybe;
     * errors are logged and still passed downstream.
     */
    private fun queryRx(selection: String, args: Array<String>): Maybe<Category> = Maybe
        .fromCallable<Category> { queryFirst(selection, args) }
        .subscribeOn(schedulersFactory.work)
        .doOnError(Timber::e)

    private fun queryFirst(selection: String, args: Array<String>): Category? {
        contentResolver.query(categoriesUri, null, selection, args, null).use { cursor ->
            if (cursor?.moveToFirst() == true) {
                return cursorMapper.apply(cursor)
            }
            return null
        }
    }

    private fun hasAnyRows(): Boolean {
        // Elvis binds tighter than >, so a null cursor counts as zero rows and gives false.
        contentResolver.query(categoriesUri, null, null, null, null).use { cursor ->
            return cursor?.count ?: 0 > 0
        }
    }

    /**
     * Appends one row per descendant in depth-first order, each with its index among its siblings
     * and its parent's id. A parent with a null or blank id is skipped together with its whole
     * subtree.
     */
    private fun addChildrenValues(parent: Category, categoriesCv: MutableList<ContentValues>) {
        val parentId = parent.id
        if (!parentId.isNullOrBlank()) {
            for (hierarchyIndex in parent.subcategories.indices) {
                val category = parent.subcategories[hierarchyIndex]
                val values = contentValuesMapper.map(category, hierarchyIndex)
                values.put("parent_id", parentId)
                categoriesCv.add(values)
                addChildrenValues(category, categoriesCv)
            }
        }
    }

    /**
     * Clears the load date under the same key that save sets and isValidData checks.
     */
    fun clearTime() {
        loadDateManager.clear("categories_cache")
    }

    /**
     * Watches root rows (no parent) and on every change switches to a live query of their children
     * sorted by level_order, dropping the previous child query.
     */
    fun getAllChildsWithoutGroupingUpdates(): Flowable<List<Category>> =
        provider.provideList(
            categoriesUri,
            true,
            categoriesUri,
            null,
            "parent_id IS NULL ",
            null,
            null,
            cursorMapper
        )
            .map { buildParentSelection(it) }
            .switchMap { provideListForSelection(it) }

    fun getByCustomSelection(selection: String, args: Array<String>): Maybe<Category> =
        queryRx(selection, args)

    fun getByIdRx(id: String): Maybe<Category> = Maybe
        .fromCallable { getByIdSync(id) }

    fun getByIdSync(id: String): Category? {
        val selection = "id = ? "
        return queryFirst(selection, arrayOf(id))
    }

    fun getBySlug(slug: String): Maybe<Category> {
        return queryRx(
            "slug = ? ",
            arrayOf(slug)
        )
    }

    fun getBySlugSeo(slugSeo: String): Maybe<Category> {
        return queryRx(
            "slug_seo = ? ",
            arrayOf(slugSeo)
        )
    }

    fun getDefaultSubcategoryForCategory(categoryId: String): Maybe<Category> =
        Maybe.fromCallable { queryDefaultSubcategory(categoryId) }

    /**
     * A null or blank parentId selects root rows sorted by level_order with no arguments;
     * otherwise the children of parentId sorted by local_order. Example: "" gives "parent_id IS
     * NULL", while "5" gives "parent_id =?" with the argument "5".
     */
    fun getSiblingsUpdates(parentId: String?): Flowable<List<Category>> {
        val isNull = parentId.isNullOrBlank()
        val selection =
            "parent_id ${if (isNull) "IS NULL" else "=?"}"
        val selectionArgs = if (isNull) null else arrayOf(parentId!!)
        val sort = if (isNull) levelOrderSort else localOrderSort
        return provider.provideList(
            categoriesUri,
            true,
            categoriesUri,
            null,
            selection,
            selectionArgs,
            sort,
            cursorMapper
        )
    }

    /**
     * A null parentId is queried as an empty string; emits true when at least one row has that
     * parent.
     */
    fun hasChilds(parentId: String?): Single<Boolean> =
        queryRx("parent_id = ? ", arrayOf(parentId.orEmpty()))
            .subscribeOn(schedulersFactory.work)
            .isEmpty
            .map { !it }

    /**
     * Needs both rows in the table and an unexpired "categories_cache" date; either one missing
     * gives false.
     */
    fun isValidData(): Boolean = hasAnyRows() && loadDateManager.isNotExpired("categories_cache")

    /**
     * Writes each root with a null parent_id and its list index, followed right after by its
     * descendants. Example: roots [A, B] where A has [A1, A2] give rows A(0), A1(0, parent A),
     * A2(1, parent A), B(1). The load date is set before any row is written.
     */
    fun save(categories: List<Category>) {
        loadDateManager.setLoadDate("categories_cache")
        val categoriesCv = mutableListOf<ContentValues>()
        categories.forEachIndexed { sortIndex, category ->
            val values = contentValuesMapper.map(category, sortIndex)
            values.putNull("parent_id")
            categoriesCv.add(values)
            addChildrenValues(category, categoriesCv)
        }

        contentResolver.bulkInsert(categoriesUri, categoriesCv)
    }
}
