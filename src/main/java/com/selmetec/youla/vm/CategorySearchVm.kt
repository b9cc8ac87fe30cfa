package com.selmetec.youla.vm

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.analitycs.VisitAdFromMain
import com.selmetec.youla.filters.data.provider.ColumnModeProvider
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.domain.interactor.PresetFilterManager
import com.selmetec.youla.filters.domain.interactor.SuggestionInteractor
import com.selmetec.youla.filters.api.domain.FilterParamsMapper
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.filters.api.data.model.Filter as StoredFilter
import com.google.gson.Gson
import com.selmetec.youla.filters.domain.model.Meta
import com.selmetec.youla.filters.domain.model.SuggestionItem
import com.selmetec.youla.filters.domain.model.SuggestionItemMeta
import com.selmetec.youla.filters.domain.model.getAnalyticsIds
import com.selmetec.youla.interactor.CategoryInteractor
import com.selmetec.youla.models.Presentation
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.category.CategorySearchScreenState
import com.selmetec.youla.models.feed.SearchScreenData
import com.selmetec.youla.models.filters.ColumnMode
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.LinkedList
import javax.inject.Inject
import timber.log.Timber

/**
 * Holds the path of categories the user has stepped into and sends navigation through
 * routeEvents(); the filter manager is only changed once a leaf category is chosen or a search
 * suggestion is saved.
 */
