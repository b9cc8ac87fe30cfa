/*
 * Supplies year strings to a RecyclerView. Each entry gets one inflated year_item row, and the
 * string goes into that row's year TextView. A tap on a row is reported through
 * onItemClickListener with the row's current adapter position.
 */
package com.selmetec.youla.design.component.year_picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.design.R

class YearPickerAdapter(private val items: List<String>) : RecyclerView.Adapter<YearPickerAdapter.YearViewHolder>() {

    var onItemClickListener: ((Int) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.year_item, parent, false)
        return YearViewHolder(view)
    }

    override fun onBindViewHolder(holder: YearViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun getItem(position: Int): String = items[position]

    inner class YearViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val yearText: TextView = itemView.findViewById(R.id.year)

        init {
            // The lambda reads onItemClickListener at tap time, so a listener assigned after
            // holders exist still gets clicks. bindingAdapterPosition is RecyclerView.NO_POSITION
            // once the holder is unbound.
            itemView.setOnClickListener { onItemClickListener?.invoke(bindingAdapterPosition) }
        }

        fun bind(year: String) {
            yearText.text = year
        }
    }
}
