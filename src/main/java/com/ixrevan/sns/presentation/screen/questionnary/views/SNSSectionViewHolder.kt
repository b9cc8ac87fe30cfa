/*
 * Shows a questionnaire section header with a markdown title and a description, which stays hidden
 * when blank. It takes part in validation and section setup without holding an answer of its own.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

import android.view.View
import androidx.core.view.isVisible
import com.ixrevan.sns.core.common.asMarkdown
import com.ixrevan.sns.core.common.formatRequired
import com.ixrevan.sns.core.common.handleUrlClicks
import com.ixrevan.sns.core.data.source.applicant.remote.Questionnaire
import com.ixrevan.sns.core.data.source.applicant.remote.initWithSectionId
import com.ixrevan.sns.presentation.screen.questionnary.QuestionnaireListItem
import kotlinx.android.extensions.LayoutContainer

class SNSSectionViewHolder(
    val field: QuestionnaireListItem.Section,
    override val containerView: View,
    val onLinkClicked: ((String) -> Unit)?,
    val onUpdateItem: (itemId: String) -> Unit
) : LayoutContainer, Section, Checkable {

    private val binding = ItemSectionBinding(containerView)

    init {
        binding.snsTitle?.let { title ->
            title.text = field.item.title
                ?.asMarkdown(title.context)
                ?.formatRequired(title.context, field.isRequired())
            title.handleUrlClicks(onLinkClicked)
        }
        binding.snsDescription?.let { description ->
            description.text = field.item.desc?.asMarkdown(description.context)
            description.handleUrlClicks(onLinkClicked)
            description.isVisible = field.item.desc?.isNotBlank() == true
        }
    }

    /**
     * A header has no input, so it never blocks validation.
     */
    override fun check(): Boolean {
        return true
    }

    /**
     * No item id, since nothing is answered here; sectionId still ties the header to its section.
     */
    override fun itemId(): String? {
        return null
    }

    override fun sectionId(): String? {
        return field.sectionId
    }

    /**
     * Prepares the questionnaire for this section's answers before any field writes into it.
     */
    override fun initSection(questionnaire: Questionnaire): Questionnaire {
        return questionnaire.initWithSectionId(field.sectionId)
    }
}
