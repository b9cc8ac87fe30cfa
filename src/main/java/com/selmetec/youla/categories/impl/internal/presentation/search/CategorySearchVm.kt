/*
 * Drives the category search tab: the user drills down through categories, sees the children of
 * the current level, and either lands on a leaf that is written into a filter or runs a text
 * search through suggestions. categoryPath is the shared state. addCategory, chooseCategory,
 * removeLast and restartList change it, and observe, observeAd and accept read its last element. A
 * chosen category is wrapped in copies of its ancestors from the path, then merged with category
 * presets on the work scheduler before a route event is posted on main. Because observe captures
 * the last category when it is called, the path must already be updated before the list is
 * observed.
 */
package com.selmetec.youla.categories.impl.internal.presentation.search

import com.selmetec.youla.adverts.api.domain.AdChoiceOptionHandler
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analytics.SearchAnalytics
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.categories.api.domain.CategoryInteractor
import com.selmetec.youla.categories.api.presentation.CategoryPresentation
import com.selmetec.youla.categories.api.presentation.model.CategoryViewSettings
import com.selmetec.youla.categories.api.presentation.model.ViewType
import com.selmetec.youla.categories.impl.internal.analytics.CategorySearchAnalytics
import com.selmetec.youla.categories.impl.internal.domain.CategoriesAdInteractor
import com.selmetec.youla.categories.impl.internal.presentation.adapter.ad.CategoriesAdAdapterItem
import com.selmetec.youla.categories.impl.internal.presentation.mapper.CategoriesAdAdapterItemMapper
import com.selmetec.youla.categories.impl.internal.presentation.mapper.CategoryListToCategoryItemListMapperImpl
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.core.R
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.di.qualifier.Feed
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.data.model.Meta
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.filters.api.data.model.getAnalyticsIds
import com.selmetec.youla.filters.api.domain.FilterParamsMapper
import com.selmetec.youla.filters.api.domain.PresetFilterManager
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.presentation.model.TitleSearchAppBarType
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.router.AppRouter
import com.selmetec.youla.presentation.utils.BrowserHelper
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.suggests.SuggestionInteractor
import com.selmetec.youla.suggests.presentation.SuggestionItem
import com.selmetec.youla.utils.TypeFormatter
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.LinkedList
import javax.inject.Inject

