/*
 * Holds the state of the full filter screen: the Filter being edited, the fields loaded for its
 * category, the source, map mode and payment readiness. Every change becomes a new list of adapter
 * items. Handlers change filter or fields through updateFilter or updateFields, and both call
 * notifyFilterChanged. That method builds a FilterMeta, pushes it into metaProcessor, and also
 * sends the filter to the search-count interactor when counting is enabled. subscribeItems maps
 * each meta to items and publishes them as view state. Results from other screens arrive as
 * ActivityResult events, and applying validates the filter before it is saved and the screen
 * closes.
 */
package com.selmetec.youla.impl.internal.presentation.view_model

import android.app.Activity
import android.os.Build
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.utils.ktx.optBoolean
import com.selmetec.youla.base.utils.ktx.optLong
import com.selmetec.youla.base.utils.ktx.optString
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.categories.api.domain.CategoryInteractor
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.core.R
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.model.category.getDefaultRadiusInKM
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.data.model.FilterField
import com.selmetec.youla.filters.api.data.model.getParams
import com.selmetec.youla.filters.api.domain.SearchCountInteractor
import com.selmetec.youla.filters.api.domain.SearchCountResult
import com.selmetec.youla.filters.api.domain.model.FilterSource
import com.selmetec.youla.filters.api.domain.model.isStore
import com.selmetec.youla.filters.impl.R as FiltersR
import com.selmetec.youla.impl.internal.data.mapper.FieldToFilterFieldListMapper
import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.impl.internal.data.model.FilterFieldSelectResult
import com.selmetec.youla.impl.internal.data.model.FilterMeta
import com.selmetec.youla.impl.internal.data.model.FilterRadiusDialogItem
import com.selmetec.youla.impl.internal.data.model.getFieldSelectById
import com.selmetec.youla.impl.internal.data.model.update
import com.selmetec.youla.impl.internal.domain.PresetFilterManagerImpl
import com.selmetec.youla.impl.internal.domain.analytic.FilterAnalytics
import com.selmetec.youla.impl.internal.domain.interactor.FilterInteractor
import com.selmetec.youla.impl.internal.domain.interactor.FilterValidationInteractor
import com.selmetec.youla.impl.internal.domain.mapper.FilterCategoryFieldsMapper
import com.selmetec.youla.impl.internal.domain.mapper.FilterToAdapterItemsMapper
import com.selmetec.youla.impl.internal.domain.model.FilterResources
import com.selmetec.youla.impl.internal.domain.model.FilterRouteEvent
import com.selmetec.youla.impl.internal.domain.model.SEARCH_RADIUS_LIST_KM
import com.selmetec.youla.impl.internal.presentation.activity.FilterPickCategoryInitData
import com.selmetec.youla.impl.internal.presentation.model.FilterServiceEvent
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.impl.internal.presentation.model.item.FilterPickerType
import com.selmetec.youla.impl.internal.presentation.model.item.FilterSwitchType
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldRangeIntAdapterItem
import com.selmetec.youla.impl.internal.presentation.viewstate.ApplyButtonState
import com.selmetec.youla.impl.internal.presentation.viewstate.FilterViewState
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.HideSoftKeyboard
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.toErrorDialogData
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.utils.delegates.event.UIEventTraceDelegate
import com.selmetec.youla.utils.delegates.event.UIEventTraceDelegateImpl
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.PublishProcessor
import org.json.JSONException
import timber.log.Timber
import javax.inject.Inject



