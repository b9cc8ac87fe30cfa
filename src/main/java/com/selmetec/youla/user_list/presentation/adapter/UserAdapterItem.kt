/*
 * Holds the data for one user row; rows count as the same item when their ids match, and as
 * unchanged when all fields are equal.
 */
package com.selmetec.youla.user_list.presentation.adapter

import com.selmetec.youla.models.AdapterItem

data class UserAdapterItem constructor(
    val id: String,
    val avatarUrl: String,
    val name: String,
    val isBlocked: Boolean,
    val isSubscribed: Boolean?
) : AdapterItem {
    override fun itemsTheSame(item: AdapterItem) = item is UserAdapterItem && id == item.id

    /**
     * The data class equality compares all five properties, so a change to isBlocked or
     * isSubscribed alone marks the row as changed.
     */
    override fun contentsTheSame(item: AdapterItem) = item is UserAdapterItem && this == item
}
