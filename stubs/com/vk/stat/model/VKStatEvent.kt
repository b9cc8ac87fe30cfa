// Stand-in for the maker's stat SDK base event (com.vk.stat.model.VKStatEvent): not stored at once, not a product event unless a subclass says so.
package com.vk.stat.model

abstract class VKStatEvent : StatEvent {
    override val storeImmediately: Boolean = false
    override val isProductStatEvent: Boolean = false
}
