package com.selmetec.youla.feed.contract

import androidx.lifecycle.LifecycleObserver

import com.selmetec.youla.nativead.models.ListPositionData

/**
 * Обеспечивает взаимодействие между фрагментом списка объявлений и его контроллером.
 */
interface FeedListProxy : LifecycleObserver {
    fun attach(proxy: FeedListProxy)
    /**
     * Nullable, so callers must handle absent position data.
     */
    fun getPositionData(): ListPositionData?
}
