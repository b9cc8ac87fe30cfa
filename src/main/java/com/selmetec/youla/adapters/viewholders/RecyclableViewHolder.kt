package com.selmetec.youla.adapters.viewholders

/**
 * These are callbacks for holders that must react to RecyclerView recycling.
 */
interface RecyclableViewHolder {

    /**
     * This method is called when ViewHolder is recycled inside RecyclerView
     * */
    fun onViewRecycled()

    /**
     * This method is called when ViewHolder failed to be recycled
     * */
    fun onFailedToRecycle(willRecycle: Boolean)

}
