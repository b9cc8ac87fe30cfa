/*
 * Shows the "more" row of a tariff card. Tapping its text emits ShowPopupView with the whole row
 * view as anchor, which LimitsTariffItemViewHolder handles by opening its popup below this row.
 */
package com.selmetec.youla.presentation.viewholdes

import android.view.ViewGroup
import android.widget.TextView

import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.limits.R
import com.selmetec.youla.models.LimitsTariffRowMoreItem
import com.selmetec.youla.presentation.LimitsUIEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent

import org.reactivestreams.Processor

class LimitsTariffRowMoreItemViewHolder(parent: ViewGroup, processor: Processor<UIEvent, UIEvent>)
  : YViewHolder<LimitsTariffRowMoreItem>(parent.inflate(R.layout.limits_item_tariff_row_more, false), processor) {

  private val moreView = itemView.findViewById<TextView>(R.id.more_tv)

  init {
    moreView.setOnClickListener {
      processor.onNext(LimitsUIEvent.ShowPopupView(itemView))
    }
  }

  override fun bind(item: LimitsTariffRowMoreItem) {
    moreView.text = item.title
  }

}
