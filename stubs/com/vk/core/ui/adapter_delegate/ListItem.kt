// Stand-in for the maker's core UI delegation-adapter row model (com.vk.core.ui.adapter_delegate.ListItem): a row of a DiffUtilDelegationAdapter.
package com.vk.core.ui.adapter_delegate

interface ListItem {
    /** Rows of equal id are the same row; by default rows are compared by equality. */
    fun getItemId(): Long = hashCode().toLong()
}
