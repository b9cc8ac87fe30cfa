/*
 * Serves editable field rows in the resume form: ResumeEditFieldItem instances are matched by
 * class, and each view holder is inflated from the edit field layout and handed both the shared
 * event processor and the schedulers factory.
 */
package com.selmetec.youla.resume.presentation.resume_form.adapter.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.resume.R
import com.selmetec.youla.resume.presentation.resume_form.adapter.viewholder.ResumeEditFieldViewHolder
import com.selmetec.youla.resume.presentation.resume_form.model.ResumeEditFieldItem
import io.reactivex.processors.PublishProcessor

/**
 * The schedulers factory is kept only to be passed to each created view holder; the delegate uses
 * it nowhere else.
 */
class ResumeEditFieldItemDelegate(private val processor: PublishProcessor<UIEvent>,
                                  private val schedulersFactory: SchedulersFactory)
    : YListDelegate<ResumeEditFieldItem, ResumeEditFieldViewHolder>() {

    /**
     * The list and position arguments are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is ResumeEditFieldItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ResumeEditFieldViewHolder {
        return ResumeEditFieldViewHolder(
            itemView = parent.inflate(R.layout.resume_edit_field_item),
            processor = processor,
            schedulersFactory = schedulersFactory)
    }
}
