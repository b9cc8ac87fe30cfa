/*
 * Provides reactive category lookups over one category repository: preloading, lookup by id, slug
 * or SEO slug, sibling and child update streams, and walking a category's parent chain.
 * getTopParent resolves the starting category by slug, or by id if the slug is blank, then
 * mergeWithNextParents appends each parent until one reports no parent. The payment check,
 * getParent and the public getBySlugSeo all build on that chain. Every call goes to the repository
 * passed in.
 */
package com.selmetec.youla.interactor

import android.annotation.SuppressLint

import com.selmetec.youla.models.category.Category
import com.selmetec.youla.repository.CategoryRepository
import com.selmetec.youla.utils.ktx.toSingle
import com.selmetec.youla.utils.timber.ErrorReportHolder

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

import javax.inject.Inject

import timber.log.Timber

class CategoryInteractor @Inject constructor(
		private val categoryRepository: CategoryRepository,
		private val errorReportHolder: ErrorReportHolder) {

	private val isValidData: Boolean
		get() = categoryRepository.isValidData()

	fun preloadData(): Completable {
		// When the repository already reports valid data this completes at once; otherwise it
		// loads every category and keeps only completion or error.
		return if (isValidData)
			Completable.complete()
		else getAll().ignoreElement()
	}

	fun getById(categoryId: String): Single<Category> {
		return categoryRepository.getById(categoryId)
	}

	private fun getAll(): Single<List<Category>> {
		return categoryRepository.getAll()
	}

	fun getSiblingsUpdates(parentId: String?): Flowable<List<Category>> {
		return categoryRepository.getSiblingsUpdates(parentId)
	}

	fun getAllChildsWithoutGroupingUpdates(): Flowable<List<Category>> {
		return categoryRepository.getAllChildsWithoutGroupingUpdates()
	}

	@SuppressLint("TimberExceptionLogging")
	fun isPaymentOptionAvailable(categoryToCheck: Category?): Maybe<Boolean> {
		// A null or fake category yields true. Otherwise the check uses lastChildCategory, or the
		// category itself when that child is fake.
		return categoryToCheck?.takeIf { !it.isFake }?.let {
			val lastChildCategory = it.lastChildCategory
			val checkCategory = if (lastChildCategory.isFake) it else lastChildCategory
			isNeedShowPaymentInfoBlock(checkCategory)
					.doOnError { throwable ->
						errorReportHolder.setParam("slug", checkCategory.slug.orEmpty())
						// Errors are reported with the category's slug and id, then become false.
						// A category without a parent still completes empty, because getTopParent
						// is empty for it.
						errorReportHolder.setParam("id", checkCategory.id.orEmpty())
						Timber.e(throwable)
					}
					.onErrorReturn { false }
		} ?: Maybe.just(true)
	}

	@JvmOverloads
	@Throws(NoSuchElementException::class)
	fun getTopParent(
			childCategory: Category,
			isIgnoreTopParent: Boolean = false
	): Maybe<Category> {
		// Slug is tried before id; if both are null or blank the result is empty and no lookup is
		// made.
		val firstChild = childCategory.takeIf { !it.slug.isNullOrBlank() }?.slug?.let {
			getBySlug(it)
		} ?: childCategory.takeIf { !it.id.isNullOrBlank() }?.id?.let {
			getById(it)
		} ?: return Maybe.empty()
		return firstChild
				.map { mutableListOf(it) }
				.flatMap { mergeWithNextParents(it) }
				.flatMapMaybe {
					when {
						// A chain of one element means no parent was found, so the result is
						// empty. With isIgnoreTopParent, the last element is dropped before
						// toSingle. For example, [child, mid, root] becomes [child, mid].
						it.size == 1 -> Maybe.empty()
						isIgnoreTopParent -> Maybe.just(it.dropLast(1).toSingle())
						else -> Maybe.just(it.toSingle())
					}
				}
	}

	fun isNeedShowPaymentInfoBlock(lastCategory: Category): Maybe<Boolean> {
		// An empty top parent stays empty here, so callers get no value rather than false.
		return getTopParent(lastCategory)
				.map { it.isPaymentAvailable }
	}

	private fun getBySlug(categorySlug: String): Single<Category> {
		return categoryRepository.getBySlug(categorySlug)
	}

	fun getBySlugSeo(parentSlugSeo: String?, childSlugSeo: String?): Single<Category> {
		// Without a parent SEO slug, this resolves the top parent of Category.FAKE_INSTANCE.
		// Maybe.toSingle fails with NoSuchElementException when that Maybe is empty.
		return parentSlugSeo?.let { parentCategorySlug ->
			getBySlugSeo(parentCategorySlug)
					.flatMap { parentCategory ->
						val useSingle = !childSlugSeo.isNullOrBlank()

						// The child is looked up by SEO slug under the resolved parent's id, and
						// its top parent is returned.
						val withSlugSeoSource = getByCustomSelection(
								"slug_seo = ? AND parent_id = ? ",
								arrayOf(childSlugSeo, parentCategory.id)
						)
								.map { Category.FAKE_INSTANCE.apply { id = it.id } }
								.flatMap { getTopParent(it).toSingle() }

						val withParentSource = parentCategory.id?.let {
							getTopParent(Category.FAKE_INSTANCE.apply { id = it }, true).toSingle()
						}

						// Both sources are built, but only the chosen one is returned into the
						// flatMap and subscribed.
						if (useSingle) withSlugSeoSource else withParentSource
					}
		} ?: getTopParent(Category.FAKE_INSTANCE).toSingle()
	}

	private fun getBySlugSeo(categorySlugSeo: String): Single<Category> {
		return categoryRepository.getBySlugSeo(categorySlugSeo)
	}

	fun getParent(childCategory: Category): Single<Category> {
		// When the category has no parent chain, the category itself is returned.
		return getTopParent(childCategory)
				.defaultIfEmpty(childCategory)
				.toSingle()
	}

	internal fun getByCustomSelection(
			selection: String?,
			selectionArgs: Array<String?>
	): Single<Category> {
		// The repository takes non-null strings, so a null selection or argument becomes an empty
		// string.
		return categoryRepository.getByCustomSelection(selection.orEmpty(), selectionArgs.map { it.orEmpty() }.toTypedArray())
	}

	/**
	 * Each step fetches the last element's parent by localParentId and recurses with it appended.
	 * If a category has a parent but a null localParentId, the throw inside flatMap reaches
	 * subscribers as an error.
	 */
	internal fun mergeWithNextParents(categories: List<Category>): Single<List<Category>> {
		return Single.just(categories)
				.flatMap { family ->
					family.last()
							.takeIf { category -> category.hasParent }
							?.let { parentCategory ->
								getById(parentCategory.localParentId
										?: throw NoSuchElementException("Missing category in cache"))
										.map { family.plus(it) }
										.flatMap { mergeWithNextParents(it) }
							} ?: Single.just(family)
				}
	}
}
