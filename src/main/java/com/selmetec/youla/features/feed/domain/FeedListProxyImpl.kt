/*
 * Forwards list position queries to an attached FeedListProxy and, as a lifecycle observer, drops
 * that reference on destroy. With nothing attached it reports position data of 0 and 0.
 */
package com.selmetec.youla.features.feed.domain

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selmetec.youla.features.feed.presentation.FeedListProxy
import com.selmetec.youla.nativead.models.ListPositionData

class FeedListProxyImpl : FeedListProxy, DefaultLifecycleObserver {
    private var listProxy: FeedListProxy? = null

    /**
     * A later attach replaces the earlier proxy.
     */
    override fun attach(proxy: FeedListProxy) {
        listProxy = proxy
    }

    override fun getPositionData(): ListPositionData {
        return listProxy
            ?.getPositionData() ?: ListPositionData(0, 0)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Cleared so the attached proxy is not held past the owner's destruction; queries then
        // fall back to 0, 0.
        listProxy = null
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
