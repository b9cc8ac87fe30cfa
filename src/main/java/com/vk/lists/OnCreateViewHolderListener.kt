/*
 * Single-method callback that receives a newly created RecyclerView view holder.
 */
package com.vk.lists

import androidx.recyclerview.widget.RecyclerView

public fun interface OnCreateViewHolderListener {
    fun onViewHolderCreated(vh: RecyclerView.ViewHolder)
}
