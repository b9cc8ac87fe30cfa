/*
 * Drives the screen that lists the blocks of one store page. It reads the page identity from the
 * Init bundle, loads the page together with the available block types, and keeps the resulting
 * items, page actions and block types in the view state. accept dispatches user events to routing,
 * bottom sheets, and backend calls that move, remove or reorder blocks or rename or delete the
 * page. pageData must be set by Init first, and every backend method returns early while it is
 * null. Moves appear in the list at once, and the pre-move items are posted back if the backend
 * rejects the change.
 */
package com.selmetec.youla.store.edit.presentation.view_model

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.base.models.Margins
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.base.utils.collection.move
import com.selmetec.youla.base.utils.collection.removeFirstIf
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.domain.interactor.StoreBlocksInteractor
import com.selmetec.youla.store.common.domain.interactor.StorePagesInteractor
import com.selmetec.youla.store.common.domain.model.StoreBlockTypeEntity
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.common.model.StorePageEntity
import com.selmetec.youla.store.common.presentation.block_actions_list.StoreEditBlockActionsBottomSheetServiceEvent
import com.selmetec.youla.store.common.presentation.block_actions_list.StoreEditBlockActionsBottomSheetUIEvent
import com.selmetec.youla.store.common.presentation.drag_and_drop.DragAndDropUiEvent
import com.selmetec.youla.store.common.presentation.factory.StoreEmptyItemFactory
import com.selmetec.youla.store.common.presentation.model.StoreEditBlockItem
import com.selmetec.youla.store.common.provider.StoreEditActionsListProvider
import com.selmetec.youla.store.domain.models.AvailableBlockType
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.domain.models.StoreServiceEvent
import com.selmetec.youla.store.edit.actions_list.presentation.model.StoreBlockTypeActionItem
import com.selmetec.youla.store.edit.add_address.presentation.delegate.StoreChangesBlockNotifier
import com.selmetec.youla.store.edit.data.mapper.StoreEditListBlocksMapper
import com.selmetec.youla.store.edit.presentation.model.StoreEditListBlocksUiEvent
import com.selmetec.youla.store.edit.presentation.model.StoreEditListPagesServiceEvent
import com.selmetec.youla.store.edit.presentation.model.StoreEditPageData
import com.selmetec.youla.store.edit.presentation.view_state.StoreEditListBlocksViewState
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

