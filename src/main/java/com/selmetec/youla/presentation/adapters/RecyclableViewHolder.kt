package com.selmetec.youla.presentation.adapters

/**
 * These are hooks that an adapter can forward from RecyclerView's recycled and failed-to-recycle
 * callbacks.
 */
interface RecyclableViewHolder {

    fun onViewRecycled()

    fun onFailedToRecycle(willRecycle: Boolean)
}
