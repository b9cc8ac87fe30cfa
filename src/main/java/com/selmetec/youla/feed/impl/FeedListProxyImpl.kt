/*
 * Relays position-data requests to a delegate attached later, and releases that delegate when the
 * observed lifecycle is destroyed.
 */
package com.selmetec.youla.feed.impl

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selmetec.youla.feed.contract.FeedListProxy
import com.selmetec.youla.nativead.models.ListPositionData

class FeedListProxyImpl : FeedListProxy, DefaultLifecycleObserver {

    private var proxy: FeedListProxy? = null

    override fun attach(proxy: FeedListProxy) {
        this.proxy = proxy
    }

    /**
     * Before attach or after onDestroy, this falls back to ListPositionData(0, 0).
     */
    override fun getPositionData(): ListPositionData = proxy?.getPositionData() ?: ListPositionData(0, 0)

    override fun onDestroy(owner: LifecycleOwner) {
        proxy = null
    }
}
