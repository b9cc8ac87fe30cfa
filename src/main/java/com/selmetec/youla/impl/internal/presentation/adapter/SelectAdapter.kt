/*
 * Plain RecyclerView adapter for a list of SelectItem options. Each row shows its title and marks
 * a selected item with an activated title and a visible check image. On click, a row sends its
 * position and payload to the consumer. The list is owned here and changed only through setItem or
 * setItems.
 */
package com.selmetec.youla.impl.internal.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.filters.api.domain.model.SelectItem
import com.selmetec.youla.filters.impl.R
import io.reactivex.functions.Consumer

class SelectAdapter(
        private val layoutInflater: LayoutInflater
): RecyclerView.Adapter<SelectAdapter.SelectViewHolder>() {
    private val items: ArrayList<SelectItem> = arrayListOf()

    /**
     * Read when a view holder is created, so assign it before the list is first shown; holders
     * made earlier keep the old value.
     */
    var consumer: Consumer<Pair<Int, Any?>>? = null

    fun getItem(index: Int): SelectItem? = items.getOrNull(index)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SelectViewHolder, position: Int) {
        items[position].also(holder::bind)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectViewHolder {
        return SelectViewHolder(
                consumer,
                layoutInflater.inflate(R.layout.filters_field_select_item, parent, false)
        )
    }

    /**
     * index must be inside the current list, since ArrayList.set throws otherwise; only that row
     * is redrawn.
     */
    fun setItem(item: SelectItem, index: Int) {
        items[index] = item

        notifyItemChanged(index)
    }

    fun setItems(items: List<SelectItem>) {
        this.items.clear()
        this.items.addAll(items)

        notifyDataSetChanged()
    }

    class SelectViewHolder(
            private val consumer: Consumer<Pair<Int, Any?>>?,
            view: View
    ) : RecyclerView.ViewHolder(view) {
        private val titleView: TextView = view.findViewById(R.id.title_tv)
        private val selectedImageView: ImageView = view.findViewById(R.id.selected_iv)

        fun bind(item: SelectItem) {
            titleView.text = item.title

            titleView.isActivated = item.isSelected
            selectedImageView.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE

            itemView.setOnClickListener { onItemClick(this, item, it) }
        }

        private fun onItemClick(holder: SelectViewHolder, item: SelectItem, view: View) {
            // adapterPosition is RecyclerView.NO_POSITION while the row is being removed or
            // awaiting layout, so the consumer can receive that value.
            holder.consumer?.accept(holder.adapterPosition to item.payload)
        }
    }
}
