/*
 * Binds one file-attachment question of a questionnaire to a container that holds a single row.
 * The row is either the attached file, with a delete icon, or an "add file" button. The attachment
 * is tracked as the imageId of remoteDoc. load, deleteImage and updateWithUploadedDoc change that
 * id and rebuild the row, and update writes the id into the questionnaire. Picking and deleting
 * files are left to the onPickFileClick and onDeleteFileClick callbacks. The host then calls
 * updateWithUploadedDoc or deleteImage, which also report the item through onUpdateItem.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

import android.view.View
import com.ixrevan.sns.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.asMarkdown
import com.ixrevan.sns.core.common.formatRequired
import com.ixrevan.sns.core.common.getTextResource
import com.ixrevan.sns.core.common.handleUrlClicks
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.data.model.remote.RemoteIdDoc
import com.ixrevan.sns.core.data.source.applicant.remote.Questionnaire
import com.ixrevan.sns.core.data.source.applicant.remote.getValue
import com.ixrevan.sns.core.data.source.applicant.remote.updateQuestionnaire
import com.ixrevan.sns.core.widget.SNSAddFileItemView
import com.ixrevan.sns.core.widget.SNSFileItemView
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.presentation.screen.questionnary.QuestionnaireListItem
import com.ixrevan.sns.presentation.screen.questionnary.getError
import kotlinx.android.extensions.LayoutContainer

internal class SNSFileViewHolder(
    val field: QuestionnaireListItem.FileAttachment,
    override val containerView: View,
    val onPickFileClick: (itemId: String) -> Unit,
    val onDeleteFileClick: (itemId: String, fileId: String) -> Unit,
    val onLinkClicked: ((link: String) -> Unit)?,
    val onUpdateItem: (itemId: String) -> Unit
) : LayoutContainer, Checkable, Updatable {

    private val binding = QuestionnaireFileViews(containerView)

    /**
     * Starts as an empty doc, so imageId is null until load or an upload supplies one.
     */
    private var remoteDoc: RemoteIdDoc? = RemoteIdDoc(null, null, null, null, null, null, null)

    init {
        binding.title?.apply {
            text = field.item.title?.asMarkdown(context)?.let { formatRequired(it, context, field.isRequired()) }
            handleUrlClicks(onLinkClicked)
        }
        binding.description?.apply {
            text = field.item.desc?.asMarkdown(context)
            handleUrlClicks(onLinkClicked)
            visibility = if( field.item.desc.isNullOrBlank() ) View.GONE else View.VISIBLE
        }
        renderFile(null)
    }

    // Shows the attached file with a delete action, or an "add file" button when nothing is attached
    private fun renderFile(fileId: String?) {
        // Without an item id the click callbacks could not be wired, so nothing is rendered and
        // the old row stays.
        val itemId = field.item.id ?: return

        // Clearing first keeps the container to exactly one row each time it is rebuilt.
        binding.container?.removeAllViews()
        if (fileId != null) {
            binding.container?.addView(SNSFileItemView(containerView.context).apply {
                // The row shows the raw file id as its label.
                text = fileId
                startIcon = SNSMobileSDK.iconHandler.onResolveIcon(context, SNSIconHandler.SNSCommonIcons.IMAGE.imageName)
                endIcon = SNSMobileSDK.iconHandler.onResolveIcon(context, SNSIconHandler.SNSCommonIcons.DELETE.imageName)
                setEndIconClickListener { onDeleteFileClick(itemId, fileId) }
            })
        } else {
            binding.container?.addView(SNSAddFileItemView(containerView.context).apply {
                text = context.getTextResource(R.string.sns_quiestionnaire_action_addFile)
                startIcon = SNSMobileSDK.iconHandler.onResolveIcon(context, SNSIconHandler.SNSCommonIcons.ATTACHMENT.imageName)
                setOnClickListener { onPickFileClick(itemId) }
            })
        }
        // Run again after each rebuild, because the newly added row views have not been styled
        // yet.
        SNSMobileSDK.customization?.apply(containerView)
    }

    override fun check(): Boolean {
        // Only required items can fail, and only when no imageId is held.
        val error = field.item.required == true && remoteDoc?.imageId == null
        // getError gets an empty string because this item has no typed text to check.
        binding.error?.text = if (error) field.getError(containerView.context, "") else null

        binding.container?.let { container ->
            for( i in 0 until container.childCount ) {
                val child = container.getChildAt(i)
                child.setSnsStepState(if (error) SNSStepState.REJECTED else SNSStepState.INIT)
            }
        }

        return !error
    }

    fun deleteImage() {
        remoteDoc = RemoteIdDoc(null, null, null, null, null, null, null)
        renderFile(null)
        onUpdateItem.invoke(field.item.id)
    }

    override fun load(questionnaire: Questionnaire) {
        val value = questionnaire.getValue(field.sectionId, field.item.id)
        // Only the imageId of the held doc changes; its other fields stay. If remoteDoc is null,
        // nothing is stored, but the row still shows the value.
        remoteDoc?.imageId = value
        renderFile(value)
    }

    override fun update(questionnaire: Questionnaire): Questionnaire {
        // A null imageId is passed through as the value, for example after deleteImage.
        return questionnaire.updateQuestionnaire(field.sectionId, field.item.id, remoteDoc?.imageId)
    }

    fun updateWithUploadedDoc(uploadedDoc: RemoteIdDoc?) {
        // Replaces the whole doc, so a null argument leaves no attachment and shows the add
        // button.
        remoteDoc = uploadedDoc
        renderFile(uploadedDoc?.imageId)
        onUpdateItem.invoke(field.item.id)
    }

    override fun itemId(): String? = field.item.id
    override fun sectionId(): String? = field.sectionId
}
