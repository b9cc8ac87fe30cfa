/*
 * Resolves categories through the repository and rebuilds a category's ancestors as one linked
 * branch. getTopParent looks a category up by slug or id. mergeWithNextParents and
 * mergeFamilyWithParent then follow localParentId step by step, collecting a list that starts with
 * the child and ends with the root. linkCategoryChain turns that list into a root-first chain of
 * single subcategories by assigning subcategories on the fetched Category objects. getParent,
 * restoreBranch, getBySlugSeo and the payment checks build on that chain, and the remaining public
 * methods pass straight through to the repository.
 */
package com.selmetec.youla.categories.impl.internal.domain

import android.annotation.SuppressLint
import com.selmetec.youla.categories.api.data.CategoryRepository
import com.selmetec.youla.categories.api.domain.CategoryInteractor
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.utils.timber.ErrorReportHolder
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleSource
import javax.inject.Inject
import timber.log.Timber

internal class CategoryInteractorImpl @Inject constructor(
        private val categoryRepository: CategoryRepository,
        private val errorReportHolder: ErrorReportHolder) : CategoryInteractor {
    override fun getById(categoryId: String): Single<Category> {
        return categoryRepository.getByIdAsync(categoryId)
    }

    override fun getBySlug(categorySlug: String): Single<Category> {
        return categoryRepository.getBySlug(categorySlug)
    }

    /**
     * If there is no parent or nothing to look up, the Maybe is empty and the child itself is
     * emitted, so the Single does not fail on an empty result.
     */
    override fun getParent(childCategory: Category, isIgnoreTopParent: Boolean): Single<Category> {
        return getTopParent(childCategory, isIgnoreTopParent)
                .defaultIfEmpty(childCategory)
                .toSingle()
    }

    /**
     * Нужно получить иерархию родителей и связать их.
     * Так ребенок1 очередной ребенок2 - ребенок3. Нужно связать ребенок1->ребенок2->ребенок3
     */
    override fun getTopParent(childCategory: Category): Maybe<Category> = getTopParent(childCategory, false)

    /**
     * @param isIgnoreTopParent нужно ли игнорировать базовое меню.
     * Если стоит true то nestedCategory = ребенок1->ребенок2
     * например есть ветка: авто->узбекистан->тошкент->ребенок1->ребенок2
     */
    @JvmOverloads
    @Throws(NoSuchElementException::class)
    override fun getTopParent(childCategory: Category, isIgnoreTopParent: Boolean): Maybe<Category> {
        // A non-blank slug takes precedence, and the id is used only when the slug is null or
        // blank.
        val requestByField = !childCategory.slug.isNullOrBlank()
        val identify = if (requestByField) childCategory.slug else childCategory.id

        // With neither a usable slug nor an id, the result is empty rather than an error.
        return if (!identify.isNullOrBlank()) {
            // Если есть какое-либо id или slug мы можем получить категорию из БД
            // и далее все родительские категории
            (if (requestByField) getBySlug(identify) else getById(identify))
                    .map { mutableListOf(it) }
                    .flatMap(this::mergeWithNextParents)
                    .flatMapMaybe { family ->
                        when {
                            // Пришла только базовая категория, значит это корень нашего дерева,
                            // в этом случае возвращаем Maybe.empty(), т.к. у исходной категории не назначен родитель
                            family.size == 1 -> Maybe.empty()
                            // Example: the family [child, parent, root] becomes [child, parent]
                            // linked as parent -> child, and without the flag it is linked as root
                            // -> parent -> child.
                            isIgnoreTopParent -> {
                                // Игнорируем самую верхнюю категорию
                                val familyWithoutBase = family.dropLast(1)
                                Maybe.just(linkCategoryChain(familyWithoutBase))
                            }
                            else -> Maybe.just(linkCategoryChain(family))
                        }
                    }
        } else {
            Maybe.empty()
        }
    }

    override fun getBySlugSeo(parentSlugSeo: String?, childSlugSeo: String?): Single<Category> {
        return if (parentSlugSeo == null) {
            // toSingle turns an empty chain into a NoSuchElementException error instead of an
            // empty result.
            getTopParent(Category.FAKE_INSTANCE).toSingle()
        } else {
            findBySlugSeo(parentSlugSeo)
                    .flatMap { parentCategory ->
                        resolveChildBySlugSeo(childSlugSeo, this, parentCategory)
                    }
        }
    }

    /**
     * With a non-blank child slug, this finds the child by slug_seo under parentCategory.id and
     * returns its full chain from the root. Otherwise it returns the parent's chain without the
     * top category. Both sources are built before the choice, and the result is null when the
     * child slug is blank and the parent has no id.
     */
    private fun resolveChildBySlugSeo(childSlugSeo: String?, impl: CategoryInteractorImpl, parentCategory: Category): SingleSource<Category>? {
        val isSlugPresent = childSlugSeo.isNullOrBlank().not()

        val query = "slug_seo = ? AND parent_id = ? "

        // Null values become empty strings because the selection argument array holds non-null
        // strings only.
        val childBySlugSeo = impl.queryBySelection(query, arrayOf(childSlugSeo.orEmpty(), parentCategory.id.orEmpty()))
                .map { child -> createFakeWithId(child) }
                .flatMap { child -> child.getTopParent(impl) }

        val fakeWithParentId = parentCategory.id
                ?.let { childParentId ->
                    getTopParentMaybe(childParentId, impl, isIgnoreTopParent = true)
                }

        return if (isSlugPresent) {
            childBySlugSeo
        } else {
            fakeWithParentId?.toSingle()
        }
    }

    override fun getSiblingsUpdates(parentId: String?): Flowable<List<Category>> {
        return categoryRepository.getSiblingsUpdates(parentId)
    }

    override fun hasChilds(parentId: String?): Single<Boolean> {
        return categoryRepository.hasChilds(parentId)
    }

    override fun getAllChildsWithoutGroupingUpdates(): Flowable<List<Category>> {
        return categoryRepository.getAllChildsWithoutGroupingUpdates()
    }

    /**
     * A fake category is rebuilt from its localParentId. The parent's chain is fetched without the
     * top category and the fake is attached to the chain head. Any error becomes FAKE_INSTANCE,
     * while an empty chain stays empty.
     */
    override fun restoreBranch(category: Category): Maybe<Category> {
        if (category.isFake.not()) return getTopParent(category, true)

        return if (category.hasParent) {
            val parentFake = Category.FAKE_INSTANCE.apply { id = category.localParentId }
            getTopParent(parentFake, true)
                    .map { parentChain -> parentChain.attachChildTo(category) }
                    .onErrorReturnItem(Category.FAKE_INSTANCE)
        } else {
            val withoutParent = category
            Maybe.just(withoutParent)
        }
    }

    /**
     * The chain head is the root, so the answer comes from the root's isPaymentAvailable. A
     * category that is itself a root gives an empty result.
     */
    override fun isNeedShowPaymentInfoBlock(lastCategory: Category): Maybe<Boolean> {
        return getTopParent(lastCategory)
                .map(Category::isPaymentAvailable)
    }

    @SuppressLint("TimberExceptionLogging")
    override fun isPaymentOptionAvailable(category: Category?): Maybe<Boolean> {
        // A missing or fake category counts as allowing payment.
        return if (category == null || category.isFake) {
            Maybe.just(true)
        } else {
            // The deepest linked child is checked unless that child is fake, in which case the
            // category itself is used.
            val categoryAfterRestore = category.takeIf { category.lastChildCategory.isFake }
                    ?: category.lastChildCategory
            // Failures are reported with the checked category's slug and id, logged, and turned
            // into false, so the Maybe never ends in an error here.
            isNeedShowPaymentInfoBlock(categoryAfterRestore)
                    .onErrorReturn { e ->
                        errorReportHolder.setParam("slug", categoryAfterRestore.slug.orEmpty())
                        errorReportHolder.setParam("id", categoryAfterRestore.id.orEmpty())
                        Timber.e(e)
                        return@onErrorReturn false
                    }
        }
    }

    /**
     * The full category list is loaded only when the repository reports its data as invalid. The
     * list is discarded and only completion or failure is passed on.
     */
    override fun preloadData(): Completable = if (isCacheValid()) {
        Completable.complete()
    } else {
        getAllCategories().ignoreElement()
    }

    override fun clearTime() {
        categoryRepository.clearTime()
    }

    private fun getAllCategories(): Single<List<Category>> = categoryRepository.getAll()

    private fun queryBySelection(selection: String, args: Array<String>): Single<Category> {
        return categoryRepository.getByCustomSelection(selection, args)
    }

    private fun findBySlugSeo(categorySlugSeo: String): Single<Category> {
        return categoryRepository.getBySlugSeo(categorySlugSeo)
    }

    private fun isCacheValid(): Boolean = categoryRepository.isValidData()

    /**
     * This expects the list ordered child first and root last, and it returns the root. The
     * remaining elements, reversed and without any element equal to the root, are set one by one
     * as the single subcategory of root.lastChildCategory. Example: [child, parent, root] gives
     * [parent, child], producing root -> parent -> child. An empty list gives FAKE_INSTANCE.
     */
    private fun linkCategoryChain(categories: List<Category>): Category {
        if (categories.isEmpty()) return Category.FAKE_INSTANCE

        // Извлекаем последнего ребенка, к нему нам нужно линковать всех родителей
        val lastChild = categories.last()

        // Разворачиваем список и удаляем из него ребенка категорий
        val parents = categories.asReversed()
                .filterNot { category -> category == lastChild }

        // В обратном порядке переопределяем ребенка в lastChild и последним ребенком ребенка получаем ветку п.к.1.1 -> п.к.1 -> п.к
        parents.forEach { category ->
            lastChild.lastChildCategory.subcategories = listOf(category)
        }

        return lastChild
    }

    /**
     * Wrapping the work in Single.just(...).flatMap defers it to subscription and turns an
     * exception thrown by mergeFamilyWithParent into an error signal.
     */
    fun mergeWithNextParents(family: List<Category>): Single<List<Category>> {
        return Single.just(family)
                .flatMap { chain: List<Category> -> mergeFamilyWithParent(this, chain) }
    }
}

