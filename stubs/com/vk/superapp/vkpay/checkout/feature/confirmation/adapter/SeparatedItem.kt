// Stand-in for the maker's SuperApp SDK VK Pay confirmation-list separated row (a confirmation row that chooses the separator drawn under it; not the methods list's SeparatedItem).
package com.vk.superapp.vkpay.checkout.feature.confirmation.adapter

import com.vk.core.ui.adapter_delegate.ListItem

internal interface SeparatedItem : ListItem {
    /** The kind of separator under the row at [position]. */
    fun getSeparatorType(position: Int): Int
}
