/*
 * Keeps a category tree in a local table reached through a ContentResolver and exposes it as Rx
 * streams. The companion object creates and drops the table. save flattens the tree depth-first
 * into rows linked by parent_id and records a load date under "categories_cache"; isValidData
 * later checks that date. Single lookups go through get as a Maybe on the work scheduler. Lists
 * come as Flowables from DBFlowableProvider, and getAllChildsWithoutGroupingUpdates chains a
 * top-level query into a query for the children of those rows.
 */
package com.selmetec.youla.repository.category

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

import com.selmetec.youla.database.CreateTableBuilder
import com.selmetec.youla.database.OPERATOR
import com.selmetec.youla.database.Selection
import com.selmetec.youla.base.database.api.DBUri
import com.selmetec.youla.feed.impl.DBFlowableProvider
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.category.CategoryToContentValuesMapper
import com.selmetec.youla.models.category.CursorToCategoryMapper
import com.selmetec.youla.base.utils.ktx.bulkInsert
import com.selmetec.youla.utils.LoadDateManager
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.utils.rx.SchedulersFactory

import io.reactivex.Flowable
import io.reactivex.Maybe

import timber.log.Timber

import javax.inject.Inject

class CategoryDao @Inject constructor(
        private val cr: ContentResolver,
        private val toContentValuesMapper: CategoryToContentValuesMapper,
        private val cursorToCategoryMapper: CursorToCategoryMapper,
        private val loadDateManager: LoadDateManager,
        private val schedulersFactory: SchedulersFactory,
        executors: YExecutors)  {

	companion object {
		@JvmField
		val URI: Uri = Uri.parse(DBUri.PATH_CATEGORIES)
		val tableName: String
			get() = Category::class.java.simpleName

		@JvmStatic
		fun create(database: SQLiteDatabase) {
			val builder = CreateTableBuilder(tableName)
			builder.addIntegerField("id", true, false)
			builder.addVarcharField("slug", 100, false)
			builder.addVarcharField("name", 500, false)
			builder.addVarcharField("icon_url", 1000, false)
			builder.addIntegerField("local_order")
			builder.addIntegerField("level_order")
			builder.addIntegerField("parent_id")
			builder.addIntegerField("exclude_presentations", 0)
			builder.addBooleanField("has_childs")
			builder.addBooleanField("payment_available")
			builder.addBooleanField("new_label")
			builder.addVarcharField("slug_seo", 100, false)
			builder.addIntegerField("distance_default")
			builder.addBooleanField("is_fake_category")

			database.execSQL(builder.convertToString())
		}

		@JvmStatic
		fun drop(database: SQLiteDatabase) {
			// IF EXISTS makes the drop a no-op when the table is absent.
			val query = "DROP TABLE IF EXISTS $tableName"
			database.execSQL(query)
		}
	}

	private val dbUri = DBUri.categories
	private val baselSortOrder = "local_order ASC"
	private val firstLevelSortOrder = "level_order ASC"
	/**
	 * Uses the background handler when executors provides one, otherwise the main handler.
	 */
	private val categoryListProvider: DBFlowableProvider<Category> = DBFlowableProvider(cr, executors.backgroundHandler ?: executors.mainHandler)

	/**
	 * && short-circuits, so an empty table is invalid whatever the load date, and the date is not
	 * checked at all in that case.
	 */
	fun isValidData(): Boolean = isHasCategories() && loadDateManager.isNotExpired("categories_cache")

	/**
	 * A null cursor counts as no categories; use closes the cursor after counting.
	 */
	private fun isHasCategories(): Boolean =
		cr.query(dbUri, null, null, null, null)?.use { it.count > 0 } ?: false

	fun getById(id: String) : Maybe<Category> {
		val selection = "id = ? "
		val arguments = arrayOf(id)
		return get(selection, arguments)
	}

	fun getBySlug(slug: String) : Maybe<Category> {
		val selection = "slug = ? "
		val arguments = arrayOf(slug)
		return get(selection, arguments)
	}

	fun getBySlugSeo(slugSeo: String) : Maybe<Category> {
		val selection = "slug_seo = ? "
		val arguments = arrayOf(slugSeo)
		return get(selection, arguments)
	}

	/**
	 * The selection and arguments are passed unchanged, so the caller must supply one argument per
	 * placeholder.
	 */
	fun getByCustomSelection(selection: String, args: Array<String>): Maybe<Category> =
		get(selection, args)

	@SuppressLint("Recycle")
	private fun get(selection: String, arguments: Array<String>) : Maybe<Category> {
		// Only the first matching row is mapped; a null cursor or no rows completes empty. The
		// query runs at subscription on the work scheduler, and errors are logged and still
		// delivered downstream.
		return Maybe.create<Category> { emitter ->
			val cursor = cr.query(dbUri, null, selection, arguments, null)
			if (cursor == null) {
				emitter.onComplete()
			} else {
				cursor.use {
					if (it.moveToFirst()) {
						emitter.onSuccess(cursorToCategoryMapper.apply(it))
					} else {
						emitter.onComplete()
					}
				}
			}
		}
		.subscribeOn(schedulersFactory.work)
		.doOnError { Timber.e(it) }
	}

	fun save(categories: List<Category>) {
        // The load date is recorded before any rows are built or inserted.
        loadDateManager.setLoadDate("categories_cache")
        // For top-level [A with children B, C], the rows are A (index 0), B (index 0), C (index
        // 1), each subtree following its parent. The index passed to the mapper is the position
        // among siblings.
        val category = categories
			.foldIndexed(mutableListOf<ContentValues>()) { index, list, category ->
				val cv = toContentValuesMapper.map(category, index)
				// Top-level rows get an explicit null parent, which the IS NULL queries below
				// select on.
				cv.putNull("parent_id")
				list.add(cv)
				saveChildCategories(category, list)
				list
			}
		cr.bulkInsert(dbUri, category)
	}

	private fun saveChildCategories(parent: Category, categoriesCv: MutableList<ContentValues>) {
		val parentId = parent.id
		// A parent with a null or blank id adds none of its descendants, since children would have
		// no id to point at.
		if (parentId == null || parentId.isBlank()) {
			return
		} else {
			parent.subcategories.forEachIndexed { idx, category ->
				val childCv = toContentValuesMapper.map(category, idx)
				childCv.put("parent_id", parentId)
				categoriesCv.add(childCv)
				// Recursion covers any depth, and idx restarts at 0 for each sibling group.
				saveChildCategories(category, categoriesCv)
			}
		}
	}

	fun getSiblingsUpdates(parentId: String?): Flowable<List<Category>> {
		val isFirstLvl = parentId == null || parentId.isBlank()
		// Top level uses IS NULL because SQL equality never matches NULL; for example, a null or
		// blank parentId yields "parent_id IS NULL" with no arguments.
		val selection = "parent_id ${if (isFirstLvl) "IS NULL" else "=?"}"
		// parentId is non-null here because isFirstLvl is false.
		val arguments = if (isFirstLvl) null else arrayOf(parentId!!)
		return categoryListProvider.provideList(
				dbUri,
				true,
				dbUri,
				null,
				selection,
				arguments,
				if (isFirstLvl) firstLevelSortOrder else baselSortOrder,
				cursorToCategoryMapper)
	}

	fun getAllChildsWithoutGroupingUpdates(): Flowable<List<Category>> =
		categoryListProvider.provideList(
				dbUri,
				true,
				dbUri,
				null,
				"parent_id IS NULL ",
				null,
				null,
				cursorToCategoryMapper)
			.map { parentCategories ->
				if (parentCategories.isEmpty()) {
					// An empty Selection tells the switchMap to emit an empty list without
					// querying.
					Selection()
				} else {
					Selection().apply {
						// Builds a parent_id condition from the ids of the current top-level rows.
						multiplyEquals("parent_id", parentCategories.map { it.id })
						// the category with id 1000000 is always included as well
						addOrCondition("id", OPERATOR.EQUAL, "1000000")
					}
				}
			}
			.switchMap {
				// switchMap discards the previous child query whenever the top-level list emits
				// again.
				if (it.isEmpty()) {
					Flowable.just(emptyList<Category>())
				} else {
					categoryListProvider.provideList(
							dbUri,
							true,
							dbUri,
							null,
							it.selection(),
							it.selectionArgs(),
							firstLevelSortOrder,
							cursorToCategoryMapper)
				}
			}
}
