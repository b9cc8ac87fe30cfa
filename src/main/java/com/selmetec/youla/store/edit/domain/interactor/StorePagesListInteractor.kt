/*
 * Builds the state for a store's page list by combining the loaded store, its pages, the page
 * actions and a store text, and it applies page removal and reordering. getStorePages loads the
 * store first, then zips a pages snapshot with the text into a Result. removePage deletes a page,
 * runs reloadStore, then loads snapshot, store and text again into a new Result. sortPage moves a
 * page and only reports completion or failure.
 */
package com.selmetec.youla.store.edit.domain.interactor

import com.selmetec.youla.StoreQuery
import com.selmetec.youla.fragment.StoreAction
import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.store.common.data.mapper.StorePageToStorePageEntityMapper
import com.selmetec.youla.store.common.domain.StoreUpdateNotifier
import com.selmetec.youla.store.common.model.StorePageEntity
import com.selmetec.youla.store.data.models.StorePages
import com.selmetec.youla.store.data.repository.StorePageRepository
import com.selmetec.youla.store.data.repository.StoreRepository
import com.selmetec.youla.store.data.repository.reloadStore
import com.selmetec.youla.store.domain.mapper.StoreEditFieldErrorMapper
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class StorePagesListInteractor @Inject constructor(
    private val storeRepository: StoreRepository,
    private val errorMapper: StoreEditFieldErrorMapper,
    private val pageMapper: StorePageToStorePageEntityMapper,
    private val storePageRepository: StorePageRepository,
    private val storeUpdateNotifier: StoreUpdateNotifier
) {
    /**
     * The store must load before the pages and text are requested, and a failure here ends the
     * chain with no Result.
     */
    fun getStorePages(storeId: String): Single<Result> = storeRepository.loadStore(storeId)
        .flatMap { store -> loadStoreWithPages(storeId, store) }

    /**
     * Single.zip emits only after both sources succeed, and an error from either one fails the
     * whole Result.
     */
    private fun loadStoreWithPages(storeId: String, store: StoreQuery.Store): Single<Result> = Single.zip(
        loadPagesSnapshot(storeId),
        storeRepository.getStoreText(storeId, "update_popup_info"),
        { wrapper, emptyPagesMessage ->
            buildResultFromStore(store, wrapper, emptyPagesMessage)
        }
    )

    /**
     * Pages and actions are requested together, and every page entity is mapped with the full
     * action list.
     */
    private fun loadPagesSnapshot(storeId: String): Single<StorePagesSnapshot> {
        val storePages = storeRepository.loadStorePages(storeId)
        val pagesActions = storeRepository.getPagesActions(storeId)

        return Single.zip(
            storePages,
            pagesActions,
            { storePages, actions ->
                storePages.toPagesSnapshot(actions)
            }
        )
    }

    /**
     * Carries the mapped pages together with the add-page flag and page limit from StorePages, so
     * both requests reach zip as one value.
     */
    private class StorePagesSnapshot(
        val pages: List<StorePageEntity>,
        val hasAddPageAction: Boolean,
        val maxPagesCount: Int
    )

    /**
     * The Boolean from reloadStore goes on to reloadAndRefresh, which builds the Result from
     * freshly loaded data whatever that value is.
     */
    fun removePage(storeId: String, pageId: String): Single<Result> =
        storePageRepository.removeStorePage(storeId, pageId)
            .reloadStore(storeRepository, storeUpdateNotifier, storeId)
            .reloadAndRefresh(storeId)

    /**
     * nextPageId may be null and is passed to the repository unchanged. ignoreElement drops the
     * reload's Boolean, so no Result is built, unlike removePage.
     */
    fun sortPage(
        storeId: String,
        pageId: String,
        nextPageId: String?
    ): Completable = storePageRepository
        .updateStorePagePosition(storeId, pageId, nextPageId)
        .reloadStore(storeRepository, storeUpdateNotifier, storeId)
        .ignoreElement()

    // Once the store has been reloaded, fetches pages, store and popup text again to build a fresh result.
    private fun Single<Boolean>.reloadAndRefresh(storeId: String): Single<Result> =
        flatMap { reloadStoreSource(storeId, it) }

    /**
     * Unlike getStorePages, the store is loaded here in parallel with the pages and the text, not
     * before them.
     */
    private fun reloadStoreSource(
        storeId: String,
        storeIsUpdated: Boolean
    ) = Single.zip(
        loadPagesSnapshot(storeId),
        storeRepository.loadStore(storeId),
        storeRepository.getStoreText(storeId, "update_popup_info"),
        { wrapper, store, emptyPagesMessage ->
            buildResultWithStore(wrapper, store, emptyPagesMessage)
        }
    )

    private fun buildResultFromStore(
        store: StoreQuery.Store,
        wrapper: StorePagesSnapshot,
        emptyPagesMessage: String
    ): Result {
        // A null anywhere in this chain gives an empty list, so the count is 0. With three info
        // entries the count is 3.
        val infoErrors =
            store.storeInfo.info
                ?.storeBlock
                ?.errors
                ?.info
                ?.map { errorMapper.apply(it.storeEditFieldError) }
                ?: emptyList()
        val storePages = wrapper.pages
        // errorCnt is treated as 0 when null, so hasError is true only for a count of at least 1.
        return Result(
            infoErrors.size,
            storePages,
            wrapper.hasAddPageAction,
            wrapper.maxPagesCount,
            emptyPagesMessage,
            store.storeInfo.errorCnt.orValue(0) > 0
        )
    }

    private fun buildResultWithStore(
        wrapper: StorePagesSnapshot,
        store: StoreQuery.Store,
        emptyPagesMessage: String
    ): Result {
        // Same derivation as buildResultFromStore; only the order of the parameters differs.
        val infoErrors =
            store.storeInfo.info
                ?.storeBlock
                ?.errors
                ?.info
                ?.map { errorMapper.apply(it.storeEditFieldError) }
                ?: emptyList()
        val pages = wrapper.pages
        return Result(
            infoErrors.size,
            pages,
            wrapper.hasAddPageAction,
            wrapper.maxPagesCount,
            emptyPagesMessage,
            store.storeInfo.errorCnt.orValue(0) > 0
        )
    }

    /**
     * Each page is mapped with the actions, and canAddPages becomes hasAddPageAction.
     */
    private fun StorePages.toPagesSnapshot(pagesActions: List<StoreAction>): StorePagesSnapshot {
        val storePageEntities = pages.map { pageMapper.map(it, pagesActions) }
        return StorePagesSnapshot(storePageEntities, canAddPages, maxPagesCount)
    }

    /**
     * Screen state; infoErrorsCnt counts only the store info errors, while hasError comes from the
     * store's overall errorCnt.
     */
    class Result(
        val infoErrorsCnt: Int,
        val pages: List<StorePageEntity>,
        val hasAddPageAction: Boolean,
        val maxPageCount: Int,
        val emptyPagesMessage: String,
        val hasError: Boolean
    )
}
