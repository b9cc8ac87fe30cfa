/*
 * Holds a bottom spacer row in the filter list; it binds no data and handles no input.
 */
package com.selmetec.youla.filters.presentation.viewholder

import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.filters.presentation.model.item.FilterBottomSpaceAdapterItem
import org.reactivestreams.Processor

class FilterBottomSpaceViewHolder(
	itemView : View,
	processor: Processor<UIEvent, UIEvent>
) : YViewHolder<FilterBottomSpaceAdapterItem>(itemView, processor)
