/*
 * Row model for the document list; isClickable defaults to false, so rows ignore taps unless it is
 * set.
 */
package com.ixrevan.sns.core.presentation.base.adapter

import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.widget.SNSStepState

data class SNSDocumentViewItem(
    val state: SNSStepState,
    val title: CharSequence,
    val subtitle: CharSequence?,
    val isClickable: Boolean = false,
    val document: Document,
)
