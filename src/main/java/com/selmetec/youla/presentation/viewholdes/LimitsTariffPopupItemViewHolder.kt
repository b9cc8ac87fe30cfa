/*
 * Wraps an already inflated popup content view and fills its RecyclerView with rows through a
 * LimitsTariffRowsAdapter built on the given processor; each bind swaps in the new list and
 * redraws all rows.
 */
package com.selmetec.youla.presentation.viewholdes

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.limits.R
import com.selmetec.youla.presentation.adapters.LimitsTariffRowsAdapter
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class LimitsTariffPopupItemViewHolder(val view: View, processor: Processor<UIEvent, UIEvent>) {

  private val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
  private val rowsAdapter = LimitsTariffRowsAdapter(processor)

  init {
    recyclerView.adapter = rowsAdapter
  }

  fun bind(items: List<AdapterItem>) {
    rowsAdapter.setItems(items)
    rowsAdapter.notifyDataSetChanged()
  }

}
