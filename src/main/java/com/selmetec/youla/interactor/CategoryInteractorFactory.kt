/*
 * Hands out one CategoryInteractor per type and store id, built on first request and cached. The
 * main type reuses the injected repository. The store type wraps a StoreCategoryRepository for
 * that store in an adapter that converts each category into the older model.
 */
package com.selmetec.youla.interactor

import com.google.gson.Gson
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.repository.CategoryRepository
import com.selmetec.youla.repository.category.CategoryRepositoryImpl
import com.selmetec.youla.store.data.api.StoreApi
import com.selmetec.youla.store.data.mapper.StoreCategoriesMapper
import com.selmetec.youla.store.data.repository.StoreCategoryRepository
import com.selmetec.youla.utils.timber.ErrorReportHolder

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CategoryInteractorFactory @Inject constructor(
		private val categoryRepositoryImpl: CategoryRepositoryImpl,
		private val storeApi: StoreApi,
		private val categoriesMapper: StoreCategoriesMapper,
		private val errorReportHolder: ErrorReportHolder) {
	/**
	 * Keys are "type_storeId", for example "store_category_type_42".
	 */
	private val map = HashMap<String, CategoryInteractor>()

	fun get(
			type: String,
			storeId: String
	): CategoryInteractor {
		// The main type is also keyed by storeId, so each store id gets its own interactor over
		// the same shared repository. An unknown type throws before anything is stored, so nothing
		// is cached for it.
		return map.getOrPut("${type}_$storeId") {
			val categoryRepository: CategoryRepository = when(type){
				"main_category_type" -> {
					categoryRepositoryImpl
				}
				"store_category_type" -> {
					// The store repository gives the current Category; each is copied into the older model
					// through its JSON (both carry the same serialized names).
					val store = StoreCategoryRepository(storeApi, categoriesMapper, storeId)
					val gson = Gson()
					fun com.selmetec.youla.data.model.category.Category.old() = gson.fromJson(gson.toJson(this), Category::class.java)
					// Every method forwards to the store repository and converts each emitted
					// category, or each element of an emitted list, with old(). isValidData passes
					// through as is.
					object : CategoryRepository {
						override fun getAllChildsWithoutGroupingUpdates() = store.getAllChildsWithoutGroupingUpdates().map { it.map { c -> c.old() } }
						override fun getByCustomSelection(selection: String, args: Array<String>) = store.getByCustomSelection(selection, args).map { it.old() }
						override fun getAll() = store.getAll().map { it.map { c -> c.old() } }
						override fun getSiblingsUpdates(parentId: String?) = store.getSiblingsUpdates(parentId).map { it.map { c -> c.old() } }
						override fun getById(categoryId: String) = store.getByIdAsync(categoryId).map { it.old() }
						override fun getBySlug(categorySlug: String) = store.getBySlug(categorySlug).map { it.old() }
						override fun getBySlugSeo(categorySlugSeo: String) = store.getBySlugSeo(categorySlugSeo).map { it.old() }
						override fun isValidData() = store.isValidData()
					}
				}
				else -> throw IllegalArgumentException("invalid $type categoryInteractor")
			}
			CategoryInteractor(categoryRepository, errorReportHolder)
		}
	}
}
