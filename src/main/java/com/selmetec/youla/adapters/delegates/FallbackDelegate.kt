/*
 * Supplies the row that the delegates manager uses for items no other delegate claims; T only
 * types the list, so it fits any item list.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.adapters.viewholders.FallbackVH
import com.hannesdorfmann.adapterdelegates4.AbsFallbackAdapterDelegate

class FallbackDelegate<T>(
    private val inflater: LayoutInflater? = null
) : AbsFallbackAdapterDelegate<List<T>>() {

    /**
     * Without an inflater of its own, the parent's context inflates the fallback view.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        FallbackVH((inflater ?: LayoutInflater.from(parent.context)).inflate(R.layout.item_fallback, parent, false))

    /**
     * Left empty because the fallback layout shows the same for every item and position.
     */
    override fun onBindViewHolder(items: List<T>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {

    }
}
