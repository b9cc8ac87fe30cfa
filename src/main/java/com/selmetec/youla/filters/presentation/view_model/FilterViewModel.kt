/*
 * Runs the full filter screen. It holds the working Filter and the category Fields, and every
 * change goes through setFilter, setFields or setPaymentOptionAvailable, which rebuild a
 * FilterMeta and push it into metaProcessor. That stream maps the meta to adapter items on the
 * work scheduler, posts them as view state, and then opens or expands a field waiting for focus.
 * When search count is enabled, each change also goes to SearchCountInteractor, and its results
 * update the apply button. Results from the location, field, category and map screens come back as
 * activity results and edit the filter. Applying validates the filter, hands it to
 * FilterInteractor and closes on success.
 */
package com.selmetec.youla.filters.presentation.view_model

import android.app.Activity
import android.os.Build
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.data.mapper.FieldToFilterFieldListMapper
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.filters.data.model.Filter
import com.selmetec.youla.filters.data.model.FilterField
import com.selmetec.youla.filters.data.model.FilterFieldSelectResult
import com.selmetec.youla.filters.data.model.FilterMeta
import com.selmetec.youla.filters.data.model.FilterRadiusDialogItem
import com.selmetec.youla.filters.data.model.FilterSource
import com.selmetec.youla.filters.data.model.getFieldSelectById
import com.selmetec.youla.filters.data.model.isStore
import com.selmetec.youla.filters.data.model.params
import com.selmetec.youla.filters.data.model.update
import com.selmetec.youla.filters.domain.FilterAnalytics
import com.selmetec.youla.filters.domain.interactor.FilterInteractor
import com.selmetec.youla.filters.domain.interactor.FilterValidationInteractor
import com.selmetec.youla.filters.domain.interactor.PresetFilterManager
import com.selmetec.youla.filters.domain.interactor.SearchCountInteractor
import com.selmetec.youla.filters.domain.interactor.SearchCountResult
import com.selmetec.youla.filters.domain.mapper.FilterCategoryFieldsMapper
import com.selmetec.youla.filters.domain.mapper.FilterToAdapterItemsMapper
import com.selmetec.youla.filters.domain.model.FilterResources
import com.selmetec.youla.impl.internal.domain.model.FilterRouteEvent
import com.selmetec.youla.impl.internal.domain.model.SEARCH_RADIUS_LIST_KM
import com.selmetec.youla.filters.presentation.activity.FilterPickCategoryInitData
import com.selmetec.youla.filters.presentation.model.FilterServiceEvent
import com.selmetec.youla.filters.presentation.model.FilterUiEvent
import com.selmetec.youla.filters.presentation.model.item.FilterPickerType
import com.selmetec.youla.filters.presentation.model.item.FilterSwitchType
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldRangeIntAdapterItem
import com.selmetec.youla.filters.presentation.viewstate.ApplyButtonState
import com.selmetec.youla.filters.presentation.viewstate.FilterViewState
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor
import com.selmetec.youla.presentation.intent.YIntent
import com.selmetec.youla.interactor.CategoryInteractor
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.category.getDefaultRadiusInKM
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.models.events.HideSoftKeyboard
import com.selmetec.youla.models.events.Toast
import com.selmetec.youla.models.toErrorDialogData
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.delegates.event.UIEventTraceDelegate
import com.selmetec.youla.utils.delegates.event.UIEventTraceDelegateImpl
import com.selmetec.youla.utils.ktx.optBoolean
import com.selmetec.youla.utils.ktx.optLong
import com.selmetec.youla.utils.ktx.optString
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.PublishProcessor
import org.json.JSONException
import timber.log.Timber
import javax.inject.Inject
import com.selmetec.youla.base.resources.R as ResourcesR
import com.selmetec.youla.core.R as CoreR

/**
 * Bundle key used by saveState and restoreState for the suggested category ids.
 */
internal const val suggestedCategoriesKey = "KEY_SUGGESTED_CATEGORIES"

