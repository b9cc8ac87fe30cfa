/*
 * Binds a contact section header with a title and an optional description, and hides the
 * description whenever its text comes out empty.
 */
package com.selmetec.youla.store.info.pages.presentation.view_holder

import android.view.View
import androidx.core.view.isVisible
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.pages.presentation.model.StoreContactTitleItem
import org.reactivestreams.Processor

class StoreContactTitleItemViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>
)  : YViewHolder<StoreContactTitleItem>(view, processor) {

    //region views
    private val titleComponent: TextComponent = itemView.findViewById(R.id.title_tc)
    private val descriptionComponent: TextComponent = itemView.findViewById(R.id.description_tc)
    //endregion

    override fun bind(item: StoreContactTitleItem) {
        titleComponent.setText(item.title)
        descriptionComponent.setText(item.description)
        // Visibility is read back from the component's text after setText, so an empty
        // description, for example "", leaves the view gone, while any non-empty text shows it.
        descriptionComponent.isVisible = descriptionComponent.text.isNotEmpty()
    }
}
