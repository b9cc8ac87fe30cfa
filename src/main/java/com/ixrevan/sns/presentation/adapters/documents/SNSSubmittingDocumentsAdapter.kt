/*
 * Lists documents that are still being submitted as step rows. Each row shows the submitted text
 * in PENDING state once the document is submitted, and the not-submitted text in INIT state before
 * that. Views are created at full width with the SDK customization applied, and each item is bound
 * by position.
 */
package com.ixrevan.sns.presentation.adapters.documents

import android.view.View
import android.view.ViewGroup
import com.ixrevan.sns.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.getStringResource
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerAdapter
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerViewHolder
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.SNSStepView
import com.ixrevan.sns.core.widget.setSnsStepState

internal class SNSSubmittingDocumentsAdapter(private val listener: (Document) -> Unit) : SNSBaseRecyclerAdapter<Document, SNSSubmittingDocumentsAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position whose item is null is skipped and not bound.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return SNSStepView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }.also { SNSMobileSDK.customization?.apply(it) }
            .let { ViewHolder(it) }
    }

    inner class ViewHolder(itemView: View) : SNSBaseRecyclerViewHolder<Document>(itemView) {

        /**
         * Everything comes from type and isSubmitted. For example, isSubmitted true gives the
         * submitted subtitle with PENDING, and false gives the not-submitted subtitle with INIT.
         * Nothing is set if the view is not an SNSStepView.
         */
        override fun bind(item: Document, itemCount: Int) {
            val type = item.type
            (itemView as? SNSStepView)?.run {
                setTitle(type.getTitle(context))
                setSubtitle(context.getStringResource(if (item.isSubmitted) R.string.sns_iddoc_status_submitted else R.string.sns_iddoc_status_notSubmitted))

                // The start icon is null when no iconHandler is set.
                setIconStart(SNSMobileSDK.iconHandler?.onResolveIcon(context, "DocType/${item.type.value}"))
                setSnsStepState(if (item.isSubmitted) SNSStepState.PENDING else SNSStepState.INIT)
            }
        }
    }
}
