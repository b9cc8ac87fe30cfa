/*
 * Lets the form adapter show avatar items: it claims ResumeAvatarItem instances and creates their
 * view holders from the avatar layout, giving each holder the shared event processor and the image
 * loader.
 */
package com.selmetec.youla.resume.presentation.resume_form.adapter.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.resume.R
import com.selmetec.youla.resume.presentation.resume_form.adapter.viewholder.ResumeAvatarItemViewHolder
import com.selmetec.youla.resume.presentation.resume_form.model.ResumeAvatarItem
import org.reactivestreams.Processor

/**
 * Unlike the other form delegates, this one accepts any Processor of UIEvent rather than requiring
 * a PublishProcessor.
 */
class ResumeAvatarItemDelegate(
    private val imageLoader: ImageLoader,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<ResumeAvatarItem, ResumeAvatarItemViewHolder>() {

    /**
     * Matching depends only on the item's class; the list and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is ResumeAvatarItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ResumeAvatarItemViewHolder {
        return ResumeAvatarItemViewHolder(parent.inflate(R.layout.resume_item_avatar), processor, imageLoader)
    }
}
