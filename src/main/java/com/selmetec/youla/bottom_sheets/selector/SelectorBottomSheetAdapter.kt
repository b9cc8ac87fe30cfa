/*
 * Generic list adapter for the selector bottom sheet. Each row shows a title and a selection mark,
 * and tapping a row sends its payload of type P, not the row itself, to the consumer. Unlike the
 * order adapter, it refreshes the RecyclerView itself when the items are replaced.
 */
package com.selmetec.youla.bottom_sheets.selector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.core.R
import io.reactivex.functions.Consumer

class SelectorBottomSheetAdapter<P>(
    private val consumer: Consumer<P>,
    private val layoutInflater: LayoutInflater
) : RecyclerView.Adapter<SelectorBottomSheetAdapter.SelectorBottomSheetViewHolder<P>>() {

    private val items = mutableListOf<SelectorBottomSheetItem<P>>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectorBottomSheetViewHolder<P> {
        val itemView = layoutInflater.inflate(R.layout.bottom_sheet_selector_item, parent, false)
        return SelectorBottomSheetViewHolder(consumer, itemView)
    }

    override fun onBindViewHolder(holder: SelectorBottomSheetViewHolder<P>, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Copies the elements into its own list, so later changes to the caller's list are not shown
     * until setItems runs again.
     */
    fun setItems(items: List<SelectorBottomSheetItem<P>>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    class SelectorBottomSheetViewHolder<P>(
        private val consumer: Consumer<P>,
        view: View
    ) : RecyclerView.ViewHolder(view) {

        private val titleTextView = view.findViewById<TextView>(R.id.title_tv)
        private val selectedImageView = view.findViewById<ImageView>(R.id.selected_iv)

        fun bind(item: SelectorBottomSheetItem<P>) {
            titleTextView.text = item.title
            // INVISIBLE rather than GONE keeps the mark's space, so unselected rows keep the same
            // layout.
            selectedImageView.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
            itemView.setOnClickListener { consumer.accept(item.payload) }
        }
    }
}