class FilterViewModel @Inject constructor(
    private val filterToAdapterItemsMapper: FilterToAdapterItemsMapper,
    private val filterFieldListMapper: FieldToFilterFieldListMapper,
    private val validationInteractor: FilterValidationInteractor,
    private val categoryInteractor: CategoryInteractor,
    private val presetInteractor: PresetFilterManagerImpl,
    private val schedulersFactory: SchedulersFactory,
    private val filterInteractor: FilterInteractor,
    private val geoCoder: GeoCoderInteractor,
    private val analytics: FilterAnalytics,
    private val filterResources: FilterResources,
    internal val resourceProvider: ResourceProvider,
    private val abTestConfigProvider: AbConfigProvider,
    private val searchCountInteractor: SearchCountInteractor,
): BaseVm<FilterViewState>(), UIEventTraceDelegate by UIEventTraceDelegateImpl() {

    /**
     * A processor without replay: metas pushed while no one is subscribed are lost. That is why
     * subscribing to states pushes the current meta again.
     */
    private val metaProcessor: PublishProcessor<FilterMeta> by lazy { PublishProcessor.create() }

    /**
     * Starts from the interactor's current filter. If its location needs a new description, a
     * geocoder request starts during construction and its result is applied later.
     */
    private var filter: Filter = ifLocationNeedsUpdate(filterInteractor.currentFilter, ::updateLocation)
    private var fields: List<Field> = emptyList()

    /**
     * -1 means there is no field to focus. A real id makes attachItemsListener open or expand that
     * field the next time items are shown, and then the id is reset.
     */
    private var focusFieldId: Long = -1
    private var filterSource: FilterSource = FilterSource.UNDEFINED
    private var storeId: String = ""
    private var suggestedCategories = emptyList<String>()

    private var mapMode: Boolean = false
    /**
     * Payment availability for the current category, passed into the meta as
     * isPaymentInfoAvailable. It stays true until checkPaymentOption reports otherwise.
     */
    private var ready: Boolean = true

    /**
     * Lazy, so the same flowable is returned on every access. Each new subscription still triggers
     * notifyFilterChanged, so a new observer receives freshly built items.
     */
    private val statesFlowable by lazy { createStatesFlowable() }

    /**
     * Adapter position of the focused input, or -1 when none. It is used to scroll to that input
     * when the keyboard opens.
     */
    private var focusedInputPosition = -1
    private var keyboardVisible = false

    val states: Flowable<FilterViewState>
        get() = statesFlowable

    init {
        subscribeItems()
        subscribeSearchCount()
    }

    /**
     * Wraps the base view-state processor so that subscribing pushes the current meta again.
     */
    private fun createStatesFlowable(): Flowable<FilterViewState> {
        return viewStateProcessor
            .doOnSubscribe {
                notifyFilterChanged()
            }
    }

    /**
     * Read from the cached AB config on each access, so each meta uses the value current when it
     * is built.
     */
    private val isFreeDeliveryEnabled: Boolean
        get() = abTestConfigProvider.provideAbTestConfigCached().tests.filterFreeDeliveryEnabled

    /**
     * Maps each meta to adapter items and shows them on the main scheduler. On error, showError
     * publishes the error and calls this method again, because a failed stream stops.
     */
    private fun subscribeItems() {
        this += metaProcessor()
            .map { filterMeta ->
                filterToAdapterItemsMapper.map(filterMeta)
            }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnNext(this::showData)
            .attachItemsListener()
            .doOnError(this::showError)
            .subscribe()
    }

    /**
     * Subscribes only when isSearchCountEnabled holds at call time. The subscription is stored
     * under SEARCH_COUNT_KEY, so a new subscription after an error replaces the entry under that
     * key.
     */
    private fun subscribeSearchCount() {
        if(isSearchCountEnabled()) {
            searchCountInteractor
                .subscribeOnSearchCountResult()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(::handleSearchCountResult, ::handleSearchCountError)
                .also { disposables.set(SEARCH_COUNT_KEY, it) }
        }
    }

    /**
     * Counting needs the AB flag on and a source that is not a store.
     */
    private fun isSearchCountEnabled(): Boolean {
        return abTestConfigProvider.provideAbTestConfigCached().tests.searchCountEnabled
                && !filterSource.isStore()
    }

    /**
     * Logs the error and subscribes again; if counting has been turned off meanwhile, nothing is
     * subscribed.
     */
    private fun handleSearchCountError(throwable: Throwable) {
        Timber.e(throwable)
        subscribeSearchCount()
    }

    /**
     * Changes only the apply button part of the current state. Loading clears the text, and a
     * TextButton result shows the counted text.
     */
    private fun handleSearchCountResult(searchCountResult: SearchCountResult) {
        when (searchCountResult) {
            is SearchCountResult.Loading ->
                publishState(currentViewState().copy(applyButtonState = currentViewState().applyButtonState.copy(isLoading = true, text = "")))
            is SearchCountResult.TextButton ->
                publishState(
                    currentViewState().copy(applyButtonState = currentViewState().applyButtonState.copy(
                        isLoading = false,
                        text = searchCountResult.text)
                    )
                )
        }
    }

    /**
     * Runs after each item list is delivered. A pending focus field that is a Select opens its
     * value screen. A RangeInt field is expanded, and the list scrolls to its item. focusFieldId
     * is reset at the end, so the action applies to one delivery.
     */
    private fun Flowable<List<AdapterItem>>.attachItemsListener(): Flowable<List<AdapterItem>> {
        return doAfterNext { items ->
            val field =  fields.firstOrNull { field -> field.id == focusFieldId }

            field?.let {
                if (field is Field.Select) {
                    postEvent(FilterRouteEvent.ShowFieldSelectActivity(field))
                } else if (field is Field.RangeInt) {
                    updateFields(fields.map { item ->
                        if (item.id == field.id) (item as Field.RangeInt).copy(isExpanded = true) else item
                    })

                    // Looked up in the list just delivered, which still holds the field before
                    // expansion, so equality with field matches. If no item matches, no scroll is
                    // posted.
                    val rangeIntItem: FilterFieldRangeIntAdapterItem? =
                        items.filterIsInstance<FilterFieldRangeIntAdapterItem>()
                            .firstOrNull { rangeIntItem -> rangeIntItem.meta.field == field }

                    rangeIntItem
                        ?.let { item ->
                            items.indexOf(item)
                        }
                        ?.let { position ->
                            postEvent(FilterServiceEvent.SmoothScroll(position))
                        }
                }

                focusFieldId = -1
            }
        }
    }

    /**
     * Falls back to a default state when nothing has been posted yet, so copy-based updates always
     * have a base.
     */
    private fun currentViewState(): FilterViewState = viewStateProcessor.value ?: defaultViewState()

    /**
     * The apply button starts idle with the plain show-products text.
     */
    private fun defaultViewState(): FilterViewState {
        return FilterViewState(
            searchCounterEnabled = isSearchCountEnabled(),
            applyButtonState = ApplyButtonState(
                isLoading = false,
                text = resourceProvider.getString(FiltersR.string.filters_show_products)
            )
        )
    }

    private fun showData(items: List<AdapterItem>) {
        publishState(currentViewState().copy(data = items))
    }

    /**
     * Publishes the error in the state and subscribes the items stream again.
     */
    private fun showError(throwable: Throwable) {
        publishState(currentViewState().copy(e = throwable))
        subscribeItems()
    }

    private fun publishState(state: FilterViewState) {
        postViewState(state)
    }

    private fun metaProcessor(): PublishProcessor<FilterMeta> {
        return metaProcessor
    }

    /**
     * The single point where changes reach both the item list and, when counting is enabled, the
     * search count.
     */
    private fun notifyFilterChanged() {
        metaProcessor()
            .onNext(buildMeta())

        if (isSearchCountEnabled()) {
            searchCountInteractor.onFilterChange(filter)
        }
    }

    /**
     * Snapshot of everything the item mapper needs. isLocationUpdating is true while the geocoder
     * request stored under LOCATION_KEY has not been disposed.
     */
    private fun buildMeta(): FilterMeta {
        return FilterMeta(
            filter = filter,
            isMapMode = mapMode,
            source = filterSource,
            fields = fields,
            isLocationUpdating = isLocationPending(),
            isPaymentInfoAvailable = ready,
            isFreeDeliveryEnabled = isFreeDeliveryEnabled,
            focusFieldId = focusFieldId
        )
    }

    private fun isLocationPending(): Boolean {
        return !isDisposed(LOCATION_KEY)
    }

    /**
     * The keyboard is hidden before the alert so that it does not cover the dialog.
     */
    private fun showAlert(message: String) {
        postEvent(HideSoftKeyboard())
        postEvent(FilterRouteEvent.ShowAlertDialog(message, resourceProvider.getString(R.string.ok)))
    }

    private fun showToast(message: String) {
        postEvent(Toast(message))
    }

    /**
     * Two independent checks. First, a cancelled full-filter request that carries error data
     * finishes this screen with a cancel result and passes the data on. Second, OK results are
     * routed by request code, and codes not listed are ignored.
     */
    private fun handleActivityResult(event: BaseUiEvent.ActivityResult) {
        when {
            event.resultCode == Activity.RESULT_CANCELED &&
                    event.requestCode == FULL_FILTER_REQUEST -> {
                val error = event.data?.toErrorDialogData()

                if (error != null) {
                    postEvent(FilterRouteEvent.FinishWithCancelResult(event.data))
                }
            }
        }

        when {
            event.resultCode == Activity.RESULT_OK -> {
                when (event.requestCode) {
                    FULL_FILTER_REQUEST -> {
                        val category = event.data
                            ?.getParcelableExtra<Category>(EXTRA_KEY_CATEGORY)

                        // Only a category whose deepest non-fake slug differs from the current one
                        // starts the payment check and the category change. Choosing the same
                        // category again does nothing.
                        if (category != null && category.lastNotFakeChildCategory.slug !=
                            filter.category.lastNotFakeChildCategory.slug) {
                            checkPaymentForCategory(category)
                        }
                    }
                    REQUEST_ADDRESS_ACTIVITY -> {
                        postEvent(HideSoftKeyboard())

                        val location = event.data
                            ?.getParcelableExtra<ExtendedLocation>(EXTRA_KEY_ADDRESS_SUBWAY_LOCATION)

                        if (location != null) {
                            updateFilter(filter.copy(location = location))
                        }
                    }
                    REQUEST_LOCATION_ACTIVITY -> {
                        val location = event.data
                            ?.getParcelableExtra<ExtendedLocation>(Y_EXTRA_KEY_LOCATION)

                        if (location != null) {
                            // A still-running geocoder request (LOCATION_KEY) is dropped, so it
                            // cannot replace the location chosen here.
                            clearDisposable(LOCATION_KEY)

                            updateFilter(filter.copy(location = location))
                        }
                    }
                    // getLongExtra falls back to -1, so fieldId is null only when the intent is
                    // null. Missing slug or values drop the result.
                    REQUEST_FILTER_SELECT_FIELD_VALUE -> {
                        val fieldId = event.data?.getLongExtra(EXTRA_KEY_FIELD_ID, -1L)
                        val fieldSlug = event.data?.getStringExtra(EXTRA_KEY_FIELD_SLUG)
                        val selectedValues = event.data?.getParcelableArrayListExtra<Field.Select.Value>(EXTRA_KEY_FIELD_SELECTION_VALUES)

                        if (fieldId != null && fieldSlug != null && selectedValues != null) {
                            // The fields are updated first, then the filter's field list is
                            // rebuilt from them. A field marked reload-on-select reloads all
                            // fields with the current params and passes its own id, so its state
                            // is kept.
                            updateFields(fields.update(FilterFieldSelectResult(fieldId, fieldSlug, selectedValues)))
                            updateFilter(filter.copy(filterFields = filterFieldListMapper.apply(fields)))

                            if (fields.getFieldSelectById(fieldId)?.isReloadOnSelect == true) {
                                reloadFields(filter.getParams(), filter.filterFields ?: emptyList(), fieldId)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun checkPaymentForCategory(pickedCategory: Category) {
        // Payment availability is queried for the picked category, before it is applied.
        this += categoryInteractor.isPaymentOptionAvailable(pickedCategory)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSuccess { isPaymentAvailable ->
                applyCategoryChange(pickedCategory, isPaymentAvailable)
            }
            .withLoadErrorHandling()
            .subscribe()
    }

    /**
     * The default radius comes from the picked category, and delivery keeps its current value.
     * When the preset filter is enabled for this payment result, the radius becomes the last value
     * of SEARCH_RADIUS_LIST_KM and delivery-only is switched on.
     */
    private fun applyCategoryChange(
        pickedCategory: Category,
        isPaymentAvailable: Boolean,
    ) {
        var defaultRadius = pickedCategory.getDefaultRadiusInKM()
        var mDelivery = filter.isOnlyDelivery

        val isPresetFilterEnabled = presetInteractor.isPresetFilterEnabled(isPaymentAvailable)

        if (isPresetFilterEnabled) {
            defaultRadius = SEARCH_RADIUS_LIST_KM.last()
            mDelivery = true
        }

        // Fields are cleared before the filter is rebuilt, so no fields of the old category remain
        // in filterFields.
        updateFields(emptyList())

        updateFilter(filter.copy(
            category = pickedCategory,
            radius = defaultRadius,
            isOnlyDelivery = mDelivery,
            filterFields = filterFieldListMapper.apply(fields)
        ))

        if (isPresetFilterEnabled) {
            // The preset is marked as shown only after it has been applied to the filter.
            presetInteractor.setPresetFilterShown()
        }

        // Fields are loaded for the new category, and its payment option is checked again.
        reloadFields()
        checkPaymentOption()
    }

    /**
     * Opens the picker in return-as-result mode, so the picker finishes with the chosen category
     * instead of applying it itself.
     */
    private fun onCategoryClick() {
        with(analytics) {
            categoryClick()

            postEvent(FilterRouteEvent.ShowCategories(
                FilterPickCategoryInitData(
                    currentCategory = filter.category,
                    isFromStore = filterSource.isStore(),
                    storeId = storeId,
                    isReturnAsResult = true,
                    suggestedCategories = suggestedCategories,
                    prevSource = Source(
                        screen = Source.Screen.ALL_FILTERS,
                        control = Source.Control.CATEGORY_BUTTON
                    )
                )
            ))
        }
    }

    /**
     * Loads fields for the deepest category with the given params. The mapper first fills in
     * preselected values, then keeps the state of the field that triggered the reload. The
     * defaults (empty params, no preselection, -1) mean a plain reload. Errors are only printed,
     * so a failed load leaves fields unchanged.
     */
    private fun reloadFields(
        currFilterParams: Map<String, String> = emptyMap(),
        preselectedFilterFields: List<FilterField> = emptyList(),
        reloadFieldId: Long = -1L,
    ) {
        val categoryFieldsMapper = FilterCategoryFieldsMapper(preselectedFilterFields, reloadFieldId)

        this += filterInteractor.loadFields(filter.category.lastChildCategory, currFilterParams)
            .map(categoryFieldsMapper::fillUpPreselectedValuesIfExist)
            .map(categoryFieldsMapper::retainReloadTriggeredFieldState)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnNext(this::updateFields)
            .doOnError { throwable -> throwable.printStackTrace() }
            .subscribe()
    }

    /**
     * Each setter publishes at once, so updateFields followed by updateFilter builds two metas.
     */
    private fun updateFilter(value: Filter) {
        this.filter = value
        notifyFilterChanged()
    }

    private fun updateFields(value: List<Field>) {
        this.fields = value
        notifyFilterChanged()
    }

    /**
     * Throws if the source is UNDEFINED. focusFieldId becomes -1 when the init data has none. A
     * filter in the init data replaces the current one. For a real category, fields are reloaded
     * with that filter's params and preselected fields, and payment is checked.
     */
    private fun onInit(event: FilterUiEvent.Init) {
        mapMode = event.initData.isMapMode
        storeId = event.initData.storeId
        require(event.initData.source != FilterSource.UNDEFINED)
        filterSource = event.initData.source
        suggestedCategories = event.initData.suggestedCategories
        focusFieldId = event.initData.focusFieldId?.toLong() ?: -1L
        event.initData.filter?.let(::updateFilter)

        if (this.filter.category.isNotFake()) {
            reloadFields(this.filter.getParams(), this.filter.filterFields ?: emptyList())
            checkPaymentOption()
        }

        postEvent(FilterRouteEvent.ShowFilterFragment())
    }

    /**
     * Payment readiness, keyboard state and the focused input position are not written. They start
     * again from their defaults after restore.
     */
    private fun saveState(event: BaseUiEvent.SaveState) {
        with(event.bundle) {
            putBoolean(Y_EXTRA_KEY_MAP_MODE, mapMode)
            putLong(Y_EXTRA_KEY_FOCUS_FIELD_ID, focusFieldId)
            putParcelable(Y_EXTRA_KEY_FILTER_SOURCE, filterSource)
            putString(Y_EXTRA_KEY_STORE_ID, storeId)
            putParcelable(Y_EXTRA_KEY_FILTER, filter)
            putParcelableArrayList(Y_EXTRA_KEY_FILTER_FIELDS, ArrayList<Field>(fields))
            putStringArrayList(KEY_SUGGESTED_CATEGORIES, ArrayList<String>(suggestedCategories))
        }

    }


    /**
     * Each key is optional, and a missing key keeps the current value; suggested categories
     * instead fall back to an empty list. The filter and fields go through their update methods,
     * so each restored part is published again.
     */
    private fun restoreState(event: BaseUiEvent.RestoreState) {
        with(event.bundle) {
            mapMode = optBoolean(Y_EXTRA_KEY_MAP_MODE) ?: mapMode
            focusFieldId = optLong(Y_EXTRA_KEY_FOCUS_FIELD_ID)?.toLong() ?: focusFieldId

            val restoredSource = if (containsKey(Y_EXTRA_KEY_FILTER_SOURCE)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable(Y_EXTRA_KEY_FILTER_SOURCE, FilterSource::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelable<FilterSource>(Y_EXTRA_KEY_FILTER_SOURCE)
                }
            } else {
                null
            }
            filterSource = restoredSource ?: filterSource

            storeId = optString(Y_EXTRA_KEY_STORE_ID) ?: storeId

            val restoredFilter = if (containsKey(Y_EXTRA_KEY_FILTER)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable(Y_EXTRA_KEY_FILTER, Filter::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelable<Filter>(Y_EXTRA_KEY_FILTER)
                }
            } else {
                null
            }
            restoredFilter?.let(::updateFilter)

            val restoredFields = if (containsKey(Y_EXTRA_KEY_FILTER_FIELDS)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelableArrayList(Y_EXTRA_KEY_FILTER_FIELDS, Field::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelableArrayList<Field>(Y_EXTRA_KEY_FILTER_FIELDS)
                }
            } else {
                null
            }
            restoredFields?.let(::updateFields)

            suggestedCategories = getStringArrayList(KEY_SUGGESTED_CATEGORIES) ?: emptyList()
        }
    }

    private fun onFieldSelectClick(event: FilterUiEvent.FieldSelectClick) {
        postEvent(FilterRouteEvent.ShowFieldSelectActivity(event.meta.field))
    }

    private fun onFieldIntRangeClick(event: FilterUiEvent.FieldIntRangeClick) {
        // Toggles only the clicked RangeInt field.
        val oldState = fields.map { field ->
            if (field is Field.RangeInt && field.id == event.meta.field.id) {
                field.copy(isExpanded = !field.isExpanded)
            } else {
                field
            }
        }

        updateFields(oldState)

        // event.meta.field still holds the state before the toggle, so the keyboard is hidden when
        // an expanded field is being collapsed.
        if (event.meta.field.isExpanded) {
            postEvent(HideSoftKeyboard())
        }
    }

    /**
     * Writes the new range into the matching field, then rebuilds filterFields from all fields.
     */
    private fun onFieldIntRangeChanged(event: FilterUiEvent.FieldIntRangeChanged) {
        updateFields(fields.map { field ->
            if (field is Field.RangeInt && field.id == event.meta.field.id) {
                field.copy(
                    from = event.meta.fromValue,
                    to = event.meta.toValue
                )
            } else {
                field
            }
        })

        updateFilter(filter.copy(filterFields = filterFieldListMapper.apply(fields)))
    }

    /**
     * Choosing a column mode also turns on photo-only.
     */
    private fun onColumnModeClick(event: FilterUiEvent.ColumnModeClick) {
        updateFilter(filter.copy(columnMode = event.columnMode, isShowsWithPhotoOnly = true))
    }

    /**
     * Asks the trace delegate whether a ColumnModeClick passed through trace in accept.
     */
    private fun wasColumnmodeChanged(): Boolean {
        return wasAccepted(FilterUiEvent.ColumnModeClick::class.java)
    }

    private fun sendColumnModeAnalytics() {
        if (wasColumnmodeChanged()) {
            analytics.sendColumnModeChanged(filter.columnMode)
        }
    }

    /**
     * Each step is chained with ?., so a null result from validate or from either check stops the
     * chain before the filter is applied. When the chain reaches the end, column mode analytics is
     * sent and the filter is saved with isApplied set. Completion closes the screen, and failure
     * shows the error message or a retry text.
     */
    private fun validate() {
        validationInteractor.validate(filter)
            ?.ifNoLocation {
                showToast(resourceProvider.getString(R.string.choose_location))
            }
            ?.ifPriceIsNotValid {
                showAlert(
                    message = resourceProvider.getString(FiltersR.string.filters_enter_correct_prices)
                )
            }?.let {
                sendColumnModeAnalytics()

                filterInteractor.applyFilter(
                    filter.copy(
                        isApplied = true
                    )
                ).subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .doOnComplete { postEvent(BaseRouteEvent.Close()) }
                    .doOnError {
                        showAlert(
                            message = it.message
                                ?: resourceProvider.getString(R.string.error_retry_more)
                        )
                    }
                    .subscribe()
                    .also { disposables.set(APPLYING_FILTER_KEY, it) }
            }
    }

    private fun onToolbarNavigationClick() {
        postEvent(BaseRouteEvent.Close())
    }

    private fun onRealtyCityClick() {
        postEvent(FilterRouteEvent.ShowLocationList())
    }

    private fun onRealtyAddressClick(event: FilterUiEvent.RealtyAddressClick) {
        postEvent(FilterRouteEvent.ShowAddressSubwayActivity(event.meta.location))
    }

    /**
     * Each radius option is marked selected when it equals the filter's current radius.
     */
    private fun onRealtyRadiusClick() {
        postEvent(HideSoftKeyboard())

        postEvent(FilterRouteEvent.ShowSelectDialogFragment(
            dialogTitle = resourceProvider.getString(R.string.search_radius),
            values = filterResources.radiusValues.map { radiusItem ->
                FilterRadiusDialogItem(radiusItem.title, filter.radius == radiusItem.radius)
            }
        ))
    }

    /**
     * radiusIndex must be a valid index into radiusValues, otherwise the lookup throws.
     */
    private fun onRealtyRadiusPicked(event: FilterUiEvent.RealtyRadiusPicked) {
        updateFilter(filter.copy(radius = filterResources.radiusValues[event.radiusIndex].radius))
    }

    private fun onPickerClick(event: FilterUiEvent.PickerClick) {
        postEvent(FilterRouteEvent.ShowPickerDialog(
            dialogTitle = resourceProvider.getString(
                when (event.meta.type) {
                    FilterPickerType.SORT -> FiltersR.string.filters_order_by
                    FilterPickerType.PUBLICATION -> FiltersR.string.filters_published
                }
            ),
            meta = event.meta
        ))
    }

    /**
     * For SORT the picked position itself becomes sortMode. For PUBLICATION the position indexes
     * publishDateValues.
     */
    private fun onPickerPicked(event: FilterUiEvent.PickerPicked) {
        updateFilter(
            when (event.type) {
                FilterPickerType.SORT -> filter.copy(sortMode = event.positionIndex)
                FilterPickerType.PUBLICATION -> filter.copy(
                    date =
                    filterResources.publishDateValues[event.positionIndex].dateInterval
                )
            }
        )
    }

    /**
     * Rebuilt from the interactor's current filter, not the edited one, so unsaved edits are
     * dropped as well. Map mode keeps sort, radius and column mode. Otherwise the radius is set to
     * 50, and the other values take Filter's defaults.
     */
    private fun onResetFilterClick() {
        val currentFilter = filterInteractor.currentFilter

        // In map mode the sorting, radius and column mode are kept
        val resetFilter = if (mapMode) {
            Filter(
                search = currentFilter.search,
                sortMode = currentFilter.sortMode,
                location = currentFilter.location,
                radius = currentFilter.radius,
                category = currentFilter.category,
                columnMode = currentFilter.columnMode,
                suggestedCategoryMode = currentFilter.suggestedCategoryMode
            )
        } else {
            Filter(
                search = currentFilter.search,
                location = currentFilter.location,
                radius = 50,
                category = currentFilter.category,
                suggestedCategoryMode = currentFilter.suggestedCategoryMode
            )
        }

        updateFilter(resetFilter)

        // With a real category, fields are reloaded to match the reset filter, and payment is
        // checked again.
        if (this.filter.category.isNotFake()) {
            reloadFields(this.filter.getParams(), this.filter.filterFields ?: emptyList())
            checkPaymentOption()
        }
    }

    /**
     * Reset first asks for confirmation; accept runs the same validation as ApplyFilter.
     */
    private fun onMenuItemClick(event: FilterUiEvent.MenuItemClick) {
        when (event.menuItem.itemId) {
            FiltersR.id.filter_reset -> postEvent(FilterRouteEvent.ShowConfirmResetFilterDialog())
            FiltersR.id.filter_accept -> validate()
        }
    }

    /**
     * Returns the filter unchanged. Starting the update is only a side effect.
     */
    private fun ifLocationNeedsUpdate(filter: Filter, block: (ExtendedLocation) -> Unit): Filter {
        if (filter.location?.isNeedUpdateDescription == true) {
            filter.location?.let(block)
        }

        return filter
    }

    /**
     * The result is applied only if the location still needs a description, so a location chosen
     * meanwhile is not overwritten. The disposable under LOCATION_KEY is what isLocationPending
     * checks.
     */
    private fun updateLocation(prevLocation: ExtendedLocation) {
        geoCoder.locationByGeo(prevLocation)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({ location ->
                if (this.filter.location?.isNeedUpdateDescription == true) {
                    updateFilter(this.filter.copy(location = location))
                }
            }, { it.printStackTrace() })
            .also { disposables.set(LOCATION_KEY, it) }
    }

    private fun onLocationClick() {
        postEvent(HideSoftKeyboard())

        postEvent(FilterRouteEvent.ShowLocationFragment(
            resourceProvider.getString(R.string.location_title),
            resourceProvider.getString(R.string.apply_location),
            false,
            emptyList(),
            false,
            filter.location ?: ExtendedLocation.DEFAULT_INSTANCE,
            false
        ))
    }

    private fun onCoastRangeChanged(event: FilterUiEvent.CoastRangeChanged) {
        updateFilter(
            filter.copy(bottomPrice = event.min, topPrice = event.max)
        )
    }

    @Throws(JSONException::class)
    private fun onSwitchToggled(event: FilterUiEvent.SwitchToggled) {
        // Turning delivery off while free delivery is also off restores the default radius, or 0
        // for a store source. In every other case the radius becomes the last value of
        // SEARCH_RADIUS_LIST_KM. For example, switching delivery on always sets that value.
        when (event.meta.type) {
            FilterSwitchType.DELIVERY -> {
                val radiusValue =
                    if (!event.meta.isChecked && !filter.isOnlyFreeDelivery) {
                        if (!filterSource.isStore()) filter.defaultRadiusInKm else 0
                    } else {
                        SEARCH_RADIUS_LIST_KM.last()
                    }

                updateFilter(
                    filter.copy(
                        isOnlyDelivery = event.meta.isChecked,
                        radius = radiusValue
                    )
                )
            }
            FilterSwitchType.SAFE_DEAL -> updateFilter(filter.copy(isOnlySafePayment = event.meta.isChecked))
            FilterSwitchType.SALE -> updateFilter(filter.copy(isOnlyDiscount = event.meta.isChecked))
            FilterSwitchType.FREE_DELIVERY -> {
                // Mirrors DELIVERY with the two flags swapped: the default radius returns only
                // when both kinds of delivery end up off.
                val needUseDefaultRadius = !event.meta.isChecked && !filter.isOnlyDelivery

                val radiusValue = when {
                    needUseDefaultRadius && !filterSource.isStore() -> filter.defaultRadiusInKm
                    needUseDefaultRadius -> 0
                    else -> SEARCH_RADIUS_LIST_KM.last()
                }

                updateFilter(
                    filter.copy(
                        isOnlyFreeDelivery = event.meta.isChecked,
                        radius = radiusValue
                    )
                )
            }
            FilterSwitchType.STORE_MODE -> {
                analytics.storeModeFilterClick(event.meta.isChecked)

                updateFilter(
                    filter.copy(
                        storeMode = event.meta.isChecked
                    )
                )
            }
        }
    }

    /**
     * Only the change from hidden to shown hides the footer and may scroll to the focused input.
     * Every other event, including a repeated visible event, posts ShowFooterButton.
     */
    private fun onKeyboardVisibilityChange(event: BaseUiEvent.OnKeyboardVisibilityChange) {

        if (event.isVisible && !keyboardVisible) {

            postEvent(FilterServiceEvent.HideFooterButton(isSearchCountEnabled()))

            if (focusedInputPosition > -1 && isSearchCountEnabled()) {
                postEvent(FilterServiceEvent.SmoothScroll(focusedInputPosition))
            }
        } else {
            postEvent(FilterServiceEvent.ShowFooterButton(isSearchCountEnabled()))
        }

        keyboardVisible = event.isVisible
    }

    private fun onNewLocationChosen(event: FilterUiEvent.NewLocationChosen) {
        updateFilter(filter.copy(location = event.location))
    }

    /**
     * An id past the end of the list gives radius 0. For example, with five listed values, id 5
     * selects 0.
     */
    private fun onRadiusChanged(event: FilterUiEvent.RadiusChanged) {
        val radius = with(SEARCH_RADIUS_LIST_KM) {
            if(size <= event.radiusId) 0 else get(event.radiusId)
        }

        updateFilter(filter.copy(radius = radius))
        postEvent(FilterServiceEvent.ProgressChanged())
    }


    private fun checkPaymentOption() {
        this += categoryInteractor.isPaymentOptionAvailable(filter.category)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSuccess { isPaymentAvailable ->
                applyPresetState(isPaymentAvailable)
            }
            .withLoadErrorHandling()
            .subscribe()

    }

    /**
     * Readiness is stored first. When payments are unavailable, safe payment, discount and
     * delivery-only are switched off.
     */
    private fun applyPresetState(isPaymentAvailable: Boolean) {
        setReady(isPaymentAvailable)

        if (!isPaymentAvailable) {
            updateFilter(filter.copy(isOnlySafePayment = false, isOnlyDiscount = false, isOnlyDelivery = false))
        }
    }

    /**
     * A failed payment check shows the category load error toast.
     */
    private fun Maybe<Boolean>.withLoadErrorHandling(): Maybe<Boolean> {
        return doOnError { showCategoryLoadError(it) }
    }

    private fun setReady(value: Boolean) {
        ready = value
        notifyFilterChanged()
    }

    private fun onSalaryTypeClick(event: FilterUiEvent.SalaryTypeClick){
        postEvent(HideSoftKeyboard())
        postEvent(FilterRouteEvent.ShowSalarySelectActivity(event.selectedSalaryType))
    }

    private fun onSalaryTypeSelected(event: FilterUiEvent.SalaryTypeSelected) {
        updateFilter(filter.copy(salaryType = event.salaryType))
    }

    /**
     * Each event is passed to trace before dispatch. That is what lets wasColumnmodeChanged see
     * column mode clicks later.
     */
    @Throws(JSONException::class)
    override fun accept(event: UIEvent) {
        trace(event)

        when (event) {
            is FilterUiEvent.Init -> onInit(event)
            is BaseUiEvent.SaveState -> saveState(event)
            is BaseUiEvent.RestoreState -> restoreState(event)
            is BaseUiEvent.ActivityResult -> handleActivityResult(event)
            is FilterUiEvent.ToolbarNavigationClick -> onToolbarNavigationClick()
            is FilterUiEvent.MenuItemClick -> onMenuItemClick(event)
            is FilterUiEvent.ColumnModeClick -> onColumnModeClick(event)
            is FilterUiEvent.CategoryClick -> onCategoryClick()
            is FilterUiEvent.LocationClick -> onLocationClick()
            is FilterUiEvent.RadiusChanged -> onRadiusChanged(event)
            is FilterUiEvent.CoastRangeChanged -> onCoastRangeChanged(event)
            is FilterUiEvent.SwitchToggled -> onSwitchToggled(event)
            is FilterUiEvent.FieldSelectClick -> onFieldSelectClick(event)
            is FilterUiEvent.FieldIntRangeChanged -> onFieldIntRangeChanged(event)
            is FilterUiEvent.FieldIntRangeClick -> onFieldIntRangeClick(event)
            is FilterUiEvent.RealtyCityClick -> onRealtyCityClick()
            is FilterUiEvent.RealtyAddressClick -> onRealtyAddressClick(event)
            is FilterUiEvent.RealtyRadiusClick -> onRealtyRadiusClick()
            is FilterUiEvent.RealtyRadiusPicked -> onRealtyRadiusPicked(event)
            is FilterUiEvent.NewLocationChosen -> onNewLocationChosen(event)
            is FilterUiEvent.PickerClick -> onPickerClick(event)
            is FilterUiEvent.PickerPicked -> onPickerPicked(event)
            is FilterUiEvent.ResetFilterClick -> onResetFilterClick()
            is FilterUiEvent.ApplyFilter -> validate()
            is FilterUiEvent.InputItemFocusChanged ->
                focusedInputPosition = if (event.newFocused) event.inputItemPosition else -1
            is FilterUiEvent.SalaryTypeClick -> onSalaryTypeClick(event)
            is FilterUiEvent.SalaryTypeSelected -> onSalaryTypeSelected(event)

            is BaseUiEvent.OnKeyboardVisibilityChange -> onKeyboardVisibilityChange(event)
        }
    }

    private fun showCategoryLoadError(error: Throwable) {
        showToast(resourceProvider.getString(R.string.category_list_load_errr_msg))
    }

    /**
     * Request codes route activity results, the extra keys read their data, and the Y_ keys are
     * used for state saving. The three disposable keys let a new request replace the old one.
     */
    private companion object {
        private const val SEARCH_COUNT_KEY = "filter_search_count"
        private const val APPLYING_FILTER_KEY = "filter_apply"
        private const val LOCATION_KEY = "location"

        private const val REQUEST_ADDRESS_ACTIVITY = 127
        private const val REQUEST_FILTER_SELECT_FIELD_VALUE = 128
        private const val FULL_FILTER_REQUEST = 3001
        private const val REQUEST_LOCATION_ACTIVITY = 3003

        private const val EXTRA_KEY_CATEGORY = "category_extra_25"
        private const val EXTRA_KEY_ADDRESS_SUBWAY_LOCATION = "y_extra_key_AddressSubwayActivity.EXTRA.LOCATION"
        private const val Y_EXTRA_KEY_LOCATION = "y_extra_key_loaction"
        private const val EXTRA_KEY_FIELD_ID = "y_extra_key_extra_id"
        private const val EXTRA_KEY_FIELD_SLUG = "y_extra_key_slug"
        private const val EXTRA_KEY_FIELD_SELECTION_VALUES = "y_extra_key_field_selection_values"

        private const val Y_EXTRA_KEY_MAP_MODE = "y_extra_key_is_map_extra_key"
        private const val Y_EXTRA_KEY_FOCUS_FIELD_ID = "y_extra_key_focus_field_id"
        private const val Y_EXTRA_KEY_FILTER_SOURCE = "y_extra_key_filter_source"
        private const val Y_EXTRA_KEY_STORE_ID = "y_extra_key_store_id"
        private const val Y_EXTRA_KEY_FILTER = "y_extra_key_filter_extra_key"
        private const val Y_EXTRA_KEY_FILTER_FIELDS = "y_extra_key_filter_fields"
        private const val KEY_SUGGESTED_CATEGORIES = "KEY_SUGGESTED_CATEGORIES"
    }
}
