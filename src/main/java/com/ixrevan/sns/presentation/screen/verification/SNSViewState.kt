/*
 * Describes what the verification screen shows as a sealed hierarchy of three variants, so a
 * `when` over it is exhaustive; the shared base fields are mutable vars.
 */
package com.ixrevan.sns.presentation.screen.verification

import com.ixrevan.sns.core.presentation.base.adapter.SNSDocumentViewItem
import com.ixrevan.sns.core.widget.SNSStepState

sealed class SNSViewState(
    var title: CharSequence?,
    var subtitle: CharSequence?,
    var footer: CharSequence?,
    var documents: List<SNSDocumentViewItem>,
    var buttonText: CharSequence?
) {

    companion object {

        /**
         * Builds a new instance on each call rather than returning a shared one.
         */
        fun createEmptyState(): SNSViewState {
            return SNSEmptyViewState()
        }
    }

    /**
     * Moderation outcome; passes null title, subtitle and button text and an empty document list
     * up, keeping only the footer.
     */
    class SNSVerifiedViewState(
        val moderationTitle: CharSequence?,
        val moderationComment: CharSequence?,
        val resultImageState: SNSStepState?,
        footer: CharSequence?
    ) : SNSViewState(null, null, footer, listOf(), null)

    class SNSEmptyViewState : SNSViewState(null, null, null, listOf(), null)

    class SNSDocumentsViewState(
        title: CharSequence?,
        subtitle: CharSequence?,
        footer: CharSequence?,
        documents: List<SNSDocumentViewItem>,
        buttonText: CharSequence?
    ) : SNSViewState(title, subtitle, footer, documents, buttonText)
}
