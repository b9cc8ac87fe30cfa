/*
 * Handles the product search screen for a single product block, driven by accept. Init reads the
 * screen arguments, resets this screen's filter and then starts four subscriptions: the current
 * block, the product stream, the filter changes and the search form. Each filter change, including
 * a new search query, asks the search interactor for a first load. Each page of products it emits
 * is mapped to adapter items and posted as view state. The fields data and block are shared by
 * these paths, and the current filter is the state the search events change.
 */
package com.selmetec.youla.store.edit.single_product_block.presentation.view_model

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
import com.selmetec.youla.store.common.delegate.field_error.StoreBlockFieldDelegate
import com.selmetec.youla.store.common.domain.interactor.StoreBlockFieldRuleInteractor
import com.selmetec.youla.store.common.domain.interactor.StoreBlocksInteractor
import com.selmetec.youla.store.common.domain.interactor.StoreSearchProductForm
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.common.presentation.factory.StoreEmptyItemFactory
import com.selmetec.youla.store.data.models.StoreBlockProductData
import com.selmetec.youla.store.domain.models.StoreEditBlock
import com.selmetec.youla.store.edit.add_address.presentation.delegate.StoreChangesBlockNotifier
import com.selmetec.youla.store.edit.product_search.domain.interactor.StoreEditBlockProductsSearchInteractor
import com.selmetec.youla.store.edit.product_search.domain.model.StoreSearchEvent
import com.selmetec.youla.store.edit.product_search.presentation.view_model.AppBarMode
import com.selmetec.youla.store.edit.product_search.presentation.view_model.StoreEditProductSearchViewState
import com.selmetec.youla.store.edit.product_select.domain.interactor.StoreEditProductSelectInteractor
import com.selmetec.youla.store.edit.product_select.domain.model.StoreEditProductSearchData
import com.selmetec.youla.store.edit.single_product_block.domain.mapper.StoreEditSingleBlockProductEntityToSelectedItemMapper
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

/**
 * Product search for the single product block of a store page: the block shows one product, and
 * picking a product in the results saves the block with it (a new block is created, an existing
 * one is updated) and closes the search.
 */
