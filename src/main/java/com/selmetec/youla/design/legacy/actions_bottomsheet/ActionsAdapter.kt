/*
 * Backs a RecyclerView list of BottomAction rows. setActions replaces the whole list and redraws
 * it. Each row is inflated from item_bottom_action and filled by ActionsVH, and a tap passes that
 * row's action value to the listener.
 */
package com.selmetec.youla.design.legacy.actions_bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.design.R

@Deprecated("use adapter with delegates")
open class ActionsAdapter<T>(var clickListener: ActionClickListener<T>?): RecyclerView.Adapter<ActionsVH<T>>() {

    private val actions = mutableListOf<BottomAction<T>>()

    override fun getItemCount(): Int = actions.size

    fun setActions(actions: List<BottomAction<T>>){
        this.actions.clear()
        this.actions.addAll(actions)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ActionsVH<T>, position: Int) {
        val action = actions[position]
        holder.bindAction(action)

        // Reads clickListener at tap time, so a listener assigned after binding still gets taps;
        // while it is null, taps do nothing.
        holder.itemView.setOnClickListener {
            clickListener?.onActionClick(action.action)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionsVH<T> {
        return ActionsVH(
            LayoutInflater.from(parent.context).inflate(R.layout.item_bottom_action, parent, false)
        )
    }
}
