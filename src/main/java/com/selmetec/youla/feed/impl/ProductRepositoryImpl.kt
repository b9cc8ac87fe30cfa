/*
 * Loads one feed page as a Single. On page 0 it first clears the promoted ids, native ads, stored
 * rows and the saved search id. It then fetches the page through the network delegate, keeps any
 * search_id from the response meta, saves the page through the db delegate and asks the ad manager
 * for as many native ads as the save reports. The emitted Boolean is true when pagination is
 * stopped or when no product was saved.
 */
package com.selmetec.youla.feed.impl

import android.content.ContentResolver

import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.analitycs.holder.OffsetMapHolder
import com.selmetec.youla.analitycs.holder.SearchIdHolder
import com.selmetec.youla.feed.contract.KeyConfig
import com.selmetec.youla.feed.contract.ProductRepository
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.models.ColumnMode
import com.selmetec.youla.models.FeedAdvertConfig
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.models.filter.Filter
import com.selmetec.youla.nativead.manager.NativeAdManager
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.repository.impl.ProductDbRepository

import io.reactivex.Single

import java.util.Collections
import java.util.HashSet

import org.json.JSONObject

class ProductRepositoryImpl(
    private val config: KeyConfig,
    requestManager: YRequestManager,
    pixelEngine: PixelEngine,
    private val settingsProvider: SettingsProvider,
    private val contentResolver: ContentResolver,
    private val nativeAdManager: NativeAdManager,
    private val searchIdHolder: SearchIdHolder,
    private val offsetMapHolder: OffsetMapHolder,
    private val productDbRepository: ProductDbRepository
) : ProductRepository {
    private val netDelegate: ProductNetDelegate
    private val dbDelegate: ProductDbDelegate
    /**
     * One synchronized set is handed to both delegates, so ids recorded by one are visible to the
     * other; load clears it on page 0.
     */
    private val promotedIds: MutableSet<String> = Collections.synchronizedSet(HashSet())

    init {
        netDelegate = ProductNetDelegate(requestManager, promotedIds)
        dbDelegate = ProductDbDelegate(
            config,
            contentResolver,
            pixelEngine,
            requestManager.gson,
            promotedIds,
            offsetMapHolder
        )
    }

    override fun load(
        pageNum: Int,
        user: LocalUser?,
        advertConfig: FeedAdvertConfig,
        currentFilter: Filter,
        columnMode: ColumnMode,
        stopPagination: Boolean
    ): Single<Boolean> {
        return Single.fromCallable {
            // Stopping pagination skips every reset, request and save and emits true, the same
            // value as a page that saved nothing.
            if (stopPagination) return@fromCallable true
            // The resets run before the network call, so page 0 replaces earlier content instead
            // of adding to it.
            if (isFirstPage(pageNum)) {
                promotedIds.clear()
                nativeAdManager.clear()
            }
            if (isFirstPage(pageNum)) {
                dbDelegate.clearAll()
                searchIdHolder.remove(config.searchIdKey)
            }

            // The page size is read from settings on every call, so a changed setting applies from
            // the next page.
            val result = netDelegate.load(
                pageNum,
                settingsProvider.getFeedPageSize(),
                currentFilter,
                columnMode
            )

            //save search_id to the holder
            result.meta?.let { parseSearchId(it) }?.let { searchId ->
                searchIdHolder.set(config.searchIdKey, searchId)
            }

            val dbInsertResult = dbDelegate.savePage(
                result,
                advertConfig,
                pageNum,
                user?.options?.isNativeAdvertismentEnabled ?: false
            )

            // The number of ads to load comes from the save result.
            nativeAdManager.loadMore(dbInsertResult.numAdvertToLoad)

            // For example, a page that saves 0 products yields true, while one that saves 20
            // yields false.
            dbInsertResult.numSavedProducts == 0
        }
    }

    private fun parseSearchId(meta: JSONObject): String? {
        // The isNull check makes a missing key or a JSON null give null, where optString alone
        // would return a string, so the holder keeps no placeholder id.
        return if (meta.isNull("search_id")) null else meta.optString("search_id")
    }

    override fun loadById(id: String): Single<ProductEntity> {
        return productDbRepository.loadById(id)
    }

    private fun isFirstPage(pageNum: Int): Boolean {
        // Page numbers start at 0, so only page 0 triggers the resets in load.
        return pageNum == 0
    }
}
