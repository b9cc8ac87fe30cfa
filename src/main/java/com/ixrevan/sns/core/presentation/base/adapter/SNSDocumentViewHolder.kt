/*
 * Binds one SNSDocumentViewItem onto an SNSStepView row: a markdown title and optional subtitle,
 * an icon resolved from the document type, and the step state. Clickable items also get a trailing
 * "more" icon and a click that passes the item's document to the callback.
 */
package com.ixrevan.sns.core.presentation.base.adapter

import android.view.View
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.asMarkdown
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.widget.SNSStepView
import com.ixrevan.sns.core.widget.setSnsStepState

class SNSDocumentViewHolder(itemView: View) : SNSBaseRecyclerViewHolder<SNSDocumentViewItem>(itemView) {

    var callback: ((document: Document) -> Unit)? = null

    override fun bind(item: SNSDocumentViewItem, itemCount: Int) {
        // Views that are not an SNSStepView are left untouched.
        val v = (itemView as? SNSStepView) ?: return
        v.title = item.title.toString().asMarkdown(v.context)
        v.subtitle = item.subtitle?.toString()?.asMarkdown(v.context)
        v.iconStart = SNSMobileSDK.iconHandler.onResolveIcon(v.context, item.document.type.iconName)
        v.setSnsStepState(item.state)
        // The end icon and click listener are cleared first because recycled holders keep them
        // from an earlier item, so a non-clickable row could otherwise stay clickable.
        v.iconEnd = null
        itemView.setOnClickListener(null)
        if (item.isClickable) {
            itemView.setOnClickListener { notifyClick(item) }
            v.iconEnd = SNSMobileSDK.iconHandler.onResolveIcon(v.context, SNSIconHandler.SNSCommonIcons.MORE.imageName)
        }
    }

    /**
     * Does nothing when no callback was set.
     */
    private fun notifyClick(item: SNSDocumentViewItem) {
        callback?.invoke(item.document)
    }
}
