/*
 * Selector that matches every item, whatever its position, view type or holder.
 */
package com.selmetec.youla.feed.island_decoration

import androidx.recyclerview.widget.RecyclerView

internal class AllViewsSelector : DynamicIslandDecorationConfigurator.Selector {
    override fun isApplicable(position: Int, viewType: Int, viewHolder: RecyclerView.ViewHolder): Boolean = true
}
