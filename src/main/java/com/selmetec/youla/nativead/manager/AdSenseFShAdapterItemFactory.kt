package com.selmetec.youla.nativead.manager

import com.selmetec.youla.presentation.model.YAdapterItem
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

/**
 * By default an instance of [AdSenseFShAdapterItemFactory] is stateful,
 * that means that there is an internal counter which is incremented for ad items,
 * and in this case, we can predict ids for ad items.
 */
class AdSenseFShAdapterItemFactory @Inject constructor() {
    private val idSequence = AtomicInteger(1)

    fun create(query: String): YAdapterItem.AdSenseFShAdvertItem? {
        // An empty query yields no item and does not consume an id, so ids of created items stay
        // consecutive.
        if (query.isEmpty()) {
            return null
        }
        return YAdapterItem.AdSenseFShAdvertItem(query, idSequence.getAndIncrement())
    }

    fun reset() {
        // The next created item gets id 1 again.
        idSequence.set(1)
    }
}
