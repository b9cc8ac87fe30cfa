/*
 * Drives a stacked category picker. It first shows the suggested categories when there are any, or
 * else the full category list, and opens a subcategory page for each click on a category that has
 * children. Every loaded page is pushed onto pageStack together with its view state, and a
 * CreateNewPage route event asks the view for a matching page. Back pops one page, or closes the
 * screen at the root. A leaf category is resolved to its full branch and is either returned as the
 * result or applied to the filter. Init or RestoreState must come before any load, because they
 * set prevSource and the inputs of the lazily created interactor.
 */
package com.selmetec.youla.filters.presentation.view_model

import android.os.Build
import android.text.TextUtils
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.adapters.delegates.all_categories.AllCategoriesNavClick
import com.selmetec.youla.adapters.delegates.all_categories.AllCategoriesNavItem
import com.selmetec.youla.adapters.item.category.CategoryItem
import com.selmetec.youla.adapters.item.category.CategoryViewSettings
import com.selmetec.youla.adapters.item.category.ViewType
import com.selmetec.youla.adapters.item.padding.Padding16Item
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.filters.domain.analytic.FilterPickCategoryAnalytics
import com.selmetec.youla.filters.domain.interactor.ApplyFilterNewCategoryInteractor
import com.selmetec.youla.filters.domain.interactor.SearchSuggestedCategoryLoader
import com.selmetec.youla.filters.domain.model.FilterPickCategoryRouteEvent
import com.selmetec.youla.filters.presentation.activity.FilterPickCategoryInitData
import com.selmetec.youla.filters.presentation.viewstate.FilterPickCategoryViewState
import com.selmetec.youla.presentation.intent.YIntent
import com.selmetec.youla.interactor.CategoryInteractor
import com.selmetec.youla.mapper.category.CategoryListToCategoryItemListMapper
import com.selmetec.youla.mapper.category.SuggestedCategoriesMapper
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.ErrorDialogData
import com.selmetec.youla.models.toIntent
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.models.events.Toast
import com.selmetec.youla.network.gq.GqlApiException
import com.selmetec.youla.providers.CategoryInteractorProvider
import com.selmetec.youla.utils.BundleFactory
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ktx.optBoolean
import com.selmetec.youla.utils.ktx.optString
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.Flowable
import timber.log.Timber
import java.util.ArrayList
import java.util.LinkedList
import javax.inject.Inject

// The extra that asks the picker to return the category as a result; the intent writes it.
internal const val KEY_IS_RETURN_AS_RESULT = "KEY_IS_RETURN_AS_RESULT"

