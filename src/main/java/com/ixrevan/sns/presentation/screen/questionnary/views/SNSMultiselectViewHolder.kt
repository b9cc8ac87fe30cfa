/*
 * Binds one multi-select questionnaire item to its view. The init block renders the title and
 * description, then adds one MaterialCheckBox per option, with the option value as the box's tag.
 * check, load and update later find those boxes again by walking the group's views, so they depend
 * on init having added them. Any change to a box's checked state reports the item id through
 * onUpdateItem.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton

import androidx.core.view.allViews
import androidx.core.view.isVisible

import com.google.android.material.checkbox.MaterialCheckBox
import com.ixrevan.sns.core.common.asMarkdown
import com.ixrevan.sns.core.common.formatRequired
import com.ixrevan.sns.core.common.handleUrlClicks
import com.ixrevan.sns.core.data.source.applicant.remote.Questionnaire
import com.ixrevan.sns.core.data.source.applicant.remote.getValues
import com.ixrevan.sns.core.data.source.applicant.remote.updateQuestionnaire
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.presentation.screen.questionnary.QuestionnaireListItem
import com.ixrevan.sns.presentation.screen.questionnary.getError

import kotlinx.android.extensions.LayoutContainer

class SNSMultiselectViewHolder(
    val field: QuestionnaireListItem.MultiSelect,
    override val containerView: View,
    val onLinkClicked: ((String) -> Unit)?,
    val onUpdateItem: (itemId: String) -> Unit
) : LayoutContainer, Checkable, Updatable {

    private val binding = MultiselectBinding(containerView)

    init {
        binding.snsTitle?.let { textView ->
            val title = field.item.title?.asMarkdown(textView.context)
            textView.text = title?.formatRequired(textView.context, field.isRequired())
            textView.handleUrlClicks(onLinkClicked)
        }
        binding.snsDescription?.let {
            it.text = field.item.desc?.asMarkdown(it.context)
            it.handleUrlClicks(onLinkClicked)
            // Blank or missing descriptions hide the view, so no empty gap is shown.
            it.isVisible = !field.item.desc.isNullOrBlank()
        }
        field.item.options?.forEach { option ->
            MaterialCheckBox(containerView.context).apply {
                setOnCheckedChangeListener(::onOptionChecked)
                text = option.title
                // This tag is the link to stored data: load matches it against saved values and
                // update collects it as the answer.
                tag = option.value
            }.also {
                binding.snsCheckboxGroup?.addView(it)
            }
        }
    }

    override fun check(): Boolean {
        // A missing group counts as nothing checked.
        val isAnyOptionChecked = binding.snsCheckboxGroup?.allViews?.filterIsInstance<CheckBox>()?.any { it.isChecked } ?: false
        // Only an explicit true makes the field mandatory; a null required flag lets an empty
        // selection pass.
        val fieldHasError = field.item.required == true && !isAnyOptionChecked
        binding.errorText?.text = if (fieldHasError) field.getError(containerView.context, "") else null
        binding.snsCheckboxGroup?.setSnsStepState(if (fieldHasError) SNSStepState.REJECTED else SNSStepState.INIT)

        return !fieldHasError
    }

    override fun load(questionnaire: Questionnaire) {
        // Load from questionnaire if any
        val values = questionnaire.getValues(field.sectionId, field.item.id)
        binding.snsCheckboxGroup?.allViews?.filterIsInstance<CheckBox>()?.forEach {
            // With no stored values every box is unchecked, and a non-String tag never matches.
            // Setting isChecked fires onOptionChecked only for boxes whose state changes.
            it.isChecked = (values ?: emptyList()).contains(it.tag as? String)
        }
    }

    override fun update(questionnaire: Questionnaire): Questionnaire {
        // If the group is missing, selectedTags stays null and null is passed to
        // updateQuestionnaire.
        val selectedTags = binding.snsCheckboxGroup?.allViews
            ?.filterIsInstance<CheckBox>()
            ?.filter { it.isChecked }
            ?.run {
                map { it.tag }.toList()
            }
        return questionnaire.updateQuestionnaire(field.sectionId, field.item.id, selectedTags)
    }

    /**
     * The button and state are ignored; listeners read the current selection back through update.
     */
    private fun onOptionChecked(button: CompoundButton, isChecked: Boolean) {
        onUpdateItem(field.item.id)
    }

    override fun itemId() = field.item.id
    override fun sectionId() = field.sectionId
}
