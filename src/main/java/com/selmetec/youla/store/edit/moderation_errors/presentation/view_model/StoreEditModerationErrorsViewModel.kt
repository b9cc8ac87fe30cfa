/*
 * Drives the store editor's moderation-errors screen. It loads the store's moderation errors, maps
 * them to adapter items plus a text map, and exposes either that list or an empty-state dummy as
 * view state. UI events arrive through accept: Init starts the load and reloads after every store
 * update, clicks on errors become route events to the matching editor, and the dummy button either
 * retries the load or publishes the store draft. Each state change copies the current view state,
 * and each Rx chain is held in disposables under its own key.
 */
package com.selmetec.youla.store.edit.moderation_errors.presentation.view_model

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.qualifier.StoreEditQualifier
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.domain.StoreUpdateNotifier
import com.selmetec.youla.store.common.domain.interactor.StorePagesInteractor
import com.selmetec.youla.store.common.presentation.factory.StoreEmptyItemFactory
import com.selmetec.youla.store.domain.models.AvailableBlockType
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.domain.models.StoreServiceEvent
import com.selmetec.youla.store.edit.moderation_errors.domain.mapper.ModerationErrorsEntityToAdapterItemMapper
import com.selmetec.youla.store.edit.moderation_errors.domain.model.ModerationErrorsEntity
import com.selmetec.youla.store.edit.moderation_errors.presentation.model.StoreEditModerationErrorsUiEvent
import com.selmetec.youla.store.edit.moderation_errors.presentation.view_state.StoreEditModerationErrorsViewState
import com.selmetec.youla.store.info.show_case.domain.interactor.StoreInteractor
import javax.inject.Inject

