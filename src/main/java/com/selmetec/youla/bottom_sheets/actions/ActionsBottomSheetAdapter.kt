/*
 * Supplies the rows of an actions bottom sheet: each row is inflated from the item layout and
 * bound to one ActionsBottomSheetItem, and every holder shares the consumer, so a tapped row hands
 * its item to it.
 */
package com.selmetec.youla.bottom_sheets.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.core.R
import io.reactivex.functions.Consumer

class ActionsBottomSheetAdapter(
        private val consumer: Consumer<ActionsBottomSheetItem>,
        private val layoutInflater: LayoutInflater
) : RecyclerView.Adapter<ActionsBottomSheetViewHolder>() {
    private val items = ArrayList<ActionsBottomSheetItem>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionsBottomSheetViewHolder {
        return ActionsBottomSheetViewHolder(consumer,
                layoutInflater.inflate(R.layout.bottom_sheet_actions_item, parent, false))
    }

    override fun onBindViewHolder(holder: ActionsBottomSheetViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Replaces the whole list without notifying the RecyclerView, so callers must call
     * notifyDataSetChanged afterwards.
     */
    fun setItems(items: List<ActionsBottomSheetItem>) {
        this.items.clear()
        this.items.addAll(items)
    }
}
