/*
 * Wraps another selector and matches exactly the items that selector rejects.
 */
package com.selmetec.youla.feed.island_decoration

import androidx.recyclerview.widget.RecyclerView

internal class InverseSelector(
        private val selector: DynamicIslandDecorationConfigurator.Selector
) : DynamicIslandDecorationConfigurator.Selector {
    override fun isApplicable(position: Int, viewType: Int, viewHolder: RecyclerView.ViewHolder): Boolean {
        // Arguments pass through unchanged; only the result is negated.
        return !selector.isApplicable(position, viewType, viewHolder)
    }
}