class StoreEditModerationErrorsViewModel @Inject constructor(
    private val emptyItemFactory: StoreEmptyItemFactory,
    private val storeInteractor: StoreInteractor,
    private val entityMapper: ModerationErrorsEntityToAdapterItemMapper,
    private val schedulersFactory: SchedulersFactory,
    private val storeUpdateNotifier: StoreUpdateNotifier,
    private val storePagesInteractor: StorePagesInteractor,
    @param:StoreEditQualifier private val storeId: String,
    private val resourceProvider: ResourceProvider
) : BaseVm<StoreEditModerationErrorsViewState>() {

    /**
     * Event types not listed here fall through the when and are ignored.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> init()
            is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
            is StoreEditModerationErrorsUiEvent.DummyButtonClick -> onDummyButtonClick()
            is StoreEditModerationErrorsUiEvent.PageErrorClick -> {
                handlePageErrorClick(event.pageId, event.errorSlug)
            }
            is StoreEditModerationErrorsUiEvent.ErrorBlockClick -> handleErrorBlockClick(event)
        }
    }

    /**
     * Loads right away, then reloads on every emission from the store update notifier, which is
     * observed on the main scheduler.
     */
    private fun init() {
        loadModerationErrors()
        disposables.set(
            STORE_UPDATE_NOTIFIER_DISPOSE_KEY,
            storeUpdateNotifier.updates
                .observeOn(schedulersFactory.main)
                .subscribe { reloadOnUpdate() }
        )
    }

    /**
     * This is the shared failure path for both loading and publishing. It sets isError, so the
     * dummy button then retries the load, and it replaces the list with the factory's empty item
     * for this error.
     */
    private fun onError(error: Throwable) {
        postViewState(currentViewState().copy(isError = true))
        postDummyState(emptyItemFactory.getEmptyItem(error))
    }

    /**
     * The texts are posted before the list or dummy is chosen because the empty dummy reads its
     * two strings back through currentTexts. Clearing isError makes the dummy button publish
     * instead of retry.
     */
    private fun onSuccess(state: StoreEditModerationErrorsViewState) {
        postViewState(currentViewState().copy(texts = state.texts, isError = false))

        val items = state.items
        // A null list and an empty list are handled alike: both show the "errors fixed" dummy,
        // whose button republishes the store. A missing text key yields an empty string.
        if (items.isNullOrEmpty()) {
            postDummyState(
                emptyItemFactory.getStoreEditModerationErrorsEmpty(
                    currentTexts()["error_manager_errors_fixed"]
                        .orEmpty(), currentTexts()["error_manager_republish_store"].orEmpty()
                )
            )
        } else {
            postItemsState(items)
        }
    }

    private fun loadModerationErrors() {
        // The load and the mapping to view state run on the work scheduler. The loading flag goes
        // on at subscription and off after either success or error.
        disposables.set(
            LOAD_MODERATION_ERRORS_KEY,
            storeInteractor
                .loadStoreModerationErrors(storeId)
                .map(this::mapEntityToViewState)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { postLoadingState(isLoading = true) }
                .doAfterTerminate { postLoadingState(isLoading = false) }
                .subscribe(this::onSuccess, this::onError)
        )
    }

    /**
     * Publishes the store draft. On success the screen closes and shows a toast; on failure it
     * goes through onError exactly like a failed load.
     */
    private fun publishChanges() {
        disposables.set(
            PUBLISH_CHANGES_KEY,
            storeInteractor
                .publishStoreDraft(storeId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { postLoadingState(isLoading = true) }
                .doAfterTerminate { postLoadingState(isLoading = false) }
                .subscribe(this::onPublishSuccess, this::onError)
        )
    }

    /**
     * The toast text comes from string resources, not from the loaded texts map.
     */
    private fun onPublishSuccess() {
        postEvent(BaseRouteEvent.Back())
        postEvent(Toast(resourceProvider.getString(R.string.store_edit_success)))
    }

    /**
     * Branch order matters. An item of type store_info_type opens basic info even when its block
     * type is known. Otherwise a known block type opens that block's edit form, and UNKNOWN, which
     * the view holder substitutes for a missing type, asks the user to update the app.
     */
    private fun handleErrorBlockClick(event: StoreEditModerationErrorsUiEvent.ErrorBlockClick) {
        when {
            event.type == "store_info_type" -> {
                postEvent(StoreRouteEvent.ShowBasicInfo())
            }
            event.blockType != AvailableBlockType.UNKNOWN -> {
                openEditFormBlock(event.blockId, event.blockType, event.pageId)
            }
            else -> {
                postEvent(StoreServiceEvent.ShowUpdateAppPopup())
            }
        }
    }

    /**
     * Only the slug "title" needs page data preloaded before its editor opens. For example, slug
     * "title" on page p1 preloads p1 and then posts OpenEditPageName(storeId, p1), while slug
     * "description" posts ShowEditFormPage(storeId, p1) at once.
     */
    private fun handlePageErrorClick(pageId: String, errorSlug: String) = when (errorSlug) {
        "title" -> preloadPageAndEdit(pageId)
        else -> {
            postEvent(
                StoreRouteEvent.ShowEditFormPage(
                    storeId,
                    pageId
                )
            )
        }
    }

    private fun openEditFormBlock(blockId: String, blockType: AvailableBlockType, pageId: String) {
        postEvent(
            StoreRouteEvent.ShowEditFormBlock(
                storeId,
                pageId,
                blockId,
                blockType
            )
        )
    }

    /**
     * The editor opens only after the preload completes. A preload failure posts an Error event
     * and opens nothing, and the loading flag stays on while the preload runs.
     */
    private fun preloadPageAndEdit(pageId: String) {
        disposables.set(
            EDIT_PAGE_NAME_KEY,
            storePagesInteractor.preloadPageData(storeId, pageId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { postLoadingState(true) }
                .doAfterTerminate { postLoadingState(false) }
                .subscribe(
                    { openEditPageName(pageId) },
                    { postEvent(Error(it)) }
                )
        )
    }

    private fun openEditPageName(pageId: String) {
        postEvent(StoreRouteEvent.OpenEditPageName(storeId, pageId))
    }

    // After a load error the dummy button retries loading, otherwise it republishes the store
    private fun onDummyButtonClick() = when {
        currentViewState().isError -> loadModerationErrors()
        else -> publishChanges()
    }

    private fun postLoadingState(isLoading: Boolean) {
        postViewState(currentViewState().copy(isLoading = isLoading))
    }

    /**
     * Items and dummy are mutually exclusive: posting one clears the other, here and in
     * postDummyState.
     */
    private fun postItemsState(items: List<AdapterItem>?) {
        postViewState(currentViewState().copy(items = items, dummy = null))
    }

    private fun postDummyState(dummyItem: EmptyDummyItem?) {
        postViewState(currentViewState().copy(items = null, dummy = dummyItem))
    }

    /**
     * Runs inside the load chain, so entityMapper works on the work scheduler. The result carries
     * only items and texts, and onSuccess merges them into the current state.
     */
    private fun mapEntityToViewState(entity: ModerationErrorsEntity): StoreEditModerationErrorsViewState {
        return StoreEditModerationErrorsViewState(
            items = entityMapper.map(entity),
            texts = entity.texts
        )
    }

    /**
     * Reruns the full load for each update, including toggling the loading flag.
     */
    private fun reloadOnUpdate() {
        loadModerationErrors()
    }

    /**
     * Falls back to a default state when none has been posted yet, so the copy-based helpers work
     * before the first load finishes.
     */
    private fun currentViewState() = viewStateProcessor.value ?: StoreEditModerationErrorsViewState()

    private fun currentTexts() = currentViewState().texts

    /**
     * Each kind of Rx operation is held in disposables under its own key.
     */
    companion object {
        private const val LOAD_MODERATION_ERRORS_KEY = "load_moderation_errors_dispose_key"
        private const val PUBLISH_CHANGES_KEY = "publish_changes_dispose_key"
        private const val STORE_UPDATE_NOTIFIER_DISPOSE_KEY = "store_update_notifier_dispose_key"
        private const val EDIT_PAGE_NAME_KEY = "edit_page_name"
    }
}
