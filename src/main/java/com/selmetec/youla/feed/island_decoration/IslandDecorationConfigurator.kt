package com.selmetec.youla.feed.island_decoration

import androidx.recyclerview.widget.RecyclerView

interface IslandDecorationConfigurator {

    val cornerFillColor: Int

    /**
     * Returning null gives the item no offsets and no background, and it gets no corner fill
     * either.
     */
    fun getItem(position: Int, viewType: Int, viewHolder: RecyclerView.ViewHolder): IslandDecorationItem?

    interface Modifier {
        fun modify(item: IslandDecorationItem, position: Int, viewType: Int, viewHolder: RecyclerView.ViewHolder)
    }
}
