/*
 * Maintains the fast-filter item list for a Filter, reacts to taps on those items, and writes the
 * resulting changes back into RxFilterManager. Every UI event comes in through accept. Create must
 * arrive first, because it reads FastFilterData from the bundle and picks the item mapper that
 * later handlers rely on. FilterChanged stores the filter and re-renders the items. An item tap
 * either resets or toggles a filter at once, or routes to a dialog whose answer returns as
 * FilterDialogResultReceive and is matched through pendingFilterId. State leaves through a
 * replaying BehaviorProcessor, one-shot effects through a PublishProcessor, and navigation through
 * postEvent.
 */
package com.selmetec.youla.impl.internal.presentation.view_model

import android.os.Build
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.categories.api.domain.CategoryInteractor
import com.selmetec.youla.categories.api.presentation.model.AllCategoriesNavClick
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.core.R
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.model.filters.SalaryType
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.data.SuggestedCategoriesHolder
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.data.model.FilterID
import com.selmetec.youla.filters.api.data.model.copyWithAnalyticsIds
import com.selmetec.youla.filters.api.domain.FastFiltersAnalytics
import com.selmetec.youla.filters.api.domain.fastFilterActionToFilterAction
import com.selmetec.youla.filters.api.domain.filterIdToFilterName
import com.selmetec.youla.filters.api.domain.model.isStore
import com.selmetec.youla.filters.api.presentation.FastFilterActions
import com.selmetec.youla.filters.api.presentation.FilterDialogResult
import com.selmetec.youla.impl.internal.domain.interactor.ApplyFilterNewCategoryInteractor
import com.selmetec.youla.impl.internal.domain.interactor.SearchSuggestedCategoryLoader
import com.selmetec.youla.impl.internal.domain.mapper.FilterItemsMapper
import com.selmetec.youla.impl.internal.domain.mapper.FilterItemsMapperFactory
import com.selmetec.youla.impl.internal.domain.model.FastFilterItem
import com.selmetec.youla.impl.internal.domain.model.FilterRouteEvent
import com.selmetec.youla.impl.internal.domain.model.RangeType
import com.selmetec.youla.impl.internal.presentation.activity.FilterPickCategoryInitData
import com.selmetec.youla.impl.internal.presentation.model.FastFilterData
import com.selmetec.youla.impl.internal.presentation.model.FastFiltersUIEvent
import com.selmetec.youla.impl.internal.presentation.model.FastFiltersViewEffect
import com.selmetec.youla.impl.internal.presentation.model.FastFiltersViewState
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.utils.CostFormatter
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class FastFiltersViewModel @Inject constructor(
	private val resourceProvider: ResourceProvider,
	private val filterManager: RxFilterManager,
	private val mapperFactory: FilterItemsMapperFactory,
	private val costFormatter: CostFormatter,
	private val analytics: FastFiltersAnalytics,
	private val schedulers: SchedulersFactory,
	private val categoryInteractor: CategoryInteractor,
	private val abConfigProvider: AbConfigProvider,
	private val suggestedCategoriesHolder: SuggestedCategoriesHolder,
	private val applyCategoryInteractor: ApplyFilterNewCategoryInteractor,
	private val categoryLoader: SearchSuggestedCategoryLoader
) : BaseVm<ViewState>() {

	/**
	 * Chosen from initData.source on Create; any render or dialog route before Create throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var filterItemsMapper: FilterItemsMapper

	/**
	 * Last filter received through FilterChanged; dialogs read their preset values from it and are
	 * skipped while it is still null.
	 */
	private var currentFilter: Filter? = null

	private var lastCategory: Category? = null

	/**
	 * Records which item opened a dialog, so handleDialogResult knows how to apply a result type
	 * shared by several items, such as SelectResult for ids 4 and 7.
	 */
	private var pendingFilterId: FilterID? = null

	/**
	 * Set only by Create; handlers that read source or storeId fail until then.
	 */
	private lateinit var initData: FastFilterData

	private var categoriesDisposable: Disposable? = null
	private var suggestsDisposable: Disposable? = null

	/**
	 * Last emitted state; updateState compares against it before publishing.
	 */
	private var viewState: FastFiltersViewState = FastFiltersViewState()

	/**
	 * BehaviorProcessor replays the latest state to a view that subscribes late, such as after
	 * recreation.
	 */
	private val stateProcessor: BehaviorProcessor<FastFiltersViewState> = BehaviorProcessor.create()
	val viewStateFlowable: Flowable<FastFiltersViewState> = stateProcessor

	/**
	 * PublishProcessor delivers effects only to current subscribers; effects emitted with no
	 * subscriber are lost.
	 */
	private val effectProcessor = PublishProcessor.create<FastFiltersViewEffect>()
	val viewEffects: PublishProcessor<FastFiltersViewEffect> = effectProcessor

	override fun accept(event: UIEvent) {
		when (event) {
			is FastFiltersUIEvent.Create -> {
				val key = FastFilterData::class.simpleName
				// From API 33 the class-typed getParcelable overload is used; the older untyped
				// overload is used below that. Both use !!, so a bundle without FastFilterData
				// crashes here.
				initData = if (Build.VERSION.SDK_INT >= 33) {
					event.bundle.getParcelable(key, FastFilterData::class.java)!!
				} else {
					event.bundle.getParcelable<FastFilterData>(key)!!
				}
				filterItemsMapper = mapperFactory.get(initData.source)

				// Both effects are emitted on every Create, so an observer attached before accept
				// receives the action filter and a full refresh.
				val action = initData.withFilterAction
				emitEffect(FastFiltersViewEffect.ShowActionFilter(action))
				emitEffect(FastFiltersViewEffect.NotifyDatasetChanged())
			}
			is FastFiltersUIEvent.Destroy -> handleClear()
			is FastFiltersUIEvent.FilterChanged -> handleFilterChanged(event.filter)
			is FastFiltersUIEvent.FiltersClick -> handleFiltersClick()
			is FastFiltersUIEvent.FilterInteraction -> handleFilterInteraction(event)
			is FastFiltersUIEvent.FilterDialogResultReceive -> handleDialogResult(event.result)
			is FastFiltersUIEvent.VisibilityChanged -> handleVisibilityChanged(event.isVisible)
			//Category suggest
			is BaseUiEvent.CategoryClick -> handleCategoryClick(event.position, event.category)
			is AllCategoriesNavClick -> handleAllCategoriesClick()
		}
	}

	private fun handleClear() {
		suggestsDisposable?.dispose()
		categoriesDisposable?.dispose()
		clearAll()
	}

	private fun handleFiltersClick() {
		analytics.filtersClick()
		with(initData) {
			routeEvent(
				FilterRouteEvent.ChangeFilter(
					source = source,
					storeId = storeId,
					suggestedCategories = suggestedCategoriesHolder.categorySlugIds
				)
			)
		}
	}

	private fun handleFilterChanged(filter: Filter) {
		applyFilter(filter)
	}

	private fun handleVisibilityChanged(isVisible: Boolean) {
		// Visibility changes also reset isBaloonsShowed to false; renderItems later flips that
		// flag.
		updateState(viewState.copy(isBaloonsShowed = false, isVisible = isVisible))
	}

	private fun applyFilter(filter: Filter) {
		currentFilter = filter
		// Applies the filter in three steps: cache it, note its deepest category, then render
		// asynchronously.
		lastCategory = filter.category.lastChildCategory
		renderFilter(filter)
	}

	private fun handleFilterInteraction(event: FastFiltersUIEvent.FilterInteraction) {
		// Items are located by filterId rather than position, because the list may have changed
		// since the view bound the tapped item; a missing item ends handling silently.
		val pos = viewState.items.indexOfFirst {
			it is FastFilterItem && it.filterId == event.filterId
		}
		if (pos < 0) return
		val item = viewState.items[pos] as FastFilterItem

		val name = item.filterId.constantId.filterIdToFilterName()
		val slug = item.filterId.slug
		// A non-Boolean or null newValue is treated as false when the analytics action is built;
		// button and balloon taps therefore always report false.
		val action = event.action.fastFilterActionToFilterAction(event.newValue as? Boolean ?: false)
		analytics.fastFilterClick(pos, name, slug, action)

		when (event.action) {
			FastFilterActions.BUTTON_CLICK -> when (item.filterId.constantId) {
				// For ids 4, 6, 9 and 11 the filter is reset in the manager, and the item is
				// removed from the local list at once. The view is told only about that single
				// position, so the list and NotifyRemoved must use the same pos.
				4, 6, 9, 11 -> {
					filterManager.resetCurrentFastFilter(item.filterId)
					viewState.items.toMutableList().run {
						removeAt(pos)
						updateState(viewState.copy(items = this))
						emitEffect(FastFiltersViewEffect.NotifyRemoved(pos))
					}
				}
			}
			FastFilterActions.CHECK_CHANGED -> when (item.filterId.constantId) {
				// A null or non-Boolean value leaves the delivery flag unchanged.
				10 -> {
					(event.newValue as? Boolean)?.let { isChecked -> updateOnlyDelivery(isChecked) }
				}
				15 -> {
					// Same guard as for id 10 but written as an early return; the later ids are
					// not reached either way.
					val value = event.newValue as? Boolean ?: return

					updateOnlyDiscount(isChecked = value)
				}
				12 -> {
					(event.newValue as? Boolean)?.let { isChecked -> updateOnlyFreeDelivery(isChecked) }
				}
			}
			FastFilterActions.BALOON_CLICK -> {
				when (item.filterId.constantId) {
					5 -> loadCategorySuggests()
					3 -> {
						// Both bounds come from currentFilter and are null when no filter has
						// arrived yet, so the dialog opens empty.
						val bottomPrice = currentFilter?.bottomPrice?.let { costFormatter.priceFormatter.format(it, false, true) }
						val topPrice = currentFilter?.topPrice?.let { costFormatter.priceFormatter.format(it, false, true) }

						routeEvent(
							FilterRouteEvent.ShowRangeDialog(
								resourceProvider.getString(com.selmetec.youla.filters.impl.R.string.filters_fast_filters_price),
								true,
								isSearchCountVisible(),
								bottomPrice,
								topPrice,
								RangeType.PRICE
							)
						)
					}
					14 -> {
						// Salary reuses the price bounds of the filter. It falls back to
						// SalaryType.MONTH when the filter has no salary type or no filter has
						// been received.
						val bottomPrice = currentFilter?.bottomPrice?.let { costFormatter.priceFormatter.format(it, false, true) }
						val topPrice = currentFilter?.topPrice?.let { costFormatter.priceFormatter.format(it, false, true) }

						routeEvent(
							FilterRouteEvent.ShowSalaryRangeDialog(
								resourceProvider.getString(com.selmetec.youla.filters.impl.R.string.filters_fast_filters_salary),
								true,
								isSearchCountVisible(),
								bottomPrice,
								topPrice,
								currentFilter?.salaryType ?: SalaryType.MONTH
							)
						)
					}
					2 -> {
						// The location dialog falls back to ExtendedLocation.DEFAULT_INSTANCE when
						// the filter has no location.
						currentFilter?.let { filter ->
							routeEvent(
								FilterRouteEvent.ShowLocationDialog(
									resourceProvider.getString(R.string.location_title),
									resourceProvider.getString(com.selmetec.youla.filters.impl.R.string.filters_show_adverts),
									isSearchCountVisible(),
									filterItemsMapper.provideRangeItems(filter),
									filter.location ?: ExtendedLocation.DEFAULT_INSTANCE,
									false,
									true
								)
							)
						}
					}
					7 -> {
						currentFilter?.let { filter ->
							routeEvent(
								FilterRouteEvent.ShowSelectDialog(
									resourceProvider.getString(com.selmetec.youla.filters.impl.R.string.filters_order_by),
									isSearchCountVisible(),
									false,
									filterItemsMapper.provideSortItems(filter)
								)
							)
						}
					}
					4 -> {
						currentFilter?.let { filter ->
							routeEvent(
								FilterRouteEvent.ShowSelectDialog(
									resourceProvider.getString(com.selmetec.youla.filters.impl.R.string.filters_published),
									isSearchCountVisible(),
									false,
									filterItemsMapper.provideDateSelectItems(filter)
								)
							)
						}
					}
					6 -> {
						// A missing fieldId is sent as -1L to the full filter screen.
						routeEvent(
							FilterRouteEvent.ChangeFilter(
								event.filterId.fieldId ?: -1L,
								initData.source,
								initData.storeId,
								suggestedCategoriesHolder.categorySlugIds
							)
						)
					}
				}
				// Set for every balloon tap, including ids 5 and 6, which open no result dialog;
				// the next dialog result clears it either way.
				pendingFilterId = item.filterId
			}
		}
	}

	private fun handleDialogResult(result: FilterDialogResult) {
		// Location results apply regardless of pendingFilterId. Select, salary and price results
		// apply only when they match the item that opened the dialog; otherwise they are dropped.
		when(result)  {
			is FilterDialogResult.LocationRangeResult -> {
				updateLocation(result.location, result.range)
			}
			is FilterDialogResult.SelectResult -> {
				pendingFilterId?.let {
					when(it.constantId) {
						// The payload is cast unchecked, so a select dialog for id 4 must return a
						// Long and one for id 7 an Int, or a ClassCastException is thrown.
						4 -> updateDate(result.payload as Long)
						7 -> updateSortMode(result.payload as Int)
					}
				}
			}
			is FilterDialogResult.SalaryResult -> {

				when(pendingFilterId?.constantId) {
					14 -> updateSalaryRange(result.from, result.to, result.salaryType)
				}
			}
			is FilterDialogResult.PriceResult -> {
				when(pendingFilterId?.constantId) {
					3 -> updatePriceRange(result.from, result.to)
				}
			}
		}
		// Cleared after every result, whether it was applied or not, so a late second result
		// cannot reuse the old item id.
		pendingFilterId = null
	}

	private fun routeEvent(event: FilterRouteEvent) {
		postEvent(event)
	}

	private fun emitEffect(viewEffect: FastFiltersViewEffect) {
		effectProcessor.onNext(viewEffect)
	}

	private fun updateState(newState: FastFiltersViewState) {
		// States equal to the current one are not published, which keeps repeated identical
		// renders from reaching the view.
		if (newState != viewState) {
			viewState = newState
			emitState()
		}
	}

	private fun emitState() {
		stateProcessor.onNext(viewState)
	}

	private fun updatePriceRange(from: Long, to: Long) {
		// Each update* method copies the manager's current filter, not the cached currentFilter,
		// and marks it fromFastFilters. They do not touch viewState themselves; the item list
		// changes only when a new filter comes back through FilterChanged.
		filterManager.currentFilter.copyWithAnalyticsIds().run {
			filterManager.updateCurrentFilter(
				copy(
					bottomPrice = from,
					topPrice = to,
					fromFastFilters = true
				)
			)
		}
	}

	private fun updateSalaryRange(from: Long, to: Long, salaryType: SalaryType?) {
		filterManager.currentFilter.copyWithAnalyticsIds().run {
			filterManager.updateCurrentFilter(
				copy(
					bottomPrice = from,
					topPrice = to,
					fromFastFilters = true,
					salaryType = salaryType
				)
			)
		}
	}

	private fun updateLocation(location: ExtendedLocation?, range: Int?) {
		filterManager.currentFilter.copyWithAnalyticsIds().run {
			filterManager.updateCurrentFilter(
				copy(
					location = location ?: this.location,
					radius = range ?: this.radius,
					fromFastFilters = true
				)
			)
		}
	}

	private fun renderFilter(filter: Filter) {
		// Whether a payment option is available is resolved on the work scheduler. Items are built
		// on main with that flag, and the subscription is registered under the key render.
		categoryInteractor.isPaymentOptionAvailable(filter.category)
			.subscribeOn(schedulers.work)
			.observeOn(schedulers.main)
			.subscribe { isAvailable -> renderItems(filter, isAvailable) }
			.run { addDisposable("render", this) }
	}

	private fun renderItems(filter: Filter, isAvailable: Boolean) {
		val items = filterItemsMapper.getFastFilterItems(filter, isAvailable)
		val count = countActiveFilters(filter)

		// SlideDown is emitted on every render, even when the resulting state equals the current
		// one and updateState skips publishing.
		emitEffect(FastFiltersViewEffect.SlideDown(true))
		updateState(
			viewState.copy(
				items = items,
				appliedCount = count,
				isBaloonsShowed = !viewState.isBaloonsShowed
			)
		)
	}

	private fun updateDate(date: Long) {
		filterManager.currentFilter.copyWithAnalyticsIds().run {
			filterManager.updateCurrentFilter(
				copy(
					date = date,
					fromFastFilters = true
				)
			)
		}
	}

	private fun updateOnlyFreeDelivery(isChecked: Boolean) {
		filterManager.currentFilter.copyWithAnalyticsIds().run {
			filterManager.updateCurrentFilter(
				copy(
					isOnlyFreeDelivery = isChecked,
					radius = if (isChecked || isOnlyDelivery) 0 else defaultRadiusInKm,
					fromFastFilters = true
				)
			)
		}
	}

	private fun updateOnlyDelivery(isChecked: Boolean) {
		filterManager.currentFilter.copyWithAnalyticsIds().run {
			filterManager.updateCurrentFilter(
				copy(
					isOnlyDelivery = isChecked,
					radius = if (isChecked || isOnlyFreeDelivery) 0 else defaultRadiusInKm,
					fromFastFilters = true
				)
			)
		}
	}

	private fun updateSortMode(sortType: Int) {
		filterManager.currentFilter.copyWithAnalyticsIds().run {
			filterManager.updateCurrentFilter(
				copy(
					sortMode = sortType,
					fromFastFilters = true
				)
			)
		}
	}

	private fun updateOnlyDiscount(isChecked: Boolean) {
		filterManager.currentFilter.copyWithAnalyticsIds().run {
			filterManager.updateCurrentFilter(
				copy(
					fromFastFilters = true,
					isOnlyDiscount = isChecked
				)
			)
		}
	}

	/**
	 * Each active setting counts once, except filterFields, which add their size. For example,
	 * topPrice 5000 with bottomPrice -1, two filter fields and isOnlyDelivery true give 1 + 2 + 1
	 * = 4. A price range counts once even when both bounds are set.
	 */
	private fun countActiveFilters(filter: Filter): Int {
		var count = 0
		if (filter.topPrice != -1L || filter.bottomPrice != -1L) {
			count += 1
		}
		count += filter.filterFields?.size ?: 0
		if (filter.sortMode != 0) {
			count += 1
		}
		if (filter.date != 0L) {
			count += 1
		}
		if (filter.isOnlyDelivery) {
			count += 1
		}
		if (filter.isOnlyFreeDelivery) {
			count += 1
		}
		if (filter.isOnlySafePayment) {
			count += 1
		}
		if (filter.isOnlyDiscount) {
			count += 1
		}
		if (filter.storeMode) {
			count += 1
		}
		return count
	}

	/**
	 * Search count is shown only when the cached AB config enables it and the source is not a
	 * store.
	 */
	private fun isSearchCountVisible(): Boolean =
		abConfigProvider.provideAbTestConfigCached().tests.searchCountEnabled &&
				!initData.source.isStore()

	private fun handleCategoryClick(position: Int, category: Category) {
		// Missing category ids are reported as empty strings rather than skipping the analytics
		// call.
		analytics.suggestedCategoryInBottomSheetClick(
			category.getChildCategoryId() ?: "",
			category.lastChildCategory.id ?: "",
			position
		)
		// The sheet is closed before the category is applied; the apply stream is subscribed with
		// no handlers, and its disposable is tracked in disposables.
		routeEvent(FilterRouteEvent.CloseCategorySuggestsBottomSheet())
		disposables.plusAssign(
			applyCategoryInteractor.apply(category, initData.source.isStore(), initData.storeId).subscribe()
		)
	}

	private fun handleAllCategoriesClick() {
		routeEvent(
			FilterRouteEvent.FiltersCategory(
				FilterPickCategoryInitData(
					currentFilter?.category,
					initData.source.isStore(),
					initData.storeId,
					false,
					emptyList(),
					Source(
						Source.Screen.BOTTOM_SHEET,
						Source.Control.ALL_BUTTON
					)
				)
			)
		)
		// Unlike the empty-suggest path in onSuggestsLoaded, this route reports BOTTOM_SHEET and
		// ALL_BUTTON as its source and then closes the open sheet.
		routeEvent(FilterRouteEvent.CloseCategorySuggestsBottomSheet())
	}

	/**
	 * Загружаем категории, запомненные в [SuggestedCategoriesHolder]. Если удалось загрузить хотя бы одну,
	 * показываем bottom sheet с подсказками категорий, иначе открываем полный выбор категории.
	 */
	private fun loadCategorySuggests() {
		// concatMapMaybe loads slugs one at a time and keeps their order; a slug whose Maybe
		// completes empty simply drops out of the list.
		disposables += Flowable.fromIterable(suggestedCategoriesHolder.categorySlugIds)
			.concatMapMaybe { slugId ->
				categoryLoader.loadCategory(slugId)
			}
			.toList()
			.toFlowable()
			.subscribe(::onSuggestsLoaded)
	}

	private fun onSuggestsLoaded(categories: List<Category>) {
		// When no suggested category loaded, the full category picker opens instead, with
		// FAST_FILTERS and CATEGORY_BUTTON as its source.
		if (categories.isEmpty()) {
			routeEvent(
				FilterRouteEvent.FiltersCategory(
					FilterPickCategoryInitData(
						currentFilter?.category,
						initData.source.isStore(),
						initData.storeId,
						false,
						emptyList(),
						Source(
							Source.Screen.FAST_FILTERS,
							Source.Control.CATEGORY_BUTTON
						)
					)
				)
			)
		} else {
			routeEvent(
				FilterRouteEvent.OpenCategorySuggestsBottomSheet(
					currentFilter?.category ?: Category.FAKE_INSTANCE,
					categories,
					initData.source.isStore(),
					initData.storeId
				)
			)
			analytics.categorySuggestsBottomSheetShow()
		}
	}
}
