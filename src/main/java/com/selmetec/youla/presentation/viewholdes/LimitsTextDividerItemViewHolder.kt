/*
 * Inflates the text divider layout for the limits list; bind sets nothing from the item, so
 * everything shown comes from the layout itself.
 */
package com.selmetec.youla.presentation.viewholdes

import android.view.ViewGroup

import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.limits.R
import com.selmetec.youla.models.LimitsTextDividerItem
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent

import org.reactivestreams.Processor

class LimitsTextDividerItemViewHolder(parent: ViewGroup, processor: Processor<UIEvent, UIEvent>)
  : YViewHolder<LimitsTextDividerItem>(parent.inflate(R.layout.limits_item_text_divider, false), processor) {

  override fun bind(item: LimitsTextDividerItem) {}

}
