/*
 * Binds a questionnaire question that takes several file attachments to its views, keeping the
 * chosen documents in an in-memory set and redrawing the file rows from that set. The host changes
 * the set through load, updateWithUploadedDoc and deleteImage, and each of these ends in
 * refreshViews. refreshViews rebuilds the rows, adds an add-file row while slots remain and
 * reports the question id through onUpdateItem. Row clicks only forward ids to
 * onMultipleFileSelection and onDeleteFileClick, so the set changes only when the host calls back.
 * update writes the image ids into a Questionnaire, and check validates their count against the
 * field format.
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
import com.ixrevan.sns.core.data.source.applicant.remote.FieldFormat
import com.ixrevan.sns.core.data.source.applicant.remote.Questionnaire
import com.ixrevan.sns.core.data.source.applicant.remote.checkField
import com.ixrevan.sns.core.data.source.applicant.remote.getFieldFormat
import com.ixrevan.sns.core.data.source.applicant.remote.getValues
import com.ixrevan.sns.core.data.source.applicant.remote.updateQuestionnaire
import com.ixrevan.sns.core.widget.SNSAddFileItemView
import com.ixrevan.sns.core.widget.SNSFileItemView
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.presentation.screen.questionnary.QuestionnaireListItem
import com.ixrevan.sns.presentation.screen.questionnary.getError
import kotlinx.android.extensions.LayoutContainer

class SNSMultiFileViewHolder(
    val field: QuestionnaireListItem.MultiFileAttachments,
    override val containerView: View,
    val onMultipleFileSelection: (String) -> Unit,
    val onDeleteFileClick: (questionId: String, imageId: String) -> Unit,
    val onLinkClicked: ((String) -> Unit)?,
    val onUpdateItem: (String) -> Unit
) : LayoutContainer, Checkable, Updatable {

    private val views = MultiFileViews(containerView)

    /**
     * Being a set, an entry equal to one already held is not added a second time.
     */
    private var selectedDocs: MutableSet<RemoteIdDoc?>? = mutableSetOf()

    init {
        views.titleView()?.apply {
            val md = field.item.title?.asMarkdown(context)
            // The required marker also appears when the format demands a minimum above zero, for
            // example Between with min 1, even if the field itself is not flagged required.
            text = md?.formatRequired(
                context,
                field.isRequired() ||
                        field.item.getFieldFormat().let {
                            (it is FieldFormat.Between && it.value.min.toInt() > 0) ||
                                (it is FieldFormat.MinValue && it.value > 0)
                        },
            )
            handleUrlClicks(onLinkClicked)
        }

        views.descView()?.apply {
            text = field.item.desc?.asMarkdown(context)
            visibility = if (!field.item.desc.isNullOrBlank()) View.VISIBLE else View.GONE
            handleUrlClicks(onLinkClicked)
        }

        refreshViews()
    }

    /**
     * For MaxValue 3 with one doc this gives 2, and for Between with max 5 and five docs it gives
     * 0. Any other format counts as unlimited.
     */
    private fun remainingSlots(): Int {
        return when (val format = field.item.getFieldFormat()) {
            is FieldFormat.MaxValue -> format.value - (selectedDocs?.size ?: 0)
            is FieldFormat.Between -> format.value.max.toInt() - (selectedDocs?.size ?: 0)
            else -> Int.MAX_VALUE
        }
    }

    private fun refreshViews() {
        // Without a question id nothing is redrawn and onUpdateItem is not called.
        val questionId = field.item.id ?: return

        // Rows are rebuilt from scratch on every call, so a removed document leaves no stale row
        // behind.
        views.filesContainer()?.removeAllViews()

        // Documents without an imageId stay in the set but get no row.
        selectedDocs?.mapNotNull { it?.imageId }?.forEach { imageId ->
            val child = SNSFileItemView(containerView.context).apply {
                text = imageId
                setStartIcon(
                    SNSMobileSDK.iconHandler.onResolveIcon(context, SNSIconHandler.SNSCommonIcons.IMAGE.imageName),
                )
                setEndIcon(
                    SNSMobileSDK.iconHandler.onResolveIcon(context, SNSIconHandler.SNSCommonIcons.DELETE.imageName),
                )
                setEndIconClickListener {
                    onDeleteClick(questionId, imageId, it)
                }
            }
            views.filesContainer()?.addView(child)
        }

        // The add row is offered only while the format allows more files.
        if (remainingSlots() > 0) {
            val child = SNSAddFileItemView(containerView.context).apply {
                text = context.getTextResource(R.string.sns_quiestionnaire_action_addFile)
                setStartIcon(
                    SNSMobileSDK.iconHandler.onResolveIcon(context, SNSIconHandler.SNSCommonIcons.ATTACHMENT.imageName),
                )
                setOnClickListener {
                    onAddClick(questionId, it)
                }
            }
            views.filesContainer()?.addView(child)
        }

        onUpdateItem(questionId)
    }

    override fun check(): Boolean {
        val format = field.item.getFieldFormat()
        // The format checker receives the document count as text.
        val isValid = format.checkField(selectedDocs?.size.toString())
        views.errorView()?.apply {
            text = if (!isValid) {
                field.getError(containerView.context, "")
            } else {
                null
            }
        }

        // updating SNSStepState for all documents
        views.filesContainer()?.let {
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                // Every child is marked, including the add row, so the whole list shows rejected
                // while the count is invalid.
                child.setSnsStepState(if (isValid) SNSStepState.INIT else SNSStepState.REJECTED)
            }
        }

        return isValid
    }

    fun deleteImage(imageId: List<String?>) {
        val questionId = field.item.id

        // This removes every document whose imageId appears in the given list.
        selectedDocs?.removeAll { item -> imageId.contains(item?.imageId) }
        refreshViews()
        onUpdateItem(questionId)
    }

    override fun load(questionnaire: Questionnaire) {
        // Each stored value becomes a RemoteIdDoc with only its last constructor argument set.
        val docs = questionnaire.getValues(field.sectionId, field.item.id)?.map {
            RemoteIdDoc(null, null, null, null, null, null, it)
        } ?: emptyList()
        // Clearing before adding makes load replace the set rather than extend it.
        selectedDocs?.clear()
        selectedDocs?.addAll(docs)
        refreshViews()
    }

    override fun update(questionnaire: Questionnaire): Questionnaire {
        return questionnaire.updateQuestionnaire(
            sectionId = field.sectionId,
            questionId = field.item.id,
            value = selectedDocs?.mapNotNull { it?.imageId } ?: emptyList(),
        )
    }

    override fun itemId() = field.item.id
    override fun sectionId() = field.sectionId

    private fun onDeleteClick(questionId: String, imageId: String, v: View) {
        onDeleteFileClick(questionId, imageId)
    }

    private fun onAddClick(questionId: String, v: View) {
        onMultipleFileSelection(questionId)
    }

    fun updateWithUploadedDoc(uploadedDocs: List<RemoteIdDoc>) {
        // take caps the additions at the free slots: with 2 slots left and 3 uploads, only the
        // first 2 are added.
        selectedDocs?.addAll(uploadedDocs.take(remainingSlots()))
        refreshViews()
    }
}
