/*
 * Shows one plain tariff row inside a tariff card or its popup list by copying the item's title
 * into a TextView; the processor is only passed to the base holder.
 */
package com.selmetec.youla.presentation.viewholdes

import android.view.ViewGroup
import android.widget.TextView

import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.limits.R
import com.selmetec.youla.models.LimitsTariffRowItem
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent

import org.reactivestreams.Processor

class LimitsTariffRowItemViewHolder(parent: ViewGroup, processor: Processor<UIEvent, UIEvent>)
  : YViewHolder<LimitsTariffRowItem>(parent.inflate(R.layout.limits_item_tariff_row, false), processor) {

  private val titleView = itemView.findViewById<TextView>(R.id.title_tv)

  override fun bind(item: LimitsTariffRowItem) {
    titleView.text = item.title
  }

}
