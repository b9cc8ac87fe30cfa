/*
 * Sets up the stores row once, at construction, rather than per bound item. It shows a fixed
 * string with a trailing badge drawable and adds a click listener that pushes a StoresClick event
 * into the processor.
 */
package com.selmetec.youla.categories.presentation.adapter.view_holder

import android.view.View
import android.widget.TextView

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.categories.presentation.CategoriesUiEvent
import com.selmetec.youla.categories.presentation.model.CategoriesStoresAdapterItem
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.base.utils.ktx.textWithEndingImage

import org.reactivestreams.Processor

class CategoriesStoresViewHolder(
        processor: Processor<UIEvent, UIEvent>,
        view: View
) : YViewHolder<CategoriesStoresAdapterItem>(view, processor) {

    init {
        (view as TextComponent).apply {
            textWithEndingImage(
                    context.getString(R.string.category_stores_item),
                    R.drawable.pic_badge_new
            )
            setOnClickListener { sendStoresClick(processor, it) }
        }
    }

    /**
     * The view argument goes unused; each click emits a new StoresClick.
     */
    private fun sendStoresClick(processor: Processor<UIEvent, UIEvent>, view: View) {
        processor.onNext(CategoriesUiEvent.StoresClick())
    }
}
