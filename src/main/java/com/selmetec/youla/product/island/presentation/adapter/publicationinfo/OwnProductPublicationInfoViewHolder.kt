/*
 * Shows an OwnProductPublicationInfoAdapterItem by writing its title into the row's single
 * TextComponent.
 */
package com.selmetec.youla.product.island.presentation.adapter.publicationinfo

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.presentation.adapter.OwnProductPublicationInfoAdapterItem

class OwnProductPublicationInfoViewHolder(
    itemView: View
) : YViewHolder<OwnProductPublicationInfoAdapterItem>(itemView) {

    /**
     * This cast throws when the holder is built if the delegate ever supplies a view that is not a
     * TextComponent.
     */
    private val textComponent = itemView as TextComponent

    override fun bind(item: OwnProductPublicationInfoAdapterItem, payloads: List<Any>) {
        super.bind(item, payloads)
        textComponent.updateText(item.title)
    }
}
