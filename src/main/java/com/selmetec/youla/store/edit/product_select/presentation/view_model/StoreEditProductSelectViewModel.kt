/*
 * Drives the screen that manages the products of a store's product-list block: it loads them,
 * tracks which are selected, and removes single products, the selection or all inactive ones.
 * Every UI event enters through accept. Most actions change selectedIds and then call
 * loadProductList, which fetches the list off the main thread, maps it with the current selection
 * and hands it to updateState or updateStateInActionMode to post a new view state. Init must
 * arrive first, since it fills data, which the load, reload, search and product-page paths read.
 * Ids of removed products are posted to resultNotifier.
 */
package com.selmetec.youla.store.edit.product_select.presentation.view_model

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.di.qualifier.StoreEditQualifier
import com.selmetec.youla.di.qualifier.StoreQualifier
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.feed.product.api.MetaFromFeedProductMapper
import com.selmetec.youla.presentation.adapters.product.model.ProductListSelectedItem
import com.selmetec.youla.presentation.adapters.product.model.ProductListSelectedUIEvent
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.store.common.domain.interactor.StoreBlocksInteractor
import com.selmetec.youla.store.common.presentation.factory.StoreEmptyItemFactory
import com.selmetec.youla.store.data.models.blocks.StoreBlockProductEntity
import com.selmetec.youla.store.domain.models.AvailableBlockType
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.edit.product_select.domain.interactor.StoreEditProductSelectInteractor
import com.selmetec.youla.store.edit.product_select.domain.mapper.StoreEditProductEntityToSelectedProductItemMapper
import com.selmetec.youla.store.edit.product_select.domain.model.StoreEditProductSelectData
import com.selmetec.youla.store.edit.product_select.presentation.delegate.SelectProductResult
import com.selmetec.youla.store.edit.product_select.presentation.delegate.StoreEditProductSelectNotifier
import com.selmetec.youla.store.edit.product_select.presentation.model.StoreEditProductSelectServiceEvent
import com.selmetec.youla.store.edit.product_select.presentation.model.StoreEditProductSelectUiEvent
import com.selmetec.youla.store.edit.product_select.presentation.view_state.StoreEditProductSelectViewState
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import javax.inject.Inject
import com.selmetec.youla.core.R as CoreR
import com.selmetec.youla.store.R as StoreR

