/*
 * Displays a list of selectable rows for a bottom sheet and reports taps back through a Consumer.
 * The owner passes a full list to setItems, which replaces the adapter's copy and redraws every
 * row. Each holder's row is inflated once and then rebound as the list scrolls. Binding fills the
 * title, shows or hides the subtitle and marks the selected state, and a tap hands that row's
 * payload to the shared consumer.
 */
package com.selmetec.youla.design.legacy.bottomsheet.selector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.isNull
import io.reactivex.functions.Consumer

class SelectorBottomSheetAdapter<P : Any>(
    private val selectConsumer: Consumer<P>,
    private val layoutInflater: LayoutInflater
) : RecyclerView.Adapter<SelectorBottomSheetAdapter.SelectorBottomSheetViewHolder<P>>() {

    /**
     * Own copy of the rows: setItems copies the references in, so later changes to the caller's
     * list do not reach the adapter.
     */
    private val items: ArrayList<SelectorBottomSheetItem<P>> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SelectorBottomSheetViewHolder<P>, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectorBottomSheetViewHolder<P> {
        // attachToRoot is false because RecyclerView attaches the row itself, and parent is still
        // passed so the row's layout params resolve.
        val itemView = layoutInflater.inflate(R.layout.bottom_sheet_selector_item, parent, false)
        return SelectorBottomSheetViewHolder(selectConsumer, itemView)
    }

    fun setItems(items: List<SelectorBottomSheetItem<P>>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    public class SelectorBottomSheetViewHolder<T : Any>(
        private val clickConsumer: Consumer<T>,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        private val titleView: TextView = itemView.findViewById(R.id.title_tv)
        private val subtitleView: TextView = itemView.findViewById(R.id.subtitle_tv)
        private val selectedIcon: ImageView = itemView.findViewById(R.id.selected_iv)

        fun bind(item: SelectorBottomSheetItem<T>) {
            titleView.text = item.title
            if (item.subTitle.isNull()) {
                subtitleView.visibility = View.GONE
            } else {
                subtitleView.text = item.subTitle
                subtitleView.visibility = View.VISIBLE
            }

            titleView.isSelected = item.isSelected
            selectedIcon.isSelected = item.isSelected
            subtitleView.isSelected = item.isSelected

            // Reassigned on every bind so a recycled holder reports the item it shows now, not the
            // one it was first bound to.
            itemView.setOnClickListener {
                onItemClick(item)
            }
        }

        private fun SelectorBottomSheetViewHolder<T>.onItemClick(item: SelectorBottomSheetItem<T>) {
            clickConsumer.accept(item.payload)
        }
    }
}
