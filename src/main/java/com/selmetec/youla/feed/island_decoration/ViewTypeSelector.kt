/*
 * Selector that matches items by view type, ignoring position and holder.
 */
package com.selmetec.youla.feed.island_decoration

import androidx.recyclerview.widget.RecyclerView

internal class ViewTypeSelector(
        private val viewTypes: List<Int>
) : DynamicIslandDecorationConfigurator.Selector {
    override fun isApplicable(position: Int, viewType: Int, viewHolder: RecyclerView.ViewHolder): Boolean {
        // An empty list matches nothing.
        return viewType in viewTypes
    }
}