class StoreEditSingleProductViewModel @Inject constructor(
    private val blocksInteractor: StoreBlocksInteractor,
    private val blockMapper: StoreEditSingleBlockProductEntityToSelectedItemMapper,
    private val productSearchInteractor: StoreEditBlockProductsSearchInteractor,
    private val productSelectInteractor: StoreEditProductSelectInteractor,
    private val fieldRuleInteractor: StoreBlockFieldRuleInteractor,
    private val changesNotifier: StoreChangesBlockNotifier,
    private val schedulersFactory: SchedulersFactory,
    private val emptyItemFactory: StoreEmptyItemFactory,
    private val filterManager: RxFilterManager,
    @StoreEditQualifier private val storeId: String,
    private val fieldDelegate: StoreBlockFieldDelegate
) : BaseVm<StoreEditProductSearchViewState>() {

    /**
     * The block as loaded for editing, and the actions it allows.
     */
    class StoreSingleProductBlockWrapper(
        val block: StoreEditBlock.StoreEditSingleProductBlock = StoreEditBlock.StoreEditSingleProductBlock(),
        val actions: List<StoreActionEntity> = emptyList()
    )

    /**
     * A getter rather than a stored value: every use asks the filter manager again and reflects
     * what it holds at that moment.
     */
    private val currentFilter: Filter get() = filterManager.getCurrentFilter()

    /**
     * Set only by init; every path that reads it (loading, mapping, saving) needs the Init event
     * to have been handled first, or the lateinit access throws.
     */
    private lateinit var data: StoreEditProductSearchData
    /**
     * Starts as an empty block; loadBlock replaces it for an existing block, and saveBlock stores
     * the saved copy after success.
     */
    private var block = StoreEditBlock.StoreEditSingleProductBlock()

    /**
     * Events not listed here are ignored.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> init(event.bundle)
            is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
            is BaseUiEvent.LoadMore -> productSearchInteractor.accept(StoreSearchEvent.NextLoad(currentFilter, false))
            is BaseUiEvent.Refresh -> productSearchInteractor.accept(StoreSearchEvent.Reload(currentFilter))
            is StoreUIEvent.StartSearch -> startSearch(event.query)
            is StoreUIEvent.AcceptSearch -> acceptSearch(event.query)
            is ProductListSelectedUIEvent.ClickProduct -> saveBlock(event.productId)
            else -> Unit
        }
    }

    private fun init(bundle: Bundle) {
        // The filter under this screen's key is removed before it is switched to.
        filterManager.apply {
            removeFilterByKey(FILTER_KEY)
            switchFilterByKey(FILTER_KEY)
        }
        // From API 33 the typed getParcelable is used, and the older overload before that; both
        // read the value under the class's simple name, and the !! throws when the caller did not
        // put it there.
        data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(StoreEditProductSearchData::class.simpleName, StoreEditProductSearchData::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<StoreEditProductSearchData>(StoreEditProductSearchData::class.simpleName)!!
        }
        // Loading stays on until updateState posts the first mapped items.
        postViewState(currentViewState().copy(isLoading = true))
        // These four steps all read data, so they must run after it is set above.
        loadBlock()
        observeProducts()
        observeFilterChanges()
        loadSearchForm()
    }

    /**
     * An existing block gives the product it shows now; a new block starts without one.
     */
    private fun loadBlock() {
        // A null block id means a new block: block keeps its empty default, and saveBlock later
        // creates it.
        val blockId = data.blockId ?: return
        // On failure the error is only logged and block stays as it was.
        blocksInteractor.loadSingleProductBlockInput(storeId, data.pageId, blockId)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({ wrapper -> block = wrapper.block }, Timber::e)
            .also { disposables[LOAD_BLOCK_DISPOSE_KEY] = it }
    }

    /**
     * The hint for the search input depends on the block type from the arguments.
     */
    private fun loadSearchForm() {
        fieldRuleInteractor.getSearchProductsForm(storeId, data.blockType)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(::onSearchFormLoaded, Timber::e)
            .also { disposables[LOAD_FORM_DISPOSE_KEY] = it }
    }

    /**
     * Only the app bar mode and the hint change; the items and the loading flag are kept.
     */
    private fun onSearchFormLoaded(form: StoreSearchProductForm) {
        postViewState(
            currentViewState().copy(
                appBarMode = AppBarMode(TitleSearchAppBarType.FilledSearchInputEditable, R.drawable.ic_back_24_accent),
                hint = form.hint
            )
        )
    }

    private fun observeProducts() {
        // The block holds one product, so only the first selected id is passed on to the mapper.
        val selectedId = data.selectedIds.firstOrNull().orEmpty()
        productSearchInteractor.flowable
            .flatMapSingle { mapProducts(selectedId, it) }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(::updateState, Timber::e)
            .also { disposables[PRODUCTS_DISPOSE_KEY] = it }
    }

    /**
     * The cases are checked in order: products win over an empty meta, which wins over an error.
     * For example, a page with no products that has both an empty meta and a throwable shows the
     * server's title and message, not the error item.
     */
    private fun mapProducts(selectedId: String, blockData: StoreBlockProductData): Single<List<AdapterItem>> =
        productSelectInteractor.getBlockProductList(storeId)
            .map { blockProducts ->
                when {
                    blockData.products.isNotEmpty() -> blockMapper.map(blockData.products, blockProducts, selectedId)
                    blockData.emptyMeta != null -> listOf(
                        emptyItemFactory.getStoreEmptyItem(
                            title = blockData.emptyMeta.title,
                            message = blockData.emptyMeta.message
                        )
                    )
                    blockData.throwable != null -> listOf(emptyItemFactory.getEmptyItem(blockData.throwable))
                    else -> listOf(emptyItemFactory.getStoreEmptyItem())
                }
            }

    private fun observeFilterChanges() {
        // Each new filter clears the shown items and the app bar mode, shows loading and starts a
        // first load with exactly that filter.
        filterManager.getFilterChanges(FILTER_KEY)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe { filter ->
                postViewState(currentViewState().copy(appBarMode = null, isLoading = true, items = listOf(), filter = filter))
                productSearchInteractor.accept(StoreSearchEvent.FirstLoad(filter))
            }
            .also { disposables[FILTER_DISPOSE_KEY] = it }
    }

    /**
     * An empty dummy at the head of the list turns the whole result into the empty state. For
     * example, [EmptyDummyItem] posts items = null and empty = that item, while an empty list
     * posts both as null.
     */
    private fun updateState(items: List<AdapterItem>) {
        val emptyItem = items.firstOrNull() as? EmptyDummyItem
        postViewState(
            currentViewState().copy(
                appBarMode = null,
                isLoading = false,
                items = items.takeIf { it.isNotEmpty() && emptyItem == null },
                empty = emptyItem,
                filter = currentFilter
            )
        )
    }

    private fun startSearch(query: String) {
        // The filter changes only when the query differs, but a first load is requested either
        // way, so entering the same query again reloads the results.
        if (currentFilter.search != query) {
            filterManager.updateCurrentFilter(currentFilter.copy(search = query))
        }
        productSearchInteractor.accept(StoreSearchEvent.FirstLoad(currentFilter))
    }

    private fun acceptSearch(query: String) {
        // An empty query is ignored; any other query is written to the filter even when it is
        // unchanged.
        if (query.isEmpty()) return
        filterManager.updateCurrentFilter(currentFilter.copy(search = query))
        productSearchInteractor.accept(StoreSearchEvent.FirstLoad(currentFilter))
    }

    /**
     * Saves the block with the picked product. The store page is told about the change and the
     * search closes; a field error of the block is shown by the field delegate.
     */
    private fun saveBlock(productId: String) {
        // block itself is replaced only once the save succeeds, so after a failed save it still
        // holds the previous product.
        val updated = block.copy(productId = productId)
        val blockId = data.blockId
        // Without a block id the block is created on the page; otherwise the existing block is
        // updated.
        val save: Completable = if (blockId == null) {
            blocksInteractor.createStoreBlock(storeId, data.pageId, data.blockType, updated)
        } else {
            blocksInteractor.updateStoreBlock(storeId, data.pageId, blockId, data.blockType, updated)
        }
        save
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { postViewState(currentViewState().copy(isLoading = true)) }
            .subscribe(
                {
                    // Runs in this order: store the saved block, tell the page about the change,
                    // then close the search.
                    block = updated
                    changesNotifier.postBlockChange()
                    postEvent(BaseRouteEvent.Back())
                },
                { error ->
                    Timber.e(error)
                    // Loading is turned off before the field delegate gets this view model to show
                    // the error.
                    postViewState(currentViewState().copy(isLoading = false))
                    fieldDelegate.postFixFieldError(this)
                }
            )
            .also { disposables[SAVE_DISPOSE_KEY] = it }
    }

    /**
     * Before any state has been posted, a fresh state titled with the filter's search text is
     * used.
     */
    private fun currentViewState(): StoreEditProductSearchViewState =
        viewStateProcessor.getValue() ?: StoreEditProductSearchViewState(title = currentFilter.search)

    /**
     * FILTER_KEY names this screen's filter in the filter manager; each Rx subscription is kept in
     * disposables under one of the other keys, one key per kind of work.
     */
    private companion object {
        const val FILTER_KEY = "STORE_EDIT_SINGLE_PRODUCT_FILTER_KEY"
        const val LOAD_BLOCK_DISPOSE_KEY = "load_block_dispose_key"
        const val LOAD_FORM_DISPOSE_KEY = "load_form_dispose_key"
        const val PRODUCTS_DISPOSE_KEY = "products_dispose_key"
        const val FILTER_DISPOSE_KEY = "filter_dispose_key"
        const val SAVE_DISPOSE_KEY = "save_dispose_key"
    }
}
