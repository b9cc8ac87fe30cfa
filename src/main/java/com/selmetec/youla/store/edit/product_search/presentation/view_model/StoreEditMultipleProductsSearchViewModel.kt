/*
 * Drives a screen where the user searches a store's products and picks several of them for a
 * block. Init reads the launch data and any preselected ids. loadForm then subscribes to the
 * product stream and to this screen's own filter, and fetches a form that sets the selection limit
 * and the hint. Search, paging and refresh go to the search interactor as StoreSearchEvent values,
 * and its results are mapped into adapter items with checkboxes. selectedIds is the state shared
 * by that mapping, the button text and the save call, which posts the chosen ids as a result and
 * navigates back.
 */
package com.selmetec.youla.store.edit.product_search.presentation.view_model

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.qualifier.StoreEditQualifier
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.adapters.product.model.ProductListSelectedUIEvent
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.TitleSearchAppBarType
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.domain.interactor.StoreBlockFieldRuleInteractor
import com.selmetec.youla.store.common.domain.interactor.StoreSearchProductForm
import com.selmetec.youla.store.common.presentation.factory.StoreEmptyItemFactory
import com.selmetec.youla.store.common.presentation.model.StoreEditBlockUiEvent
import com.selmetec.youla.store.edit.product_search.domain.interactor.StoreEditBlockProductsSearchInteractor
import com.selmetec.youla.store.edit.product_search.domain.model.StoreSearchEvent
import com.selmetec.youla.store.edit.product_search.presentation.model.StoreEditProductSearchServiceEvent
import com.selmetec.youla.store.edit.product_select.domain.interactor.StoreEditProductSelectInteractor
import com.selmetec.youla.store.edit.product_select.domain.mapper.StoreEditProductEntityToSelectedProductItemMapper
import com.selmetec.youla.store.edit.product_select.domain.model.StoreEditProductSearchData
import com.selmetec.youla.store.edit.product_select.presentation.delegate.SelectProductResult
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

/**
 * storeId comes from the StoreEditQualifier binding and is passed to both the form request and the
 * save request.
 */
