/*
 * RecyclerView adapter for the action sheet list. Each holder is inflated from
 * action_sheet_component_item and receives both the tap and long-press callbacks, so click
 * handling stays outside the adapter.
 */
package com.selmetec.youla.design.component.action_sheet

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.design.R

internal class ActionSheetAdapter(
    private val layoutInflater: LayoutInflater,
    private var items: List<ActionSheetItem>,
    private val selectListener: (Int, ActionSheetItem) -> Unit,
    private val selectLongListener: (Int, ActionSheetItem) -> Unit
) : RecyclerView.Adapter<ActionSheetViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<ActionSheetItem>) {
        // List equality compares elements, so passing an equal list skips the refresh. Any other
        // list triggers a full notifyDataSetChanged, because no diffing is done.
        if(this.items != items) {
            this.items = items
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ActionSheetViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionSheetViewHolder {
        return ActionSheetViewHolder(
            layoutInflater.inflate(R.layout.action_sheet_component_item, parent, false),
            selectListener, selectLongListener
        )
    }
}