class FilterPickCategoryViewModel @Inject constructor(
    private val bundleFactory: BundleFactory,
    private val schedulersFactory: SchedulersFactory,
    private val resources: ResourceProvider,
    private val categoryInteractorProvider: CategoryInteractorProvider,
    private val applyFilterNewCategoryInteractor: ApplyFilterNewCategoryInteractor,
    private val filterPickCategoryAnalytics: FilterPickCategoryAnalytics,
    private val searchSuggestedCategoryLoader: SearchSuggestedCategoryLoader
) : BaseVm<FilterPickCategoryViewState>() {

    /**
     * Stays FAKE_INSTANCE until Init or RestoreState provides a category. createMapper and the
     * suggestion mapper read it at mapping time.
     */
    private var currentCategory: Category = Category.FAKE_INSTANCE

    /**
     * isFromStore and storeId only matter up to the first categoryInteractor() call, because the
     * lazy interactor is built from them once.
     */
    private var isFromStore: Boolean = false
    private var storeId: String? = null
    /**
     * When true, a picked leaf is sent back through FinishWithResultOk; otherwise it is applied
     * through ApplyFilterNewCategoryInteractor and the screen closes.
     */
    private var isReturnAsResult: Boolean = false

    /**
     * Ordered category ids. A non-empty list makes the first page the suggestions page.
     */
    private var suggestedCategories = emptyList<String>()
    /**
     * Created on first use with the type string chosen by isFromStore, and with an empty store id
     * when storeId is null. Changing either field afterwards does not switch the interactor.
     */
    private val categoryInteractorLazy: Lazy<CategoryInteractor> = lazy {
        categoryInteractorProvider.get(
            if (isFromStore) {
                "store_category_type"
            } else {
                "main_category_type"
            },
            storeId ?: ""
        )
    }
    /**
     * Set by onInit or onRestoreState; reading it earlier, for example in loadInitialPage, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prevSource: Source

    /**
     * Used as a stack: push and peek work on the head, which is the page being shown. Each entry
     * matches one page the view created after a CreateNewPage event.
     */
    private val pageStack = LinkedList<Page>()

    /**
     * Back and NavigationBack share handleBack, so both pop one page.
     */
    override fun accept(uiEvent: UIEvent) {
        if (uiEvent is BaseUiEvent.Init) {
            onInit(uiEvent)
        } else if (uiEvent is BaseUiEvent.SaveState) {
            onSaveState(uiEvent)
        } else if (uiEvent is BaseUiEvent.RestoreState) {
            onRestoreState(uiEvent)
        } else if (uiEvent is BaseUiEvent.Back) {
            handleBack()
        } else if (uiEvent is BaseUiEvent.CategoryClick) {
            onCategoryClick(uiEvent)
        } else if (uiEvent is AllCategoriesNavClick) {
            openAllCategories()
        } else if (uiEvent is BaseUiEvent.NavigationBack) {
            handleBack()
        }
    }

    private fun handleBack() {
        // With one page left, or none while the first page is still loading, back closes the
        // screen. For example, a stack of [Subcategories, Categories] pops to Categories.
        if (pageStack.size <= 1) {
            postEvent(BaseRouteEvent.Close())
        } else {
            popPage()
        }
    }

    /**
     * A missing key leaves the current value in place, except for suggested categories and prev
     * source, which are asserted with !! and throw if absent. onSaveState always writes both. From
     * API 33 the typed getParcelable overload is used.
     */
    private fun onRestoreState(uiEvent: BaseUiEvent.RestoreState) {
        val args = uiEvent.bundle
        val category = if (!args.containsKey(Key.CURRENT_CATEGORY_EXTRA)) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable(Key.CURRENT_CATEGORY_EXTRA, Category::class.java)
        } else {
            args.getParcelable<Category>(Key.CURRENT_CATEGORY_EXTRA)
        }
        category?.let { currentCategory = it }
        args.optBoolean(YIntent.ExtraKeys.IS_FROM_STORE)?.let { isFromStore = it }
        args.optString(YIntent.ExtraKeys.STORE_ID)?.let { storeId = it }
        args.optBoolean(Key.IS_RETURN_AS_RESULT)?.let { isReturnAsResult = it }
        suggestedCategories = args.getStringArrayList(Key.SUGGESTED_CATEGORIES)!!
        prevSource = (if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable(Key.PREV_SOURCE, Source::class.java)
        } else {
            args.getParcelable<Source>(Key.PREV_SOURCE)
        })!!
        // Only the page count is saved, not the pages themselves, so restorePages has to rebuild.
        restorePages(args.getInt(Key.PAGE_COUNT))
    }

    /**
     * Page view states are not saved. restorePages uses the count to clear that many view pages
     * before reloading the first one.
     */
    private fun onSaveState(uiEvent: BaseUiEvent.SaveState) {
        uiEvent.bundle.apply {
            putParcelable(Key.CURRENT_CATEGORY_EXTRA, currentCategory)
            putBoolean(YIntent.ExtraKeys.IS_FROM_STORE, isFromStore)
            putString(YIntent.ExtraKeys.STORE_ID, storeId)
            putBoolean(Key.IS_RETURN_AS_RESULT, isReturnAsResult)
            // Copied into an ArrayList because the Bundle API needs one.
            putStringArrayList(Key.SUGGESTED_CATEGORIES, ArrayList(suggestedCategories))
            putParcelable(Key.PREV_SOURCE, prevSource)
            putInt(Key.PAGE_COUNT, pageStack.size)
        }
    }

    /**
     * Loads every child category, posts a loading state on subscribe, maps the categories to
     * adapter items and then into a page view state. Only the first emission is used: later
     * updates are ignored, and an empty stream reaches onError through firstOrError.
     */
    private fun loadCategoriesPage(source: Source) {
        disposables += categoryInteractor()
            .getAllChildsWithoutGroupingUpdates()
            .withLoadingState()
            .mapToCategoryItems()
            .map(CategoriesStateMapper)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .firstOrError()
            .doOnSuccess { viewState ->
                pageStack.push(Page.Categories(viewState, source))
                // The page is pushed before the route event and the view state are posted, so the
                // stack size already counts the new page when back is handled. The source passed
                // in is the one kept on the page and reported to analytics.
                postEvent(FilterPickCategoryRouteEvent.CreateNewPage())
                postViewState(viewState)
                filterPickCategoryAnalytics.categoryScreenShow(source)
            }
            .doOnError(::onError)
            .subscribe()
    }

    /**
     * Suggestions win when the list is non-empty; otherwise the full list opens with the source
     * received in the init data.
     */
    private fun loadInitialPage() {
        if (suggestedCategories.isNotEmpty()) {
            loadSuggests()
        } else {
            loadCategoriesPage(prevSource)
        }
    }

    /**
     * Unlike the other loaders, this one posts no loading state. A null parent id is stored on the
     * page as an empty string.
     */
    private fun openSubcategories(parentCategoryId: String?) {
        disposables += categoryInteractor().getSiblingsUpdates(parentCategoryId)
            .mapToCategoryItems()
            .map(SubcategoriesStateMapper)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .firstOrError()
            .doOnSuccess { viewState ->
                pageStack.push(Page.Subcategories(viewState, parentCategoryId ?: ""))
                postEvent(FilterPickCategoryRouteEvent.CreateNewPage())
                postViewState(viewState)
            }
            .doOnError(::onError)
            .subscribe()
    }

    /**
     * Loads each suggested id in order with concatMapMaybe. Ids whose Maybe completes empty are
     * skipped, so [a, b, c] with b not found gives two categories. The list is gathered, mapped
     * against currentCategory, followed by the padding and the all-categories item, and posted as
     * one page.
     */
    private fun loadSuggests() {
        disposables += Flowable.fromIterable(suggestedCategories)
            .concatMapMaybe(searchSuggestedCategoryLoader::loadCategory)
            .toList()
            .toFlowable()
            .withLoadingState()
            .map { SuggestedCategoriesMapper().mapToItems(it, currentCategory, false) }
            .map(AddAllCategoriesItemMapper)
            .mapToSuggestsPageViewState()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .firstOrError()
            .doOnSuccess { viewState ->
                pageStack.push(Page.Suggests(viewState))
                postEvent(FilterPickCategoryRouteEvent.CreateNewPage())
                postViewState(viewState)
                filterPickCategoryAnalytics.suggestsScreenShow()
            }
            .doOnError(::onError)
            .subscribe()
    }

    /**
     * A GqlApiException finishes the picker with a canceled result that carries error dialog data,
     * using the generic unknown-error text when the message is empty. Any other error shows a
     * toast and closes.
     */
    private fun onError(error: Throwable) {
        Timber.e(error, "FilterPickCategoryFragment load category error!")
        if (error is GqlApiException) {
            var message = error.message
            if (TextUtils.isEmpty(message)) {
                message = resources.getString(com.selmetec.youla.base.resources.R.string.unknown_error)
            }
            val errorData = ErrorDialogData(error.title, message)
            postEvent(
                FilterPickCategoryRouteEvent.FinishWithResultCanceled(
                    errorData.toIntent()
                )
            )
        } else {
            postEvent(
                Toast(
                    resources.getString(com.selmetec.youla.core.R.string.category_list_load_errr_msg)
                )
            )
            postEvent(BaseRouteEvent.Close())
        }
    }

    /**
     * restoreBranch turns the clicked leaf into its full branch before it is returned or applied.
     * When applying, the screen closes only after apply completes, and apply errors go to onError.
     */
    private fun selectCategory(childCategory: Category) {
        disposables += categoryInteractor().restoreBranch(childCategory)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSuccess { restoredCategory ->
                if (isReturnAsResult) {
                    postEvent(FilterPickCategoryRouteEvent.FinishWithResultOk(restoredCategory))
                } else {
                    disposables += applyFilterNewCategoryInteractor.apply(
                        restoredCategory,
                        isFromStore,
                        storeId
                    )
                        .subscribe({ postEvent(BaseRouteEvent.Close()) }, ::onError)
                }
            }
            .doOnError(::onError)
            .subscribe()
    }

    // Removes the pages left over from before the restore and rebuilds the first one
    private fun restorePages(pageCount: Int) {
        // Runs only when no pages are held in memory; if pages survived, the restore leaves them
        // alone. For example, a saved count of 3 posts three RemoveCurrentPage events and then one
        // new first page.
        if (pageStack.isEmpty()) {
            repeat(pageCount) {
                postEvent(FilterPickCategoryRouteEvent.RemoveCurrentPage())
            }
            loadInitialPage()
        }
    }

    /**
     * A new mapper is built for each emission, so it picks up the currentCategory of that moment.
     */
    private fun createMapper(): CategoryListToCategoryItemListMapper {
        return CategoryListToCategoryItemListMapper(
            CategoryViewSettings.createSettings(ViewType.DEFAULT),
            currentCategory
        )
    }

    /**
     * handleBack calls this only with two or more pages, so peek after pop is never null. The
     * page's view state as it was first loaded is re-posted after the view drops its page.
     */
    private fun popPage() {
        pageStack.pop()
        val page = pageStack.peek()
        postEvent(FilterPickCategoryRouteEvent.RemoveCurrentPage())
        postViewState(page.viewState)
    }

    /**
     * The source marks the suggestions screen's all-categories button, and it is stored on the new
     * Categories page for click analytics.
     */
    private fun openAllCategories() {
        loadCategoriesPage(
            source = Source(
                Source.Screen.SUGGESTS,
                Source.Control.ALL_BUTTON
            )
        )
    }

    /**
     * Analytics depend on the top page: suggestions report parent, leaf and position, categories
     * report the stored source, and subcategories report the stored parent id. With an empty
     * stack, peek returns null, no branch matches and no analytics are sent.
     */
    private fun onCategoryClick(uiEvent: BaseUiEvent.CategoryClick) {
        when (val page = pageStack.peek()) {
            is Page.Suggests -> {
                filterPickCategoryAnalytics.categorySuggestItemClick(
                    parentId = uiEvent.category.childCategoryId.orEmpty(),
                    childId = uiEvent.category.lastChildCategory.id.orEmpty(),
                    position = uiEvent.position
                )
            }
            is Page.Categories -> {
                filterPickCategoryAnalytics.categoryItemClick(
                    categoryId = uiEvent.category.childCategoryId.orEmpty(),
                    prevSource = page.prevSource,
                )
            }
            is Page.Subcategories -> {
                filterPickCategoryAnalytics.subcategoryItemClick(
                    categoryId = page.parentCategoryId,
                    childCategoryId = uiEvent.category.id.orEmpty(),
                )
            }
        }
        // Navigation always uses the deepest child: one with children opens the next level, and a
        // leaf is selected.
        val childCategory: Category = uiEvent.category.lastChildCategory
        if (childCategory.hasChilds) {
            openSubcategories(childCategory.id)
        } else {
            selectCategory(childCategory)
        }
    }

    /**
     * The init data is read under its class's simple name; a missing entry throws
     * IllegalStateException. A null category falls back to FAKE_INSTANCE.
     */
    private fun onInit(uiEvent: BaseUiEvent.Init) {
        val data = uiEvent.bundle
            .getParcelable<FilterPickCategoryInitData>(FilterPickCategoryInitData::class.simpleName)
            ?: throw IllegalStateException(
                "args does not contain ${FilterPickCategoryInitData::class}"
            )

        currentCategory = data.currentCategory ?: Category.FAKE_INSTANCE
        isFromStore = data.isFromStore
        storeId = data.storeId
        isReturnAsResult = data.isReturnAsResult
        suggestedCategories = data.suggestedCategories
        prevSource = data.prevSource

        // The fragment route event goes out before the first page starts loading.
        postEvent(FilterPickCategoryRouteEvent.ShowFilterPickCategoryFragment())

        loadInitialPage()
    }

    private fun Flowable<List<AdapterItem>>.mapToSuggestsPageViewState(): Flowable<FilterPickCategoryViewState> {
        return map(SuggestsStateMapper)
    }

    private fun Flowable<List<Category>>.mapToCategoryItems(): Flowable<List<AdapterItem>> {
        return map { createMapper().map(it, Category.TitleType.SEARCH) }
    }

    /**
     * Posts a loading state straight to viewStateProcessor when the chain is subscribed. Because
     * it sits above subscribeOn, this runs on the work scheduler.
     */
    private fun <T : List<Category>> Flowable<T>.withLoadingState(): Flowable<T> {
        return doOnSubscribe {
            viewStateProcessor.onNext(
                FilterPickCategoryViewState(loading = true)
            )
        }
    }

    private fun categoryInteractor(): CategoryInteractor = categoryInteractorLazy.value

    /**
     * Keeps each page's view state so popPage can show it again. Categories keeps its source and
     * Subcategories its parent id for click analytics.
     */
    sealed class Page(val viewState: FilterPickCategoryViewState) {
        class Suggests(viewState: FilterPickCategoryViewState) : Page(viewState)
        class Categories(
            viewState: FilterPickCategoryViewState,
            val prevSource: Source
        ) : Page(viewState)
        class Subcategories(
            viewState: FilterPickCategoryViewState,
            val parentCategoryId: String
        ) : Page(viewState)
    }

    /**
     * Category pages show icons; SubcategoriesStateMapper below is the same without icons.
     */
    private object CategoriesStateMapper : (List<AdapterItem>) -> FilterPickCategoryViewState {
        override fun invoke(items: List<AdapterItem>): FilterPickCategoryViewState {
            return FilterPickCategoryViewState(
                showCategoryIcon = true,
                items = items
            )
        }
    }

    private object SubcategoriesStateMapper : (List<AdapterItem>) -> FilterPickCategoryViewState {
        override fun invoke(items: List<AdapterItem>): FilterPickCategoryViewState {
            return FilterPickCategoryViewState(showCategoryIcon = false, items = items)
        }
    }

    private object SuggestsStateMapper : (List<AdapterItem>) -> FilterPickCategoryViewState {
        override fun invoke(items: List<AdapterItem>): FilterPickCategoryViewState {
            return FilterPickCategoryViewState(
                showCategoryIcon = true,
                items = items,
                iconRes = 2,
                backgroundRes = com.selmetec.youla.base.colors.R.color.background_page
            )
        }
    }

    /**
     * Keeps the categories in order and appends a padding item, then the all-categories item;
     * three categories give five items.
     */
    private object AddAllCategoriesItemMapper : (List<CategoryItem>) -> List<AdapterItem> {
        override fun invoke(categories: List<CategoryItem>): List<AdapterItem> {
            return ArrayList<AdapterItem>()
                .also { it.addAll(categories) }
                .also { it.add(Padding16Item()) }
                .also { it.add(AllCategoriesNavItem()) }
        }
    }

    /**
     * Bundle keys written in onSaveState and read in onRestoreState. IS_RETURN_AS_RESULT holds the
     * same string as the top-level KEY_IS_RETURN_AS_RESULT, and CURRENT_CATEGORY_EXTRA holds the
     * same literal FilterViewModel reads the picked category from.
     */
    private object Key {
        const val CURRENT_CATEGORY_EXTRA = "category_extra_25"

        const val IS_RETURN_AS_RESULT = "KEY_IS_RETURN_AS_RESULT"

        const val SUGGESTED_CATEGORIES = "KEY_SUGGESTED_CATEGORIES"

        const val PREV_SOURCE = "KEY_PREV_SOURCE"

        const val PAGE_COUNT = "KEY_PAGE_COUNT"
    }
}
