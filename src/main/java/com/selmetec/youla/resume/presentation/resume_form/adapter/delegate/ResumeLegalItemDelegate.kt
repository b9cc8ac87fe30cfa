/*
 * Adapter delegate that claims every ResumeLegalFieldItem and builds its view holder from the
 * legal-field layout, handing each holder the same processor so all rows publish UI events into
 * one stream.
 */
package com.selmetec.youla.resume.presentation.resume_form.adapter.delegate

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.resume.R
import com.selmetec.youla.resume.presentation.resume_form.adapter.viewholder.ResumeLegalItemViewHolder
import com.selmetec.youla.resume.presentation.resume_form.model.ResumeLegalFieldItem
import com.selmetec.youla.base.utils.ktx.inflate
import io.reactivex.processors.PublishProcessor

class ResumeLegalItemDelegate(
    private val processor: PublishProcessor<UIEvent>
) : YListDelegate<ResumeLegalFieldItem, ResumeLegalItemViewHolder>() {

    /**
     * Only the item's type decides; the list and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is ResumeLegalFieldItem
    }

    /**
     * The inflated root must be a TextComponent, since the holder casts it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ResumeLegalItemViewHolder {
        return ResumeLegalItemViewHolder(
            itemView = parent.inflate(R.layout.resume_legal_field_item),
            processor = processor
        )
    }
}