class CategorySearchVm @Inject constructor(
    private val filterManager: RxFilterManager,
    @Feed private val suggestionInteractor: SuggestionInteractor,
    private val presetFilterManager: PresetFilterManager,
    private val categoryInteractor: CategoryInteractor,
    private val schedulersFactory: SchedulersFactory,
    private val filterParamsMapper: FilterParamsMapper,
    private val appRouter: AppRouter,
    private val browserHelper: BrowserHelper,
    private val resourceProvider: ResourceProvider,
    private val abConfigProvider: AbConfigProvider,
    private val categorySearchAnalytics: CategorySearchAnalytics,
    private val categoriesAdInteractor: CategoriesAdInteractor,
    private val searchAnalytics: SearchAnalytics,
    private val adChoiceOptionHandler: AdChoiceOptionHandler,
) : BaseVm<ViewState>() {

    // хранение состояний, в которые попадает список с категориями
    private val categoryPath = LinkedList<Category>()

    /**
     * Set only when chooseCategory finishes on a category that has a parent, and cleared by
     * removeLast. On Resume its id takes precedence over the last path element for the screen-show
     * analytics.
     */
    private var selectedCategory: Category? = null

    /**
     * Becomes true on the first load error and is never reset in this class, so every later
     * Refresh emits a retry signal.
     */
    private var hasLoadError: Boolean = false

    /**
     * Depth of the drill-down. 0 means the root list, which is compared against
     * ROOT_CATEGORY_THRESHOLD.
     */
    val level: Int get() = categoryPath.size

    /**
     * The animated view is used only when both cached AB flags are true. Any other combination
     * falls back to the plain search view.
     */
    val titleSearchAppBarType: TitleSearchAppBarType
        get() = when (abConfigProvider.provideAbTestConfigCached().tests.searchInputHintAnimationEnabled && isIslandStyle()) {
                true -> TitleSearchAppBarType.EmptyAnimatedSearchView
                false -> TitleSearchAppBarType.EmptySearchView
        }

    /**
     * Each emitted value pairs with one pending error in observe's retryWhen and lets the stream
     * resubscribe once.
     */
    private val retrySubject = PublishSubject.create<Int>()

    /**
     * A fake category (the root placeholder) loads every child without grouping. A real one loads
     * by its id through getSiblingsUpdates.
     */
    private fun loadChildCategories(category: Category) =
        when (category.isFake) {
            true -> categoryInteractor.getAllChildsWithoutGroupingUpdates()
            false -> categoryInteractor.getSiblingsUpdates(category.id)
        }

    /**
     * Built once per view model with the DEFAULT view settings and no previous mapper.
     */
    private val adapterMapper =
        CategorySearchAdapterMapperDelegate(
            mapper = CategoryListToCategoryItemListMapperImpl(
                settings = CategoryViewSettings.createSettings(ViewType.DEFAULT),
                previous = null
            ),
            resourceProvider = resourceProvider
        )

    private val adItemMapper =
        CategoriesAdAdapterItemMapper()

    /**
     * Drops categories whose excludePresentations make excludeForFilter true. With an empty path,
     * isRoot is true and the popular block also depends on the uncached AB config. Otherwise both
     * flags are false.
     */
    private fun mapCategoriesForSearch(categories: List<Category>): List<AdapterItem> {
        val isRoot = (level == ROOT_CATEGORY_THRESHOLD)

        return adapterMapper.map(
            categories
                .filter { CategoryPresentation.excludeForFilter(it.excludePresentations).not() },
            isRoot,
            isRoot && abConfigProvider.provideAbTestConfig().tests.categoryPopularEnabled,
            Category.TitleType.SEARCH
        )
    }

    private fun createScreenState(category: Category, list: List<AdapterItem>) =
        CategorySearchScreenState(parentCategory = category, items = list)

    /**
     * When the suggestion names a category, that id is written onto the shared FAKE_INSTANCE and
     * its top parent is fetched with blockingGet, which blocks the calling thread. With no id,
     * FAKE_INSTANCE is used unchanged.
     */
    private fun applySuggestion(query: String?, suggestion: SuggestionItem.Meta, isSuggest: Boolean) {
        val category = suggestion.lastCategoryId
            ?.let { id -> Category.FAKE_INSTANCE.also { it.id = id } }
            ?.let { cat ->
                categoryInteractor.getTopParent(cat, true)
                    .blockingGet()
            } ?: Category.FAKE_INSTANCE

        // Но сейчас применяем фильтры из Suggest-списка.
        val currentFilter = filterManager.getCurrentFilter()
        // The key is read before the async preset call, so presets are resolved against the filter
        // that was current at that moment.
        val targetKey = filterManager.currentFilterKey()

        val analyticsIds = currentFilter.getAnalyticsIds()
        analyticsIds.put("search_text", query)
        // suggested_text is removed for a non-suggested search so a value carried over from the
        // current filter's analytics ids does not stay in the new meta.
        if (isSuggest) {
            analyticsIds.put("suggested_text", suggestion.title)
        } else {
            analyticsIds.remove("suggested_text")
        }
        analyticsIds.put("flag_suggested_text", TypeFormatter.paramBooleanValue(suggestion.hasSuggestion))
        // An absent suggested category is sent as an empty string rather than omitted.
        analyticsIds.put("suggested_subcategory", suggestion.lastCategoryId ?: "")
        analyticsIds.put("flag_suggested_subcategory", TypeFormatter.paramBooleanValue(suggestion.hasLastCategory))

        // Only location and radius survive from the current filter. Every other parameter of the
        // new filter comes from the suggestion and defaults.
        val filter = Filter(
            search = suggestion.title,
            location = currentFilter.location,
            radius = currentFilter.radius,
            category = category,
            meta = Meta(analyticsIds)
        )

        // On failure the error is only logged, so no route event is posted and the current filter
        // stays unchanged.
        addDisposable(
            presetFilterManager.applyCategoryPresets(filter, category, targetKey)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(
                    { filterWithPresets ->
                        filterManager.updateCurrentFilter(filterWithPresets)
                        postEvent(CategorySearchRouteEvent.CategorySearchResult())
                    },
                    { t ->
                        Timber.e(t, "applyCategoryPreset error")
                    }
                )
        )
    }

    /**
     * Presets are resolved with the current key, but the result is always stored under
     * CATEGORY_FILTER_KEY before CategoryResult is posted. Errors are only logged.
     */
    private fun applyCategoryFilter(f: Filter, category: Category) {
        val targetKey = filterManager.currentFilterKey()

        val filter = f.copy(
            category = category
        )
        disposables += presetFilterManager.applyCategoryPresets(filter, category, targetKey)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(
                { filterWithPresets ->
                    filterManager.updateFilterByKey("CATEGORY_FILTER_KEY", filterWithPresets)
                    postEvent(CategorySearchRouteEvent.CategoryResult())
                },
                { t ->
                    Timber.e(t, "applyCategoryPreset error")
                }
            )
    }

    /**
     * A null category leaves the path unchanged.
     */
    fun addCategory(category: Category?) {
        category?.let {
            categoryPath.add(category)
        }
    }

    fun back() {
        postEvent(CategorySearchRouteEvent.Back())
    }

    fun backToMain() {
        postEvent(CategorySearchRouteEvent.OpenFeed())
    }

    /**
     * The analytics parent is read before the category is added, so it is the previous level, or
     * null at the root.
     */
    fun chooseCategory(category: Category) {
        categorySearchAnalytics.categoryClick(
            category = category,
            parent = categoryPath.lastOrNull()
        )

        categoryPath.add(category)

        // Если категория не фейковая и имеет дочерние категории, то надо прогрузить
        // список дочерних категорий
        if (category.isFake.not() && category.hasChilds) {
            // Here the category stays in the path so the next observe call lists its children.
            postEvent(CategorySearchRouteEvent.CategoryList())
        } else {
            // Получаем текущий фильтр для без категории с gps локацией, если она определена
            val filter = filterManager.getLocationByKey("HOME_FILTER_KEY")
                ?.let { extendedLocation ->
                    filterManager.getCurrentFilter().copy(location = extendedLocation)
                }
                ?: filterManager.getCurrentFilter()

            // This removes the category that was just added, so a leaf choice leaves the path as
            // it was before the click.
            var currentCategory = categoryPath.pollLast() ?: Category.FAKE_INSTANCE

            // Если категория не имеет родителя, значит она корневая и можем сразу
            // положить ее в фильтр
            if (currentCategory.hasParent.not()) {
                applyCategoryFilter(filter, currentCategory)
            } else {
                // Собираем цепочку до корня: каждая категория пути получает
                // копию предыдущей в качестве дочерней
                val list = LinkedList(categoryPath)
                // Example: path [A, B] and chosen C. The first pass gives B' holding C'. The
                // second gives A' holding a copy of B'. A' is the root passed to the filter. Only
                // copies are linked, so the categories in categoryPath are not mutated. With an
                // empty path the loop is skipped and C itself is applied.
                while (list.isNotEmpty()) {
                    val child = currentCategory
                    currentCategory = list.pollLast()?.copy() ?: Category.FAKE_INSTANCE
                    currentCategory.addChild(child.copy())
                }

                applyCategoryFilter(filter, currentCategory)
                selectedCategory = category
            }
        }
    }

    /**
     * prevSearch restores the text of the current filter's last search, and the hint comes from
     * the ad_search_title resource.
     */
    fun initialSearchData(): SearchScreenData {
        val adPlaceholder = resourceProvider.getString(R.string.ad_search_title)
        return SearchScreenData(
            prevSearch = filterManager.getCurrentFilter().search,
            hint = adPlaceholder,
        )
    }

    fun isIslandStyle(): Boolean =
        abConfigProvider.provideAbTestConfigCached().tests.mainIslandEnabled

    /**
     * No observeOn is applied, so applySuggestion and its blockingGet run on the thread that
     * completes saveSuggestion, after the work subscribeOn. The try/catch logs anything
     * applySuggestion throws, including failures from blockingGet.
     */
    fun notifySearchFinished(query: String?, meta: SuggestionItem.Meta, isSuggest: Boolean) {
        addDisposable(
            suggestionInteractor
                .saveSuggestion(suggestion = meta.item)
                .subscribeOn(schedulersFactory.work)
                .subscribe(
                    {
                        try {
                            applySuggestion(query, meta, isSuggest)
                        } catch (t: Throwable) {
                            Timber.e(t, "applySuggestion error")
                        }
                    },
                    { t ->
                        Timber.e(t, "saveSuggestion error")
                    }
                )
        )
    }

    /**
     * The category is read when observe is called, not on subscription, so later path changes need
     * a new observe call. defer postpones the load until subscription. Lists that map to no items
     * are filtered out, so an empty result never posts Loading(false).
     */
    fun observe(): Flowable<CategorySearchScreenState> {
        val category = categoryPath.lastOrNull() ?: Category.FAKE_INSTANCE
        return Flowable.defer {
            loadChildCategories(category)
        }
            .map { mapCategoriesForSearch(it) }
            .map { createScreenState(category, it) }
            .filter { it.items.isNotEmpty() }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { postEvent(Loading(true)) }
            .doOnNext { postEvent(Loading(false)) }
            .doOnError { err ->
                hasLoadError = true
                // Loading is turned off before the error is posted, so the error is shown without
                // a spinner.
                postEvent(Loading(false))
                postEvent(Error(err))
            }.retryWhen { t ->
                t.zipWith(
                    retrySubject.toFlowable(BackpressureStrategy.BUFFER),
                    BiFunction { throwable: Throwable, _: Int -> throwable }
                )
            }
    }

    /**
     * At the root the path is empty and a null id is passed to the ad load.
     */
    fun observeAd(): Single<Optional<CategoriesAdAdapterItem>> {
        val currentCategoryId = categoryPath.lastOrNull()?.id

        return categoriesAdInteractor.load(currentCategoryId)
            .map {
                // An absent ad stays an empty Optional instead of an error, so the Single always
                // emits a value.
                Optional(
                    it.get()?.let(adItemMapper::map)
                )
            }
    }

    /**
     * An empty path is a no-op. Otherwise the last level is removed and selectedCategory is
     * cleared together with it.
     */
    fun removeLast() {
        if (categoryPath.isNotEmpty()) {
            categoryPath.removeLast()
            selectedCategory = null
        }
    }

    /**
     * Only the path is cleared. selectedCategory and hasLoadError keep their values.
     */
    fun restartList() {
        categoryPath.clear()
    }

    /**
     * The filter switch happens before SearchQuery is posted, so whatever handles the route
     * already sees CATEGORY_SEARCH_FILTER_KEY as current.
     */
    fun search() {
        switchFilter("CATEGORY_SEARCH_FILTER_KEY")
        postEvent(CategorySearchRouteEvent.SearchQuery())
        searchAnalytics.clickSearchOnTab()
    }

    /**
     * The current filter is mapped to request params so suggestions match its settings. No
     * scheduler is set here, so the caller chooses threads.
     */
    fun searchQuery(searchQuery: String): Single<List<SuggestionItem>> =
        filterManager.getCurrentFilter()
            .let(filterParamsMapper::map)
            .let {
                suggestionInteractor
                    .loadSuggestion(searchQuery, params = it)
            }

    fun subscribeToFeed() {
        // Switching is skipped when the category filter is already current.
        if (filterManager.currentFilterKey() != "CATEGORY_FILTER_KEY") {
            switchFilter("CATEGORY_FILTER_KEY")
        }
    }

    fun switchFilter(key: String) {
        filterManager.switchFilterByKey(key, false)
    }

    override fun accept(event: UIEvent) {
        // Falls back to FAKE_INSTANCE so Resume analytics still get an id at the root.
        val category = categoryPath.lastOrNull() ?: Category.FAKE_INSTANCE
        when (event) {
            is SearchTabCategoryUiEvent.Resume -> {
                categorySearchAnalytics.categoryScreenShow(
                    categoryId = selectedCategory?.id ?: category.id
                )
            }

            is SearchTabCategoryUiEvent.Refresh -> {
                // Refresh does nothing until at least one load has failed.
                if (hasLoadError) {
                    retrySubject.onNext(1)
                }
            }

            is YUIEvent.Search -> search()
            is CategoriesUiEvent.Ad.Click -> {
                categorySearchAnalytics.adClick(event.pixels)

                val action = event.action
                val link = event.link
                // A route action takes priority over a plain link. If both are null nothing is
                // opened, but RememberPosition is still posted.
                if (action != null) {
                    appRouter.handleRouteJson(action, Source(Source.Screen.DEFAULT))
                } else if (link != null) {
                    browserHelper.loadUrl(link)
                }

                postEvent(CategoriesAdServiceEvent.RememberPosition())
            }
            is CategoriesUiEvent.Ad.ClickAdChoice -> {
                postEvent(CategoriesAdServiceEvent.ShowAdChoiceActionsDialog(event.options))
                return
            }
            is CategoriesUiEvent.Ad.ClickOption -> {
                // The option's url is reported as an ad click before the handler runs. The handler
                // receives a callback that opens clickLink when one is present.
                event.option.url
                    ?.let { url -> categorySearchAnalytics.adClick(listOf(url)) }
                adChoiceOptionHandler.handle(event.option) {
                    event.option.clickLink
                        ?.let { url -> browserHelper.loadUrl(url) }
                }
                return
            }

            is BaseUiEvent.CategoryClick -> {
                // Ordering matters here: chooseCategory updates the path and may post routes
                // before the list position is remembered.
                chooseCategory(event.category)
                postEvent(CategoriesAdServiceEvent.RememberPosition())
            }
        }
    }

    companion object {
        /**
         * The level value that marks the root list, meaning an empty categoryPath.
         */
        private const val ROOT_CATEGORY_THRESHOLD = 0
    }
}