/**
 * Recursion stops when the last element has no parent. A parent flag with a null localParentId
 * throws NoSuchElementException. Otherwise the parent is fetched by id and appended, so each
 * ancestor costs one repository lookup.
 */
private fun mergeFamilyWithParent(impl: CategoryInteractorImpl, family: List<Category>): Single<List<Category>> {
    return when {
        family.last().hasParent.not() -> Single.just(family)
        family.last().hasParent && family.last().localParentId == null -> {
            throw NoSuchElementException("Missing category in cache")
        }
        else -> impl.getById(family.last().localParentId!!)
                .map { nextCategory -> family + nextCategory }
                .flatMap(impl::mergeWithNextParents)
    }
}

/**
 * Returns the receiver, which is the chain head, so it can be used directly in map.
 */
private fun Category.attachChildTo(category: Category): Category {
    this.addChild(category)
    return this
}

/**
 * This keeps the top category, and an empty chain fails with NoSuchElementException through
 * toSingle.
 */
private fun Category.getTopParent(impl: CategoryInteractorImpl): SingleSource<Category> {
    return impl.getTopParent(this)
            .toSingle()
}

private fun getTopParentMaybe(childId: String,
                              impl: CategoryInteractorImpl,
                              isIgnoreTopParent: Boolean): Maybe<Category> {
    val fakeWithId = createFakeWithId(childId)

    return impl.getTopParent(fakeWithId, isIgnoreTopParent)
}

/**
 * Both overloads set the id on Category.FAKE_INSTANCE, so the following getTopParent goes by that
 * id unless the instance carries a non-blank slug.
 */
private fun createFakeWithId(childId: String) = Category.FAKE_INSTANCE.apply { id = childId }

private fun createFakeWithId(child: Category): Category {
    return Category.FAKE_INSTANCE.apply { id = child.id }
}