internal class StoreEditListBlocksViewModel @Inject constructor(
	private val schedulersFactory: SchedulersFactory,
	private val storePagesInteractor: StorePagesInteractor,
	private val resourceProvider: ResourceProvider,
	private val storeBlocksInteractor: StoreBlocksInteractor,
	private val blocksMapper: StoreEditListBlocksMapper,
	private val storeEmptyItemFactory: StoreEmptyItemFactory,
	private val actionsListProvider: StoreEditActionsListProvider,
	private val storeChangesBlockNotifier: StoreChangesBlockNotifier
) : BaseVm<StoreEditListBlocksViewState>() {

	/**
	 * Set only by initFromBundle; it supplies the store id, page id, initial block id and restore
	 * flag used by the loading, scrolling and request methods.
	 */
	private var pageData: StoreEditPageData? = null

	/**
	 * Returns view state.
	 *
	 * @return view state.
	 */
	private val currentState
		get() = viewStateProcessor.value ?: StoreEditListBlocksViewState()

	/**
	 * Routes each UI event to its handler and ignores any event not listed. Refresh reloads
	 * without a block to scroll to.
	 */
	override fun accept(event: UIEvent) {
		when (event) {
			is BaseUiEvent.Init -> initFromBundle(event.bundle)
			is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
			is StoreUIEvent.Refresh -> loadPage(null)
			is StoreEditListBlocksUiEvent.BlockClick -> {
				onBlockClick(event.blockId, event.blockType)
			}
			is StoreUIEvent.ShowActionMenu -> {
				// The page action sheet is shown only once pageData and its pageId are known, and
				// it uses the actions of the last loaded page.
				pageData?.pageId?.let { pageId ->
					postEvent(
						StoreEditListPagesServiceEvent.ShowPageActions(
							pageId, currentState.actions
						)
					)
				}
			}
			is StoreEditListBlocksUiEvent.BlockMenuClick -> onBlockMenuClick(event)
			is StoreEditListBlocksUiEvent.PageActionClick -> onPageAction(event.action)
			is StoreUIEvent.SelectCreateBlock -> onCreateBlockSelected(event.type)
			is StoreEditListBlocksUiEvent.AddBlockClick -> showAddBlockTypes()
			is StoreEditBlockActionsBottomSheetUIEvent.BlockActionClick -> onBlockAction(event)
			is DragAndDropUiEvent.ItemMove -> moveBlock(
				fromPosition = event.fromPosition,
				toPosition = event.toPosition
			)
			is DragAndDropUiEvent.StopDragAndDrop -> commitBlockMove(fromPosition = event.fromPosition, toPosition = event.toPosition)
			else -> Unit
		}
	}

	/**
	 * On block click handle.
	 * If unknown block type shows popup to update app.
	 */
	private fun onBlockClick(blockId: String?, type: AvailableBlockType) {
		// Blocks of type UNKNOWN cannot be edited on this screen, so the user is asked to update
		// the app instead.
		if (type != AvailableBlockType.UNKNOWN) {
			openEditBlock(blockId, type)
		} else {
			postEvent(StoreServiceEvent.ShowUpdateAppPopup())
		}
	}

	/**
	 * On create block type selected handle.
	 */
	private fun onCreateBlockSelected(type: AvailableBlockType?) {
		// A null type means nothing was picked and is ignored. A known type opens the block form
		// with a null block id.
		when (type) {
			null -> Unit
			AvailableBlockType.UNKNOWN -> postEvent(StoreServiceEvent.ShowUpdateAppPopup())
			else -> openEditBlock(null, type)
		}
	}

	/**
	 * Inits for page data from state bundle.
	 */
	private fun initFromBundle(bundle: Bundle) {
		// The bundle must hold StoreEditPageData under its simple class name; if it is missing,
		// the non-null assertion throws. Android 13 and newer use the typed getParcelable
		// overload.
		pageData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			bundle.getParcelable(StoreEditPageData::class.simpleName, StoreEditPageData::class.java)!!
		} else {
			bundle.getParcelable<StoreEditPageData>(StoreEditPageData::class.simpleName)!!
		}

		// Only this first load may scroll, to the block id from pageData; later reloads pass null.
		loadPage(pageData?.blockId)

		// Each change reported by storeChangesBlockNotifier reloads the page without scrolling.
		// The subscription is kept under a fixed key in disposables.
		disposables.set("store_changes_block_notifier_dispose_key", storeChangesBlockNotifier.notifications.subscribe {
			// block changed in other screens - reload page and mapping blocks
			loadPage(blockId = null)
		})
	}

	/**
	 * Scrolls to block.
	 */
	private fun scrollToBlock(blockId: String?) {
		// Scrolling is skipped when the screen is restoring its state or when no block id is
		// given. Otherwise the adapter index of the block item with that id is posted, and nothing
		// happens if no item matches.
		when {
			pageData?.isRestoreState == true -> Unit
			blockId != null -> {
				val index = currentState.items.indexOfFirst { it is StoreEditBlockItem && it.id == blockId }
				if (index != -1) {
					postEvent(StoreServiceEvent.ScrollToPosition(index))
				}
			}
		}
	}

	/**
	 * When action is selection on click at blocks list.
	 */
	private fun onBlockMenuClick(uiEvent: StoreEditListBlocksUiEvent.BlockMenuClick) {
		// The provider receives the block's own actions, its position and the current item count
		// to build the list shown in the bottom sheet.
		val actions = actionsListProvider.getBlockActions(
			availableBlockActions = uiEvent.actions, blockPosition = uiEvent.position, totalBlockCount = currentState.items.size
		)
		val serviceEvent = StoreEditBlockActionsBottomSheetServiceEvent.ShowBlockActions(
			actions, uiEvent.blockId, uiEvent.blockType, uiEvent.position
		)
		postEvent(serviceEvent)
	}

	/**
	 * Block actions handling.
	 */
	private fun onBlockAction(actionClick: StoreEditBlockActionsBottomSheetUIEvent.BlockActionClick) {
		// Move up and move down reuse moveBlock with the neighbouring position and then send the
		// new order to the backend. Unknown slugs are only logged.
		when (actionClick.action?.slug) {
			"block_edit" -> openEditBlock(actionClick.blockId, actionClick.blockType)
			"block_move_up" -> moveBlock(actionClick.blockPosition, actionClick.blockPosition - 1) { currentBlockId, nextBlockId, items ->
				updateBlockPosition(currentBlockId, nextBlockId, items)
			}
			"block_move_down" -> moveBlock(actionClick.blockPosition, actionClick.blockPosition + 1) { currentBlockId, nextBlockId, items ->
				updateBlockPosition(currentBlockId, nextBlockId, items)
			}
			"block_delete" -> removeBlock(actionClick.blockId)
			else -> Timber.e(IllegalArgumentException("Unknown action slug: ${actionClick.action?.slug}"))
		}
	}

	/**
	 * Moves block in the list and passes the moved block id,
	 * the id of the block after it and the old items to afterMoveBlock.
	 */
	private fun moveBlock(
		fromPosition: Int,
		toPosition: Int,
		afterMoveBlock: ((currentBlockId: String, nextBlockId: String?, oldItems: List<AdapterItem>) -> Unit)? = null
	) {
		// oldItems is kept so that updateBlockPosition can restore it if the backend call fails.
		val oldItems = currentState.items
		val newItems = currentState.items.toMutableList().also { items -> items.move(fromPosition, toPosition) }
		// The backend takes the id of the block that will follow the moved one. Moving down from 1
		// to 2 in [A,B,C,D] gives [A,C,B,D], where B is followed by D at old index 3, which is
		// toPosition + 1. Moving up from 2 to 1 gives [A,C,B,D], where C is followed by B at old
		// index 1, which is toPosition.
		val nextPosition = if (fromPosition < toPosition) toPosition + 1 else toPosition
		// Both ids are read from the state before the move is posted, so they refer to the old
		// positions.
		val currentBlockId = getBlockIdAt(currentState, fromPosition)
		val nextBlockId = getBlockIdAt(currentState, nextPosition)

		// If the source position does not hold a block item, nothing moves and no callback runs.
		currentBlockId ?: return

		// Drag moves call this method without a callback and only reorder the list; the backend is
		// updated once the drag stops.
		postViewState(currentState.copy(items = newItems))
		afterMoveBlock?.invoke(currentBlockId, nextBlockId, oldItems)
	}

	/**
	 * Commits drag and drop move - updates the new
	 * block position at backend.
	 */
	private fun commitBlockMove(fromPosition: Int, toPosition: Int) {
		// currentState already holds the dragged order, so the block now at toPosition is the
		// moved one, and the item after it is its new successor.
		val oldItems = currentState.items
		// Drops at or past the end of the list are ignored.
		if (toPosition < oldItems.size) {
			// Moving the item back from toPosition to fromPosition rebuilds the order from before
			// the drag, and that list is passed on as the rollback list. For example, dragging
			// from 1 to 3 in [A,B,C,D] shows [A,C,D,B], and moving index 3 back to 1 gives
			// [A,B,C,D].
			val newItems = currentState.items.toMutableList().also { items -> items.move(toPosition, fromPosition) }
			val currentBlockId = getBlockIdAt(currentState, toPosition)
			currentBlockId ?: return
			updateBlockPosition(currentBlockId, getBlockIdAt(currentState, toPosition + 1), newItems)
		}
	}

	/**
	 * Updates backend block position.
	 * On error rollbacks changes.
	 */
	private fun updateBlockPosition(currentBlockId: String, nextBlockId: String?, oldItems: List<AdapterItem>) {
		// Without pageData no request is sent, and the list stays as it was already posted.
		val pageData = pageData ?: return
		val updateBlockPositionDisposable = storeBlocksInteractor
			.updateStoreBlockPosition(pageData.storeId, pageData.pageId, currentBlockId, nextBlockId)
			.subscribeOn(schedulersFactory.work)
			.observeOn(schedulersFactory.main)
			.doOnSubscribe { setLoading(isLoading = true) }
			.doAfterTerminate { setLoading(isLoading = false) }
			.subscribe(
				{ setLoading(isLoading = false) },
				{
					// On failure the error is posted and the list is replaced with oldItems, which
					// undoes the move already shown.
					handleThrowable(it)
					// rollback old
					postViewState(currentState.copy(items = oldItems))
				}
			)
		disposables.set("update_block_position_dispose_key", updateBlockPositionDisposable)
	}

	/**
	 * On page action click.
	 */
	private fun onPageAction(action: StoreActionEntity?) {
		// Renaming first preloads the page data and then opens the name editor. Deleting removes
		// the page and then routes back.
		when (action?.slug) {
			"page_rename" -> preloadPageData()
			"page_delete" -> removePage()
			else -> Timber.e(IllegalArgumentException("Unknown action slug: ${action?.slug}"))
		}
	}

	/**
	 * Removes current page from store.
	 * Route back on success.
	 */
	private fun removePage() {
		// On success the Back event is fed back into accept, which posts the back route.
		val pageData = pageData ?: return
		val removePageDisposable = storePagesInteractor
			.removeStorePage(pageData.storeId, pageData.pageId)
			.subscribeOn(schedulersFactory.work)
			.observeOn(schedulersFactory.main)
			.doOnSubscribe { setLoading(true) }
			.doOnTerminate { setLoading(false) }
			.subscribe(
				{ accept(BaseUiEvent.Back()) },
				{ handleThrowable(it) }
			)
		disposables.set("remove_page_dispose_key", removePageDisposable)
	}

	/**
	 * Loads page. On success scrolls to block position.
	 */
	private fun loadPage(blockId: String?) {
		val pageData = pageData ?: return
		// The page and the block types are requested together and combined in buildPageState. If
		// either request fails, the whole load fails and only the error is posted.
		val pageDisposable = Single.zip(
			storePagesInteractor.getStorePage(pageData.storeId, pageData.pageId),
			storeBlocksInteractor.getBlocksTypes(pageData.storeId)
		) { page, blocksTypes -> buildPageState(page, blocksTypes) }
			.subscribeOn(schedulersFactory.work)
			.observeOn(schedulersFactory.main)
			.doOnSubscribe { setLoading(true) }
			.doAfterTerminate { setLoading(false) }
			.doAfterSuccess { scrollToBlock(blockId) }
			.subscribe(
				{ handleInit(it) },
				{ handleThrowable(it) }
			)
		disposables.set("load_page_dispose_key", pageDisposable)
	}

	/**
	 * Pre-loads data for page.
	 * On success opens page name editing.
	 */
	private fun preloadPageData() {
		// The name editor opens only after the preload succeeds; on error only the error is
		// posted.
		val pageData = pageData ?: return
		val preloadDisposable = storePagesInteractor
			.preloadPageData(pageData.storeId, pageData.pageId)
			.subscribeOn(schedulersFactory.work)
			.observeOn(schedulersFactory.main)
			.doOnSubscribe { setLoading(true) }
			.doAfterTerminate { setLoading(false) }
			.subscribe(
				{ postEvent(StoreRouteEvent.OpenEditPageName(pageData.storeId, pageData.pageId)) },
				{ handleThrowable(it) }
			)
		disposables.set("preload_page_data_dispose_key", preloadDisposable)

	}

	/**
	 * Shows block types to add.
	 */
	private fun showAddBlockTypes() {
		// Offers the block types kept in the current view state by the last successful load.
		postEvent(
			StoreServiceEvent.ShowBlockTypes(
				resourceProvider.getString(R.string.store_edit_list_blocks_add_block_button_text),
				currentState.blockTypes
			)
		)
	}

	/**
	 * Opens block for edit.
	 */
	private fun openEditBlock(blockId: String?, blockType: AvailableBlockType) {
		// blockId is null when the call comes from block type selection, and set when an existing
		// block is opened.
		val pageData = pageData ?: return
		postEvent(StoreRouteEvent.ShowEditFormBlock(pageData.storeId, pageData.pageId, blockId, blockType))
	}

	/**
	 * Removes block from backend.
	 */
	private fun removeBlock(blockId: String?) {
		val pageData = pageData ?: return
		// A null blockId returns from removeBlock through the elvis inside the argument list,
		// before any request is built.
		val removeBlockDisposable = storeBlocksInteractor
			.removeStoreBlock(pageData.storeId, pageData.pageId, blockId ?: return)
			.map { mapRemoveResult(blockId, result = it) }
			.subscribeOn(schedulersFactory.work)
			.observeOn(schedulersFactory.main)
			.doOnSubscribe { setLoading(true) }
			.doAfterTerminate { setLoading(false) }
			.subscribe(
				{ (blocks, empty) ->
					postViewState(currentState.copy(items = blocks, empty = empty))
				},
				{ handleThrowable(it) }
			)
		disposables.set("remove_block_dispose_key", removeBlockDisposable)
	}

	/**
	 * Maps remove result to view parts.
	 * If block has been removed returns blocks without this one,
	 * and the empty dummy item if no blocks are left.
	 * Otherwise return old blocks.
	 */
	private fun mapRemoveResult(blockId: String?, result: Boolean): Pair<List<AdapterItem>, EmptyDummyItem?> {
		// When the backend reports the removal, the first block item with that id is dropped, and
		// the empty placeholder is supplied if no items are left. Otherwise the items stay as they
		// are and the empty item comes back null, which clears state.empty when posted.
		return if (result) {
			val resultBlocks = currentState.items.toMutableList()
				.also { blocks ->
					blocks.removeFirstIf { item -> isSameBlock(blockId, item) }
				}
			// Removing the only block of [X] leaves an empty list, so the pair is the empty list
			// together with the empty placeholder.
			resultBlocks to if (resultBlocks.isEmpty()) storeEmptyItemFactory.getStoreEditBlocksEmpty() else null
		} else {
			currentState.items to null
		}
	}

	/**
	 * Only StoreEditBlockItem entries can match; other adapter items never do.
	 */
	private fun isSameBlock(blockId: String?, block: AdapterItem): Boolean =
		block is StoreEditBlockItem && blockId == block.id

	/**
	 * Finds block id at current position.
	 */
	private fun getBlockIdAt(currentState: StoreEditListBlocksViewState, position: Int) =
		if (position < currentState.items.size) {
			// Positions past the end, and items that are not block items, give null. A null next
			// id is passed to the backend unchanged.
			currentState.items[position].let { item ->
				when (item) {
					is StoreEditBlockItem -> item.id
					else -> null
				}
			}
		} else {
			null
		}

	private fun handleInit(loadWrapper: ResultLoadWrapper) {
		val pageEntity = loadWrapper.page
		// A missing page leaves the view state unchanged and is only logged.
		if (pageEntity != null) {
			// canAddBlock compares the page's raw block count, not the mapped items, with its
			// maximum. For example, 5 blocks with a maximum of 5 gives false.
			postViewState(
				currentState.copy(
					title = pageEntity.title,
					actions = pageEntity.actions,
					items = loadWrapper.blocks,
					empty = loadWrapper.emptyItem,
					blockTypes = loadWrapper.blocksTypes,
					canAddBlock = pageEntity.blocks.size < pageEntity.maxBlockCount
				)
			)
		} else {
			Timber.e(IllegalStateException("Page: ${pageData?.pageId} not founded in store: ${pageData?.storeId}"))
		}
	}

	private fun buildPageState(page: Optional<StorePageEntity>, blocksTypes: List<StoreBlockTypeEntity>): ResultLoadWrapper {
		// Without a page the block list is empty, which also produces the empty placeholder below.
		val blocks = page.get()?.let { pageEntity ->
			blocksMapper.map(pageEntity.blocks, pageEntity.errors)
		} ?: emptyList()

		return ResultLoadWrapper(
			page = page.get(),
			blocksTypes = blocksTypes.map { entity ->
				val title = if (entity.isNew) {
					resourceProvider.getTextWithEndImage(
						entity.title,
						com.selmetec.youla.base.design_resources.R.drawable.ic_badge_new,
						Margins(start = 8)
					)
				} else {
					entity.title
				}

				StoreBlockTypeActionItem(
					type = entity.slug,
					title = title
				)
			},
			blocks = blocks,
			emptyItem = if (blocks.isEmpty()) {
				storeEmptyItemFactory.getStoreEditBlocksEmpty()
			} else {
				null
			}
		)
	}

	/**
	 * Errors and loading changes are posted as events and are not kept in the view state.
	 */
	private fun handleThrowable(throwable: Throwable) {
		postEvent(com.selmetec.youla.presentation.events.Error(throwable))
	}

	private fun setLoading(isLoading: Boolean) {
		postEvent(Loading(isLoading))
	}

	/**
	 * Carries the combined load result from buildPageState to handleInit; page is null when the
	 * page was not found.
	 */
	private class ResultLoadWrapper(
		val page: StorePageEntity?,
		val blocksTypes: List<StoreBlockTypeActionItem>,
		val blocks: List<AdapterItem>,
		val emptyItem: EmptyDummyItem?
	)
}
