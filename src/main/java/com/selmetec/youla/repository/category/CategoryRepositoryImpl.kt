package com.selmetec.youla.repository.category

import com.selmetec.youla.api.CategoryApi
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.repository.CategoryRepository
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

/**
 * The category tree comes from the API through getAll, which stores it in the DAO; every other
 * read is served from the DAO. A lookup that finds no row fails with NoSuchElementException.
 */
class CategoryRepositoryImpl @Inject constructor(
    private val api: CategoryApi,
    private val dao: CategoryDao
) : CategoryRepository {

    override fun getAllChildsWithoutGroupingUpdates(): Flowable<List<Category>> =
        dao.getAllChildsWithoutGroupingUpdates()

    override fun getByCustomSelection(selection: String, args: Array<String>): Single<Category> =
        dao.getByCustomSelection(selection, args).toSingle()

    override fun getAll(): Single<List<Category>> =
        api.getCategories().doOnSuccess { dao.save(it) }

    override fun getSiblingsUpdates(parentId: String?): Flowable<List<Category>> =
        dao.getSiblingsUpdates(parentId)

    override fun getById(categoryId: String): Single<Category> = dao.getById(categoryId).toSingle()

    override fun getBySlug(categorySlug: String): Single<Category> = dao.getBySlug(categorySlug).toSingle()

    override fun getBySlugSeo(categorySlugSeo: String): Single<Category> =
        dao.getBySlugSeo(categorySlugSeo).toSingle()

    override fun isValidData(): Boolean = dao.isValidData()
}
