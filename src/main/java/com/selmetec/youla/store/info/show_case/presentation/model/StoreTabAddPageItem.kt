/*
 * Represents a single "add page" row in an adapter list. Every instance equals every other, so
 * equality, the hash and both diff checks depend only on the type.
 */
package com.selmetec.youla.store.info.show_case.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

class StoreTabAddPageItem : AdapterItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StoreTabAddPageItem) return false

        return true
    }

    /**
     * Hashes the class object, so all instances share one hash code, which keeps hashCode
     * consistent with an equals that accepts any instance of this type.
     */
    override fun hashCode(): Int {
        return StoreTabAddPageItem::class.java.hashCode()
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is StoreTabAddPageItem
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }
}
