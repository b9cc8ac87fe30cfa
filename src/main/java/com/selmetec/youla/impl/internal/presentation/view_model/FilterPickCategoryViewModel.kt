/*
 * Drives the category picker. The first page is either the suggested categories or the full
 * category list, and each tap on a category with children pushes a page of its children. Tapping a
 * leaf either returns the category to the caller or applies it to the filter. Each shown page is
 * kept on the pages stack with its finished view state, so going back pops the stack and posts the
 * saved state again without reloading. Init or RestoreState must come first, because both set the
 * fields that the lazily created category interactor and the loaders read.
 */
package com.selmetec.youla.impl.internal.presentation.view_model

import android.os.Build
import android.text.TextUtils
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.graphql.GqlApiException
import com.selmetec.youla.base.utils.BundleFactory
import com.selmetec.youla.base.utils.ktx.optBoolean
import com.selmetec.youla.base.utils.ktx.optString
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.categories.api.domain.CategoryInteractor
import com.selmetec.youla.categories.api.domain.CategoryInteractorProvider
import com.selmetec.youla.categories.api.presentation.CategoryListToCategoryItemListMapper
import com.selmetec.youla.categories.api.presentation.CategoryListToCategoryItemListMapperFactory
import com.selmetec.youla.categories.api.presentation.SuggestedCategoriesMapper
import com.selmetec.youla.categories.api.presentation.model.AllCategoriesNavClick
import com.selmetec.youla.categories.api.presentation.model.AllCategoriesNavItem
import com.selmetec.youla.categories.api.presentation.model.CategoryViewSettings
import com.selmetec.youla.categories.api.presentation.model.ViewType
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.impl.internal.domain.analytic.FilterPickCategoryAnalytics
import com.selmetec.youla.impl.internal.domain.interactor.ApplyFilterNewCategoryInteractor
import com.selmetec.youla.impl.internal.domain.interactor.SearchSuggestedCategoryLoader
import com.selmetec.youla.impl.internal.domain.model.FilterPickCategoryRouteEvent
import com.selmetec.youla.impl.internal.presentation.activity.FilterPickCategoryInitData
import com.selmetec.youla.impl.internal.presentation.viewstate.FilterPickCategoryViewState
import com.selmetec.youla.adapters.item.padding.Padding16Item
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ErrorDialogData
import com.selmetec.youla.presentation.model.toIntent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.Flowable
import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber



internal class FilterPickCategoryViewModel @Inject constructor(
    private val bundleFactory: BundleFactory,
    private val schedulersFactory: SchedulersFactory,
    private val resources: ResourceProvider,
    private val categoryInteractorProvider: CategoryInteractorProvider,
    private val applyFilterNewCategoryInteractor: ApplyFilterNewCategoryInteractor,
    private val filterPickCategoryAnalytics: FilterPickCategoryAnalytics,
    private val searchSuggestedCategoryLoader: SearchSuggestedCategoryLoader,
    private val suggestedCategoriesMapper: Provider<SuggestedCategoriesMapper>,
    private val categoryListToCategoryItemListMapperFactory: CategoryListToCategoryItemListMapperFactory,
) : BaseVm<FilterPickCategoryViewState>() {

    /**
     * Set from the init data or the restored bundle. fromStore and storeId choose which category
     * interactor is created.
     */
    private var fromStore = false
    private var storeId: String? = null
    private var returnAsResult = false
    /**
     * Must be set by Init or RestoreState before any load, because reading a lateinit property
     * earlier throws.
     */
    private lateinit var prevSource: Source

    /**
     * Created on first use, so it reads fromStore and storeId as they are at that moment. Later
     * changes to them do not switch the interactor. A null storeId is passed as an empty string.
     */
    private val categoryInteractorLazy = lazy {
        categoryInteractorProvider.get(
            if (fromStore) STORE_CATEGORY_TYPE else MAIN_CATEGORY_TYPE,
            storeId.orEmpty()
        )
    }
    /**
     * The category already chosen in the filter; the list mappers receive it. FAKE_INSTANCE is
     * used when the init data carries none.
     */
    private var currentCategory = Category.FAKE_INSTANCE

    private var suggestedCategories = listOf<String>()

    /**
     * Stack of shown pages with the newest first: push and peek work on the head of the
     * LinkedList. Each entry keeps its finished view state so back navigation can show it again.
     */
    private val pages = LinkedList<Page>()

    /**
     * Back and NavigationBack share one handler. Events of any other type are ignored.
     */
    override fun accept(event: UIEvent) {
        when {
            event is BaseUiEvent.Init -> handleInit(event)
            event is BaseUiEvent.SaveState -> saveState(event)
            event is BaseUiEvent.RestoreState -> restoreState(event)
            event is BaseUiEvent.Back -> handleBack()
            event is BaseUiEvent.CategoryClick -> onCategoryClick(event)
            event is AllCategoriesNavClick -> showSuggestsScreen()
            event is BaseUiEvent.NavigationBack -> handleBack()
        }
    }


    /**
     * Throws if the bundle lacks the init data stored under the class's simple name. After the
     * fields are stored, it asks for the fragment and then starts the first load.
     */
    private fun handleInit(event: BaseUiEvent.Init) {
        val data = checkNotNull(
            event.bundle.getParcelable<FilterPickCategoryInitData>(FilterPickCategoryInitData::class.simpleName)
        ) { "args does not contain ${FilterPickCategoryInitData::class}" }
        currentCategory = data.currentCategory ?: Category.FAKE_INSTANCE
        fromStore = data.isFromStore
        storeId = data.storeId
        returnAsResult = data.isReturnAsResult
        suggestedCategories = data.suggestedCategories
        prevSource = data.prevSource

        postEvent(FilterPickCategoryRouteEvent.ShowFilterPickCategoryFragment())
        loadInitialContent()
    }

    /**
     * With one page or none left, back closes the screen. Otherwise it pops to the previous page.
     */
    private fun handleBack() {
        if (pages.size <= 1) {
            postEvent(BaseRouteEvent.Close())
            return
        }
        popPage()
    }

    /**
     * The analytics call depends on the page on top of the stack. On an empty stack peek returns
     * null and no analytics call is made. Afterwards, a category with children opens a new page of
     * its children, while a leaf is resolved and finished.
     */
    private fun onCategoryClick(event: BaseUiEvent.CategoryClick) {
        when (val page = pages.peek()) {
            is Page.Suggests -> filterPickCategoryAnalytics.categorySuggestItemClick(
                event.category.getChildCategoryId().orEmpty(),
                event.category.lastChildCategory.id.orEmpty(),
                event.position
            )
            is Page.Categories -> filterPickCategoryAnalytics.categoryItemClick(
                event.category.getChildCategoryId().orEmpty(),
                page.prevSource
            )
            is Page.Subcategories -> filterPickCategoryAnalytics.subcategoryItemClick(
                page.parentCategoryId,
                event.category.id.orEmpty()
            )
        }
        // The branch is chosen on the deepest child of the clicked category, not on the clicked
        // category itself.
        val lastChildCategory = event.category.lastChildCategory
        if (lastChildCategory.hasChilds) {
            loadSiblings(lastChildCategory.id)
        } else {
            openChildBranch(lastChildCategory)
        }
    }

    /**
     * A non-empty suggestion list takes precedence over the full list for the first page.
     */
    private fun loadInitialContent() {
        if (suggestedCategories.isNotEmpty()) {
            loadCategoriesByIds()
        } else {
            loadAllCategories(prevSource)
        }
    }

    /**
     * Called after restore. If pages is empty, it posts one RemoveCurrentPage per page counted at
     * save time (3 saved pages give 3 events) and then loads the first page again. If pages
     * already holds entries, it does nothing.
     */
    private fun removePages(currentPages: Int) {
        if (pages.isNotEmpty()) return
        repeat(currentPages) {
            postEvent(FilterPickCategoryRouteEvent.RemoveCurrentPage())
        }
        loadInitialContent()
    }

    /**
     * Only the size of the page stack is written, not its contents. restoreState uses that count
     * to remove the page views before reloading.
     */
    private fun saveState(event: BaseUiEvent.SaveState) {
        event.bundle.run {
            putParcelable(KEY_CURRENT_CATEGORY, currentCategory)
            putBoolean(Y_OLD_EXTRA_KEY_FILTER_FROM_STORE, fromStore)
            putString(Y_OLD_EXTRA_KEY_STORE_ID, storeId)
            putBoolean(KEY_IS_RETURN_AS_RESULT, returnAsResult)
            putStringArrayList(KEY_SUGGESTED_CATEGORIES, ArrayList(suggestedCategories))
            putParcelable(KEY_PREV_SOURCE, prevSource)
            putInt(KEY_PAGE_COUNT, pages.size)
        }
    }

    /**
     * A missing optional key keeps the current value. The suggested list and prevSource are read
     * with !! and throw if absent. On API 33 and above the typed getParcelable overload is used.
     */
    private fun restoreState(event: BaseUiEvent.RestoreState) {
        event.bundle.run {
            val category = if (!containsKey(KEY_CURRENT_CATEGORY)) {
                null
            } else if (Build.VERSION.SDK_INT >= 33) {
                getParcelable(KEY_CURRENT_CATEGORY, Category::class.java)
            } else {
                getParcelable<Category>(KEY_CURRENT_CATEGORY)
            }
            category?.let { currentCategory = it }
            optBoolean(Y_OLD_EXTRA_KEY_FILTER_FROM_STORE)?.let { fromStore = it }
            optString(Y_OLD_EXTRA_KEY_STORE_ID)?.let { storeId = it }
            optBoolean(KEY_IS_RETURN_AS_RESULT)?.let { returnAsResult = it }
            suggestedCategories = getStringArrayList(KEY_SUGGESTED_CATEGORIES)!!
            prevSource = if (Build.VERSION.SDK_INT >= 33) {
                getParcelable(KEY_PREV_SOURCE, Source::class.java)!!
            } else {
                getParcelable<Source>(KEY_PREV_SOURCE)!!
            }
            removePages(currentPages = getInt(KEY_PAGE_COUNT))
        }
    }

    /**
     * A new mapper is created on each call, so it sees currentCategory as it is at the time of
     * mapping.
     */
    private fun createCategoryListMapper(): CategoryListToCategoryItemListMapper {
        return categoryListToCategoryItemListMapperFactory.create(
            CategoryViewSettings.createSettings(ViewType.DEFAULT),
            currentCategory
        )
    }

    /**
     * Turns each emitted category list into adapter items, using the SEARCH title type.
     */
    private fun mapToAdapterItems(categoryFlowable: Flowable<List<Category>>): Flowable<List<AdapterItem>> {
        return categoryFlowable.map { categories ->
            createCategoryListMapper().map(categories, Category.TitleType.SEARCH)
        }
    }

    /**
     * Posts a loading state as soon as the stream is subscribed, before any data arrives.
     */
    private fun applyLoadingState(categoryFlowable: Flowable<List<Category>>) =
        categoryFlowable.doOnSubscribe {
            viewStateProcessor.onNext(FilterPickCategoryViewState(true))
        }

    /**
     * Only the first emission of the updates stream is used; an empty stream ends in
     * firstOrError's error and reaches onError. On success the page is pushed, a new page is
     * requested, its state is posted and the screen view is reported with the given source.
     */
    private fun loadAllCategories(prevSource: Source) {
        getCategoryInteractor()
            .getAllChildsWithoutGroupingUpdates()
            .let(::applyLoadingState)
            .let(::mapToAdapterItems)
            .map { items -> FilterPickCategoryViewState(false, true, items) }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .firstOrError()
            .doOnSuccess { viewState ->
                pages.push(Page.Categories(viewState, prevSource))
                postEvent(FilterPickCategoryRouteEvent.CreateNewPage())
                postViewState(viewState)
                filterPickCategoryAnalytics.categoryScreenShow(prevSource)
            }
            .doOnError(::onError)
            .subscribe()
            .let { disposables += it }
    }

    /**
     * Removes the top page and shows the one below again. handleBack calls this only when at least
     * two pages exist, so the peek after pop is not null there.
     */
    private fun popPage() {
        pages.pop()
        val page = pages.peek()!!
        postEvent(FilterPickCategoryRouteEvent.RemoveCurrentPage())
        postViewState(page.viewState)
    }

    private fun getCategoryInteractor(): CategoryInteractor {
        return categoryInteractorLazy.value
    }

    /**
     * Resolves the full branch for the leaf. In return-as-result mode the category goes back to
     * the caller. Otherwise it is applied to the filter, and the screen closes once that
     * completes.
     */
    private fun openChildBranch(childCategory: Category) {
        getCategoryInteractor()
            .restoreBranch(childCategory)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSuccess { category ->
                if (returnAsResult) {
                    postEvent(FilterPickCategoryRouteEvent.FinishWithResultOk(category))
                } else {
                    applyFilterNewCategoryInteractor
                        .apply(category, fromStore, storeId)
                        .subscribe({ postEvent(BaseRouteEvent.Close()) }, { onError(it) })
                        .let { disposables += it }
                }
            }
            .doOnError(::onError)
            .subscribe()
            .let { disposables += it }
    }

    /**
     * Loads the children of the picked category as a Subcategories page. Unlike the other two
     * loaders, it posts no loading state first. A null id is stored on the page as an empty parent
     * id.
     */
    private fun loadSiblings(pickedCategoryId: String?) {
        getCategoryInteractor()
            .getSiblingsUpdates(pickedCategoryId)
            .let(::mapToAdapterItems)
            .map { items -> FilterPickCategoryViewState(false, false, items) }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .firstOrError()
            .doOnSuccess { viewState ->
                pages.push(Page.Subcategories(viewState, pickedCategoryId.orEmpty()))
                postEvent(FilterPickCategoryRouteEvent.CreateNewPage())
                postViewState(viewState)
            }
            .doOnError(::onError)
            .subscribe()
            .let { disposables += it }
    }

    /**
     * Each suggested id is loaded in order through concatMapMaybe. Ids whose Maybe completes empty
     * are skipped, so three ids with one unresolved give two categories. The mapped items are
     * followed by a padding row and the all-categories item, whose click reaches
     * showSuggestsScreen.
     */
    private fun loadCategoriesByIds() {
        Flowable.fromIterable(suggestedCategories)
            .concatMapMaybe(searchSuggestedCategoryLoader::loadCategory)
            .toList()
            .toFlowable()
            .let(::applyLoadingState)
            .map { categories -> suggestedCategoriesMapper.get().mapToItems(categories, currentCategory, false) }
            .map { baseItems -> ArrayList<AdapterItem>(baseItems).apply {
                add(Padding16Item())
                add(AllCategoriesNavItem())
            } }
            .map { items ->
                FilterPickCategoryViewState(
                    false,
                    true,
                    items,
                    2,
                    R.color.background_page
                )
            }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .firstOrError()
            .doOnSuccess { viewState ->
                pages.push(Page.Suggests(viewState))
                postEvent(FilterPickCategoryRouteEvent.CreateNewPage())
                postViewState(viewState)
                filterPickCategoryAnalytics.suggestsScreenShow()
            }
            .doOnError(::onError)
            .subscribe()
            .let { disposables += it }
    }

    /**
     * Opens the full list from the suggests page, reporting the suggests screen and the all button
     * as the source.
     */
    private fun showSuggestsScreen() {
        loadAllCategories(
            prevSource = Source(Source.Screen.SUGGESTS, Source.Control.ALL_BUTTON)
        )
    }

    /**
     * A GqlApiException closes the picker with a cancel result that carries error dialog data; an
     * empty message is replaced by the generic unknown-error text. Any other error shows a toast
     * and closes the screen.
     */
    internal fun onError(throwable: Throwable) {
        Timber.e(throwable, "FilterPickCategoryFragment load category error!")
        if (throwable is GqlApiException) {
            val message = if (TextUtils.isEmpty(throwable.message)) {
                resources.getString(com.selmetec.youla.core.R.string.unknown_error)
            } else {
                throwable.message!!
            }
            postEvent(
                FilterPickCategoryRouteEvent.FinishWithResultCanceled(
                    ErrorDialogData(
                        throwable.title,
                        message
                    ).toIntent()
                )
            )
            return
        }

        postEvent(Toast(resources.getString(com.selmetec.youla.core.R.string.category_list_load_errr_msg)))
        postEvent(BaseRouteEvent.Close())
    }

    /**
     * Each page keeps the view state it was shown with, plus the data its click analytics call
     * needs.
     */
    sealed class Page(val viewState: FilterPickCategoryViewState) {

        class Categories(viewState: FilterPickCategoryViewState, val prevSource: Source) : Page(viewState)

        class Subcategories(viewState: FilterPickCategoryViewState, val parentCategoryId: String) : Page(viewState)

        class Suggests(viewState: FilterPickCategoryViewState) : Page(viewState)
    }

    /**
     * Bundle keys and interactor type names. KEY_CURRENT_CATEGORY and the store id key use the
     * same strings as FilterViewModel's category extra and store id key.
     */
    private companion object {
        const val STORE_CATEGORY_TYPE = "store_category_type"
        const val MAIN_CATEGORY_TYPE = "main_category_type"
        const val KEY_CURRENT_CATEGORY = "category_extra_25"
        const val Y_OLD_EXTRA_KEY_FILTER_FROM_STORE = "y_extra_key_filter_from_store"
        const val Y_OLD_EXTRA_KEY_STORE_ID = "y_extra_key_store_id"
        const val KEY_IS_RETURN_AS_RESULT = "KEY_IS_RETURN_AS_RESULT"
        const val KEY_SUGGESTED_CATEGORIES = "KEY_SUGGESTED_CATEGORIES"
        const val KEY_PREV_SOURCE = "KEY_PREV_SOURCE"
        const val KEY_PAGE_COUNT = "KEY_PAGE_COUNT"
    }
}
