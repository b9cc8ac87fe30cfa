/*
 * View holder with no bind logic of its own; it only passes the inflated view and the shared event
 * processor to YViewHolder.
 */
package com.selmetec.youla.categories.impl.internal.presentation.adapter.separator

import android.view.View
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

internal class CategoriesSeparatorViewHolder(
        processor: Processor<UIEvent, UIEvent>,
        view: View
) : YViewHolder<CategoriesSeparatorAdapterItem>(view, processor)
