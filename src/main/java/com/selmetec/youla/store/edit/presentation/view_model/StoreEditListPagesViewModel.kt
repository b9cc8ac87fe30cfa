/*
 * Drives the editable list of pages for the store whose id is injected with the qualifier. Init
 * and Refresh load the pages with a loading indicator and subscribe to store updates, which reload
 * the pages without it; each result is mapped into the view state. Page taps and menu actions
 * route to the forms or to rename, delete, add and one-step moves. Drag events reorder the list
 * locally, and the final position goes to the backend when the drag stops. If the backend rejects
 * a move, a state saved before the change is posted to undo it.
 */
package com.selmetec.youla.store.edit.presentation.view_model

import com.selmetec.youla.base.utils.collection.move
import com.selmetec.youla.base.utils.collection.swap
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.qualifier.StoreEditQualifier
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.store.STORE_SORT_ACTIONS
import com.selmetec.youla.store.common.domain.StoreUpdateNotifier
import com.selmetec.youla.store.common.domain.interactor.StorePageFieldRuleInteractor
import com.selmetec.youla.store.common.domain.interactor.StorePagesInteractor
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.common.presentation.drag_and_drop.DragAndDropUiEvent
import com.selmetec.youla.store.common.presentation.model.StoreEditTitleItem
import com.selmetec.youla.store.common.provider.StoreEditActionsListProvider
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.edit.data.mapper.StoreEditPageListMapper
import com.selmetec.youla.store.edit.domain.interactor.StorePagesListInteractor
import com.selmetec.youla.store.edit.presentation.model.StoreEditDragAndDropPageItem
import com.selmetec.youla.store.edit.presentation.model.StoreEditListPagesServiceEvent
import com.selmetec.youla.store.edit.presentation.model.StoreEditListPagesUiEvent
import com.selmetec.youla.store.edit.presentation.view_state.StoreEditListPagesViewState
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import javax.inject.Inject
import timber.log.Timber

