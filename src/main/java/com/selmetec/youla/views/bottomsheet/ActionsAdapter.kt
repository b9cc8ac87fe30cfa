/*
 * Shows a replaceable list of BottomAction rows, each inflated from item_bottom_action and filled
 * by ActionsVH. A tap on a row passes that row's action value to the listener.
 */
package com.selmetec.youla.views.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R

open class ActionsAdapter<T : Any>(
    var clickListener: ActionClickListener<T>?
) : RecyclerView.Adapter<ActionsVH<T>>() {

    private val data = mutableListOf<BottomAction<T>>()

    /**
     * Replaces the whole list and redraws every row; the entries are copied, so later edits to the
     * caller's list are not seen.
     */
    fun setActions(actions: List<BottomAction<T>>) {
        data.clear()
        data.addAll(actions)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionsVH<T> =
        ActionsVH(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_bottom_action,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ActionsVH<T>, position: Int) {
        val action = data[position]
        holder.bindAction(action)
        // The listener is read when the tap happens, so reassigning clickListener affects rows
        // already bound; when it is null, taps do nothing.
        holder.itemView.setOnClickListener {
            clickListener?.onActionClick(action.action)
        }
    }

    override fun getItemCount(): Int = data.size

}
