/*
 * Holder for the bottom spacer row. It binds no data and relies only on the base class.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder

import android.view.View
import com.selmetec.youla.impl.internal.presentation.model.item.FilterBottomSpaceAdapterItem
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class FilterBottomSpaceViewHolder(
    itemView : View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<FilterBottomSpaceAdapterItem>(itemView, processor)
