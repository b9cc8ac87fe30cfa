/*
 * Wraps store page mutations from StoreApi in Single results, writes any page the server returns
 * into StoreCache, and turns error payloads into exceptions. Create and update follow the same
 * path: read the page result, map validation errors through StoreValidationErrorMapper, cache the
 * returned page, then either throw StoreFieldErrorException or
 * StorePremoderationIllegalStateException, or emit the page id. Removal drops the cached page only
 * when the server confirms the delete. Repositioning replaces the cached page list with the
 * server's new ordering. Premoderation only maps the response and leaves the cache alone.
 */
package com.selmetec.youla.store.data.repository

import com.selmetec.youla.UpdateStorePagePositionMutation
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.fragment.StorePage
import com.selmetec.youla.fragment.StorePageResult
import com.selmetec.youla.store.data.api.StoreApi
import com.selmetec.youla.store.data.cache.StoreCache
import com.selmetec.youla.store.data.exception.StoreFieldErrorException
import com.selmetec.youla.store.data.exception.StorePremoderationIllegalStateException
import com.selmetec.youla.store.data.mapper.StorePremoderateDataMapper
import com.selmetec.youla.store.data.mapper.StoreValidationErrorMapper
import io.reactivex.Single
import javax.inject.Inject

class StorePageRepository @Inject constructor(
    private val api: StoreApi,
    private val cache: StoreCache,
    private val premoderateDataMapper: StorePremoderateDataMapper,
    private val validationErrorMapper: StoreValidationErrorMapper
) {

    /**
     * Creates store page.
     * @return created store page id
     */
    fun createStorePage(storeId: String, title: String): Single<String?> =
        api.createStorePage(storeId, title)
            .map { data ->
                val result = data.store?.createPage?.storePageResult
                val invalidStoreData = result?.invalidStoreData
                val fieldError: Map<String, FieldError>? = result?.validationError?.let {
                    validationErrorMapper.apply(it)
                }
                // The page is cached before the error checks below, so a response that carries
                // both a page and an error still updates the cache before the Single fails.
                val page = result?.storePage
                if (page != null)
                    cache.setPage(storeId, page)
                // Emits null when the store, createPage or page result is missing, but "" when the
                // result exists without a page, because getPageId falls back to an empty string.
                val pageId: String? = data.store?.createPage?.storePageResult?.getPageId()
                // Validation errors win over invalidStoreData: if both are present, only
                // StoreFieldErrorException is thrown.
                when {
                    fieldError != null -> {
                        throw StoreFieldErrorException(fieldError)
                    }
                    invalidStoreData != null -> {
                        throw StorePremoderationIllegalStateException(invalidStoreData.message)
                    }
                    else -> return@map pageId
                }
            }

    /**
     * Premoderates a store page field and returns its [FieldError], if any.
     */
    fun premodarateStorePageField(
        storeId: String,
        fieldName: String,
        fieldValue: String
    ): Single<Optional<FieldError>> =
        api.premodarateStorePageField(storeId, fieldName, fieldValue)
            .map { data ->
                val apply = premoderateDataMapper.map(data.store?.premoderatePageField?.storePremoderationResult)
                // A missing premoderation result is passed to the mapper as null, and its output
                // is emitted unchanged.
                return@map apply
            }

    /**
     * A null deletePage counts as false, so the cached page is kept unless the server explicitly
     * reports success.
     */
    fun removeStorePage(storeId: String, pageId: String): Single<Boolean> {
        return api.removeStorePage(storeId, pageId)
            .map { it.store?.deletePage ?: false }
            .doOnSuccess { deleted ->
                if (deleted)
                    cache.removePage(storeId, pageId)
            }
    }

    /**
     * Updates store page.
     * @return updated store page id
     */
    fun updateStorePage(storeId: String, pageId: String, title: String): Single<String?> =
        api.updateStorePage(storeId, pageId, title)
            .map { data ->
                val result = data.store?.updatePage?.storePageResult
                val invalidStoreData = result?.invalidStoreData
                val fieldError = result?.validationError?.let {
                    validationErrorMapper.apply(it)
                }
                // Same order as createStorePage: the page is cached first, and then the errors are
                // checked with validation errors taking priority.
                val page = result?.storePage
                if (page != null)
                    cache.setPage(storeId, page)
                // This is null when the result is absent and "" when the result has no page.
                val updatedPageId = data.store?.updatePage?.storePageResult?.getPageId()
                when {
                    fieldError != null -> {
                        throw StoreFieldErrorException(fieldError)
                    }
                    invalidStoreData != null -> {
                        throw StorePremoderationIllegalStateException(invalidStoreData.message)
                    }
                    else -> return@map updatedPageId
                }
            }

    /**
     * The server's full page list replaces the cached list only on success. If extractUpdatedPages
     * throws, the error reaches subscribers and the cache is untouched.
     */
    fun updateStorePagePosition(storeId: String, pageId: String,
                                nextPageId: String?): Single<List<StorePage>> {
        return api.updateStorePagePosition(storeId, pageId, nextPageId)
            .map { data -> data.extractUpdatedPages() }
            .doOnSuccess {
                cache.setStorePages(storeId, it)
            }
    }

    /**
     * This is declared on a nullable receiver, but the callers use a safe call, so a null result
     * never reaches it.
     */
    private fun StorePageResult?.getPageId(): String {
        return this?.storePage?.id ?: ""
    }

    companion object {
        /**
         * A returned page list wins even when error fields are also set. Otherwise
         * invalidStoreData, then validationError, supplies the message, and error() throws
         * IllegalStateException. A missing store or result also ends in "Empty data".
         */
        private fun UpdateStorePagePositionMutation.Data.extractUpdatedPages(): List<StorePage> =
            this.store?.updatePagePosition?.storePagesResult?.let { result ->
                val pages = result.storePages?.pages
                    ?.map { it.storePage }
                val invalidStoreData = result.invalidStoreData
                val validationError = result.validationError
                if (pages != null) {
                    return@let pages
                } else if (invalidStoreData != null) {
                    error(invalidStoreData.message)
                } else if (validationError != null) {
                    error(validationError.message)
                } else {
                    error("Empty data")
                }
            } ?: error("Empty data")
    }

}
