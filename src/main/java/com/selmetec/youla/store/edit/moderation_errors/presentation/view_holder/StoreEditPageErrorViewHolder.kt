/*
 * Shows a page-level moderation error as a single tappable text row. A tap is forwarded to the
 * shared processor as a PageErrorClick event carrying the page id and the error slug.
 */
package com.selmetec.youla.store.edit.moderation_errors.presentation.view_holder

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.edit.moderation_errors.presentation.model.StoreEditModerationErrorsUiEvent
import com.selmetec.youla.store.edit.moderation_errors.presentation.model.StoreEditPageErrorItem
import org.reactivestreams.Processor

class StoreEditPageErrorViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<StoreEditPageErrorItem>(itemView, processor) {

    /**
     * The cast throws if the layout root is not a TextComponent.
     */
    private val errorText: TextComponent = itemView as TextComponent

    override fun bind(item: StoreEditPageErrorItem) {
        // The listener is replaced on each bind so that a recycled holder reports the item it
        // currently shows.
        itemView.setOnClickListener { onPageErrorClick(item) }
        errorText.updateText(item.text)
    }

    private fun onPageErrorClick(item: StoreEditPageErrorItem) {
        // The view model opens the page-name editor when the slug is "title" and the page edit
        // form for any other slug.
        processor.onNext(
            StoreEditModerationErrorsUiEvent.PageErrorClick(
                item.pageId,
                item.slug
            )
        )
    }
}