class StoreEditProductSelectViewModel @Inject constructor(
    private val storeBlocksInteractor: StoreBlocksInteractor,
    private val storeBlockProductsInteractor: StoreEditProductSelectInteractor,
    private val storeProductSelectedMapper: StoreEditProductEntityToSelectedProductItemMapper,
    private val resultNotifier: StoreEditProductSelectNotifier,
    private val schedulersFactory: SchedulersFactory,
    private val emptyFactory: StoreEmptyItemFactory,
    private val resourceProvider: ResourceProvider,
    @StoreEditQualifier
    private val storeId: String,
    @StoreQualifier
    private val metaMapper: MetaFromFeedProductMapper
) : BaseVm<StoreEditProductSelectViewState>() {

    /**
     * Screen input read from the Init bundle; reading it before Init throws, because it is
     * lateinit.
     */
    private lateinit var data: StoreEditProductSelectData
    /**
     * Ids of selected products, kept across recreation through SaveState and RestoreState; a
     * non-empty set is what keeps updateState in action mode.
     */
    private val selectedIds = hashSetOf<String>()
    /**
     * The four action sheet items are built once and reused, because clicks are matched against
     * these fields with equals in handleProductActionClick and handleScreenActionClick.
     */
    private val showProductAction = ActionSheetItem(
        drawableId = R.drawable.ic_item_24,
        text = resourceProvider.getString(StoreR.string.store_edit_product_select_actions_dialog_show_product)
    )
    private val deleteInactiveAction = ActionSheetItem(
        drawableId = StoreR.drawable.ic_trash_all_24,
        text = resourceProvider.getString(StoreR.string.store_edit_product_select_actions_dialog_delete_all_inactive)
    )
    private val deleteAction = ActionSheetItem(
        drawableId = R.drawable.icon_delete_grey,
        text = resourceProvider.getString(CoreR.string.delete)
    )
    private val selectSeveralAction = ActionSheetItem(
        drawableId = R.drawable.ic_checkbox_on,
        text = resourceProvider.getString(StoreR.string.store_edit_product_select_actions_dialog_select_several)
    )

    /**
     * The interactor reports which ids it removed, and those go to handleSuccessDeleteItems; on
     * failure the list is only reloaded and no error is shown.
     */
    private fun deleteInactiveProducts() {
        disposables.set(
            DELETE_INACTIVE_PRODUCTS_DISPOSABLE_KEY,
            storeBlockProductsInteractor.removeInactiveProducts(storeId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe({ handleSuccessDeleteItems(deletedItemsIds = it) }) { loadProductList(::updateState, hasSelectedIds()) }
        )
    }

    /**
     * Any activity result, including the return from the product page opened with
     * REQUEST_CODE_SHOW_PRODUCT, triggers a full reload.
     */
    private fun reloadOnActivityResult() {
        reloadProducts()
    }

    /**
     * Adds the saved ids to the current set without clearing it first; a missing entry leaves the
     * set unchanged.
     */
    private fun restoreSelectedIds(bundle: Bundle) {
        bundle.getStringArrayList(INPUT_SELECTED_IDS_KEY)?.let(selectedIds::addAll)
    }

    /**
     * Copied into an ArrayList because the Bundle stores string lists, not sets.
     */
    private fun saveSelectedIds(bundle: Bundle) {
        bundle.putStringArrayList(INPUT_SELECTED_IDS_KEY, ArrayList(selectedIds))
    }

    /**
     * Only the counts are compared: with 4 products shown and 4 ids selected the selection is
     * cleared, while with 4 shown and 2 selected all 4 ids are added. When no items are shown
     * nothing changes, but the list still reloads.
     */
    private fun selectAllItems() {
        val selectableItems = currentViewState().items?.filterIsInstance<ProductListSelectedItem>()
        // Selecting all when everything is already selected clears the selection
        if (selectableItems != null && selectableItems.size == selectedIds.size) {
            selectedIds.clear()
        } else if (selectableItems != null) {
            selectableItems.forEach { selectedIds.add(it.id) }
        }
        loadProductList(::updateState, hasSelectedIds())
    }

    /**
     * Turns on action mode without selecting anything, and only when the list holds selectable
     * products. Later reloads pass hasSelectedIds() as the mode, so selecting one product and then
     * deselecting it returns the screen to normal mode.
     */
    private fun enterActionMode() {
        val selectableItems = currentViewState().items?.filterIsInstance<ProductListSelectedItem>()
        if (!selectableItems.isNullOrEmpty()) {
            loadProductList(::updateStateInActionMode, actionMode = true)
        }
    }

    private fun destroyActionMode() {
        clearSelection()
    }

    private fun showScreenActions() {
        postEvent(StoreEditProductSelectServiceEvent.ShowScreenActions(listOf(selectSeveralAction)))
    }

    /**
     * Shared by single, multiple and inactive deletion: it reports the ids, then clears the
     * selection so that the reload leaves action mode.
     */
    internal fun handleSuccessDeleteItems(deletedItemsIds: Set<String>) {
        resultNotifier.postResult(SelectProductResult.Remove(ids = deletedItemsIds))
        selectedIds.clear()
        loadProductList(::updateState, hasSelectedIds())
    }

    private fun hasSelectedIds() = selectedIds.isNotEmpty()

    /**
     * Falls back to a default state until the first state is posted, so callers never get null.
     */
    private fun currentViewState() = viewStateProcessor.value ?: StoreEditProductSelectViewState()

    private fun clearSelection() {
        selectedIds.clear()
        loadProductList(::updateState, hasSelectedIds())
    }

    /**
     * With a block id, the block is refreshed first and the list is loaded only after that
     * succeeds; without one, only the list is reloaded.
     */
    private fun reloadProducts() {
        setLoading(true)

        val blockId = data.blockId
        if (blockId != null) {
            updateProductListBlock(blockId)
        } else {
            loadProductList(::updateState, hasSelectedIds())
        }
    }

    /**
     * The first selected id switches updateState into action mode, and removing the last one
     * switches it off.
     */
    private fun toggleProductSelection(productId: String) {
        if (selectedIds.contains(productId)) {
            selectedIds.remove(productId)
        } else {
            selectedIds.add(productId)
        }
        loadProductList(::updateState, hasSelectedIds())
    }

    private fun removeProduct(productId: String) {
        removeProducts(setOf(productId))
    }

    /**
     * On success, the requested ids, not a reply from the interactor, are reported as deleted; on
     * failure the list is only reloaded.
     */
    private fun removeProducts(ids: Set<String>) {
        disposables.set(
            REMOVE_PRODUCT_DISPOSABLE_KEY,
            storeBlockProductsInteractor.removeProducts(storeId, ids)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe({
                    handleSuccessDeleteItems(deletedItemsIds = ids)
                }) { loadProductList(::updateState, hasSelectedIds()) }
        )
    }

    /**
     * Every screen refresh goes through here: the store's product list is mapped on the work
     * scheduler with the live selectedIds and the actionMode flag, then delivered on main to the
     * given handler. Errors replace the list through handleError.
     */
    private fun loadProductList(
        handleProductList: (List<AdapterItem>) -> Unit,
        actionMode: Boolean
    ) {
        disposables.set(
            PRODUCT_SELECTED_DISPOSABLE_KEY,
            storeBlockProductsInteractor.getBlockProductList(storeId)
                .map { storeProductSelectedMapper.map(it, selectedIds, actionMode) }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe({ handleProductList(it) }, { handleError(it) })
        )
    }

    /**
     * The ids sent to the search are all products now on screen, not only the selected ones; with
     * no items the set is empty.
     */
    private fun openProductSearch() {
        postEvent(
            StoreRouteEvent.ShowCarouselCustomSearch(
                storeId = storeId,
                pageId = data.pageId,
                blockType = AvailableBlockType.PRODUCT_LIST.slug,
                selectedIds = currentViewState().items
                    ?.filterIsInstance<ProductListSelectedItem>()
                    ?.map { it.id }
                    ?.toSet()
                    .orEmpty()
            )
        )
    }

    /**
     * Reads the screen input stored under the class's simple name; a missing entry makes the !!
     * throw.
     */
    private fun init(bundle: Bundle) {
        val key = StoreEditProductSelectData::class.simpleName
        // The typed getter is only available from API 33
        val parcelable: Parcelable = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(key, StoreEditProductSelectData::class.java)!!
        } else {
            bundle.getParcelable<Parcelable>(key)!!
        }
        data = parcelable as StoreEditProductSelectData
        loadInitialData()
    }

    /**
     * Branches like reloadProducts, but fetches the block instead of refreshing it.
     */
    private fun loadInitialData() {
        val blockId = data.blockId
        if (blockId != null) {
            loadProductListBlock(blockId)
        } else {
            loadProductList(::updateState, hasSelectedIds())
        }
    }

    /**
     * A failure here ends the screen, because handleException posts the error and then Back.
     */
    private fun loadProductListBlock(blockId: String) {
        disposables.set(
            LOAD_INPUT_DISPOSABLE_KEY,
            storeBlocksInteractor.loadProductListBlock(
                storeId,
                data.pageId,
                blockId
            ).subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { setLoading(true) }
                .subscribe({ loadProductList(::updateState, hasSelectedIds()) }) { handleException(it) }
        )
    }

    private fun updateProductListBlock(blockId: String) {
        disposables.set(
            LOAD_INPUT_DISPOSABLE_KEY,
            storeBlocksInteractor.updateProductListBlock(
                storeId,
                data.pageId,
                blockId
            ).subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { setLoading(true) }
                .subscribe({ loadProductList(::updateState, hasSelectedIds()) }) { handleException(it) }
        )
    }

    /**
     * A null action, or one not equal to any stored item, falls through and does nothing; a
     * missing product id becomes an empty string.
     */
    private fun handleProductActionClick(event: StoreEditProductSelectUiEvent.ProductActionClick) {
        when (event.action) {
            showProductAction -> openProductPage(productId = event.productId.orEmpty())
            deleteInactiveAction -> deleteInactiveProducts()
            deleteAction -> removeProduct(productId = event.productId.orEmpty())
        }
    }

    /**
     * Only the select-several action is handled.
     */
    private fun handleScreenActionClick(event: StoreEditProductSelectUiEvent.ScreenActionClick) {
        when (event.action) {
            selectSeveralAction -> enterActionMode()
        }
    }

    private fun onProductLongClick(productId: String) {
        toggleProductSelection(productId)
    }

    /**
     * In action mode a tap toggles selection like a long click; otherwise it fetches the product
     * to build its action sheet.
     */
    private fun handleProductClick(productId: String) {
        if (currentViewState().isActionMode) {
            toggleProductSelection(productId = productId)
        } else {
            loadProductForBottomSheet(productId = productId)
        }
    }

    private fun loadProductForBottomSheet(productId: String) {
        disposables.set(
            "show_product_bottom_sheet_dispose_key",
            storeBlockProductsInteractor.getBlockProduct(
                storeId,
                productId
            ).subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe({ showProductBottomSheet(it) }, { handleError(it) })
        )
    }

    /**
     * Fetches the product again and builds its meta, with the third mapper argument chosen by
     * visibility. It then opens the product route with REQUEST_CODE_SHOW_PRODUCT, so the return
     * triggers a reload.
     */
    private fun openProductPage(productId: String) {
        disposables.set(
            "show_product_page_dispose_key",
            storeBlockProductsInteractor.getBlockProduct(
                storeId,
                productId
            ).subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe({ product ->
                    val productMeta = metaMapper.map(
                        product.product,
                        null,
                        if (product.isVisible) 5 else 3
                    )
                    postEvent(StoreRouteEvent.ProductRoute(productMeta, REQUEST_CODE_SHOW_PRODUCT))
                }, { handleError(it) })
        )
    }

    /**
     * Delete is always offered, show product only for an openable product, and delete-all-inactive
     * only for an invisible one; an openable hidden product gets all three. A null product gets
     * just delete, with an empty product id.
     */
    private fun showProductBottomSheet(product: StoreBlockProductEntity?) {
        val actions = arrayListOf<ActionSheetItem>()
        if (product?.isOpenable == true) {
            actions.add(showProductAction)
        }
        actions.add(deleteAction)
        if (product?.isVisible == false) {
            actions.add(deleteInactiveAction)
        }
        postEvent(
            StoreEditProductSelectServiceEvent.ShowProductActions(
                actions = actions,
                productId = product?.product?.id.orEmpty()
            )
        )
    }

    /**
     * Normal-mode state. For 5 items with 2 selected, the title uses the plural for 5, action mode
     * and the delete item are on, and the add button is hidden. An empty list gives null items, a
     * count of 0 and the empty dummy, which also hides the add button and the more menu.
     */
    internal fun updateState(items: List<AdapterItem>) {
        val emptyItem = emptyFactory.takeIf { items.isEmpty() }?.getStoreProductSelectEmpty()
        val visibleItems = items.takeIf { it.isNotEmpty() }
        val count = visibleItems?.size.orValue(0)
        postViewState(
            currentViewState().copy(
                toolbarTitle = resourceProvider.resources.getQuantityString(
                    StoreR.plurals.store_products,
                    count,
                    count
                ),
                isLoading = false,
                items = visibleItems,
                dummy = emptyItem,
                isActionBtnVisible = selectedIds.isEmpty() && emptyItem == null,
                isActionMode = hasSelectedIds(),
                actionModeTitle = resourceProvider.getString(
                    StoreR.string.store_edit_product_select_action_mode_title,
                    selectedIds.size
                ),
                isMenuItemMoreVisible = emptyItem == null,
                isMenuItemDeleteVisible = selectedIds.isNotEmpty()
            )
        )
    }

    /**
     * Used only when entering action mode: action mode is forced on even with an empty selection,
     * the toolbar title is kept, and the add button shows only when the list is empty.
     */
    internal fun updateStateInActionMode(items: List<AdapterItem>) {
        val emptyItem = emptyFactory.takeIf { items.isEmpty() }?.getStoreProductSelectEmpty()
        postViewState(
            currentViewState().copy(
                isLoading = false,
                items = items.takeIf { it.isNotEmpty() },
                dummy = emptyItem,
                isActionBtnVisible = emptyItem != null,
                isActionMode = true,
                actionModeTitle = resourceProvider.getString(
                    StoreR.string.store_edit_product_select_action_mode_title,
                    selectedIds.size
                ),
                isMenuItemMoreVisible = emptyItem == null,
                isMenuItemDeleteVisible = selectedIds.isNotEmpty()
            )
        )
    }

    /**
     * Replaces the list with an error dummy built from the throwable and leaves action mode; both
     * titles stay as they were.
     */
    internal fun handleError(throwable: Throwable) {
        postViewState(
            currentViewState().copy(
                isLoading = false,
                items = null,
                dummy = emptyFactory.getEmptyItem(throwable),
                isActionBtnVisible = false,
                isActionMode = false,
                isMenuItemMoreVisible = false
            )
        )
    }

    /**
     * Passes a copy, because selectedIds is cleared after success while the ids are still used by
     * the removal request and the posted result.
     */
    private fun removeSelectedProducts() {
        removeProducts(ids = selectedIds.toSet())
    }

    /**
     * Event types not listed here are ignored, and Init has to come before any event that reads
     * data.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> init(bundle = event.bundle)
            is BaseUiEvent.SaveState -> saveSelectedIds(bundle = event.bundle)
            is BaseUiEvent.RestoreState -> restoreSelectedIds(bundle = event.bundle)
            is BaseUiEvent.ActivityResult -> reloadOnActivityResult()
            is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
            is ProductListSelectedUIEvent.ClickProduct -> handleProductClick(productId = event.productId)
            is ProductListSelectedUIEvent.LongClickProduct -> onProductLongClick(productId = event.productId)
            is StoreEditProductSelectUiEvent.DestroyActionMode -> destroyActionMode()
            is StoreEditProductSelectUiEvent.DeleteSelectedItems -> removeSelectedProducts()
            is StoreEditProductSelectUiEvent.Add -> openProductSearch()
            is StoreUIEvent.ShowActionMenu -> showScreenActions()
            is StoreEditProductSelectUiEvent.ProductActionClick -> handleProductActionClick(event)
            is StoreEditProductSelectUiEvent.ScreenActionClick -> handleScreenActionClick(event)
            is StoreEditProductSelectUiEvent.SelectAllItems -> selectAllItems()
        }
    }

    /**
     * Handles block load and update failures: the error is shown, and then the screen closes.
     */
    internal fun handleException(throwable: Throwable) {
        setLoading(false)
        postEvent(Error(throwable = throwable))
        postEvent(BaseRouteEvent.Back())
    }

    internal fun setLoading(isLoading: Boolean) {
        postViewState(currentViewState().copy(isLoading = isLoading))
    }

    private companion object {
        const val REQUEST_CODE_SHOW_PRODUCT = 101
        const val INPUT_SELECTED_IDS_KEY = "input_selected_ids_key"
        const val DELETE_INACTIVE_PRODUCTS_DISPOSABLE_KEY = "delete_inactive_products_dispose_key"
        const val REMOVE_PRODUCT_DISPOSABLE_KEY = "remove_product_dispose_key"
        /**
         * Shared by the block load request and the block update request.
         */
        const val LOAD_INPUT_DISPOSABLE_KEY = "load_input_dispose_dispose_key"
        const val PRODUCT_SELECTED_DISPOSABLE_KEY = "product_selected_dispose_key"
    }
}
