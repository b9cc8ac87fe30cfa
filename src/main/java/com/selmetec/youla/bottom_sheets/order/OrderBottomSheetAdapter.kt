/*
 * Backs the order bottom sheet list: it holds its own copy of order items, inflates one row per
 * item, and gives each row holder the consumer that receives that row's clicks.
 */
package com.selmetec.youla.bottom_sheets.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.core.R
import io.reactivex.functions.Consumer

class OrderBottomSheetAdapter(
    private val consumer: Consumer<OrderBottomSheetItem>,
    private val layoutInflater: LayoutInflater
) : RecyclerView.Adapter<OrderBottomSheetViewHolder>() {

    private val items: MutableList<OrderBottomSheetItem> = mutableListOf()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderBottomSheetViewHolder {
        val itemView = layoutInflater.inflate(R.layout.bottom_sheet_order_item, parent, false)
        return OrderBottomSheetViewHolder(consumer, itemView)
    }

    override fun onBindViewHolder(holder: OrderBottomSheetViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Replaces the whole list but does not notify the RecyclerView, so callers must call
     * notifyDataSetChanged afterwards, as the order dialog does.
     */
    fun setItems(items: List<OrderBottomSheetItem>) {
        this.items.clear()
        this.items.addAll(items)
    }
}
