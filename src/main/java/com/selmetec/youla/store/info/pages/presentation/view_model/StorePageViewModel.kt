/*
 * Runs one store page screen. UI events come in through accept and go to private handlers, which
 * either post a new StorePageViewState or post route and service events for the screen to act on.
 * Page blocks are loaded as Rx streams that run on the work scheduler and are observed on main,
 * and each subscription is kept in disposables under a fixed key. pageId comes from the Init
 * bundle or restored state, and loads, edit forms and contact routes use it. Every new state is a
 * copy of the current one, and the content, empty and error paths set items and empty together, so
 * only one of them is non-null.
 */
package com.selmetec.youla.store.info.pages.presentation.view_model

import android.os.Bundle
import com.selmetec.youla.base.models.Margins
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.entity.ImageEntity
import com.selmetec.youla.di.qualifier.StoreQualifier
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.feed.product.api.MetaFromFeedProductMapper
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.adapters.product.model.ProductUIEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.store.common.domain.interactor.StoreBlocksInteractor
import com.selmetec.youla.store.common.domain.model.StoreBlockTypeEntity
import com.selmetec.youla.store.common.model.ActionButtonMeta
import com.selmetec.youla.store.common.presentation.block_actions_list.StoreEditBlockActionsBottomSheetServiceEvent
import com.selmetec.youla.store.common.presentation.block_actions_list.StoreEditBlockActionsBottomSheetUIEvent
import com.selmetec.youla.store.common.presentation.factory.StoreEmptyItemFactory
import com.selmetec.youla.store.common.provider.StoreEditActionsListProvider
import com.selmetec.youla.store.data.models.blocks.StoreBlockProductEntity
import com.selmetec.youla.store.domain.models.AvailableBlockType
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.domain.models.StoreServiceEvent
import com.selmetec.youla.store.edit.actions_list.presentation.model.StoreBlockTypeActionItem
import com.selmetec.youla.store.info.pages.presentation.model.StoreActiveCarouselBlockItem
import com.selmetec.youla.store.info.pages.presentation.model.StoreContactInfoBlockItem
import com.selmetec.youla.store.info.pages.presentation.model.StoreContactItem
import com.selmetec.youla.store.info.pages.presentation.model.StoreGalleryTextBlockItem
import com.selmetec.youla.store.info.pages.presentation.model.StoreInactiveCarouselBlockItem
import com.selmetec.youla.store.info.pages.presentation.model.StoreProductBlockItem
import com.selmetec.youla.store.info.pages.presentation.model.StoreTextBlockItem
import com.selmetec.youla.store.info.show_case.domain.interactor.StoreInteractor
import com.selmetec.youla.store.info.show_case.presentation.model.StoreSelectedPageItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import javax.inject.Inject
import timber.log.Timber

/**
 * isOwnerStore chooses between the owner and visitor empty placeholders, and storeId stays fixed
 * for the whole life of the view model.
 */
