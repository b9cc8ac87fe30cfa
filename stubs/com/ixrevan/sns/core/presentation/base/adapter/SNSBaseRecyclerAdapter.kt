// Stand-in for the verification SDK copy's missing list adapter base of its document lists.
package com.ixrevan.sns.core.presentation.base.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView

abstract class SNSBaseRecyclerAdapter<T, VH : SNSBaseRecyclerViewHolder<T>> : RecyclerView.Adapter<VH>() {

    private var resources: List<T> = emptyList()

    /** Replaces the whole list. */
    @SuppressLint("NotifyDataSetChanged")
    fun setResources(items: List<T>) {
        resources = items.toList()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T? = resources.getOrNull(position)

    override fun getItemCount(): Int = resources.size
}
