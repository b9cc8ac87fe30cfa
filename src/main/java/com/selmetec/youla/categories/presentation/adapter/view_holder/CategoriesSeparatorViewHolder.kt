/*
 * View holder for separator rows. It only passes the inflated view and the processor to
 * YViewHolder and adds no binding or listeners of its own.
 */
package com.selmetec.youla.categories.presentation.adapter.view_holder

import android.view.View

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.categories.presentation.model.CategoriesSeparatorAdapterItem

import org.reactivestreams.Processor

class CategoriesSeparatorViewHolder(
        processor: Processor<UIEvent, UIEvent>,
        view: View
) : YViewHolder<CategoriesSeparatorAdapterItem>(view, processor)
