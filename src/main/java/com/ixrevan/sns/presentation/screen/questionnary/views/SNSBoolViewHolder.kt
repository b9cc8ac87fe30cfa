/*
 * Shows one yes/no questionnaire item as a check box and moves its answer between the screen and a
 * Questionnaire. The constructor fills in the title and description, adds a check box and wires
 * each child check box to report the item id through onUpdateItem. load writes the stored value
 * into every check box, and update writes back true if any box is checked. check marks the group
 * REJECTED when a required item has none checked and INIT otherwise. Binding lookups are nullable,
 * so a missing group makes the item count as unchecked.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

import android.view.View
import android.widget.CompoundButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.ixrevan.sns.core.common.asMarkdown
import com.ixrevan.sns.core.common.formatRequired
import com.ixrevan.sns.core.common.handleUrlClicks
import com.ixrevan.sns.core.data.source.applicant.remote.Questionnaire
import com.ixrevan.sns.core.data.source.applicant.remote.getValue
import com.ixrevan.sns.core.data.source.applicant.remote.updateQuestionnaire
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.presentation.screen.questionnary.QuestionnaireListItem
import kotlinx.android.extensions.LayoutContainer

internal class SNSBoolViewHolder(
    val field: QuestionnaireListItem.Bool,
    override val containerView: View,
    val onLinkClicked: ((String) -> Unit)?,
    val onUpdateItem: (String) -> Unit
) : LayoutContainer, Checkable, Updatable {

    private val binding = BoolBinding(containerView)

    init {
        binding.snsTitle?.let { title ->
            title.text = field.item.title?.asMarkdown(title.context)?.formatRequired(title.context, field.isRequired())
            title.handleUrlClicks(onLinkClicked)
        }
        binding.snsDescription?.let { description ->
            description.text = field.item.desc?.asMarkdown(description.context)
            description.handleUrlClicks(onLinkClicked)
            // Hidden when the description is null or blank, so no empty gap is left on screen.
            description.visibility = if (field.item.desc.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        // Adds one check box; the listener loop below and isAnyChecked scan all children of the
        // group, this one included.
        binding.snsDataField?.addView(MaterialCheckBox(binding.snsDescription?.context))

        // Every check box in the group reports changes of this item
        binding.snsDataField?.let { group ->
            for (i in 0 until group.childCount) {
                (group.getChildAt(i) as? MaterialCheckBox)?.setOnCheckedChangeListener(::onCheckChanged)
            }
        }
    }

    private fun onCheckChanged(button: CompoundButton, isChecked: Boolean) {
        onUpdateItem(field.item.id)
    }

    override fun check(): Boolean {
        val isCheckedAtLeastOne = isAnyChecked()
        // Example: required true with nothing checked gives REJECTED and returns false, while
        // required null or false always passes.
        val isMarkedAsRequiredAndNoSelectedItems = field.item.required == true && !isCheckedAtLeastOne
        binding.snsDataField?.setSnsStepState(if (isMarkedAsRequiredAndNoSelectedItems) SNSStepState.REJECTED else SNSStepState.INIT)
        return !isMarkedAsRequiredAndNoSelectedItems
    }

    override fun update(questionnaire: Questionnaire): Questionnaire {
        // Stores the answer as the string "true" or "false".
        return questionnaire.updateQuestionnaire(field.sectionId, field.item.id, isAnyChecked().toString())
    }

    override fun itemId(): String? {
        return field.item.id
    }

    override fun sectionId(): String? {
        return field.sectionId
    }

    private fun isAnyChecked(): Boolean {
        val group = binding.snsDataField ?: return false
        for (i in 0 until group.childCount) {
            if ((group.getChildAt(i) as? MaterialCheckBox)?.isChecked == true) {
                return true
            }
        }
        return false
    }

    override fun load(questionnaire: Questionnaire) {
        // A missing stored value, or any value other than "true" ignoring case, unchecks every
        // box, because String.toBoolean compares case-insensitively with "true".
        binding.snsDataField?.let { group ->
            for (i in 0 until group.childCount) {
                (group.getChildAt(i) as? MaterialCheckBox)?.isChecked =
                    questionnaire.getValue(field.sectionId, field.item.id)?.toBoolean() ?: false
            }
        }
    }

}