class StoreEditMultipleProductsSearchViewModel @Inject constructor(
    private val schedulers: SchedulersFactory,
    private val resources: ResourceProvider,
    private val fieldRuleInteractor: StoreBlockFieldRuleInteractor,
    private val productsSearchInteractor: StoreEditBlockProductsSearchInteractor,
    private val productSelectInteractor: StoreEditProductSelectInteractor,
    private val selectedProductMapper: StoreEditProductEntityToSelectedProductItemMapper,
    private val emptyItemFactory: StoreEmptyItemFactory,
    private val filterManager: RxFilterManager,
    @StoreEditQualifier
    private val storeId: String,
) : BaseVm<StoreEditProductSearchViewState>() {

    private companion object {
        /**
         * Key under which this screen's filter lives in filterManager; init, resetFilter and
         * observeFilterChanges all use this same key.
         */
        private const val KEY_FILTER = "STORE_EDIT_PRODUCT_SEARCH_FILTER_KEY"
        private const val INPUT_INPUT_DATA_KEY = "input_input_data_key"
        private const val INPUT_SELECTED_IDS_KEY = "input_selected_ids_key"
        /**
         * Each disposables slot below belongs to exactly one method, so calling that method again
         * targets the same slot.
         */
        private const val ACCEPT_SELECT_PRODUCTS_DISPOSE_KEY = "accept_select_products_dispose_key"
        private const val LOAD_FORM_DISPOSE_KEY = "load_form_dispose_key"
        private const val FILTER_CHANGED_DISPOSE_KEY = "filter_changed_dispose_key"
        private const val PRODUCT_SELECTED_DISPOSE_KEY = "product_selected_dispose_key"
    }

    /**
     * Launch data set by init or restoreState; it must be non-null before loadForm runs, because
     * loadForm dereferences it with !!.
     */
    private var inputData: StoreEditProductSearchData? = null

    /**
     * Reread from filterManager on every access, so a read after updateFilter sees the new search
     * text.
     */
    private val currentFilter: Filter
        get() = filterManager.getCurrentFilter()

    private val title: String?
        get() = currentFilter.search

    /**
     * Ids the user has checked. Only toggleProduct, init and restoreState change it; the mapper,
     * the button text, hasSelectionChanged and the save call read it.
     */
    private val selectedIds = hashSetOf<String>()

    /**
     * Stays 0 until successInit stores the form's limit, so until then any click on an unselected
     * product shows the limit toast instead of adding it.
     */
    private var maxCount = AtomicInteger(0)

    private fun reloadProducts() {
        productsSearchInteractor.accept(
            StoreSearchEvent.Reload(currentFilter)
        )
    }

    /**
     * Removes the stored filter and switches the key off with false, while init switches it on
     * with the default argument.
     */
    private fun resetFilter() {
        filterManager.removeFilterByKey(KEY_FILTER)
        filterManager.switchFilterByKey(KEY_FILTER, false)
    }

    /**
     * Restores only inputData and the ids, then reruns loadForm so the subscriptions and the form
     * request are set up again.
     */
    private fun restoreState(bundle: Bundle) {
        inputData = bundle.getParcelable(INPUT_INPUT_DATA_KEY)

        val selectedIds = bundle.getStringArrayList(INPUT_SELECTED_IDS_KEY)
        selectedIds?.let {
            // Ids are added into the existing set, so any ids already there are kept and
            // duplicates collapse.
            this.selectedIds.addAll(it)
        }

        loadForm()
    }

    private fun saveState(bundle: Bundle) {
        bundle.putParcelable(
            INPUT_INPUT_DATA_KEY,
            inputData
        )

        // The set is copied into an ArrayList for the bundle; its order is not meaningful, since
        // it is read back into a set.
        bundle.putStringArrayList(
            INPUT_SELECTED_IDS_KEY,
            ArrayList(selectedIds)
        )
    }

    /**
     * The filter is written only when the query differs, but a FirstLoad is always sent, so
     * repeating the same query reloads the first page.
     */
    private fun startSearch(query: String) {
        if (currentFilter.search != query) {
            updateFilter {
                it.copy(search = query)
            }
        }

        productsSearchInteractor.accept(
            StoreSearchEvent.FirstLoad(currentFilter)
        )
    }

    /**
     * Unlike startSearch, an empty query is ignored entirely, and a non-empty one is written even
     * when it is unchanged.
     */
    private fun acceptSearch(query: String) {
        if (query.isEmpty()) return

        updateFilter {
            it.copy(search = query)
        }

        productsSearchInteractor.accept(
            StoreSearchEvent.FirstLoad(currentFilter)
        )
    }

    private fun goBack() {
        postEvent(BaseRouteEvent.Back())
    }

    /**
     * Removing always succeeds, and adding succeeds only below maxCount. With maxCount 3 and 3 ids
     * selected, clicking a fourth product posts the toast with 3 and changes nothing, while
     * clicking a selected one drops the count to 2. Invalidate is sent after each change so the
     * list can be remapped against the new selectedIds.
     */
    private fun toggleProduct(productId: String) {
        if (selectedIds.contains(productId)) {
            selectedIds.remove(productId)
            productsSearchInteractor.accept(
                StoreSearchEvent.Invalidate()
            )
            return
        }

        if (selectedIds.size < maxCount.get()) {
            selectedIds.add(productId)
            productsSearchInteractor.accept(
                StoreSearchEvent.Invalidate()
            )
            return
        }

        if (selectedIds.size >= maxCount.get()) {
            postEvent(Toast(resources.getString(R.string.store_edit_select_product_max_toast, maxCount.get())))
            return
        }
    }

    /**
     * Saves the current set off the main thread. On success onSelectionAccepted posts the result
     * and navigates back; on failure an Error event is posted and the screen stays open.
     */
    private fun acceptSelection() {
        disposables.set(
            ACCEPT_SELECT_PRODUCTS_DISPOSE_KEY,
            productSelectInteractor.setBlockProductsFromSearch(storeId, selectedIds)
                .subscribeOn(schedulers.work)
                .observeOn(schedulers.main)
                .subscribe(
                    { onSelectionAccepted() },
                    { showThrowable(it) }
                )
        )
    }

    private fun loadNextPage() {
        // Every page request carries the filter as it is at that moment.
        productsSearchInteractor.accept(StoreSearchEvent.NextLoad(currentFilter, false))
    }

    /**
     * Both streams are subscribed before the form request. isLoading stays on after a successful
     * form, because successInit leaves it alone and updateState clears it; on failure it is
     * cleared here.
     */
    private fun loadForm() {
        observeProducts()
        observeFilterChanges()

        postViewState(
            currentViewState().copy(isLoading = true)
        )

        disposables.set(
            LOAD_FORM_DISPOSE_KEY,
            fieldRuleInteractor.getSearchProductsForm(storeId, inputData!!.blockType)
                .subscribeOn(schedulers.work)
                .observeOn(schedulers.main)
                .subscribe(
                    { successInit(it) },
                    {
                        postViewState(
                            currentViewState().copy(isLoading = false)
                        )
                        showThrowable(it)
                    }
                )
        )
    }

    /**
     * Chooses one rendering per emission, in this priority: products, then emptyMeta, then
     * throwable, then a generic empty item. For example, a result with no products but both
     * emptyMeta and a throwable shows the emptyMeta title and message.
     */
    private fun observeProducts() {
        disposables.set(
            PRODUCT_SELECTED_DISPOSE_KEY,
            productsSearchInteractor.flowable
                .map {
                    when {
                        // selectedIds is read when each emission is mapped, so the checkboxes
                        // reflect the selection at that moment.
                        it.products.isNotEmpty() -> selectedProductMapper.map(
                            it.products,
                            selectedIds,
                            isVisibleCheckbox = true
                        )
                        it.emptyMeta != null -> listOf(
                            emptyItemFactory.getStoreEmptyItem(it.emptyMeta.title, it.emptyMeta.message),
                        )
                        it.throwable != null -> listOf(
                            emptyItemFactory.getEmptyItem(it.throwable),
                        )
                        else -> listOf(
                            emptyItemFactory.getStoreEmptyItem(),
                        )
                    }
                }
                .subscribeOn(schedulers.work)
                .observeOn(schedulers.main)
                .subscribe(
                    {
                        updateState(it)
                    },
                    {}
                )
        )
    }

    /**
     * Only changes under KEY_FILTER reach onFilterChanged, on the main scheduler.
     */
    private fun observeFilterChanges() {
        disposables.set(
            FILTER_CHANGED_DISPOSE_KEY,
            filterManager.getFilterChanges(KEY_FILTER)
                .subscribeOn(schedulers.work)
                .observeOn(schedulers.main)
                .subscribe(
                    { onFilterChanged(it) }
                )
        )
    }

    /**
     * Clears the list and shows loading before the FirstLoad. The emitted filter is used and
     * stored in the view state directly, rather than reread from filterManager.
     */
    private fun onFilterChanged(filter: Filter) {
        postViewState(
            currentViewState().copy(
                appBarMode = null,
                isLoading = true,
                items = emptyList(),
                filter = filter
            )
        )

        productsSearchInteractor.accept(StoreSearchEvent.FirstLoad(filter))
    }

    /**
     * The form's maxCount becomes the limit for toggleProduct. The hint and the editable search
     * app bar are shown only after the form arrives.
     */
    private fun successInit(form: StoreSearchProductForm) {
        maxCount.set(form.maxCount)

        postViewState(
            currentViewState().copy(
                hint = form.hint,
                appBarMode = appBarMode()
            )
        )
    }

    /**
     * The result is stored under the simple class name of SelectProductResult.Select. AddProducts
     * is posted before Back, so the result goes out before the screen leaves.
     */
    private fun onSelectionAccepted() {
        val data = Bundle()
        val result = SelectProductResult.Select(selectedIds)

        data.putParcelable(SelectProductResult.Select::class.java.simpleName, result)

        postEvent(
            StoreEditProductSearchServiceEvent.AddProducts(data)
        )

        postEvent(BaseRouteEvent.Back())
    }

    /**
     * Builds the new filter from the current one and writes it back through filterManager, which
     * currentFilter then returns.
     */
    private fun updateFilter(changeFunction: (Filter) -> Filter) {
        val filter = changeFunction(
            currentFilter
        )

        filterManager.updateCurrentFilter(filter)
    }

    /**
     * Splits the mapped list. If the first item is an EmptyDummyItem, it goes to empty and items
     * becomes null; otherwise the list goes to items and empty is null; an empty list leaves both
     * null. The button text and selection mode are recomputed on each emission.
     */
    private fun updateState(items: List<AdapterItem>) {
        val emptyItem = items
            .takeIf { it.isNotEmpty() && it.first() is EmptyDummyItem }
            ?.first() as? EmptyDummyItem

        val products = when {
            items.isNotEmpty() && emptyItem == null -> items
            else -> null
        }

        postViewState(
            currentViewState().copy(
                appBarMode = null,
                isLoading = false,
                items = products,
                empty = emptyItem,
                actionBtnText = selectedCountText(),
                isSelectionMode = hasSelectionChanged(),
                filter = currentFilter
            )
        )
    }

    /**
     * The filter under KEY_FILTER is reset and switched on before anything reads currentFilter.
     */
    private fun init(bundle: Bundle) {
        filterManager.removeFilterByKey(KEY_FILTER)
        filterManager.switchFilterByKey(KEY_FILTER)

        // The typed two-argument getParcelable exists from API 33, and older versions use the
        // untyped form. Both branches throw if the launch bundle lacks the data.
        inputData = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(
                StoreEditProductSearchData::class.java.simpleName,
                StoreEditProductSearchData::class.java
            )!!
        } else {
            bundle.getParcelable(StoreEditProductSearchData::class.java.simpleName)!!
        }

        val ids = inputData?.selectedIds

        ids?.let {
            selectedIds.addAll(it)
        }

        loadForm()
    }

    /**
     * The selected count is passed both as the plural selector and as the format argument.
     */
    private fun selectedCountText(): String {
        return resources.getQuantityString(
            R.plurals.store_select_products,
            R.string.store_edit_select_product_empty_list,
            selectedIds.size,
            selectedIds.size
        )
    }

    /**
     * Compares the current set with the launch ids using equals; the result becomes
     * isSelectionMode on every updateState.
     */
    private fun hasSelectionChanged(): Boolean {
        return selectedIds != inputData?.selectedIds
    }

    private fun appBarMode(): AppBarMode {
        return AppBarMode(
            TitleSearchAppBarType.FilledSearchInputEditable,
            navigationIcon = com.selmetec.youla.base.design_resources.R.drawable.ic_back_24_accent
        )
    }

    private fun showThrowable(throwable: Throwable) {
        postEvent(Error(throwable))
    }

    /**
     * Falls back to a new state titled with the filter's search text when no state has been posted
     * yet. Every copy in this class starts from the value returned here.
     */
    private fun currentViewState(): StoreEditProductSearchViewState {
        return viewStateProcessor.value ?: StoreEditProductSearchViewState(
            title = title.orEmpty()
        )
    }

    /**
     * Any event not matched below is ignored.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> {
                init(event.bundle)
            }
            is BaseUiEvent.Back -> {
                goBack()
            }
            is BaseUiEvent.SaveState -> {
                saveState(event.bundle)
            }
            is BaseUiEvent.RestoreState -> {
                restoreState(event.bundle)
            }
            is BaseUiEvent.LoadMore -> {
                loadNextPage()
            }
            is BaseUiEvent.Refresh -> {
                reloadProducts()
            }
            is StoreUIEvent.RemoveFilter -> {
                resetFilter()
            }
            is StoreUIEvent.StartSearch -> {
                startSearch(event.query)
            }
            is StoreUIEvent.AcceptSearch -> {
                acceptSearch(event.query)
            }
            is ProductListSelectedUIEvent.ClickProduct -> {
                toggleProduct(event.productId)
            }
            is StoreEditBlockUiEvent.SaveClick -> {
                acceptSelection()
            }
            else -> {}
        }
    }
}
