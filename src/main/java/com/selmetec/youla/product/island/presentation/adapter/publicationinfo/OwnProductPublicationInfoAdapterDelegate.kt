/*
 * Creates the row for OwnProductPublicationInfoAdapterItem entries as a single TextComponent,
 * styled as a caption in the hint colour, full width with wrapped height. Items are matched by
 * type alone. The text is set later by OwnProductPublicationInfoViewHolder, which casts the item
 * view back to TextComponent, so the view built here must stay a TextComponent.
 */
package com.selmetec.youla.product.island.presentation.adapter.publicationinfo

import android.view.ViewGroup
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.presentation.adapter.OwnProductPublicationInfoAdapterItem

class OwnProductPublicationInfoAdapterDelegate :
    YListDelegate<OwnProductPublicationInfoAdapterItem, OwnProductPublicationInfoViewHolder>() {

    /**
     * Converted from 16 dp once per delegate and used as padding on all four sides of each row.
     */
    private val contentPadding = 16.getDpToPx()

    override fun onCreateViewHolder(parent: ViewGroup): OwnProductPublicationInfoViewHolder =
        OwnProductPublicationInfoViewHolder(createTextComponent(parent))

    private fun createTextComponent(parent: ViewGroup) = TextComponent(parent.context).apply {
        setComponentTextStyle(TextStyle.CAPTION_1)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setTextColorResource(R.color.text_hint)
        setPadding(contentPadding, contentPadding, contentPadding, contentPadding)
    }

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is OwnProductPublicationInfoAdapterItem
}
