package com.selmetec.youla.interactor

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
	private val map = HashMap<String, CategoryInteractor>()

	fun get(
			type: String,
			storeId: String
	): CategoryInteractor {
		// One interactor is kept per type and store id pair, so repeated calls return the same
		// instance.
		return map.getOrPut("${type}_$storeId") {
			val categoryRepository: CategoryRepository = when(type){
				"main_category_type" -> {
					// The main type ignores storeId, so every store id shares this one repository.
					categoryRepositoryImpl
				}
				"store_category_type" -> {
					StoreCategoryRepository(storeApi, categoriesMapper, storeId)
				}
				else -> throw IllegalArgumentException("invalid $type categoryInteractor")
			}
			CategoryInteractor(categoryRepository, errorReportHolder)
		}
	}
}
