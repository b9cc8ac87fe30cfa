/*
 * Lists ActionsBottomSheetItem rows from bottom_sheet_actions_item. It hands the same consumer to
 * every view holder, so a tapped row pushes its item into it.
 */
package com.selmetec.youla.design.legacy.bottomsheet.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.design.R
import io.reactivex.functions.Consumer

class ActionsBottomSheetAdapter(
    private val consumer: Consumer<ActionsBottomSheetItem>,
    private val layoutInflater: LayoutInflater
) : RecyclerView.Adapter<ActionsBottomSheetViewHolder>() {
    private val items = ArrayList<ActionsBottomSheetItem>()

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the list without notifying RecyclerView, so the caller must call
     * notifyDataSetChanged afterwards, as ActionsBottomSheetDialog.setItems does.
     */
    fun setItems(items: List<ActionsBottomSheetItem>) {
        this.items.clear()
        this.items.addAll(items)
    }

    override fun onBindViewHolder(holder: ActionsBottomSheetViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionsBottomSheetViewHolder {
        return ActionsBottomSheetViewHolder(
            consumer,
            layoutInflater.inflate(R.layout.bottom_sheet_actions_item, parent, false)
        )
    }
}
