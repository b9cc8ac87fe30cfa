/*
 * Contract for filling the feed with products: load fetches one page for the given user, advert
 * config, filter and column mode, and loadById resolves a single product entity.
 */
package com.selmetec.youla.feed.contract

import androidx.annotation.WorkerThread

import com.selmetec.youla.models.ColumnMode
import com.selmetec.youla.models.FeedAdvertConfig
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.models.filter.Filter

import io.reactivex.Single

interface ProductRepository {
    /**
     * Meant for a worker thread, and it declares Exception, so Java callers must catch it.
     */
    @WorkerThread
    @Throws(Exception::class)
    fun load(
        pageNum: Int,
        user: LocalUser?,
        advertConfig: FeedAdvertConfig,
        currentFilter: Filter,
        columnMode: ColumnMode,
        stopPagination: Boolean
    ): Single<Boolean>

    fun loadById(id: String): Single<ProductEntity>
}
