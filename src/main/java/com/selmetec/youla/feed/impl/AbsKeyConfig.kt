/*
 * Base for feed key configs. At construction it fills the allowed keys from Product.KEY_SET and
 * AllowedKeyExtender.productKeys. It keeps a flag that turns data updates on and off and gives
 * defaults for the sort order and the loading time key. Subclasses supply the navigation proxy and
 * configId.
 */
package com.selmetec.youla.feed.impl

import android.app.Application

import com.selmetec.youla.R
import com.selmetec.youla.database.DIRECTION
import com.selmetec.youla.database.SortOrder
import com.selmetec.youla.database.models.FeedItem
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.feed.SearchLoadingLock
import com.selmetec.youla.feed.contract.FilterNavigationProxy
import com.selmetec.youla.feed.contract.KeyConfig
import com.selmetec.youla.requests.AllowedKeyExtender

import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean

abstract class AbsKeyConfig(
        application: Application
) : KeyConfig {

    /**
     * Created on first access; after that, every read returns the same lock for this config.
     */
    protected val searchLoadingLock: SearchLoadingLock by lazy { SearchLoadingLock() }
    /**
     * Starts true, so a new config listens to updates until lockDataUpdates is called.
     */
    private val listenDataUpdates = AtomicBoolean(true)
    override val allowedKeys = HashSet<String>()

    /**
     * A new SortOrder is built on every read, ordering this config's feed items by fi_offset
     * ascending.
     */
    override val sortOrder: SortOrder get() {
        return SortOrder().apply { addBy(FeedItem.getTableName(this@AbsKeyConfig), "fi_offset", DIRECTION.ASC) }
    }

    override fun listenDataUpdates(): Boolean {
        return listenDataUpdates.get()
    }

    override fun lockDataUpdates() {
        listenDataUpdates.set(false)
    }

    override fun unlockDataUpdates() {
        listenDataUpdates.set(true)
    }

    init {
        val promotedTitle = application.resources.getString(R.string.roubles_short)
        allowedKeys.addAll(Product.KEY_SET)
        allowedKeys.addAll(AllowedKeyExtender.productKeys)
    }

    override val filterNavigationProxy: FilterNavigationProxy
        get() = getNavigationProxy()

    protected abstract fun getNavigationProxy(): FilterNavigationProxy

    /**
     * With configId "CONFIG_ID_BUNDLES_FEED" this yields "loading_time_CONFIG_ID_BUNDLES_FEED".
     */
    override val loadingTimeKey: String get() {
        return "loading_time_${configId}"
    }
}
