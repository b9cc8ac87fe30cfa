/*
 * Turns events from the fast-filter strip into changes to the current filter, navigation events
 * and one-off view effects. A FilterChanged event stores the filter and asks categoryInteractor
 * whether payment options are available for its category. The filter is then mapped to adapter
 * items, which are parked in waitingChanges until a slide animation event arrives; only then are
 * they diffed against the shown list and published. Taps either rewrite the current filter through
 * rxFilterManager, or post a route event that opens a dialog whose result comes back later and is
 * matched against selectedFilterID. Create must run first, because it picks the mapper every later
 * mapping call uses.
 */
package com.selmetec.youla.filters.presentation.view_model

import android.app.Activity
import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.domain.analytic.FastFiltersAnalytics
import com.selmetec.youla.filters.domain.analytic.fastFilterActionToFilterAction
import com.selmetec.youla.filters.domain.analytic.filterIdToFilterName
import com.selmetec.youla.filters.domain.interactor.PresetFilterManager
import com.selmetec.youla.filters.domain.mapper.FilterItemsMapper
import com.selmetec.youla.impl.internal.domain.mapper.FilterItemsMapperFactory
import com.selmetec.youla.filters.domain.model.FastFilterItem
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.filters.domain.model.FilterID
import com.selmetec.youla.impl.internal.domain.model.FilterRouteEvent
import com.selmetec.youla.filters.domain.model.RangeType
import com.selmetec.youla.filters.domain.model.copyWithAnalyticsIds
import com.selmetec.youla.impl.internal.presentation.adapter.FastFiltersDiffCallback
import com.selmetec.youla.filters.presentation.model.FastFilterActions
import com.selmetec.youla.filters.presentation.model.FastFiltersUIEvent
import com.selmetec.youla.filters.presentation.model.FastFiltersViewEffect
import com.selmetec.youla.filters.presentation.model.FastFiltersViewState
import com.selmetec.youla.filters.presentation.model.FilterDialogResult
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.interactor.CategoryInteractor
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.SLIDE_DOWN_FINISHED
import com.selmetec.youla.models.SLIDE_UP_STARTED
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import com.selmetec.youla.vm.BaseVm
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

/**
 * Keeps screen state in private mutable fields and is driven through accept. State goes out on
 * viewStatePublisher and one-off actions on viewEffectsPublisher.
 */
