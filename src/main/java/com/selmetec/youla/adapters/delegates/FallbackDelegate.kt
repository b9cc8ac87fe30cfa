package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.adapters.viewholders.FallbackVH
import com.hannesdorfmann.adapterdelegates4.AbsFallbackAdapterDelegate

/**
 * Used for items no registered delegate claims, so unknown types show this view instead of
 * throwing.
 */
class FallbackDelegate<T>(
    private val inflater: LayoutInflater
) : AbsFallbackAdapterDelegate<List<T>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        FallbackVH(inflater.inflate(R.layout.item_fallback, parent, false))

    override fun onBindViewHolder(items: List<T>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {

    }
}
