/*
 * Lifecycle-aware feed list contract that attaches to another proxy and reports its current list
 * position data.
 */
package com.selmetec.youla.features.feed.presentation

import androidx.lifecycle.LifecycleObserver
import com.selmetec.youla.nativead.models.ListPositionData

interface FeedListProxy: LifecycleObserver {
    fun attach(proxy: FeedListProxy)
    fun getPositionData(): ListPositionData
}
