/*
 * Base KeyConfig that provides shared feed state: an atomic switch gating data updates, a lazily
 * created SearchLoadingLock for subclasses, a slot for the active HomeVM, and filter navigation
 * routed to a proxy the subclass supplies.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.features.feed.presentation.HomeVM
import com.selmetec.youla.features.feed.presentation.SearchLoadingLock
import java.util.concurrent.atomic.AtomicBoolean

abstract class AbsKeyConfig : KeyConfig {

    private val dataUpdatesEnabled = AtomicBoolean(true)

    /**
     * Built on first access and then reused for the life of this config.
     */
    protected val searchLoadingLock: SearchLoadingLock by lazy { createSearchLoadingLock() }

    override val filterNavigationProxy: FilterNavigationProxy
        get() = navigationProxy

    override var activeVm: HomeVM? = null

    /**
     * Открытие партнерской ссылки
     * true -- открывать ссылку во встроеном в приложение браузере WebView
     * false -- открывать ссылку через интент
     */
    override val openPartnerLinkInWebView: Boolean = false

    /**
     * Updates are on by default; lockDataUpdates turns them off until unlockDataUpdates, and
     * because this is a flag, not a counter, the last call wins.
     */
    override fun listenDataUpdates(): Boolean = dataUpdatesEnabled.get()
    override fun lockDataUpdates() { dataUpdatesEnabled.set(false) }
    override fun unlockDataUpdates() { dataUpdatesEnabled.set(true) }

    protected abstract val navigationProxy: FilterNavigationProxy

    private fun createSearchLoadingLock(): SearchLoadingLock {
        return SearchLoadingLock()
    }
}
