// Stand-in for the maker's stat SDK base event (com.vk.stat.model.VKStatEvent): not stored at once unless set so, not a product event unless a subclass says so.
package com.vk.stat.model

abstract class VKStatEvent : StatEvent {
    private var storeImmediatelyFlag: Boolean = false

    override val storeImmediately: Boolean get() = storeImmediatelyFlag
    override val isProductStatEvent: Boolean = false

    /** Asks the storage to write this event at once instead of batching it. */
    fun setStoreImmediately(value: Boolean) {
        storeImmediatelyFlag = value
    }
}
