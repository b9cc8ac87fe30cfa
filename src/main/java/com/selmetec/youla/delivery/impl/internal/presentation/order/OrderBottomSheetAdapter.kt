/*
 * Feeds order options to a RecyclerView, inflating one row layout per holder and handing every
 * holder the same consumer for taps.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.delivery.api.model.OrderBottomSheetItem
import com.selmetec.youla.delivery.impl.R
import io.reactivex.functions.Consumer

internal class OrderBottomSheetAdapter(
    private val consumer: Consumer<OrderBottomSheetItem>,
    private val layoutInflater: LayoutInflater
) : RecyclerView.Adapter<OrderBottomSheetViewHolder>() {
    private val items: MutableList<OrderBottomSheetItem> = mutableListOf()
    override fun getItemCount(): Int = items.size

    /**
     * Replaces the adapter's own list with a copy of the given items. It doesn't notify the view,
     * so callers must do that, as OrderBottomSheetDialog.setItems does.
     */
    fun setItems(items: List<OrderBottomSheetItem>) {
        this.items.clear()
        this.items.addAll(items)
    }

    override fun onBindViewHolder(holder: OrderBottomSheetViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderBottomSheetViewHolder {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_order_item, parent, false)
        return OrderBottomSheetViewHolder(consumer, view)
    }
}
