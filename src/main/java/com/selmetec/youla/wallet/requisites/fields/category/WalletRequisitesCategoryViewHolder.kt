/*
 * Shows a requisites Category item as a plain title row, and bind only replaces the text. The
 * inflated layout root is cast directly to TextComponent, so that layout's root must be a
 * TextComponent.
 */
package com.selmetec.youla.wallet.requisites.fields.category

import android.view.ViewGroup
import com.selmetec.youla.adapters.delegates.YPayloadViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.requisites.fields.WalletRequisitesItem

class WalletRequisitesCategoryViewHolder(
    parent: ViewGroup
) : YPayloadViewHolder<WalletRequisitesItem.Category>(parent.inflate(R.layout.item_requisites_category), payloadId = 400) {
    private val titleComponent = itemView as TextComponent

    /**
     * Keeps the title row out of focus for both keyboard navigation and touch mode.
     */
    init {
        titleComponent.apply {
            isFocusable = false
            isFocusableInTouchMode = false
        }
    }

    override fun bind(item: WalletRequisitesItem.Category) {
        titleComponent.text = item.title
    }
}
