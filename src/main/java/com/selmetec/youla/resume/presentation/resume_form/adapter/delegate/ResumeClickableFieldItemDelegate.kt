/*
 * Handles clickable field rows in the form list: ResumeClickableFieldItem instances are matched by
 * class and get a view holder inflated from the clickable field layout.
 */
package com.selmetec.youla.resume.presentation.resume_form.adapter.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.resume.R
import com.selmetec.youla.resume.presentation.resume_form.adapter.viewholder.ResumeClickableFieldItemViewHolder
import com.selmetec.youla.resume.presentation.resume_form.model.ResumeClickableFieldItem
import io.reactivex.processors.PublishProcessor

class ResumeClickableFieldItemDelegate(private val processor: PublishProcessor<UIEvent>)
    : YListDelegate<ResumeClickableFieldItem, ResumeClickableFieldItemViewHolder>() {

    /**
     * Only the item's class decides; the list and position are unused.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is ResumeClickableFieldItem
    }

    /**
     * Each new holder gets the same PublishProcessor the delegate was built with, so all rows of
     * this kind share one event processor.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ResumeClickableFieldItemViewHolder {
        return ResumeClickableFieldItemViewHolder(parent.inflate(R.layout.resume_clickable_field_item), processor)
    }
}
