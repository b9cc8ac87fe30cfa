/*
 * Adapter that shows document items as SNSStepView rows. Each new row fills the parent's width and
 * wraps its content height, and every view holder it creates receives the constructor callback.
 */
package com.ixrevan.sns.core.presentation.base.adapter

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.widget.SNSStepView

class SNSDocumentListAdapter(
    private val callback: ((document: Document) -> Unit)?
) : SNSBaseRecyclerAdapter<SNSDocumentViewItem, SNSDocumentViewHolder>() {

    override fun onBindViewHolder(holder: SNSDocumentViewHolder, position: Int) {
        // When getItem returns null for a position, the holder is left unbound and keeps whatever
        // it showed before.
        getItem(position)?.let {
            holder.bind(it, itemCount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SNSDocumentViewHolder {
        return SNSStepView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            // The global customization, when set, is applied to each new row before it is wrapped
            // in a holder.
            SNSMobileSDK.customization?.apply(this)
        }.let { SNSDocumentViewHolder(it).also { h -> h.callback = callback } }
    }
}
