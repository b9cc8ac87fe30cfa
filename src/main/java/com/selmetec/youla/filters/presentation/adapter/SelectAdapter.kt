/*
 * RecyclerView adapter for a list of selectable rows, each showing a title and a selection icon.
 * setItems replaces all rows and setItem replaces one row. A click sends the row's position,
 * paired with its payload, to the consumer.
 */
package com.selmetec.youla.filters.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.domain.model.SelectItem
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.filters_select_item.view.selected_iv
import kotlinx.android.synthetic.main.filters_select_item.view.title_tv

class SelectAdapter(
    private val layoutInflater: LayoutInflater
) : RecyclerView.Adapter<SelectAdapter.SelectViewHolder>() {

    private val items = arrayListOf<SelectItem>()

    var consumer: Consumer<Pair<Int, Any?>>? = null

    fun getItem(index: Int): SelectItem? = items.getOrNull(index)

    override fun getItemCount(): Int = items.size

    /**
     * The consumer is captured when the holder is created, so assigning it after holders exist
     * leaves those holders with the old value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectViewHolder =
        SelectViewHolder(consumer, layoutInflater.inflate(R.layout.filters_select_item, parent, false))

    override fun onBindViewHolder(holder: SelectViewHolder, position: Int) =
        holder.bind(items[position])

    fun setItems(items: List<SelectItem>) {
        this.items.clear()
        this.items.addAll(items)

        notifyDataSetChanged()
    }

    /**
     * The index must already be inside the list, because items[index] throws otherwise, so this
     * cannot append.
     */
    fun setItem(item: SelectItem, index: Int) {
        items[index] = item

        notifyItemChanged(index)
    }

    class SelectViewHolder(
        private val consumer: Consumer<Pair<Int, Any?>>?,
        view: View
    ) : RecyclerView.ViewHolder(view) {

        fun bind(item: SelectItem) = with(itemView) {
            title_tv.text = item.title
            title_tv.isActivated = item.isSelected
            // INVISIBLE rather than GONE keeps the icon's space, so titles do not shift when the
            // selection changes.
            selected_iv.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE

            // adapterPosition is read at click time, so it reflects moves since binding, and it
            // can be NO_POSITION (-1) while the holder is being removed.
            setOnClickListener { consumer?.accept(adapterPosition to item.payload) }
        }
    }
}
