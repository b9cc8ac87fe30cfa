/*
 * Shows a list of ActionMenuItem in a RecyclerView and adds one spacer row after the last item.
 * Each row's viewType selects a view holder. Assigning menu diffs the old list against the new
 * one, so the adapter dispatches targeted updates instead of a full refresh. All holders except
 * the spacer get the shared click listener, and only OtherActionViewHolder also gets onboarding.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

internal class ActionMenuAdapter(
    private val listener: MenuClickListener,
    private val onboarding: MenuOnboarding
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var menu: List<ActionMenuItem> = emptyList()
        set(value) {
            // The diff must be computed from the old field before it is overwritten. It runs on
            // the calling thread.
            val diff = DiffUtil.calculateDiff(ActionMenuDiffUtil(field, value))
            field = value
            // Dispatch comes after the assignment because the notifications it sends rebind rows,
            // and those rows read menu.
            diff.dispatchUpdatesTo(this@ActionMenuAdapter)
        }

    // One extra trailing item for the empty space at the end
    override fun getItemCount(): Int = menu.size + 1

    override fun getItemViewType(position: Int): Int {
        // The spacer sits at position menu.size. For a 3-item menu, position 3 gets type 10.
        if (position >= menu.size) return 10
        return menu[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The spacer has no item, so there is nothing to bind.
        if (position >= menu.size) return
        // Each cast uses as?, so a holder of an unexpected type is left unbound instead of
        // throwing.
        when (val item = menu[position]) {
            is ActionMenuItem.Header -> (holder as? UnifiedMenuHeaderViewHolder)?.bind(item)
            is ActionMenuItem.Recommendations -> (holder as? RecommendationsViewHolder)?.bind(item)
            is ActionMenuItem.HorizontalActions -> (holder as? UnifiedHorizontalActionsViewHolder)?.bind(item)
            is ActionMenuItem.OtherActions -> (holder as? OtherActionViewHolder)?.bind(item)
            is ActionMenuItem.Banner -> (holder as? PersonalBannerViewHolder)?.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            10 -> EmptySpaceViewHolder(inflater, parent)
            0 -> UnifiedMenuHeaderViewHolder(listener, inflater, parent)
            1 -> RecommendationsViewHolder(listener, inflater, parent)
            2 -> UnifiedHorizontalActionsViewHolder(listener, inflater, parent)
            3 -> OtherActionViewHolder(listener, onboarding, inflater, parent)
            // Only types 0 to 4 and the spacer's 10 are known. Any other viewType throws.
            4 -> PersonalBannerViewHolder(listener, parent.context)
            else -> throw IllegalStateException()
        }
    }
}
