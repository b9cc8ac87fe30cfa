/*
 * Coordinates store page operations across the page, store and block repositories. Create, update
 * and remove call the page repository and then chain reloadStore with the store repository, the
 * update notifier and the same store id. A single-page read loads the store first, then zips the
 * page, the pages actions and the page blocks into one mapped entity. The list read maps each page
 * without actions or blocks.
 */
package com.selmetec.youla.store.common.domain.interactor

import com.selmetec.youla.StoreQuery
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.store.common.data.mapper.StorePageToStorePageEntityMapper
import com.selmetec.youla.store.common.domain.StoreUpdateNotifier
import com.selmetec.youla.store.common.model.StorePageEntity
import com.selmetec.youla.store.common.provider.StoreEditActionsListProvider
import com.selmetec.youla.store.data.models.StorePages
import com.selmetec.youla.store.data.repository.StoreBlockRepository
import com.selmetec.youla.store.data.repository.StorePageRepository
import com.selmetec.youla.store.data.repository.StoreRepository
import com.selmetec.youla.store.data.repository.reloadStore
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import javax.inject.Inject

class StorePagesInteractor @Inject constructor(
        private val pageRepository: StorePageRepository,
        private val storeRepository: StoreRepository,
        private val blockRepository: StoreBlockRepository,
        private val pageMapper: StorePageToStorePageEntityMapper,
        private val updateNotifier: StoreUpdateNotifier,
        private val actionsListProvider: StoreEditActionsListProvider
) {

    fun createStorePage(storeId: String, name: String): Single<String> {
        // orEmpty turns a null id from the repository into an empty string, so the Single can emit
        // a non-null String.
        return pageRepository.createStorePage(storeId, name).map { it.orEmpty() }
                .reloadStore(storeRepository, updateNotifier, storeId)
    }

    fun removeStorePage(storeId: String, pageId: String): Completable {
        return pageRepository.removeStorePage(storeId, pageId)
                .reloadStore(storeRepository, updateNotifier, storeId)
                .ignoreElement()
    }

    fun updateStorePage(storeId: String, pageId: String, name: String): Single<String> {
        return pageRepository.updateStorePage(storeId, pageId, name).map { it.orEmpty() }
                .reloadStore(storeRepository, updateNotifier, storeId)
    }

    fun getStorePage(storeId: String, pageId: String): Single<Optional<StorePageEntity>> {
        // The page data is requested only after loadStore succeeds. A failed store load fails the
        // returned Single before any of the three page requests start.
        return storeRepository.loadStore(storeId)
                .flatMap { combinePageData(storeId, pageId, it) }
    }

    fun loadStorePagesList(storeId: String): Single<List<StorePageEntity>> {
        return storeRepository.loadStorePages(storeId)
                .map(this::mapPagesToEntities)
    }

    fun preloadPageData(storeId: String, pageId: String): Completable {
        // The two loads run in sequence: the fields load starts only after the page Single
        // succeeds, and an error in either one ends the Completable with that error.
        return getStorePage(storeId, pageId).ignoreElement()
                .andThen(storeRepository.loadStorePageFields(storeId).ignoreElement())
    }

    private fun combinePageData(storeId: String, pageId: String, store: StoreQuery.Store): SingleSource<Optional<StorePageEntity>> {
        // Single.zip subscribes to all three sources and calls the combiner once each has emitted;
        // an error from any one fails the zip. A null page.t produces an empty Optional rather
        // than an error.
        return Single.zip(
                storeRepository.loadStorePage(storeId, pageId),
                storeRepository.getPagesActions(storeId),
                blockRepository.loadStorePageBlocks(storeId, pageId),
                { page, actions, blocks ->
                    Optional(
                            page.t?.let { storePage ->
                                pageMapper.map(
                                        storePage.copy(actions = storePage.actions),
                                        actionsListProvider.getCurrentPageActions(actions),
                                        blocks
                                )
                            }
                    )
                }
        )
    }

    private fun mapPagesToEntities(pages: StorePages): List<StorePageEntity> {
        // List entries get empty actions and blocks lists, so these entities carry page data only;
        // getStorePage is the path that fills them in.
        return pages.pages.map { pageMapper.map(it, emptyList(), emptyList()) }
    }
}