class FilterViewModel @Inject constructor(
        private val filterToAdapterItemsMapper: FilterToAdapterItemsMapper,
        private val filterFieldListMapper: FieldToFilterFieldListMapper,
        private val validationInteractor: FilterValidationInteractor,
        private val categoryInteractor: CategoryInteractor,
        private val presetInteractor: PresetFilterManager,
        private val schedulersFactory: SchedulersFactory,
        private val filterInteractor: FilterInteractor,
        private val geoCoder: GeoCoderInteractor,
        private val analytics: FilterAnalytics,
        private val filterResources: FilterResources,
        val resourceProvider: ResourceProvider,
        private val abTestConfigProvider: AbConfigProvider,
        private val searchCountInteractor: SearchCountInteractor
) : BaseVm<FilterViewState>(),
        UIEventTraceDelegate by UIEventTraceDelegateImpl() {

    /**
     * Last reported keyboard visibility, so the footer is hidden only on the change from hidden to
     * shown.
     */
    private var keyboardVisible: Boolean = false
    private var mapMode: Boolean = false
    /**
     * Field to open once after items are shown. withItemsAfterNext resets it to NO_VALUE after
     * acting on it.
     */
    private var focusFieldId: Long = Constant.NO_VALUE
    private var filterSource: FilterSource = FilterSource.UNDEFINED
    private var storeId: String = ""
    private var suggestedCategories = emptyList<String>()
    /**
     * Adapter position of the focused input, or -1 when no input has focus.
     */
    private var focusedInputPosition = -1

    /**
     * A PublishProcessor delivers only to current subscribers; states republishes the meta when
     * the view subscribes, so the view still gets items.
     */
    private val metaProcessor: PublishProcessor<FilterMeta> by lazy { PublishProcessor.create<FilterMeta>() }

    /**
     * Starts from the interactor's filter. If that filter's location needs a description update, a
     * geocoder lookup starts right away.
     */
    private var currentFilter: Filter = filterInteractor.currentFilter.withLocationUpdate(::updateLocation)
    private var fields: List<Field> = emptyList()
    /**
     * True until a category check reports that payment options are not available.
     */
    private var paymentOptionAvailable = true

    init {
        observeFilterMeta()
        setupSearchCount()
    }

    /**
     * The last posted state, or a default with the "show products" button text. Every partial
     * update copies from it, so item, error and button updates keep each other's fields.
     */
    private val currentViewState: FilterViewState
        get() = viewStateProcessor.value
            ?: FilterViewState(
                isSearchCountEnabled = isSearchCountEnabled(),
                applyButtonState = ApplyButtonState(
                    isLoading = false,
                    text = resourceProvider.getString(R.string.filters_show_products)
                )
            )

    /**
     * isLocationUpdating follows the keyed location lookup started by updateLocation.
     */
    private fun buildFilterMeta(): FilterMeta {
        return FilterMeta(
            filter = currentFilter,
            isMapMode = mapMode,
            source = filterSource,
            fields = fields,
            isLocationUpdating = isLocationPending(),
            isPaymentInfoAvailable = paymentOptionAvailable,
            isFreeDeliveryEnabled = isFreeDeliveryEnabled(),
            focusFieldId = focusFieldId
        )
    }

    /**
     * Both the cached A/B flag and a non-store source are needed; both are read again on every
     * call.
     */
    private fun isSearchCountEnabled(): Boolean {
       return abTestConfigProvider.provideAbTestConfigCached().tests.searchCountEnabled
               && !filterSource.isStore
    }

    /**
     * Loads fields for the deepest category with the given params, fills in the preselected values
     * and keeps the state of the field that triggered the reload. Every emission goes through
     * setFields and republishes the meta. Errors are only printed, and the fields stay as they
     * were.
     */
    private fun loadCategoryFields(
        params: Map<String, String>,
        preselectedFilterFields: List<FilterField>,
        reloadFieldId: Long
    ) {
        val fieldsMapper: FilterCategoryFieldsMapper =
                FilterCategoryFieldsMapper(preselectedFilterFields, reloadFieldId)
        plusAssign(
            filterInteractor.loadFields(currentFilter.category.lastChildCategory, params)
                .map(fieldsMapper::fillUpPreselectedValuesIfExist)
                .map(fieldsMapper::retainReloadTriggeredFieldState)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnNext(::setFields)
                .doOnError(Throwable::printStackTrace)
                .subscribe()
        )
    }

    /**
     * A canceled category result that carries error dialog data finishes this screen with that
     * data. After that, every result that is not RESULT_OK is ignored.
     */
    private fun handleActivityResult(event: BaseUiEvent.ActivityResult) {
        if (event.resultCode == Activity.RESULT_CANCELED && event.requestCode == 3001
            && event.data?.toErrorDialogData() != null
        ) {
            postEvent(FilterRouteEvent.FinishWithCancelResult(event.data))
        }
        if (event.resultCode != Activity.RESULT_OK) return
        when (event.requestCode) {
            // location screen
            127 -> {
                postEvent(HideSoftKeyboard())
                // A missing intent or location extra leaves the filter unchanged.
                event.data
                    ?.getParcelableExtra<ExtendedLocation>(YIntent.ExtraKeys.LOCATION)
                    ?.let {
                        val newFilter = currentFilter.copy(
                            location = it
                        )
                        setFilter(newFilter)
                    }
            }
            // field value selection screen
            128 -> {
                // All three extras are required; if the slug or the selection values are missing,
                // the method returns before fields or filter change. A missing field id reads as
                // NO_VALUE.
                val data = event.data ?: return
                val receivedFieldId = data.getLongExtra(YIntent.ExtraKeys.FIELD_ID, Constant.NO_VALUE)
                val slug = event.data?.getStringExtra(YIntent.ExtraKeys.SLUG) ?: return
                setFields(fields.update(FilterFieldSelectResult(
                    receivedFieldId,
                    slug,
                    event.data?.getParcelableArrayListExtra(YIntent.ExtraKeys.FIELD_SELECTION_VALUES) ?: return
                )))
                // filterFields is rebuilt from the fields updated just above, so the filter and
                // the field list stay in step.
                val newFilter = currentFilter.copy(
                    filterFields = filterFieldListMapper.apply(fields)
                )
                setFilter(newFilter)
                val select = fields.getFieldSelectById(receivedFieldId)
                // A field marked reload-on-select reloads all fields with the new params. The
                // current values are preselected, and this field keeps its state.
                if (select?.isReloadOnSelect == true) {
                    val params = currentFilter.params
                    val preselectedFilterFields = currentFilter.filterFields.orEmpty()
                    loadCategoryFields(params, preselectedFilterFields, receivedFieldId)
                }
            }
            // category screen
            3001 -> {
                val item = event.data?.getParcelableExtra<Category>("category_extra_25")
                    ?: return
                // Choosing the category that already has the same deepest real slug changes
                // nothing.
                if (item.lastNotFakeChildCategory.slug == currentFilter.category
                        .lastNotFakeChildCategory
                        .slug
                ) return
                applyCategoryChange(item)
            }
            // map screen
            3003 -> {
                // The location is copied with isNeedUpdateDescription = false. updateLocation
                // applies a geocoded result only while the current location's
                // isNeedUpdateDescription() is true.
                val item = event.data
                    ?.getParcelableExtra<ExtendedLocation>(YIntent.ExtraKeys.KEY_LOCATION)
                    ?.copy(isNeedUpdateDescription = false)
                    ?: return
                val newFilter = currentFilter.copy(
                    location = item
                )
                setFilter(newFilter)
            }
        }
    }

    /**
     * Checks payment availability for the new category first, because that result decides whether
     * the preset filter applies. Category errors surface as a toast through
     * withCategoryErrorHandling.
     */
    private fun applyCategoryChange(category: Category) {
        plusAssign(
            categoryInteractor.isPaymentOptionAvailable(category)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSuccess {
                    val isPresetFilterEnabled = presetInteractor.isPresetFilterEnabled(it)
                    // The fields are cleared before the filter is built, so filterFields below is
                    // mapped from an empty list; the let ignores its argument.
                    setFields(emptyList())
                    val newFilter =
                        currentFilter.copy(
                            radius = if (isPresetFilterEnabled) {
                                // With the preset, the radius becomes the widest entry of
                                // SEARCH_RADIUS_LIST_KM and delivery-only is forced on. Otherwise
                                // the category's default radius applies and delivery-only is kept.
                                SEARCH_RADIUS_LIST_KM.last()
                            } else {
                                category.getDefaultRadiusInKM()
                            },
                            isOnlyDelivery = if (isPresetFilterEnabled) true else currentFilter.isOnlyDelivery,
                            filterFields = category.let {
                                filterFieldListMapper.apply(fields)
                            },
                            category = category,
                        )
                    setFilter(newFilter)
                    if (isPresetFilterEnabled) presetInteractor.setPresetFilterShown()
                    // Fields reload with no params or preselected values.
                    // loadPaymentOptionAvailability then checks the new category again and may
                    // clear the payment-related flags.
                    loadCategoryFields(emptyMap(), emptyList(), Constant.NO_VALUE)
                    loadPaymentOptionAvailability()
                }
                .withCategoryErrorHandling()
                .subscribe()
        )
    }

    /**
     * The picker receives the current category, store mode, suggestions and the all-filters
     * category-button source for its analytics.
     */
    private fun onCategoryClick(event: FilterUiEvent.CategoryClick) {
        analytics.categoryClick()
        postEvent(FilterRouteEvent.ShowCategories(FilterPickCategoryInitData(
                currentCategory = currentFilter.category,
                isFromStore = filterSource.isStore,
                storeId = storeId,
                isFilterScreen = true,
                suggestedCategories = suggestedCategories,
                prevSource = Source(Source.Screen.ALL_FILTERS, Source.Control.CATEGORY_BUTTON)
        )))
    }

    /**
     * Stored under the "location" key that isLocationPending checks. The geocoded location is
     * applied only if the current location still reports needing a description update, so a
     * location chosen in the meantime is not replaced.
     */
    private fun updateLocation(prevLocation: ExtendedLocation) {
        disposables.set(
            "location", geoCoder
                .locationByGeo(prevLocation)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe({
                    if(currentFilter.location?.isNeedUpdateDescription() == true) {
                        setFilter(currentFilter.copy(location = it))
                    }
                }, { it.printStackTrace() })
        )
    }

    /**
     * columnModeClicked records that the user changed the column mode, not just its value.
     */
    private fun onColumnModeClick(event: FilterUiEvent.ColumnModeClick) {
        val newFilter = currentFilter.copy(
            columnMode = event.columnMode,
            columnModeClicked = true
        )
        setFilter(newFilter)
    }

    /**
     * Only the RangeInt with the event's id gets the new bounds; other fields pass through
     * unchanged. setFields runs first so that filterFields is mapped from the new list. Each
     * change publishes the meta twice.
     */
    private fun onFieldIntRangeChanged(event: FilterUiEvent.FieldIntRangeChanged) {
        val newFieldRanges = fields.map { field ->
            (field as? Field.RangeInt)?.takeIf {
                it.id == event.meta.field.id
            }?.copy(
                fromValue = event.meta.fromValue,
                toValue = event.meta.toValue
            ) ?: field
        }
        setFields(newFieldRanges)
        val newFilter = currentFilter.copy(
            filterFields = filterFieldListMapper.apply(fields)
        )
        setFilter(newFilter)
    }

    /**
     * Toggles isExpanded on the matching RangeInt only. The keyboard is hidden based on the
     * expanded flag carried by the event's field.
     */
    private fun onFieldIntRangeClick(event: FilterUiEvent.FieldIntRangeClick) {
        val newFieldRanges = fields.map { field ->
            (field as? Field.RangeInt)?.takeIf {
                it.id == event.meta.field.id
            }?.let {
                it.copy(
                    isExpanded = !it.isExpanded
                )
            } ?: field
        }
        setFields(newFieldRanges)
        if(event.meta.field
            .isExpanded) postEvent(HideSoftKeyboard())
    }

    /**
     * When payment options are unavailable, safe deal, price draft and delivery-only are cleared,
     * so the filter keeps no flag that depends on them.
     */
    private fun loadPaymentOptionAvailability() {
        plusAssign(categoryInteractor.isPaymentOptionAvailable(currentFilter.category)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSuccess {
                setPaymentOptionAvailable(it)
                if(!it) {
                    setFilter(currentFilter.copy(
                        isOnlySafeDeal = false,
                        onlyPriceDraft = false,
                        isOnlyDelivery = false
                    ))
                }
            }
            .withCategoryErrorHandling()
            .subscribe())
    }

    /**
     * An UNDEFINED source fails require with IllegalArgumentException. An init filter replaces the
     * current one, and fields and payment options load only for a real, not fake, category.
     */
    private fun onInit(event: FilterUiEvent.Init) {
        mapMode = event.initData.isMapMode
        storeId = event.initData.storeId
        require(event.initData.source != FilterSource.UNDEFINED)
        filterSource = event.initData.source
        suggestedCategories = event.initData.suggestedCategories
        focusFieldId = event.initData.focusFieldId ?: Constant.NO_VALUE
        event.initData.filter?.let(::setFilter)
        if (currentFilter.category.isNotFake()) {
            val params = currentFilter.params
            val preselectedFilterFields = currentFilter.filterFields.orEmpty()
            loadCategoryFields(params, preselectedFilterFields, Constant.NO_VALUE)
            loadPaymentOptionAvailability()
        }
        postEvent(FilterRouteEvent.ShowFilterFragment())
    }

    /**
     * Every setter funnels here. The search count interactor is told only while search count is
     * enabled.
     */
    private fun publishFilterMeta() {
        metaProcessor.onNext(buildFilterMeta())
        if (isSearchCountEnabled()) {
            searchCountInteractor.onFilterChange(currentFilter)
        }
    }

    /**
     * The footer hides, and the list scrolls to the focused input when search count is on, only on
     * the change from hidden to visible. Every other event, including a repeated visible one,
     * posts ShowFooterButton.
     */
    private fun onKeyboardVisibilityChanged(event: BaseUiEvent.OnKeyboardVisibilityChange) {
        if (event.isVisible && !keyboardVisible) {
            postEvent(FilterServiceEvent.HideFooterButton(isSearchCountEnabled()))
            if (focusedInputPosition > -1 && isSearchCountEnabled()) {
                postEvent(
                    FilterServiceEvent.SmoothScroll(
                        focusedInputPosition
                    )
                )
            }
        } else {
            postEvent(FilterServiceEvent.ShowFooterButton(isSearchCountEnabled()))
        }
        keyboardVisible = event.isVisible
    }

    /**
     * Falls back to DEFAULT_INSTANCE when the filter has no location.
     */
    private fun onLocationClick(event: FilterUiEvent.LocationClick) {
        postEvent(HideSoftKeyboard())
        postEvent(FilterRouteEvent.ShowLocationFragment(
                resourceProvider.getString(CoreR.string.location_title),
                resourceProvider.getString(CoreR.string.apply_location),
                false,
                emptyList(),
                false,
                currentFilter.location ?:
                        ExtendedLocation.DEFAULT_INSTANCE,
                false
            ))
    }

    private fun onMenuItemClick(event: FilterUiEvent.MenuItemClick) {
        when (event.menuItem.itemId) {
            R.id.filter_reset -> {
                postEvent(FilterRouteEvent.ShowConfirmResetFilterDialog())
            }
            R.id.filter_accept -> {
                applyFilter()
            }
        }
    }

    private fun onPickerClick(event: FilterUiEvent.PickerClick) {
        postEvent(FilterRouteEvent.ShowPickerDialog(
                title = resourceProvider.getString(
                        when (event.meta.type) {
                            FilterPickerType.SORT -> R.string.filters_order_by
                            FilterPickerType.PUBLICATION -> R.string.filters_published
                        }),
                data = event.meta
        ))
    }

    /**
     * For PUBLICATION, positionIndex must lie within publishDateValues, or the lookup throws. The
     * sort index is stored as it is.
     */
    private fun onPickerPicked(event: FilterUiEvent.PickerPicked) {
        val newFilter = when (event.type) {
            FilterPickerType.SORT -> {
                currentFilter.copy(
                        sortMode = event.positionIndex
                )
            }
            FilterPickerType.PUBLICATION -> {
                currentFilter.copy(
                        visibleOnlyWithLinkInLastDays = filterResources.publishDateValues[event.positionIndex]
                                .dateInterval
                )
            }
        }
        setFilter(newFilter)
    }

    private fun onRadiusChanged(event: FilterUiEvent.RadiusChanged) {
        // An id past the end of the list means unlimited. With a list of size N, id 0 gives the
        // first entry and id N gives UNLIMITED_RADIUS.
        val radius = if (SEARCH_RADIUS_LIST_KM.size <= event.radiusId) {
            Constant.UNLIMITED_RADIUS
        } else {
            SEARCH_RADIUS_LIST_KM[event.radiusId]
        }
        val newFilter = currentFilter.copy(
                radius = radius
        )
        setFilter(newFilter)
        postEvent(FilterServiceEvent.ProgressChanged())
    }

    /**
     * Each dialog item is marked selected when its radius equals the filter's current radius.
     */
    private fun onRealtyRadiusClick(event: FilterUiEvent.RealtyRadiusClick) {
        postEvent(HideSoftKeyboard())
        postEvent(FilterRouteEvent.ShowSelectDialogFragment(
            title = resourceProvider.getString(CoreR.string.search_radius),
            items = filterResources.radiusValues.map {
                FilterRadiusDialogItem(it.title, currentFilter.radius == it.radius)
            }
        ))
    }

    /**
     * radiusIndex must be a valid index into radiusValues.
     */
    private fun onRealtyRadiusPicked(event: FilterUiEvent.RealtyRadiusPicked) {
        val newFilter = currentFilter.copy(
                radius = filterResources.radiusValues[event.radiusIndex].radius
        )
        setFilter(newFilter)
    }

    /**
     * Rebuilds the filter from the interactor's stored filter, not the working copy, so edits that
     * were not applied are dropped. Category, suggestion mode, location and search are always
     * kept; map mode also keeps radius, sort and column mode, while list mode resets the radius to
     * DEFAULT_RADIUS.
     */
    private fun resetFilter() {
        val filter = filterInteractor.currentFilter
        val newFilter = if (mapMode) {
            Filter(
                category = filter.category,
                suggestedCategoryMode = filter.suggestedCategoryMode,
                location = filter.location,
                radius = filter.radius,
                sortMode = filter.sortMode,
                columnMode = filter.columnMode,
                search = filter.search
            )
        } else {
            Filter(
                category = filter.category,
                suggestedCategoryMode = filter.suggestedCategoryMode,
                location = filter.location,
                radius = Constant.DEFAULT_RADIUS,
                search = filter.search
            )
        }
        setFilter(newFilter)
        // Field values are reloaded from the reset filter's own params and fields.
        if (currentFilter.category.isNotFake()) {
            val params = currentFilter.params
            val preselectedFilterFields = currentFilter.filterFields.orEmpty()
            loadCategoryFields(params, preselectedFilterFields, Constant.NO_VALUE)
            loadPaymentOptionAvailability()
        }
    }

    /**
     * Keys that are missing keep the current values, except suggested categories, which become
     * empty. The filter and the fields each publish a new meta when restored.
     */
    private fun restoreState(event: BaseUiEvent.RestoreState) {
        val bundle = event.bundle
        bundle.optBoolean(YIntent.ExtraKeys.IS_MAP_MODE)?.let { mapMode = it }
        bundle.optLong(YIntent.ExtraKeys.FOCUS_FIELD_ID)?.let { focusFieldId = it }
        val filterSourceKey = YIntent.ExtraKeys.FILTER_SOURCE
        val source = if (!bundle.containsKey(filterSourceKey)) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(filterSourceKey, FilterSource::class.java)
        } else {
            bundle.getParcelable<FilterSource>(filterSourceKey)
        }
        source?.let {
            filterSource = it
        }
        bundle.optString(YIntent.ExtraKeys.STORE_ID)?.let { storeId = it }
        val filterKey = YIntent.ExtraKeys.FILTER
        val filter = if (!bundle.containsKey(filterKey)) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(filterKey, Filter::class.java)
        } else {
            bundle.getParcelable<Filter>(filterKey)
        }
        filter?.let(::setFilter)
        val filterFieldsKey = YIntent.ExtraKeys.FILTER_FIELDS
        val restoredFields = if (!bundle.containsKey(filterFieldsKey)) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelableArrayList(filterFieldsKey, Field::class.java)
        } else {
            bundle.getParcelableArrayList<Field>(filterFieldsKey)
        }
        restoredFields?.let(::setFields)
        suggestedCategories = bundle.getStringArrayList(suggestedCategoriesKey).orEmpty()
    }

    private fun onSalaryTypeClick(event: FilterUiEvent.SalaryTypeClick) {
        postEvent(HideSoftKeyboard())
        postEvent(FilterRouteEvent.ShowSalarySelectActivity(
            event.selectedSalaryType
        ))
    }

    /**
     * Lists are copied into ArrayLists for the Bundle.
     */
    private fun saveState(event: BaseUiEvent.SaveState) {
        val bundle = event.bundle
        bundle.putBoolean(YIntent.ExtraKeys.IS_MAP_MODE, mapMode)
        bundle.putLong(YIntent.ExtraKeys.FOCUS_FIELD_ID, focusFieldId)
        bundle.putParcelable(YIntent.ExtraKeys.FILTER_SOURCE, filterSource)
        bundle.putString(YIntent.ExtraKeys.STORE_ID, storeId)
        bundle.putParcelable(YIntent.ExtraKeys.FILTER, currentFilter)
        bundle.putParcelableArrayList(YIntent.ExtraKeys.FILTER_FIELDS, ArrayList(fields))
        bundle.putStringArrayList(suggestedCategoriesKey, ArrayList(suggestedCategories))
    }

    /**
     * Loading shows the button spinner with empty text, and TextButton shows the count text. Every
     * other field of the state is copied unchanged.
     */
    private fun handleSearchCountResult(result: SearchCountResult) {
        when (result) {
            is SearchCountResult.Loading -> {
                val state = currentViewState
                postViewState(state.copy(applyButtonState = state.applyButtonState.copy(isLoading = true, text = "")))
            }
            is SearchCountResult.TextButton -> {
                val state = currentViewState
                postViewState(state.copy(applyButtonState = state.applyButtonState.copy(
                    isLoading = false,
                    text = result.text
                )))
            }
            else -> Unit
        }
    }

    /**
     * getRadius keeps the widest radius while either delivery switch stays on. For example,
     * turning DELIVERY off while free delivery is on keeps the widest radius; with both off, it
     * falls back to the store default or the filter's default radius.
     */
    private fun onSwitchToggled(event: FilterUiEvent.SwitchToggled) {
        val isChecked = event.meta.isChecked
        // the widest radius stays while any delivery switch is on
        fun getRadius(isOtherDeliveryChecked: Boolean): Int {
            return if (isChecked || isOtherDeliveryChecked) {
                SEARCH_RADIUS_LIST_KM.last()
            } else {
                if (filterSource.isStore) {
                    Constant.STORE_DEFAULT_RADIUS
                } else {
                    currentFilter.defaultRadiusInKm
                }
            }
        }
        when (event.meta.type) {
            FilterSwitchType.DELIVERY -> { setFilter(currentFilter.copy(isOnlyDelivery = isChecked, radius = getRadius(currentFilter.isOnlyFreeDelivery))) }
            FilterSwitchType.FREE_DELIVERY -> { setFilter(currentFilter.copy(isOnlyFreeDelivery = isChecked, radius = getRadius(currentFilter.isOnlyDelivery))) }
            FilterSwitchType.SALE -> {
                val newFilter = currentFilter.copy(onlyPriceDraft = isChecked)
                setFilter(newFilter)
            }
            FilterSwitchType.SAFE_DEAL -> { setFilter(currentFilter.copy(isOnlySafeDeal = isChecked)) }
            FilterSwitchType.PROMO_CAMPAIGN_MODE -> {
                setFilter(currentFilter.copy(isOnlyPromotionCampaign = isChecked))
            }
            FilterSwitchType.STORE_MODE -> {
                // Only the store-mode switch reports analytics, before the filter changes.
                analytics.storeModeFilterClick(isChecked)
                setFilter(currentFilter.copy(isOnlyStoreSellers = isChecked))
            }
        }
    }

    private fun isFreeDeliveryEnabled(): Boolean {
        return abTestConfigProvider.provideAbTestConfigCached().tests.filterFreeDeliveryEnabled
    }

    private fun showAlert(message: String) {
        postEvent(HideSoftKeyboard())
        postEvent(FilterRouteEvent.ShowAlertDialog(message, resourceProvider.getString(
                ResourcesR.string.ok)))
    }

    /**
     * accept traces every event first, so wasAccepted can see whether a ColumnModeClick happened
     * during this screen.
     */
    private fun sendColumnModeAnalytics() {
        if(wasAccepted(FilterUiEvent.ColumnModeClick::class.java)) {
            analytics.sendColumnModeChanged(currentFilter.columnMode)
        }
    }

    /**
     * Applying runs only when validate and both checks return a non-null value; the no-location
     * and invalid-price callbacks show a toast or an alert instead. The filter is sent with
     * applied = true, the screen closes when that completes, and an error shows its message or the
     * retry text.
     */
    private fun applyFilter() {
        validationInteractor.validate(currentFilter)
            ?.ifNoLocation {
                postToast(resourceProvider.getString(CoreR.string.choose_location))
            }
            ?.ifPriceIsNotValid {
                showAlert(resourceProvider.getString(R.string.filters_enter_correct_prices))
            }?.let {
                sendColumnModeAnalytics()
                disposables.set(
                    "filter_apply",
                    filterInteractor.applyFilter(currentFilter.copy(
                        applied = true
                    )).subscribeOn(schedulersFactory.work)
                        .observeOn(schedulersFactory.main)
                        .doOnComplete { postEvent(BaseRouteEvent.Close()) }
                        .doOnError {
                            showAlert(it.message ?: resourceProvider.getString(CoreR.string.error_retry_more))
                        }
                        .subscribe()
                )
            }
    }

    /**
     * Maps each meta to items on the work scheduler, shows them on main, then handles a pending
     * focus field. An error ends this subscription; showError posts it and calls this method
     * again.
     */
    private fun observeFilterMeta() {
        val metaDisposable = metaProcessor.map(filterToAdapterItemsMapper::map)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnNext(::showData)
            .withItemsAfterNext()
            .doOnError(::showError)
            .subscribe()
        plusAssign(metaDisposable)
    }

    /**
     * Checked once, while the view model is being built and before onInit sets filterSource. On
     * error it logs and subscribes again under the same key.
     */
    private fun setupSearchCount() {
        if (isSearchCountEnabled()) {
            disposables.set(
                "filter_search_count",
                searchCountInteractor.subscribeOnSearchCountResult()
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .subscribe(
                        {
                            handleSearchCountResult(it)
                        },
                        {
                            Timber.e(it)
                            setupSearchCount()
                        }
                    )
            )
        }
    }

    @Throws(JSONException::class)
    override fun accept(event: UIEvent) {
        // Tracing comes first so wasAccepted sees every event, including ones no branch handles.
        trace(event)
        when (event) {
            is FilterUiEvent.Init -> onInit(event)
            is BaseUiEvent.SaveState -> saveState(event)
            is BaseUiEvent.RestoreState -> restoreState(event)
            is BaseUiEvent.ActivityResult -> handleActivityResult(event)
            is FilterUiEvent.ToolbarNavigationClick -> postEvent(BaseRouteEvent.Close())
            is FilterUiEvent.MenuItemClick -> onMenuItemClick(event)
            is FilterUiEvent.ColumnModeClick -> onColumnModeClick(event)
            is FilterUiEvent.CategoryClick -> onCategoryClick(event)
            is FilterUiEvent.LocationClick -> onLocationClick(event)
            is FilterUiEvent.RadiusChanged -> onRadiusChanged(event)
            is FilterUiEvent.CoastRangeChanged -> {
                setFilter(currentFilter.copy(
                    priceStart = event.min,
                    priceEnd = event.max
                ))
            }
            is FilterUiEvent.SwitchToggled -> onSwitchToggled(event)
            is FilterUiEvent.FieldSelectClick -> {
                postEvent(
                        FilterRouteEvent.ShowFieldSelectActivity(
                                field = event.meta.field
                        )
                )
            }
            is FilterUiEvent.FieldIntRangeChanged -> onFieldIntRangeChanged(event)
            is FilterUiEvent.FieldIntRangeClick -> onFieldIntRangeClick(event)
            is FilterUiEvent.RealtyCityClick -> {
                postEvent(FilterRouteEvent.ShowLocationList())
            }
            is FilterUiEvent.RealtyAddressClick -> {
                postEvent(FilterRouteEvent.ShowAddressSubwayActivity(event.meta?.location))
            }
            is FilterUiEvent.RealtyRadiusClick -> onRealtyRadiusClick(event)
            is FilterUiEvent.RealtyRadiusPicked -> onRealtyRadiusPicked(event)
            is FilterUiEvent.NewLocationChosen -> {
                setFilter(currentFilter.copy(location = event.location))
            }
            is FilterUiEvent.PickerClick -> onPickerClick(event)
            is FilterUiEvent.PickerPicked -> onPickerPicked(event)
            is FilterUiEvent.ResetFilterClick -> resetFilter()
            is FilterUiEvent.ApplyFilter -> applyFilter()
            is FilterUiEvent.InputItemFocusChanged -> {
                // Losing focus resets the position to -1, which stops the keyboard-triggered
                // scroll.
                focusedInputPosition = if (event.newFocused) event.inputItemPosition else -1
            }
            is FilterUiEvent.SalaryTypeClick -> onSalaryTypeClick(event)
            is FilterUiEvent.SalaryTypeSelected -> {
                val newFilter = currentFilter.copy(
                    salaryType = event.salaryType
                )
                setFilter(newFilter)
            }
            is BaseUiEvent.OnKeyboardVisibilityChange -> onKeyboardVisibilityChanged(event)
        }
    }

    /**
     * Returns the same filter unchanged and only starts the lookup when its location needs a
     * description update.
     */
    private fun Filter.withLocationUpdate(block: (ExtendedLocation) -> Unit): Filter {
        return also { location?.let { if(it.isNeedUpdateDescription()) block(it) } }
    }

    private fun isLocationPending() = !isDisposed("location")

    /**
     * The value is assigned before publishing, because buildFilterMeta reads the fields.
     */
    private fun setFilter(filter: Filter) {
        currentFilter = filter
        publishFilterMeta()
    }

    private fun setFields(fields: List<Field>) {
        this.fields = fields
        publishFilterMeta()
    }

    private fun setPaymentOptionAvailable(isPaymentOptionAvailable: Boolean) {
        paymentOptionAvailable = isPaymentOptionAvailable
        publishFilterMeta()
    }

    /**
     * Subscribing republishes the current meta, so a new observer gets items built from the latest
     * filter.
     */
    val states: Flowable<FilterViewState> by lazy {
        return@lazy viewStateProcessor.doOnSubscribe { publishFilterMeta() }
    }

    private fun showData(data: List<AdapterItem>) {
        val state = currentViewState
        postState(state.copy(items = data))
    }

    /**
     * The errored meta chain is finished, so a fresh one is subscribed after the error state is
     * posted.
     */
    private fun showError(throwable: Throwable) {
        val state = currentViewState
        postState(state.copy(error = throwable))
        observeFilterMeta()
    }

    private fun postState(state: FilterViewState) {
        postViewState(state)
    }

    private fun Maybe<Boolean>.withCategoryErrorHandling(): Maybe<Boolean> {
        return doOnError {
            postToast(resourceProvider.getString(CoreR.string.category_list_load_errr_msg))
        }
    }

    private fun postToast(message: String) {
        postEvent(Toast(message))
    }

    /**
     * Runs after each item list is posted. A focused Select field opens its selection screen; a
     * RangeInt is expanded and the list scrolls to its adapter position. focusFieldId is then
     * reset, so this happens only once.
     */
    private fun Flowable<List<AdapterItem>>.withItemsAfterNext() = doAfterNext {
        getFocusedField()?.let { field ->
            when (field) {
                is Field.Select -> {
                    postEvent(FilterRouteEvent.ShowFieldSelectActivity(field))
                }
                is Field.RangeInt -> {
                    setFields(fields.map {
                        if (it.id == field.id) {
                            (it as Field.RangeInt).copy(isExpanded = true)
                        } else it
                    })
                    // The item is matched by comparing its field to the focused field as it was
                    // before expanding, and indexOf gives its position in the posted list.
                    val scrollPosition = it.filterIsInstance<FilterFieldRangeIntAdapterItem>()
                            .firstOrNull { intRangeAdapterItem ->
                                intRangeAdapterItem.meta.field == field
                            }
                            ?.let(it::indexOf)
                    scrollPosition?.let { position -> postEvent(FilterServiceEvent.SmoothScroll(position)) }
                }
                else -> Unit
            }
            focusFieldId = Constant.NO_VALUE
        }
    }

    private fun getFocusedField(): Field? {
        return fields.firstOrNull { it.id == focusFieldId }
    }
}
