/*
 * Drives the product-picker search screen in store editing. Init switches the filter manager to
 * this screen's key and reads StoreEditProductSearchData from the bundle. It then starts listening
 * to the loading interactor's results and to filter changes, and loads the search form for the
 * hint and app bar. Search, refresh and load-more events become StoreSearchEvent commands for the
 * interactor, whose result stream is mapped to adapter items and posted as view state. Clicking a
 * product saves it as the block's selection, posts the result through the notifier and navigates
 * back. Each Rx subscription is stored in disposables under its own key.
 */
package com.selmetec.youla.store.edit.product_search.presentation.view_model

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.qualifier.StoreEditQualifier
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.adapters.product.model.ProductListSelectedUIEvent
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.TitleSearchAppBarType
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.store.common.domain.interactor.StoreBlockFieldRuleInteractor
import com.selmetec.youla.store.common.domain.interactor.StoreSearchProductForm
import com.selmetec.youla.store.common.presentation.factory.StoreEmptyItemFactory
import com.selmetec.youla.store.data.models.StoreBlockProductData
import com.selmetec.youla.store.edit.product_search.domain.interactor.StoreEditBlockProductsSearchInteractor
import com.selmetec.youla.store.edit.product_search.domain.model.StoreSearchEvent
import com.selmetec.youla.store.edit.product_select.domain.interactor.StoreEditProductSelectInteractor
import com.selmetec.youla.store.edit.product_select.domain.model.StoreEditProductSearchData
import com.selmetec.youla.store.edit.product_select.presentation.delegate.SelectProductResult
import com.selmetec.youla.store.edit.product_select.presentation.delegate.StoreEditProductSelectNotifier
import com.selmetec.youla.store.edit.single_product_block.domain.mapper.StoreEditSingleBlockProductEntityToSelectedItemMapper
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class StoreEditBlockProductSearchViewModel @Inject constructor(
    private val storeBlockProductsLoadingInteractor: StoreEditBlockProductsSearchInteractor,
    private val storeBlockFieldRuleInteractor: StoreBlockFieldRuleInteractor,
    private val storeProductSelectInteractor: StoreEditProductSelectInteractor,
    private val blockProductEntityToSelectedItemMapper: StoreEditSingleBlockProductEntityToSelectedItemMapper,
    private val schedulersFactory: SchedulersFactory,
    private val emptyFactory: StoreEmptyItemFactory,
    private val rxFilterManager: RxFilterManager,
    @StoreEditQualifier private val storeId: String,
    private val resultNotifier: StoreEditProductSelectNotifier,
) : BaseVm<StoreEditProductSearchViewState>() {

    /**
     * Read from the filter manager on every access, so it reflects each updateFilter call at once.
     */
    private val currentFilter: Filter get() = rxFilterManager.getCurrentFilter()
    /**
     * Used only as the title of the fallback view state.
     */
    private val title get() = currentFilter.search

    /**
     * Set in init, before anything that reads it runs.
     */
    private lateinit var data: StoreEditProductSearchData

    /**
     * Requests the next page with the current filter and afterError set to false.
     */
    private fun loadNextPage() {
        storeBlockProductsLoadingInteractor.accept(
            StoreSearchEvent.NextLoad(currentFilter, false),
        )
    }

    private fun reloadProducts() {
        storeBlockProductsLoadingInteractor.accept(StoreSearchEvent.Reload(currentFilter))
    }

    /**
     * Writes the filter only when the query changed but always sends FirstLoad, so typing the same
     * text again still reloads the first page.
     */
    private fun startSearch(query: String) {
        if (currentFilter.search != query) {
            updateFilter(withStartSearchQuery(query))
        }
        loadProducts()
    }

    /**
     * Returns a transform rather than a filter, so updateFilter applies it to the filter that is
     * current at update time.
     */
    private fun withStartSearchQuery(query: String) = { filter: Filter ->
        filter.copy(search = query)
    }

    private fun loadProducts() {
        storeBlockProductsLoadingInteractor.accept(
            StoreSearchEvent.FirstLoad(currentFilter),
        )
    }

    /**
     * The form supplies only the hint and app bar mode; a failure is only logged and the state
     * keeps whatever isLoading it had.
     */
    private fun loadSearchForm() =
        storeBlockFieldRuleInteractor.getSearchProductsForm(storeId, data.blockType)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({
                successInit(it)
            }, {
                Timber.e(it)
            }).apply {
                disposables.set(LOAD_FORM_DISPOSE_KEY, this)
            }

    /**
     * Each filter emitted for FILTER_KEY clears the list, shows loading and requests the first
     * page of that filter.
     */
    private fun observeFilterChanges() =
        rxFilterManager.getFilterChanges(FILTER_KEY)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe {
                applyFilterChange(it)
            }.apply {
                disposables.set(FILTER_CHANGED_DISPOSE_KEY, this)
            }

    private fun applyFilterChange(filter: Filter) {
        postViewState(
            currentViewState().copy(
                appBarMode = null,
                isLoading = true,
                items = listOf(),
                filter = filter,
            ),
        )
        // Loads with the emitted filter itself, not with currentFilter.
        storeBlockProductsLoadingInteractor.accept(StoreSearchEvent.FirstLoad(filter))
    }

    /**
     * Every result batch from the interactor is combined with the block's current product list
     * before being posted. selectedProductId is the first preselected id, or empty when there is
     * none.
     */
    private fun observeSelectedProduct(selectedProductId: String) {
        storeBlockProductsLoadingInteractor.flowable
            .flatMapSingle { selectedProductsSingle(selectedProductId, it) }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({
                updateState(it)
            }, {
                Timber.e(it)
            }).apply {
                disposables.set(PRODUCT_SELECTED_DISPOSE_KEY, this)
            }
    }

    // Maps loaded products to selectable items, or to an empty/error placeholder
    private fun selectedProductsSingle(
        productId: String,
        blockData: StoreBlockProductData,
    ): Single<List<AdapterItem>> {
        // Fetches the block product list for each batch and branches in order: products, then
        // empty metadata, then error, then a default store empty item. For example, a batch with
        // no products, no emptyMeta and a throwable yields one error placeholder.
        return storeProductSelectInteractor.getBlockProductList(storeId)
            .map {
                when {
                    blockData.products.isNotEmpty() -> {
                        blockProductEntityToSelectedItemMapper.map(blockData.products, it, productId)
                    }
                    blockData.emptyMeta != null -> {
                        listOf(
                            emptyFactory.getStoreEmptyItem(
                                title = blockData.emptyMeta.title,
                                message = blockData.emptyMeta.message,
                            ),
                        )
                    }
                    blockData.throwable != null -> {
                        listOf(emptyFactory.getEmptyItem(blockData.throwable))
                    }
                    else -> {
                        listOf(emptyFactory.getStoreEmptyItem())
                    }
                }
            }
    }

    private fun successInit(
        searchProductForm: StoreSearchProductForm,
    ) {
        // Leaves isLoading as it is because the form only supplies the hint and app bar, not the
        // products.
        postViewState(
            currentViewState().copy(
                appBarMode = buildAppBarMode(),
                hint = searchProductForm.hint,
            ),
        )
    }

    /**
     * Writing the new filter back to the manager is what makes later reads of currentFilter see
     * the change.
     */
    private fun updateFilter(changeFunction: (Filter) -> Filter) {
        val filter = changeFunction(currentFilter)
        rxFilterManager.updateCurrentFilter(filter)
    }

    /**
     * A leading EmptyDummyItem marks a placeholder result: it goes to empty and items becomes
     * null. Otherwise items carries the list and empty is null, and an empty list leaves both
     * null.
     */
    private fun updateState(items: List<AdapterItem>) {
        val emptyItem = if (items.isNotEmpty() && items.first() is EmptyDummyItem) {
            items.first() as EmptyDummyItem
        } else {
            null
        }

        postViewState(
            currentViewState().copy(
                appBarMode = null,
                isLoading = false,
                items = items.takeIf { it.isNotEmpty() && emptyItem == null },
                empty = emptyItem,
                filter = currentFilter,
            ),
        )
    }

    /**
     * Drops any filter stored under FILTER_KEY before making that key current.
     */
    private fun init(bundle: Bundle) {
        rxFilterManager.apply {
            removeFilterByKey(FILTER_KEY)
            switchFilterByKey(FILTER_KEY)
        }
        // Uses the typed getParcelable on API 33 and later and the untyped one below that; both
        // paths throw if the data is missing.
        data =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(
                StoreEditProductSearchData::class.simpleName,
                StoreEditProductSearchData::class.java,
            )!!
            else bundle.getParcelable<StoreEditProductSearchData>(StoreEditProductSearchData::class.simpleName)!!

        // Only the first selected id is passed on; with none selected, the empty string is used.
        observeSelectedProduct(data.selectedIds.firstOrNull().orEmpty())
        observeFilterChanges()

        // isLoading stays true until updateState posts a product batch, because successInit leaves
        // it unchanged.
        postViewState(currentViewState().copy(isLoading = true))
        loadSearchForm()
    }

    private fun buildAppBarMode(): AppBarMode {
        return AppBarMode(
            TitleSearchAppBarType.FilledSearchInputEditable,
            R.drawable.ic_back_24_accent,
        )
    }

    /**
     * Falls back to a new state titled with the current search when no state has been posted yet.
     */
    private fun currentViewState(): StoreEditProductSearchViewState {
        return viewStateProcessor.getValue() ?: StoreEditProductSearchViewState(title = title)
    }

    /**
     * Any other event is ignored, including RemoveFilter, SaveClick, SaveState and RestoreState.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> init(event.bundle)
            is BaseUiEvent.Back -> navigateBack()
            is BaseUiEvent.LoadMore -> loadNextPage()
            is BaseUiEvent.Refresh -> reloadProducts()
            is StoreUIEvent.StartSearch -> startSearch(event.query)
            is StoreUIEvent.AcceptSearch -> acceptSearchQuery(event.query)
            is ProductListSelectedUIEvent.ClickProduct -> selectProductFromSearch(event.productId)
            else -> Unit
        }
    }

    /**
     * Empty queries are ignored. Otherwise the filter's search is set and the first page is
     * loaded, even if the text is unchanged.
     */
    private fun acceptSearchQuery(query: String) {
        if (query.isEmpty()) {
            return
        }

        updateFilter(withAcceptSearchQuery(query))

        storeBlockProductsLoadingInteractor.accept(
            StoreSearchEvent.FirstLoad(currentFilter),
        )
    }

    private fun withAcceptSearchQuery(value: String) = { filter: Filter ->
        filter.copy(search = value)
    }

    private fun navigateBack() {
        postEvent(BaseRouteEvent.Back())
    }

    /**
     * Stores the clicked product as the block's product set; only after that succeeds does it
     * notify and navigate back. A failure is only logged and the screen stays open.
     */
    private fun selectProductFromSearch(productId: String) {
        storeProductSelectInteractor.setBlockProductsFromSearch(storeId, setOf(productId))
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({
                selectAndFinish(productId)
            }, {
                Timber.e(it)
            }).apply {
                disposables.set(SET_SELECTED_PRODUCT_FROM_SEARCH_DISPOSE_KEY, this)
            }
    }

    /**
     * Notifies listeners of the single selected id, then requests back navigation.
     */
    private fun selectAndFinish(productId: String) {
        resultNotifier.postResult(
            SelectProductResult.Select(
                setOf(productId),
            ),
        )
        postEvent(BaseRouteEvent.Back())
    }

    /**
     * The filter manager key for this screen and the disposables keys for each subscription.
     */
    companion object {
        private const val FILTER_KEY = "STORE_EDIT_PRODUCT_SEARCH_FILTER_KEY"
        private const val LOAD_FORM_DISPOSE_KEY = "load_form_dispose_key"
        private const val FILTER_CHANGED_DISPOSE_KEY = "filter_changed_dispose_key"
        private const val PRODUCT_SELECTED_DISPOSE_KEY = "product_selected_dispose_key"
        private const val SET_SELECTED_PRODUCT_FROM_SEARCH_DISPOSE_KEY =
            "set_selected_product_from_search_dispose_key"
    }
}