class CategorySearchVm @Inject constructor(
    private val filterManager: RxFilterManager,
    private val suggestionInteractor: SuggestionInteractor,
    private val columnModeProvider: ColumnModeProvider,
    private val visitAdMainAnalytics: VisitAdFromMain,
    private val presetFilterManager: PresetFilterManager,
    private val categoryInteractor: CategoryInteractor,
    private val schedulersFactory: SchedulersFactory,
    private val filterParamsMapper: FilterParamsMapper
) : BaseVm() {

    /**
     * Ordered from root to deepest choice; its size is the level getLevel() reports, 0 at the top.
     */
    private val categoryList = LinkedList<Category>()
    private val routeSubject = PublishSubject.create<RouteEvent>()

    fun observe(): Flowable<CategorySearchScreenState> {
        // An empty path lists all top-level categories; otherwise the list shows the siblings of
        // the last chosen category.
        val observedCategory = if (categoryList.isEmpty()) Category.FAKE_INSTANCE else categoryList.last()
        return (if (observedCategory.isFake)
            categoryInteractor.getAllChildsWithoutGroupingUpdates()
        else
            categoryInteractor.getSiblingsUpdates(observedCategory.id))
        .map { it.filter { category -> !Presentation.excludeForFilter(category.excludePresentations) } }
        .map { categories: List<Category> ->
            categories.map { category -> YAdapterItem.Category(category) }
        }
        .map { items: List<YAdapterItem.Category> -> CategorySearchScreenState(observedCategory, items) }
    }

    fun back() {
        removeLast()
        routeSubject.onNext(RouteEvent.Back())
    }

    /**
     * At the top level there is nothing to pop, so going back drops the category filter instead.
     */
    fun removeLast() {
        if (!categoryList.isEmpty())
            categoryList.removeLast()
        else
            filterManager.removeFilterByKey("CATEGORY_FILTER_KEY")
    }

    fun switchFilter(key: String) {
        filterManager.switchFilterByKey(key, false)
    }

    fun chooseCategory(category: Category) {
        categoryList.add(category)
        // A fake or childless category ends the choice and applies the filter; any other category
        // stays on the path and opens the next list.
        if (category.isFake || !category.hasChilds) {
            val f = filterManager.getCurrentFilter().older()
            // pollLast takes the just-added category back off, so the loop below sees only its
            // ancestors.
            var last: Category = categoryList.pollLast() ?: Category.FAKE_INSTANCE
            if (!last.hasParent) {
                updateFilter(f, last)
            } else {
                // Rebuild the parent chain so the root category holds the chosen one as its nested child
                val descendingIterator: Iterator<Category> = LinkedList(categoryList).descendingIterator()
                var currentCategory = last
                while (descendingIterator.hasNext()) {
                    val parent = descendingIterator.next()
                    last = parent.copy() ?: Category.FAKE_INSTANCE
                    // addChild is called on a copy, never on an entry held in categoryList.
                    last.addChild(currentCategory.copy())
                    currentCategory = last
                }
                updateFilter(f, currentCategory)
            }
        } else {
            routeSubject.onNext(RouteEvent.CategoryList(category))
        }
    }

    fun subscribeToFeed() {
        // Switches only when another filter key is active.
        if (filterManager.currentFilterKey() != "CATEGORY_FILTER_KEY") {
            switchFilter("CATEGORY_FILTER_KEY")
        }
    }

    private fun updateFilter(f: Filter, category: Category?) {
        val filter = f.copy(category = category ?: Category.FAKE_INSTANCE)

        val currentFilterKey = filterManager.currentFilterKey()
        val columnMode = columnModeProvider.get(currentFilterKey)
        var filterWithColumnMode = filter.copy(columnMode = columnMode)
        saveColumnModeForRelatedFilters(currentFilterKey, filterWithColumnMode.columnMode)
        category?.let {
            val lastChild = if (it.hasSubcategories) it.lastChildCategory else null
            // Analytics gets an empty id when there are no subcategories or the last child is
            // fake.
            val lastChildId = if (lastChild != null && !lastChild.isFake) lastChild.id!! else ""
            visitAdMainAnalytics.category(it.id, lastChildId, filterWithColumnMode.columnMode)
        }
        // The filter is updated and CategoryResult sent only after the payment check emits; if it
        // fails, neither happens.
        addDisposable(categoryInteractor.isPaymentOptionAvailable(category)
                .transform(schedulersFactory)
                .subscribe(Consumer { isPaymentAvailable: Boolean ->
                    filterWithColumnMode = presetFiltersIfNeeded(filterWithColumnMode, isPaymentAvailable)
                    filterManager.updateCurrentFilter(filterWithColumnMode.stored())
                    routeSubject.onNext(RouteEvent.CategoryResult())
                })
        )
    }

    private fun saveColumnModeForRelatedFilters(filterKey: String, columnMode: ColumnMode) {
        columnModeProvider.saveWithRelated(filterKey, columnMode)
    }

    fun notifySearchFinished(originalQuery: String?, meta: SuggestionItemMeta) {
        addDisposable(suggestionInteractor.saveSuggestion(item = meta.item)
                .subscribeOn(schedulersFactory.work)
                .subscribe(Consumer { success: Boolean ->
                    if (success) {
                        try {
                            successSaveSuggestion(originalQuery, meta)
                        } catch (t: Throwable) {
                            Timber.e(t)
                        }
                    }
                }, Consumer { t: Throwable -> Timber.e(t) }))
    }

    private fun successSaveSuggestion(originalQuery: String?, suggestion: SuggestionItemMeta) {
        // blockingGet holds the calling thread; this is reached from the saveSuggestion callback,
        // which is subscribed on schedulersFactory.work.
        val category = suggestion.lastCategoryId
                ?.let { id ->
                    Category.FAKE_INSTANCE
                            .also { it.id = id }
                            .let { categoryInteractor.getTopParent(it, true).blockingGet() }
                }

        val currentFilter = filterManager.getCurrentFilter().older()
        val currentFilterKey = filterManager.currentFilterKey()
        val meta = currentFilter.getAnalyticsIds()
                .put("search_text", originalQuery)
                .put("suggested_text", suggestion.title)
                .put("flag_suggested_text", TypeFormatter.paramBooleanValue(suggestion.hasSuggestion))
                .put("suggested_subcategory", suggestion.lastCategoryId ?: "")
                .put("flag_suggested_subcategory", TypeFormatter.paramBooleanValue(suggestion.hasLastCategory))

        val columnMode = columnModeProvider[currentFilterKey]
        // A fresh filter replaces the current one; only location and column mode carry over, and
        // the category falls back to the fake instance.
        var filter = Filter(
                search = suggestion.title,
                location = currentFilter.location,
                category = category ?: Category.FAKE_INSTANCE,
                columnMode = columnMode,
                meta = Meta(meta))
        saveColumnModeForRelatedFilters(currentFilterKey, filter.columnMode)
        // The payment check uses the category of the filter in place before this search.
        addDisposable(categoryInteractor.isPaymentOptionAvailable(currentFilter.category)
                .transform(schedulersFactory)
                .subscribe({ isPaymentAvailable ->
                    filter = presetFiltersIfNeeded(filter, isPaymentAvailable)
                    // The current filter manager applies its custom radius itself on update.
                    filterManager.updateCurrentFilter(filter.stored())
                    routeSubject.onNext(RouteEvent.SearchResult())
                }, { t -> Timber.e(t) })
        )
    }

    private fun presetFiltersIfNeeded(filter: Filter, isPaymentAvailable: Boolean): Filter {
        if (presetFilterManager.isPresetFilterEnabled(isPaymentAvailable)) {
            // Its return value is not used.
            presetFilterManager.isPresentFilterShowed()
            // A preset forces sort 0; this older Filter holds no preset-applied mark.
            return filter.copy(sortMode = 0)
        }
        return filter
    }

    fun routeEvents(): Observable<RouteEvent> = routeSubject

    // The filter manager keeps the current Filter and this screen the older one; both carry the
    // same JSON fields, so each is copied into the other through Gson.
    private val gson = Gson()
    private fun StoredFilter.older() = gson.fromJson(gson.toJson(this), Filter::class.java)
    private fun Filter.stored() = gson.fromJson(gson.toJson(this), StoredFilter::class.java)

    fun search() {
        // Searching runs under its own key, so the category filter is left untouched.
        switchFilter("CATEGORY__SEARCH_FILTER_KEY")
        routeSubject.onNext(RouteEvent.SearchQuery())
    }

    fun searchQuery(searchQuery: String): Single<List<SuggestionItem>> {
        // Suggestions are narrowed by the parameters of the current filter.
        val map = filterParamsMapper.map(filterManager.getCurrentFilter())
        return suggestionInteractor.loadSuggestion(searchQuery, params = map)
    }

    fun initialSearchData(): SearchScreenData {
        val f = filterManager.getCurrentFilter()
        return SearchScreenData(f.search)
    }

    override fun accept(event: UIEvent) {}

    fun getLevel(): Int = categoryList.size

}
