/*
 * Binds one contact row, setting its background, icon and title and whether it is clickable. A
 * click emits a ContactClick event carrying the bound item's meta through the processor.
 */
package com.selmetec.youla.store.info.pages.presentation.view_holder

import android.view.View
import android.widget.ImageView
import com.selmetec.youla.base.utils.ktx.setBackgroundResourceWithSafePadding
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.pages.presentation.model.StoreContactItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import org.reactivestreams.Processor

class StoreContactItemViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<StoreContactItem>(view, processor) {

    //region views
    private val iconView: ImageView = itemView.findViewById(R.id.icon_iv)
    private val titleComponent: TextComponent = itemView.findViewById(R.id.title_tc)
    //endregion

    init { itemView.setOnClickListener { view -> onItemClick(processor, view) } }

    private fun onItemClick(processor: Processor<UIEvent, UIEvent>, view: View) {
        // holderItem is read at click time, so the event reflects the item currently bound.
        processor.onNext(StoreUIEvent.ContactClick(holderItem.meta))
    }

    override fun bind(item: StoreContactItem) {
        itemView.setBackgroundResourceWithSafePadding(item.backgroundRes)
        iconView.setImageResource(item.icon)
        titleComponent.updateText(item.title)
        // setOnClickListener in init makes the view clickable, and this line runs after it, so an
        // item with clickable false stops clicks from reaching onItemClick.
        itemView.isClickable = item.clickable
    }
}
