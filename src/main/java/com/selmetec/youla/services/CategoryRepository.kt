/*
 * Reads categories from the content provider as Rx streams built on CategoryFlowableQuery with the
 * main handler. loadById can answer from an in-memory map that it fills itself. The flattened
 * listing reads top-level rows, then runs a second query for their children plus the default
 * top-level category.
 */
package com.selmetec.youla.services

import android.content.ContentResolver
import com.selmetec.youla.database.OPERATOR
import com.selmetec.youla.database.Selection
import com.selmetec.youla.database.YContentProvider
import com.selmetec.youla.database.models.Category
import com.selmetec.youla.database.rx.CategoryFlowableQuery
import com.selmetec.youla.models.entity.CategoryEntity
import com.selmetec.youla.utils.YExecutors
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single

class CategoryRepository(private val cr: ContentResolver, private val executors: YExecutors) {

    private val baselSortOrder = "local_order ASC"
    private val firstLevelSortOrder = "level_order ASC"
    private val baseUri = YContentProvider.buildUri(Category.URI.CATEGORIES)
    /**
     * Filled only by loadById when useCache is true; entries are never removed here.
     */
    private val cache = HashMap<String, CategoryEntity>()

    fun loadById(id: String, useCache: Boolean): Single<CategoryEntity> {
        val query = CategoryFlowableQuery(cr, executors.mainHandler)
        query.uri = baseUri
        query.selection = "id = ? "
        query.args = arrayOf(id)
        if (useCache && cache.containsKey(id)) {
            return Single.just(cache[id])
        }
        // Empty results are skipped, so the Single completes with the first emission that holds
        // the row, and it takes that list's first element.
        return Flowable.create(query, BackpressureStrategy.LATEST)
                .filter { categories -> !categories.isEmpty() }
                .map { list -> list[0] }
                .doAfterNext { category -> if (useCache) cache[id] = category }
                .firstOrError()
    }

    // in case of null or empty -- load category level-1
    fun loadChildListById(patent: String?): Flowable<List<CategoryEntity>> {
        // A null or empty parent means top level: the selection becomes "parent_id IS NULL" with
        // no args and level_order sorting. Otherwise it is "parent_id =?" bound to the id, sorted
        // by local_order.
        val isFirstLevel = patent.isNullOrEmpty()
        val query = CategoryFlowableQuery(cr, executors.mainHandler)
        query.uri = baseUri
        query.selection = "parent_id " + if (isFirstLevel) "IS NULL" else "=?"
        query.args = if (isFirstLevel) null else arrayOf(patent!!)
        query.sortOrder = if (isFirstLevel) firstLevelSortOrder else baselSortOrder
        return Flowable.create(query, BackpressureStrategy.LATEST)
    }

    fun loadChildListByIdWithoutGroupingLayer(): Flowable<List<CategoryEntity>> {
        val query = CategoryFlowableQuery(cr, executors.mainHandler).apply {
            uri = baseUri
            selection = "parent_id IS NULL "
        }
        return Flowable.create<List<CategoryEntity>>(query, BackpressureStrategy.LATEST)
                .map {
                    // If no row is default, defId stays empty and no id condition is added below.
                    // With several defaults, the last one wins.
                    var defId = ""
                    val ids: MutableList<String> = ArrayList(it.size)
                    for (c in it) {
                        if (c.isDefault) defId = c.id
                        ids.add(c.id)
                    }
                    return@map Pair(defId, ids)
                }
                .map { (defId, ids) ->
                    return@map Selection().apply {
                        if (!ids.isEmpty()) multiplyEquals("parent_id", ids)
                        if (defId.isNotEmpty()) addOrCondition("id", OPERATOR.EQUAL, defId)
                    }
                }
                .map {
                    // With no top-level ids and no default, the Selection is empty and no second
                    // query runs. Otherwise query() runs synchronously inside this map.
                    return@map when {
                        it.isEmpty -> emptyList()
                        else -> CategoryFlowableQuery(cr, executors.mainHandler).apply {
                            uri = baseUri
                            selection = it.selection()
                            args = it.selectionArgs()
                            sortOrder = firstLevelSortOrder
                        }.query()
                    }
                }
    }

}