class StoreEditListPagesViewModel @Inject constructor(
    private val storePagesListInteractor: StorePagesListInteractor,
    private val schedulersFactory: SchedulersFactory,
    private val storeEditPageListMapper: StoreEditPageListMapper,
    private val actionsListProvider: StoreEditActionsListProvider,
    private val storePageFieldRuleInteractor: StorePageFieldRuleInteractor,
    private val storeUpdateNotifier: StoreUpdateNotifier,
    private val storePagesInteractor: StorePagesInteractor,
    @StoreEditQualifier private val storeId: String,
) : BaseVm<StoreEditListPagesViewState>() {

    /**
     * Events that are not listed fall through the when. Refresh runs the same path as Init.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> init()
            is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
            is StoreUIEvent.Refresh -> init()
            is StoreEditListPagesUiEvent.PageClick -> onPageClick(event.slug, event.id)
            is StoreEditListPagesUiEvent.AddPageClick -> addPage()
            is StoreEditListPagesUiEvent.PageMenuClick -> showPageMenu(event.pageId, event.actions)
            is StoreEditListPagesUiEvent.PageActionClick -> onPageAction(event.pageId, event.action)
            is DragAndDropUiEvent.ItemMove -> moveItem(event.fromPosition, event.toPosition)
            is DragAndDropUiEvent.StopDragAndDrop -> onDragStopped(event.fromPosition, event.toPosition)
        }
    }

    private fun init() {
        loadStorePages(true)

        // The update subscription is kept under a fixed key in disposables and observed on the
        // main scheduler.
        disposables.set(
            STORE_UPDATE_NOTIFIER_DISPOSE_KEY,
            storeUpdateNotifier.updates
                .observeOn(schedulersFactory.main)
                .subscribe { onStoreUpdated() }
        )
    }

    private fun onStoreUpdated() {
        // Reloads with withLoading set to false, so this reload posts no Loading events.
        loadStorePages(false)
    }

    private fun onPageClick(slug: String?, id: String) {
        // Only the store info page goes to the basic info screen. Every other page opens the page
        // form, including PAGE_EDIT, which passes a null slug.
        if (slug == STORE_INFO_TYPE_SLUG) {
            postEvent(StoreRouteEvent.ShowBasicInfo())
        } else {
            postEvent(StoreRouteEvent.ShowEditFormPage(storeId, id))
        }
    }

    private fun onPageAction(pageId: String, action: StoreActionEntity?) {
        when (action?.slug) {
            PAGE_EDIT -> onPageClick(null, pageId)
            PAGE_RENAME -> startPageRename(pageId)
            PAGE_DELETE -> removePage(pageId)
            // Move up and move down shift the page by one position within the section after the
            // title item.
            PAGE_MOVE_UP -> movePageBy(pageId, -1)
            PAGE_MOVE_DOWN -> movePageBy(pageId, 1)
            else -> Timber.e(IllegalArgumentException("Unknown action slug: ${action?.slug}"))
        }
    }

    private fun addPage() {
        // The add-page screen opens only after the field rules preload succeeds.
        preloadFields { openAddPageRoute() }
    }

    private fun preloadFields(onFinished: () -> Unit) {
        disposables.set(
            PRELOAD_FIELDS_DISPOSE_KEY,
            storePageFieldRuleInteractor.preloadFields(storeId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { setLoading(true) }
                .doAfterTerminate { setLoading(false) }
                .subscribe(
                    { onFinished.invoke() },
                    ::onAddPageError,
                )
        )
    }

    private fun onAddPageError(throwable: Throwable) {
        postEvent(Error(throwable))
    }

    private fun openAddPageRoute() {
        postEvent(StoreRouteEvent.ShowAddPage(storeId))
    }

    /**
     * withLoading decides only whether Loading events are posted; a successful load replaces the
     * whole view state.
     */
    private fun loadStorePages(withLoading: Boolean) {
        disposables.set(
            LOAD_STORE_PAGES_DISPOSE_KEY,
            storePagesListInteractor.getStorePages(storeId)
                .map { mapToViewState(it) }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { if (withLoading) setLoading(true) }
                .doAfterTerminate { if (withLoading) setLoading(false) }
                .subscribe(
                    ::onLoadSuccess,
                    ::onLoadPagesError,
                )
        )
    }

    /**
     * The arguments to copy are positional, so they must follow the parameter order of
     * StoreEditListPagesViewState. The page count passed is that of the raw pages, not of the
     * mapped items.
     */
    private fun mapToViewState(result: StorePagesListInteractor.Result): StoreEditListPagesViewState {
        return currentViewState().copy(
            storeEditPageListMapper.map(
                result.infoErrorsCnt,
                result.pages,
                result.hasError,
                result.emptyPagesMessage,
            ),
            result.pages.size,
            result.maxPageCount,
            result.hasAddPageAction,
        )
    }

    private fun onLoadSuccess(result: StoreEditListPagesViewState) {
        postViewState(result)
    }

    private fun onLoadPagesError(throwable: Throwable) {
        postEvent(Error(throwable))
    }

    /**
     * ItemMove events have already moved the page on screen, so currentPages is in the dragged
     * order and the page at toPosition is the dragged one.
     */
    private fun onDragStopped(fromPosition: Int, toPosition: Int) {
        val currentPages = currentViewState().pages
        // Drops at or past the end of the list are ignored.
        if (toPosition >= currentPages.size) return

        // Moving the item back gives the state to restore if sorting fails
        val newPages = currentPages.toMutableList().apply { move(toPosition, fromPosition) }
        // newState holds the order from before the drag and is posted only if sorting fails; on
        // success the dragged order stays.
        val newState = currentViewState().copy(pages = newPages)

        val id = pageIdAt(currentPages, toPosition) ?: return
        // The page now after the dragged one. It is null at the end of the list or when that item
        // is not a page row.
        val nextId = pageIdAt(currentPages, toPosition + 1)

        disposables.set(
            DRAG_AND_DROP_DISPOSE_KEY,
            storePagesListInteractor.sortPage(storeId, id, nextId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { setLoading(true) }
                .doAfterTerminate { setLoading(false) }
                .subscribe({}, { onDragError(newState, it) })
        )
    }

    /**
     * Called for each step of a drag; it changes only the shown order and sends nothing to the
     * backend.
     */
    private fun moveItem(fromPosition: Int, toPosition: Int) {
        val newPages = currentViewState().pages.toMutableList()
        newPages.move(fromPosition, toPosition)
        postViewState(currentViewState().copy(pages = newPages))
    }

    private fun startPageRename(pageId: String) {
        // Shares PRELOAD_FIELDS_DISPOSE_KEY with preloadFields. The name editor opens only after
        // the page data has been preloaded.
        disposables.set(
            PRELOAD_FIELDS_DISPOSE_KEY,
            storePagesInteractor.preloadPageData(storeId, pageId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { setLoading(true) }
                .doAfterTerminate { setLoading(false) }
                .subscribe(
                    { openPageNameEditor(pageId) },
                    ::onRenameError,
                )
        )
    }

    private fun openPageNameEditor(id: String) {
        postEvent(StoreRouteEvent.OpenEditPageName(storeId, id))
    }

    /**
     * The backend returns a fresh page list, which is mapped and replaces the view state.
     */
    private fun removePage(id: String) {
        disposables.set(
            REMOVE_PAGE_DISPOSE_KEY,
            storePagesListInteractor.removePage(storeId, id)
                .map { mapToViewState(it) }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { setLoading(true) }
                .doAfterTerminate { setLoading(false) }
                .subscribe(
                    { postViewState(it) },
                    ::onRemoveError,
                )
        )
    }

    private fun movePageBy(pageId: String, deltaPosition: Int) {
        val currentPages = currentViewState().pages
        // Moves stay inside the section after the last title item. A missing title or page, or a
        // target at or before the title or past the end, stops the move.
        val titleItemPosition = currentPages.indexOfLast { it is StoreEditTitleItem }
        val selectedItemPosition = currentPages.indexOfLast { it is StoreEditDragAndDropPageItem && it.id == pageId }

        val newPosition = selectedItemPosition + deltaPosition
        if (
            titleItemPosition == -1
            || selectedItemPosition == -1
            || newPosition <= titleItemPosition
            || newPosition >= currentPages.size
        ) {
            return
        }

        // With the title at 0 and pages A, B, C at 1 to 3, moving A down from 1 to 2 makes C, at
        // old index 3 (newPosition + 1), the next page. Moving C up from 3 to 2 makes B, at old
        // index 2 (newPosition), the next page.
        val nextId = if (selectedItemPosition < newPosition) {
            pageIdAt(currentPages, newPosition + 1)
        } else {
            pageIdAt(currentPages, newPosition)
        }

        // For a step of one, swapping the two neighbours gives the same order as moving the page.
        val newPages = currentPages.toMutableList().apply { swap(selectedItemPosition, newPosition) }
        // This state is captured before the new order is posted, so it is the state to restore if
        // sorting fails.
        val newState = currentViewState()

        disposables.set(
            SORT_PAGE_DISPOSE_KEY,
            storePagesListInteractor.sortPage(storeId, pageId, nextId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe {
                    // The new order is shown as soon as the request is subscribed, before the
                    // backend answers.
                    setLoading(true)
                    postViewState(currentViewState().copy(pages = newPages))
                }
                .doAfterTerminate { setLoading(false) }
                .subscribe({}, { onSortError(newState, it) })
        )
    }

    private fun onRenameError(throwable: Throwable) {
        postEvent(Error(throwable))
    }

    private fun onRemoveError(throwable: Throwable) {
        postEvent(Error(throwable))
    }

    /**
     * Restores the state saved before the move and then reports the error.
     */
    private fun onDragError(oldState: StoreEditListPagesViewState, throwable: Throwable) {
        postViewState(oldState)
        postEvent(Error(throwable))
    }

    /**
     * Same as onDragError, but for menu moves: the saved state is posted back before the error.
     */
    private fun onSortError(oldState: StoreEditListPagesViewState, throwable: Throwable) {
        postViewState(oldState)
        postEvent(Error(throwable))
    }

    private fun setLoading(isLoading: Boolean) {
        postEvent(Loading(isLoading))
    }

    /**
     * The actions list is built only when both the title and the page are found, or when none of
     * the given actions is a sort action. For example, with the title at 2, six items and the page
     * at 4, maxIndex is 3 and indexInSection is 1.
     */
    private fun showPageMenu(pageId: String, actions: List<StoreActionEntity>) {
        val currentPages = currentViewState().pages
        val titleItemPosition = currentPages.indexOfLast { it is StoreEditTitleItem }
        val selectedItemPosition = currentPages.indexOfLast { it is StoreEditDragAndDropPageItem && it.id == pageId }
        val isSortActionAvailable = actions.any { it.slug in STORE_SORT_ACTIONS }

        if ((titleItemPosition != -1 && selectedItemPosition != -1) || !isSortActionAvailable) {
            val maxIndex = currentViewState().pages.size - titleItemPosition - 1
            val indexInSection = selectedItemPosition - titleItemPosition - 1
            val actionsList = actionsListProvider.getPagesListActions(actions, indexInSection, maxIndex)
            postEvent(StoreEditListPagesServiceEvent.ShowPageActions(pageId, actionsList))
        }
    }

    /**
     * Returns null past the end of the list or for items that are not page rows.
     */
    private fun pageIdAt(pages: List<AdapterItem>, position: Int): String? {
        return if (position < pages.size) {
            (pages[position] as? StoreEditDragAndDropPageItem)?.id
        } else {
            null
        }
    }

    /**
     * Falls back to a default state before any state has been posted.
     */
    private fun currentViewState() = viewStateProcessor.value
        ?: StoreEditListPagesViewState()

    companion object {
        private const val LOAD_STORE_PAGES_DISPOSE_KEY = "load_store_pages_dispose_key"
        private const val REMOVE_PAGE_DISPOSE_KEY = "remove_page_dispose_key"
        private const val DRAG_AND_DROP_DISPOSE_KEY = "drag_and_drop_dispose_key"
        private const val SORT_PAGE_DISPOSE_KEY = "sort_page_dispose_key"
        private const val PRELOAD_FIELDS_DISPOSE_KEY = "preload_fields_dispose_key"
        private const val STORE_UPDATE_NOTIFIER_DISPOSE_KEY = "store_update_notifier_dispose_key"

        // Slug of the page that opens the basic store info screen instead of the page form.
        private const val STORE_INFO_TYPE_SLUG = "store_info_type"

        // Action slugs handled by onPageAction; any other slug is only logged.
        private const val PAGE_EDIT = "page_edit"
        private const val PAGE_RENAME = "page_rename"
        private const val PAGE_DELETE = "page_delete"
        private const val PAGE_MOVE_UP = "page_move_up"
        private const val PAGE_MOVE_DOWN = "page_move_down"
    }
}
