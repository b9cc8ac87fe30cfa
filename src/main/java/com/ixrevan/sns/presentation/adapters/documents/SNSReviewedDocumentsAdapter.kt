/*
 * Shows each document as a full-width step row that reflects its review outcome, and passes row
 * taps to the listener given to the constructor. onCreateViewHolder builds an SNSStepView and
 * applies the SDK customization once per created view, if one is set. onBindViewHolder looks up
 * the item by position and calls bind, which sets the state, icons, subtitle and title in one pass
 * and then installs the click handler. The inner ViewHolder reaches the adapter's listener through
 * its outer-class reference.
 */
package com.ixrevan.sns.presentation.adapters.documents

import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.ixrevan.sns.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.getStringResource
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.ReviewAnswerType
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerAdapter
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerViewHolder
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.SNSStepView
import com.ixrevan.sns.core.widget.setSnsStepState

internal class SNSReviewedDocumentsAdapter(private val listener: (Document) -> Unit) : SNSBaseRecyclerAdapter<Document, SNSReviewedDocumentsAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : SNSBaseRecyclerViewHolder<Document>(itemView) {

        @Suppress("UNUSED_PARAMETER")
        private fun notifyDocumentClicked(document: Document, view: View) {
            // The view argument is ignored, so only the bound document reaches the listener.
            this@SNSReviewedDocumentsAdapter.listener(document)
        }

        /**
         * Under review gives PENDING with the submitted text. Otherwise a Green answer gives
         * APPROVED with no subtitle. Red gives REJECTED with the moderation comment and an open
         * icon. Any other answer, or no review at all, gives REJECTED with the not-submitted text.
         */
        override fun bind(item: Document, itemCount: Int) {
            (itemView as? SNSStepView)?.run {
                item.run {
                    setSnsStepState(
                        if (item.isReviewing) {
                            SNSStepState.PENDING
                        } else {
                            val review = review
                            when {
                                review?.answer == ReviewAnswerType.Green -> SNSStepState.APPROVED
                                else -> SNSStepState.REJECTED
                            }
                        }
                    )

                    // The icon key is "DocType/" plus the type's value. The start icon is null
                    // when no iconHandler is set.
                    setIconStart(SNSMobileSDK.iconHandler?.onResolveIcon(context, "DocType/${item.type.value}"))
                    if (item.isReviewing) {
                        setIconEnd(null)
                        setSubtitle(context.getStringResource(R.string.sns_iddoc_status_submitted))
                    } else {
                        // Rows are reused, so the end icon is cleared first; otherwise a recycled
                        // Red row could keep its open icon.
                        setIconEnd(null)
                        val review = review
                        when (review?.answer) {
                            ReviewAnswerType.Green -> subtitle = null
                            ReviewAnswerType.Red -> {
                                // Trailing newlines are removed first, then surrounding
                                // whitespace. A missing comment leaves the subtitle null.
                                subtitle = review?.moderationComment?.trimEnd('\n')?.trim()
                                setIconEnd(ResourcesCompat.getDrawable(context.resources, R.drawable.sns_ic_step_open, context.theme))
                            }
                            else -> subtitle = context.getStringResource(R.string.sns_iddoc_status_notSubmitted)
                        }
                    }

                    setTitle(type.getTitle(context))
                }
            }
            // The click handler is set outside the cast block, so taps are forwarded even when
            // itemView is not an SNSStepView.
            itemView.setOnClickListener { notifyDocumentClicked(item, it) }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = SNSStepView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }.also { SNSMobileSDK.customization?.apply(it) }.let { ViewHolder(it) }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position whose item is null is left unbound, keeping whatever the reused view showed
        // before.
        getItem(position)?.let { holder.bind(it) }
    }
}