class StorePageViewModel @Inject constructor(
    @StoreQualifier private val isOwnerStore: Boolean,
    @StoreQualifier private val storeId: String,
    private val storeInteractor: StoreInteractor,
    private val storeBlocksInteractor: StoreBlocksInteractor,
    private val resourceProvider: ResourceProvider,
    private val schedulersFactory: SchedulersFactory,
    private val emptyFactory: StoreEmptyItemFactory,
    private val actionsListProvider: StoreEditActionsListProvider,
    private val favoriteService: FavoriteService,
    @StoreQualifier private val metaMapper: MetaFromFeedProductMapper
) : BaseVm<StorePageViewState>() {

    /**
     * Each key names one slot in disposables, so a new request stored under a key takes the slot
     * of the earlier one; favorite toggles add the product id to their key.
     */
    private companion object {
        const val LOAD_BLOCKS_DISPOSE_KEY: String = "load_blocks_dispose_key"
        const val REMOVE_BLOCK_DISPOSE_KEY: String = "remove_block_dispose_key"
        const val LOAD_BLOCK_TYPES_DISPOSE_KEY: String = "load_block_types_dispose_key"
        const val PRODUCTS_FAVORITE_LIST_DISPOSE_KEY: String = "products_favorite_list_dispose_key"
        const val FAVORITE_CLICK_DISPOSE_KEY: String = "favorite_click_dispose_key"

        /**
         * A first or last visible position equal to this means that no item is visible at that
         * end.
         */
        const val NOT_FOUND_POSITION: Int = -1

        const val ARG_PAGE_ID: String = "store_page_id"
    }

    /**
     * Stays empty until Init or RestoreState sets it, and is then passed to every load, edit form
     * and address route.
     */
    private var pageId: String = ""

    /**
     * Starts listening for favorite changes at construction, before any Init event can arrive.
     */
    init {
        subscribeFavorites()
    }

    /**
     * Maps each event type to one handler; any event type not listed here is ignored.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> initState(event.bundle)
            is BaseUiEvent.SaveState -> saveState(event.bundle)
            is BaseUiEvent.RestoreState -> restoreState(event.bundle)
            is StoreUIEvent.UpdateAppClick -> openAppUpdate()
            is StoreUIEvent.Refresh -> refresh()
            is StoreUIEvent.ClickEmptyBtn -> loadBlockTypes()
            is StoreUIEvent.SelectCreateBlock -> handleCreateBlock(event.type)
            is StoreUIEvent.ContactClick -> handleContactClick(event.meta)
            is StoreUIEvent.EditStoreBlock -> showEditBlockActions(event)
            is StoreUIEvent.BlockActionButtonClick -> handleActionButtonMeta(event.meta)
            is StoreEditBlockActionsBottomSheetUIEvent.BlockActionClick -> handleBlockAction(event)
            is StoreUIEvent.PageShown -> loadPageBlocks(force = false)
            is ProductUIEvent.Click.ProductClick -> postEvent(StoreRouteEvent.ProductRoute(event.meta))
            is ProductUIEvent.Click.FavoriteProductClick -> onFavoriteClick(event)
            is StoreUIEvent.GalleryTextBlockCurrentImageChanged -> updateGalleryImageCounter(
                event.blockId,
                event.position
            )
            is StoreUIEvent.ShowGalleryImageClick -> showGalleryImages(event.blockId)
            is StoreUIEvent.FocusedBlockChanged -> handleFocusedBlockChanged(event)
        }
    }

    private fun onFavoriteClick(event: ProductUIEvent.Click.FavoriteProductClick) {
        // Each product has its own key, so a toggle on another product does not cancel this one.
        // Success needs no handling here, and errors go to the full-screen error state.
        disposables[FAVORITE_CLICK_DISPOSE_KEY + event.meta.productId] = favoriteService.toggle(
            event.meta.productId,
            event.isFavorite
        ).subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(::doNothing, ::showThrowable)
    }

    private fun doNothing() { }

    /**
     * Marks the first visible block as focused and every other block as unfocused. For example,
     * with items A, B, C and visible positions 1..2, the new list is A(false), B(true), C(false).
     */
    private fun handleFocusedBlockChanged(event: StoreUIEvent.FocusedBlockChanged) {
        // With no items there is nothing to focus, so the state stays as it is.
        if (getCurrentViewState().items.isNullOrEmpty()) return

        val newItems = mutableListOf<AdapterItem>()
        // When neither end is visible, no block gets focus and every item is cleared.
        if (event.firstVisibleItem == NOT_FOUND_POSITION && event.lastVisibleItem == NOT_FOUND_POSITION) {
            getCurrentViewState().items?.forEach { item ->
                newItems.add(item.copyWithFocus(false))
            }

            postItems(newItems)
            return
        }

        // When no item can be found, the current state is kept unchanged.
        val focusedItem = findFocusedItem(event) ?: return

        val oldItems = getCurrentViewState().items ?: return

        // indexOf compares by equality, so if two items are equal, the first one gets the focus.
        val index = oldItems.indexOf(focusedItem)
        val newFocusedItem = focusedItem.copyWithFocus(true)

        // Every item is rebuilt unfocused first, so that the item set next is the only focused
        // one.
        getCurrentViewState().items?.forEach { item ->
            newItems.add(item.copyWithFocus(false))
        }

        newItems[index] = newFocusedItem

        postItems(newItems)
    }

    /**
     * Returns the item at the first visible position, or null when the range is reversed. For
     * first = -1 and last = 3, the loop steps past the marker to position 0; for first = -1 and
     * last = -1, it returns null.
     */
    private fun findFocusedItem(event: StoreUIEvent.FocusedBlockChanged): AdapterItem? {
        if (event.firstVisibleItem > event.lastVisibleItem) {
            return null
        }

        var currentPosition = event.firstVisibleItem

        // Skip the "no position" marker; the first real visible position is the focused one
        while (currentPosition == NOT_FOUND_POSITION) {
            if (currentPosition == event.lastVisibleItem) {
                return null
            }
            currentPosition += 1
        }

        return getCurrentViewState().items?.get(currentPosition)
    }

    /**
     * Only these six block types have an isFocused flag to copy; any other item comes back
     * unchanged and never shows focus.
     */
    private fun AdapterItem.copyWithFocus(isFocused: Boolean): AdapterItem {
        return when (this) {
            is StoreTextBlockItem -> this.copy(isFocused = isFocused)
            is StoreContactInfoBlockItem -> this.copy(isFocused = isFocused)
            is StoreProductBlockItem -> this.copy(isFocused = isFocused)
            is StoreActiveCarouselBlockItem -> this.copy(isFocused = isFocused)
            is StoreInactiveCarouselBlockItem -> this.copy(isFocused = isFocused)
            is StoreGalleryTextBlockItem -> this.copy(isFocused = isFocused)
            else -> this
        }
    }

    /**
     * Saves the gallery block's current image and rebuilds its badge text. For example, position 2
     * in a block with 5 images passes 3 and 5 to the counter string. Blocks with an unknown id are
     * ignored.
     */
    private fun updateGalleryImageCounter(blockId: String, position: Int) {
        val items = getCurrentViewState().items ?: return

        val galleryTextBlockItem = items
            .filterIsInstance<StoreGalleryTextBlockItem>()
            .find { it.blockId == blockId }
            ?: return

        val index = getCurrentViewState().items?.indexOf(galleryTextBlockItem) ?: 0

        val newGalleryTextBlockItem = galleryTextBlockItem.copy(
            currentImagePosition = position,
            imageCounterBadgeText = resourceProvider.getString(
                com.selmetec.youla.store.R.string.store_gallery_image_counter_text,
                position + 1,
                galleryTextBlockItem.images.size
            )
        )

        // Replaces only the gallery item, so every other item and the empty and progress fields
        // stay as they are.
        val newItems = getCurrentViewState().items?.toMutableList()
        newItems?.set(index, newGalleryTextBlockItem)
        val newState = getCurrentViewState().copy(items = newItems)
        postViewState(newState)
    }

    /**
     * Forces a reload of the page's blocks and shows progress while it runs.
     */
    private fun refresh() {
        loadPageBlocks(true)
    }

    /**
     * Keeps the current pageId when the bundle has no stored value.
     */
    private fun restoreState(bundle: Bundle) {
        pageId = bundle.getString(ARG_PAGE_ID) ?: pageId
    }

    private fun saveState(bundle: Bundle) {
        bundle.putString(ARG_PAGE_ID, pageId)
    }

    /**
     * A null type is ignored. A type this app version does not know asks the user to update, and
     * any other type opens the create form with no block id.
     */
    private fun handleCreateBlock(type: AvailableBlockType?) {
        type ?: return
        if (type == AvailableBlockType.UNKNOWN) {
            postEvent(StoreServiceEvent.ShowUpdateAppPopup())
        } else {
            showEditBlockForm(null, type)
        }
    }

    /**
     * Opens the gallery viewer at the image last reported by updateGalleryImageCounter, turning
     * each block image into an ImageEntity with its id and URL.
     */
    private fun showGalleryImages(blockId: String) {
        val items = getCurrentViewState().items ?: return

        val galleryTextBlockItem = items
            .filterIsInstance<StoreGalleryTextBlockItem>()
            .find { it.blockId == blockId }
            ?: return

        val images = galleryTextBlockItem.images.map {
            ImageEntity(
                id = it.id,
                url = it.imageUrl
            )
        }
        val currentImagePosition = galleryTextBlockItem.currentImagePosition
        postEvent(
            StoreRouteEvent.GalleryTextImages(
                images,
                currentImagePosition
            )
        )
    }

    /**
     * Matches the action slug from the bottom sheet: edit opens the block form, sort opens the
     * page form at this block, and delete removes the block. A missing or unknown slug is only
     * logged.
     */
    private fun handleBlockAction(event: StoreEditBlockActionsBottomSheetUIEvent.BlockActionClick) {
        when (event.action?.slug) {
            "block_edit" -> showEditBlockForm(event.blockId, event.blockType)
            "block_sort" -> showEditPageForm(event.blockId)
            "block_delete" -> removeBlock(event.blockId)
            else -> Timber.e(IllegalArgumentException("Unknown action slug: ${event.action?.slug}"))
        }
    }

    /**
     * A store page button opens that page by id, and a product button opens the product; other
     * button kinds do nothing.
     */
    private fun handleActionButtonMeta(meta: ActionButtonMeta) {
        when (meta) {
            is ActionButtonMeta.StorePage -> postEvent(
                StoreServiceEvent.ShowPage(
                    StoreSelectedPageItem(
                        id = meta.id,
                        slug = ""
                    ))
            )
            is ActionButtonMeta.ProductPage -> openProduct(meta.product)
            else -> Unit
        }
    }

    /**
     * Reloads without forcing and without setting the progress flag; favorite changes trigger it.
     * It shares its slot with loadPageBlocks, so whichever load starts last fills that slot.
     */
    private fun loadBlocks() {
        disposables[LOAD_BLOCKS_DISPOSE_KEY] = storeInteractor.loadStorePageBlocks(storeId, pageId, false)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(::showContent, ::showThrowable)
    }

    /**
     * Sets progress when the subscription starts; showContent or showThrowable later clears it by
     * copying isProgress = false.
     */
    private fun loadPageBlocks(force: Boolean) {
        disposables[LOAD_BLOCKS_DISPOSE_KEY] = storeInteractor.loadStorePageBlocks(storeId, pageId, force)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { setLoading(true) }
            .subscribe(::showContent, ::showThrowable)
    }

    /**
     * A null blockId opens the form to create a block. A null blockType returns before any event
     * is posted.
     */
    private fun showEditBlockForm(blockId: String?, blockType: AvailableBlockType?) {
        postEvent(StoreRouteEvent.ShowEditFormBlock(storeId, pageId, blockId, blockType ?: return))
    }

    /**
     * When the provider has no actions for this block, the error is logged and no sheet is shown.
     */
    private fun showEditBlockActions(event: StoreUIEvent.EditStoreBlock) {
        val actions = actionsListProvider.getMainPageBlockActions(event.actions)
        if (actions.isEmpty()) {
            Timber.e(IllegalStateException("Can not provide actions for block: ${event.blockId}"))
            return
        }

        postEvent(
            StoreEditBlockActionsBottomSheetServiceEvent.ShowBlockActions(
                actions = actions,
                blockId = event.blockId,
                blockType = event.type,
                blockPosition = event.position
            )
        )
    }

    private fun showEditPageForm(blockId: String?) {
        postEvent(StoreRouteEvent.ShowEditFormPage(storeId, pageId, blockId))
    }

    /**
     * On success the page is reloaded with force, so the removed block is gone from the list.
     * Errors are shown as a one-off message and keep the current content.
     */
    private fun removeBlock(blockId: String) {
        disposables[REMOVE_BLOCK_DISPOSE_KEY] = storeBlocksInteractor.removeStoreBlock(storeId, pageId, blockId)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { setLoading(true) }
            .doAfterTerminate { setLoading(false) }
            .subscribe({ loadPageBlocks(true) }, ::showThrowableMessage)
    }

    /**
     * The mapping runs upstream of observeOn, so badge text is built before the result reaches the
     * main thread. The result opens a chooser and does not change the view state.
     */
    private fun loadBlockTypes() {
        disposables[LOAD_BLOCK_TYPES_DISPOSE_KEY] = storeBlocksInteractor.getBlocksTypes(storeId)
            .map(::mapBlockTypesToItems)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(::showBlockTypes, ::showThrowableMessage)
    }

    /**
     * Types marked isNew get their title with the new-badge drawable placed after the text; other
     * titles pass through unchanged.
     */
    private fun mapBlockTypesToItems(types: List<StoreBlockTypeEntity>): List<StoreBlockTypeActionItem> {
        return types.map {
            StoreBlockTypeActionItem(
                type = it.slug,
                title = if (it.isNew) {
                    resourceProvider.getTextWithEndImage(
                        it.title,
                        com.selmetec.youla.base.design_resources.R.drawable.ic_badge_new,
                        Margins(8)
                    )
                } else {
                    it.title
                }
            )
        }
    }

    private fun showBlockTypes(items: List<StoreBlockTypeActionItem>) {
        postEvent(
            StoreServiceEvent.ShowBlockTypes(
                title = resourceProvider.getString(
                    com.selmetec.youla.store.R.string.store_edit_list_blocks_add_block_button_text
                ),
                list = items
            )
        )
    }

    /**
     * An empty list shows the owner placeholder when the viewer owns the store and the visitor
     * placeholder otherwise; a non-empty list replaces the items.
     */
    private fun showContent(items: List<AdapterItem>) {
        if (items.isEmpty()) {
            if (isOwnerStore) {
                postEmptyState(emptyFactory.getStoreOwnerPageEmpty())
            } else {
                postEmptyState(emptyFactory.getStorePageEmpty())
            }
        } else {
            postItems(items)
        }
    }

    /**
     * Clears items so the screen shows only the placeholder, and ends progress.
     */
    private fun postEmptyState(empty: EmptyDummyItem) {
        postViewState(
            getCurrentViewState().copy(
                isProgress = false,
                items = null,
                empty = empty
            )
        )
    }

    /**
     * Clears empty so the list replaces any placeholder or error, and ends progress.
     */
    private fun postItems(list: List<AdapterItem>) {
        postViewState(
            getCurrentViewState().copy(
                isProgress = false,
                items = list,
                empty = null
            )
        )
    }

    /**
     * The third mapper argument depends on product.isVisible, and the mapped meta is routed to the
     * product screen.
     */
    private fun openProduct(product: StoreBlockProductEntity) {
        val from = if (product.isVisible) 5 else 3
        val meta = metaMapper.map(
            product.product,
            null,
            from
        )
        postEvent(StoreRouteEvent.ProductRoute(meta))
    }

    /**
     * Changes only the progress flag and keeps the current items or placeholder.
     */
    private fun setLoading(isLoading: Boolean) {
        postViewState(getCurrentViewState().copy(isProgress = isLoading))
    }

    /**
     * Replaces the whole page with the error placeholder built from the throwable, which drops the
     * loaded items.
     */
    internal fun showThrowable(throwable: Throwable) {
        postViewState(
            getCurrentViewState().copy(
                isProgress = false,
                items = null,
                empty = emptyFactory.getEmptyItem(throwable)
            )
        )
    }

    /**
     * Unlike showThrowable, posts a one-off Error event and leaves the view state as it is.
     */
    internal fun showThrowableMessage(throwable: Throwable) {
        postEvent(com.selmetec.youla.presentation.events.Error(throwable))
    }

    private fun handleContactClick(meta: StoreContactItem.Meta) {
        // Reading ::class of the result makes this when an expression, so the compiler requires it
        // to cover every Meta case. Address routes also need pageId and the block id.
        when(meta) {
            is StoreContactItem.Meta.Phone -> postEvent(
                StoreRouteEvent.OpenContact.Phone(meta.phone)
            )
            is StoreContactItem.Meta.Address -> postEvent(
                StoreRouteEvent.OpenContact.Address(
                    pageId,
                    meta.blockId,
                    meta.id
                )
            )
            is StoreContactItem.Meta.Site -> postEvent(
                StoreRouteEvent.OpenContact.Site(meta.site)
            )
        }::class
    }

    /**
     * Unlike restoreState, a missing id becomes empty, and the first load is forced.
     */
    private fun initState(bundle: Bundle) {
        pageId = bundle.getString(ARG_PAGE_ID) ?: ""
        loadPageBlocks(true)
    }

    /**
     * Every emission reloads the blocks quietly, so favorite flags stay current; errors from this
     * stream are dropped.
     */
    private fun subscribeFavorites() {
        disposables[PRODUCTS_FAVORITE_LIST_DISPOSE_KEY] = favoriteService.provide()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({ loadBlocks() }, {})
    }

    private fun openAppUpdate() {
        postEvent(StoreRouteEvent.UpdateApp())
    }

    /**
     * Before the first post the processor has no value, so a default empty state stands in and
     * copies start from it.
     */
    private fun getCurrentViewState(): StorePageViewState {
        return viewStateProcessor.value ?: StorePageViewState()
    }
}