class FastFiltersViewModel @Inject constructor(
        private val resourceProvider: ResourceProvider,
        private val rxFilterManager: RxFilterManager,
        private val presetFilterManager: PresetFilterManager,
        private val filterItemsMapperFactory: FilterItemsMapperFactory,
        private val costFormatter: CostFormatter,
        private val fastFiltersAnalytics: FastFiltersAnalytics,
        private val schedulersFactory: SchedulersFactory,
        private val categoryInteractor: CategoryInteractor
) : BaseVm() {

    private var fieldsDisposable: Disposable? = null
    private var userDisposable: Disposable? = null

    /**
     * Last filter received through FilterChanged, or null before the first one. While it is null,
     * the location, date and sort baloons post nothing, and the price dialog opens with both
     * bounds null.
     */
    private var filter: Filter? = null
    private var lastChildCategory: Category? = null
    /**
     * Set on Create from the launch bundle. It picks the mapper type, is passed along in route
     * events and blocks the preset filter in updateCategory.
     */
    private var fromStore: Boolean = false
    private var storeId: String = ""
    /**
     * Records which baloon opened the pending dialog so its result can be routed. Set on every
     * baloon click and cleared after any dialog result, so a price or select result arriving with
     * a different id is dropped.
     */
    private var selectedFilterID: FilterID? = null

    /**
     * Assigned only in the Create branch; reading it earlier, in renderFilters or a baloon click,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var filterItemsMapper: FilterItemsMapper

    /**
     * Last state handed to the publisher; updateViewStateAndPost compares against it to skip
     * duplicate posts.
     */
    private var viewState: FastFiltersViewState = FastFiltersViewState()

    /**
     * Items mapped from the newest filter that are not yet shown, or null when nothing is pending.
     * If several filters arrive before a slide event, only the last mapping survives.
     */
    private var waitingChanges: List<AdapterItem>? = null

    /**
     * Computed together with waitingChanges and copied into the state in the same update, so the
     * count and the items change together.
     */
    private var appliedCount: Int = 0

    /**
     * Replays the latest state to late subscribers, but has no initial value, so nothing is
     * emitted before the first post.
     */
    private val viewStatePublisher = BehaviorProcessor.create<FastFiltersViewState>()
    val viewStateFlowable:Flowable<FastFiltersViewState> = viewStatePublisher

    private val viewEffectsPublisher = PublishProcessor.create<FastFiltersViewEffect>()
    /**
     * Effects are not replayed: any posted while no subscriber is attached are lost.
     */
    val viewEffects: PublishProcessor<FastFiltersViewEffect> = viewEffectsPublisher

    override fun accept(uiEvent: UIEvent) {
        when (uiEvent) {
            is FastFiltersUIEvent.FilterChanged -> {
                handleFilterChanged(uiEvent.filter)
            }
            is FastFiltersUIEvent.VisibilityChanged -> {
                // Hiding or showing the strip also resets isBaloonsShowed to false.
                updateViewStateAndPost(viewState.copy(isVisible = uiEvent.isVisible, isBaloonsShowed = false))
            }
            is FastFiltersUIEvent.Create -> {
                // Both extras are read before the mapper is created on the next lines, because the
                // mapper type depends on fromStore.
                fromStore = uiEvent.bundle.getBoolean(YIntent.ExtraKeys.FILTER_FROM_STORE, false)
                storeId = uiEvent.bundle.getString(YIntent.ExtraKeys.FILTER_STORE_ID, "")
                filterItemsMapper = filterItemsMapperFactory.get(getFilterMapperType())
                postViewEffect(FastFiltersViewEffect.NotifyDatasetChanged())
            }
            is FastFiltersUIEvent.Destroy -> {
                // fieldsDisposable and userDisposable may be null, hence the safe calls; clearAll
                // then releases the rest.
                fieldsDisposable?.dispose()
                userDisposable?.dispose()
                clearAll()
            }
            is FastFiltersUIEvent.FiltersClick -> {
                fastFiltersAnalytics.filtersClick()
                postEvent(FilterRouteEvent.ChangeFilter(fromStore = fromStore, storeId = storeId))
            }
            is FastFiltersUIEvent.FilterInteraction -> {
                // position in the whole item list, not only among fast filter items
                val fooIndex: Int = viewState.items.indexOfFirst { item ->
                    item is FastFilterItem && item.filterId == uiEvent.filterId
                }

                // When no item matches, indexOfFirst gives -1, getOrNull gives null and the event
                // is dropped before any analytics is sent.
                val foo = viewState.items.getOrNull(fooIndex) as? FastFilterItem ?: return
                // A non-Boolean newValue is reported to analytics as false.
                fastFiltersAnalytics.fastFilterClick(
                        position = fooIndex,
                        analyticsFilterName = foo.filterId.constantId.filterIdToFilterName(),
                        fieldId = foo.filterId.slug,
                        action = uiEvent.action.fastFilterActionToFilterAction(uiEvent.newValue as? Boolean ?: false)
                )

                when (uiEvent.action) {
                    FastFilterActions.CHECK_CHANGED -> {
                        when (foo.filterId.constantId) {
                            // delivery
                            10 -> {
                                // The is-check both skips non-Boolean values and smart-casts
                                // newValue for the call.
                                if (uiEvent.newValue is Boolean) updateDeliveryFilter(uiEvent.newValue)
                            }
                            // free delivery
                            12 -> {
                                if (uiEvent.newValue is Boolean) updateFreeDeliveryFilter(uiEvent.newValue)
                            }
                        }
                    }

                    FastFilterActions.BALOON_CLICK -> {
                        when (foo.filterId.constantId) {
                            // category
                            5 -> {
                                postEvent(FilterRouteEvent.FiltersCategory(filter?.category, fromStore, storeId))
                            }
                            // category field
                            6 -> {
                                // A missing fieldId is sent as -1L.
                                val id = uiEvent.filterId.fieldId ?: -1L
                                postEvent(FilterRouteEvent.ChangeFilter(id, fromStore, storeId))
                            }
                            // location
                            2 -> {
                                filter?.let {
                                    val hint = resourceProvider.getString(R.string.location_title)
                                    val items = filterItemsMapper.provideRangeItems(it)
                                    val currentLocation = it.location
                                    postEvent(FilterRouteEvent.ShowLocationDialog(hint, items, currentLocation))
                                }
                            }
                            // publication date
                            4 -> {
                                filter?.let {
                                    val payload = resourceProvider.getString(R.string.published)
                                    val items = filterItemsMapper.provideDateSelectItems(it)
                                    postEvent(FilterRouteEvent.ShowSelectDialog(payload, false, items))
                                }
                            }
                            // price
                            3 -> {
                                // The price dialog is posted even when filter is null; formatting
                                // is applied only to bounds that are present.
                                val from = filter?.bottomPrice
                                val to = filter?.topPrice
                                val hint = resourceProvider.getString(R.string.fast_filters_price)
                                postEvent(FilterRouteEvent.ShowRangeDialog(hint, true,
                                        from?.let { costFormatter.priceFormatter.format(it, false, true) },
                                        to?.let { costFormatter.priceFormatter.format(it, false, true) },
                                        RangeType.PRICE))
                            }
                            // sort order
                            7 -> {
                                filter?.let {
                                    val payload = resourceProvider.getString(R.string.filter_order_by)
                                    val items = filterItemsMapper.provideSortItems(it)
                                    postEvent(FilterRouteEvent.ShowSelectDialog(payload, false, items))
                                }
                            }
                        }
                        // Set for every baloon click, including the category baloons whose results
                        // do not return through FilterDialogResultReceive.
                        selectedFilterID = foo.filterId
                    }
                    FastFilterActions.BUTTON_CLICK -> {
                        // Only these four constant ids are removable; a button click on any other
                        // item is ignored.
                        if (foo.filterId.constantId == 6 ||
                                foo.filterId.constantId == 4 ||
                                foo.filterId.constantId == 9 ||
                                foo.filterId.constantId == 11) {
                            // The row is removed from the local list at once. NotifyRemoved
                            // carries the same index, so the adapter updates just that row instead
                            // of waiting for a full re-render.
                            rxFilterManager.resetCurrentFastFilter(foo.filterId)
                            val items = viewState.items.toMutableList()
                            items.removeAt(fooIndex)
                            updateViewStateAndPost(viewState.copy(items = items))
                            postViewEffect(FastFiltersViewEffect.NotifyRemoved(fooIndex))
                        }
                    }
                }
            }

            is FastFiltersUIEvent.FilterDialogResultReceive -> {
                when (uiEvent.result) {
                    is FilterDialogResult.PriceResult -> {
                        // A price result is applied only if the price baloon opened the dialog.
                        if (selectedFilterID?.constantId == 3) {
                            updatePriceFilter(uiEvent.result.from, uiEvent.result.to)
                        }
                    }
                    is FilterDialogResult.SelectResult -> {
                        if (selectedFilterID?.constantId == 4) {
                            // The payload is cast without a check; a payload of another type
                            // throws ClassCastException here.
                            updateDateFilter(uiEvent.result.payload as Long)
                        } else if (selectedFilterID?.constantId == 7) {
                            updateSortFilter(uiEvent.result.payload as Int)
                        }
                    }
                    is FilterDialogResult.LocationRangeResut -> {
                        // Unlike the other results, a location result is applied whatever
                        // selectedFilterID holds.
                        updateLocationAndRangeFilter(uiEvent.result.location, uiEvent.result.range)
                    }
                }

                // Cleared after every result, matched or not, so one dialog cannot feed a later
                // one.
                selectedFilterID = null
            }
            is FastFiltersUIEvent.ActivityResult -> {
                // result of the category picker
                if (uiEvent.requestCode == 839 &&
                        uiEvent.resultCode == Activity.RESULT_OK) {
                    uiEvent.data?.getParcelableExtra<Category>("category_extra_25")?.let {
                        updateCategory(it)
                    }
                }
            }
            is FastFiltersUIEvent.Base -> {
                // Pending items are applied at either animation point. The diff is computed
                // against the items still in viewState before they are replaced, so ApplyDiff
                // matches the old adapter contents.
                if (uiEvent.id == SLIDE_UP_STARTED || uiEvent.id == SLIDE_DOWN_FINISHED) {
                    waitingChanges?.let {
                        val diffResult = DiffUtil.calculateDiff(FastFiltersDiffCallback(viewState.items, it))
                        updateViewStateAndPost(viewState.copy(items = it, appliedCount = appliedCount))
                        postViewEffect(FastFiltersViewEffect.ApplyDiff(diffResult))
                    }
                    // Cleared even when nothing was pending, so one slide event applies a pending
                    // list at most once.
                    waitingChanges = null
                }
            }
        }
    }

    /**
     * Posts only when the new state differs by equals from the current one, which keeps the
     * BehaviorProcessor free of repeats.
     */
    private fun updateViewStateAndPost(newViewState: FastFiltersViewState) {
        if (newViewState != viewState) {
            viewState = newViewState
            postViewState()
        }
    }

    /**
     * The returned key selects the mapper in filterItemsMapperFactory: store screens get the store
     * mapper, all others the main one.
     */
    private fun getFilterMapperType(): String {
        return if (fromStore) {
            "store_filter_mapper_type"
        } else {
            "main_filter_mapper_type"
        }
    }

    private fun postViewState() {
        viewStatePublisher.onNext(viewState)
    }

    private fun postViewEffect(viewEffect: FastFiltersViewEffect) {
        viewEffectsPublisher.onNext(viewEffect)
    }

    /**
     * Radius drops to 0 while either delivery flag is on. Example: unchecking delivery with free
     * delivery still on keeps radius 0; with both off, it returns to defaultRadiusInKm.
     */
    private fun updateDeliveryFilter(isChecked: Boolean) {
        rxFilterManager.getCurrentFilter().copyWithAnalyticsIds().let {
            val radius = if (isChecked || it.isOnlyFreeDelivery) 0 else it.defaultRadiusInKm
            rxFilterManager.updateCurrentFilter(it.copy(radius = radius, isOnlyDelivery = isChecked, hasAnalyticsIds = true))
        }
    }

    /**
     * Mirror of updateDeliveryFilter: the radius stays 0 while plain delivery remains checked.
     */
    private fun updateFreeDeliveryFilter(isChecked: Boolean) {
        rxFilterManager.getCurrentFilter().copyWithAnalyticsIds().let {
            val radius = if (isChecked || it.isOnlyDelivery) 0 else it.defaultRadiusInKm
            rxFilterManager.updateCurrentFilter(it.copy(radius = radius, isOnlyFreeDelivery = isChecked, hasAnalyticsIds = true))
        }
    }

    /**
     * The bounds replace both prices as given; the other fields come from the current filter.
     */
    private fun updatePriceFilter(from: Long, to: Long) {
        rxFilterManager.getCurrentFilter().copyWithAnalyticsIds().let {
            rxFilterManager.updateCurrentFilter(it.copy(bottomPrice = from, topPrice = to, hasAnalyticsIds = true))
        }
    }

    private fun updateDateFilter(date: Long) {
        rxFilterManager.getCurrentFilter().copyWithAnalyticsIds().let {
            rxFilterManager.updateCurrentFilter(it.copy(date = date, hasAnalyticsIds = true))
        }
    }

    private fun updateSortFilter(sort: Int) {
        rxFilterManager.getCurrentFilter().copyWithAnalyticsIds().let {
            rxFilterManager.updateCurrentFilter(it.copy(sortMode = sort, hasAnalyticsIds = true))
        }
    }

    /**
     * Reads the current filter once, then waits for the payment-option check before writing. The
     * update is built from that earlier snapshot. Filter fields are cleared only when the category
     * slug changes; picking the same slug keeps them.
     */
    private fun updateCategory(resultCategory: Category) {
        val filter = rxFilterManager.getCurrentFilter().copyWithAnalyticsIds()
        var radius = filter.radius
        val category = filter.category
        var filterFields = filter.filterFields
        if (resultCategory.slug != category?.slug) {
            filterFields = emptyList()
        }
        addDisposable(
                categoryInteractor.isPaymentOptionAvailable(resultCategory)
                        .transform(schedulersFactory)
                        .subscribe { value ->
                            val canApply = presetFilterManager.isPresetFilterEnabled(value) && !fromStore
                            // The preset applies only when the preset manager allows it and the
                            // screen is not a store. Applying it zeroes the radius and forces
                            // delivery on below.
                            if (canApply) {
                                radius = 0
                                presetFilterManager.isPresentFilterShowed()
                            }
                            var onlySafePayment: Boolean
                            var onlyDiscount: Boolean
                            var onlyDelivey: Boolean
                            var onlyFreeDelivery: Boolean
                            // When payment options are unavailable, all four payment and delivery
                            // flags are switched off. Otherwise they keep their earlier values,
                            // except that delivery is forced on by the preset.
                            if (value) {
                                onlySafePayment = filter.isOnlySafePayment
                                onlyDiscount = filter.isOnlyDiscount
                                onlyDelivey = if (canApply || filter.isOnlyDelivery) true else false
                                onlyFreeDelivery = filter.isOnlyFreeDelivery
                            } else {
                                onlySafePayment = false
                                onlyDiscount = false
                                onlyDelivey = false
                                onlyFreeDelivery = false
                            }
                            rxFilterManager.updateCurrentFilter(
                                    filter.copy(
                                            radius = radius,
                                            isOnlySafePayment = onlySafePayment,
                                            isOnlyDiscount = onlyDiscount,
                                            isOnlyDelivery = onlyDelivey,
                                            isOnlyFreeDelivery = onlyFreeDelivery,
                                            category = resultCategory,
                                            filterFields = filterFields,
                                            hasAnalyticsIds = true
                                    )
                            )
                        }
        )
    }

    /**
     * A null location or range keeps the current value, so a dialog may change just one of them.
     */
    private fun updateLocationAndRangeFilter(location: ExtendedLocation?, range: Int?) {
        rxFilterManager.getCurrentFilter().copyWithAnalyticsIds().let {
            rxFilterManager.updateCurrentFilter(it.copy(
                    location = location ?: it.location,
                    radius = range ?: it.radius,
                    hasAnalyticsIds = true
            ))
        }
    }

    /**
     * Stores the mapped items and applied count as pending, then asks the view to slide down.
     * Flipping isBaloonsShowed makes the new state unequal to the old one, so
     * updateViewStateAndPost posts it every time.
     */
    private fun renderFilters(filter: Filter) {
        addDisposable("render", categoryInteractor.isPaymentOptionAvailable(filter.category)
                .transform(schedulersFactory)
                .subscribe { isAvailable ->
                    waitingChanges = filterItemsMapper.getFastFilterItems(filter, isAvailable)
                    appliedCount = calculateAppliedCount(filter)
                    postViewEffect(FastFiltersViewEffect.SlideDown(true))
                    updateViewStateAndPost(viewState.copy(isBaloonsShowed = !viewState.isBaloonsShowed))
                })
    }

    /**
     * The stored filter is what later baloon clicks use to fill their dialogs.
     */
    private fun handleFilterChanged(f: Filter) {
        filter = f
        lastChildCategory = f.category?.lastChildCategory
        renderFilters(f)
    }

    /**
     * Counts active constraints for the badge: price counts once for either bound, and each filter
     * field counts once. Example: bottomPrice 100 with topPrice -1, two fields, sortMode 0, date 0
     * and delivery on gives 1 + 2 + 1 = 4.
     */
    private fun calculateAppliedCount(f: Filter): Int {
        var count = 0

        // -1 means the price bound is not set
        if (f.bottomPrice != -1L || f.topPrice != -1L) count++

        count += f.filterFields?.size ?: 0

        // Zero means the default sort order or no date limit, so neither is counted.
        if (f.sortMode != 0) count++

        if (f.date != 0L) count++

        if (f.isOnlyDelivery) count++

        if (f.isOnlyFreeDelivery) count++

        if (f.isOnlySafePayment) count++

        if (f.isOnlyDiscount) count++

        return count
    }
}
