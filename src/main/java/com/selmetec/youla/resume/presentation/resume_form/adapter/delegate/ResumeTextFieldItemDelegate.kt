/*
 * Serves text field rows in the resume form by matching ResumeTextFieldItem instances and
 * inflating their view holders from the text field layout together with the shared event
 * processor.
 */
package com.selmetec.youla.resume.presentation.resume_form.adapter.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.resume.R
import com.selmetec.youla.resume.presentation.resume_form.adapter.viewholder.ResumeTextFieldViewHolder
import com.selmetec.youla.resume.presentation.resume_form.model.ResumeTextFieldItem
import io.reactivex.processors.PublishProcessor

class ResumeTextFieldItemDelegate(private val processor: PublishProcessor<UIEvent>)
    : YListDelegate<ResumeTextFieldItem, ResumeTextFieldViewHolder>() {

    /**
     * Matching is by class alone; neither the list nor the position is consulted.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is ResumeTextFieldItem
    }

    /**
     * The inflated view goes to the holder with the processor passed at construction; the delegate
     * holds no other state.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ResumeTextFieldViewHolder {
        return ResumeTextFieldViewHolder(
                parent.inflate(R.layout.resume_text_field_item), processor)
    }
}
