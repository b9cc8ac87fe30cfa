/*
 * Shows a single-choice question as radio buttons built at construction, one per option, each
 * carrying its option value in its tag. The tags connect the buttons to the stored answers: load
 * checks the button whose tag equals the stored value, update writes the tag of the checked
 * button, and check fails a required item when no button is checked. Every checked-state change
 * reports the item id through onUpdateItem.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.core.view.allViews
import com.google.android.material.radiobutton.MaterialRadioButton
import com.ixrevan.sns.core.common.asMarkdown
import com.ixrevan.sns.core.common.formatRequired
import com.ixrevan.sns.core.common.handleUrlClicks
import com.ixrevan.sns.core.data.source.applicant.remote.Questionnaire
import com.ixrevan.sns.core.data.source.applicant.remote.getValue
import com.ixrevan.sns.core.data.source.applicant.remote.updateQuestionnaire
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.presentation.screen.questionnary.QuestionnaireListItem
import com.ixrevan.sns.presentation.screen.questionnary.getError
import kotlinx.android.extensions.LayoutContainer

internal class SNSSingleSelectViewHolder(
    val field: QuestionnaireListItem.Select,
    final override val containerView: View,
    val onLinkClicked: ((String) -> Unit)?,
    val onUpdateItem: (String) -> Unit,
) : LayoutContainer, Checkable, Updatable {

    private val binding = SingleSelectBinding(containerView)

    init {
        binding.snsTitle?.apply {
            text = field.item.title?.asMarkdown(context)?.formatRequired(context, field.isRequired())
            handleUrlClicks(onLinkClicked)
        }

        binding.snsDescription?.apply {
            text = field.item.desc?.asMarkdown(context)
            handleUrlClicks(onLinkClicked)
            visibility = if (field.item.desc.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // With a null option list no buttons are added, so a required item can never pass check.
        field.item.options?.forEach { option ->
            binding.radioGroup?.addView(MaterialRadioButton(containerView.context).apply {
                // The listener fires on both checking and unchecking, so changing the selection
                // can report the item more than once.
                setOnCheckedChangeListener { buttonView, isChecked -> onOptionCheckedChanged(buttonView, isChecked) }
                text = option.title
                tag = option.value
            })
        }
    }

    override fun check(): Boolean {
        // allViews also yields the group itself; filterIsInstance keeps only the radio buttons.
        val isOneOfSelected = binding.radioGroup?.allViews
            ?.filterIsInstance<RadioButton>()
            ?.firstOrNull(RadioButton::isChecked)
            ?.isChecked == true

        val withError = field.item.required == true && isOneOfSelected.not()
        binding.errorText?.text = if (withError) {
            // No value is passed to getError here, only an empty string.
            field.getError(containerView.context, "")
        } else {
            null
        }

        binding.radioGroup?.setSnsStepState(if (withError) SNSStepState.REJECTED else SNSStepState.INIT)

        return !withError
    }

    override fun load(questionnaire: Questionnaire) {
        val value = questionnaire.getValue(field.sectionId, field.item.id)

        binding.radioGroup?.allViews?.forEach { view ->
            if (view is RadioButton) {
                // Each button whose tag differs from the stored value is unchecked, and a change
                // made here also triggers onOptionCheckedChanged.
                view.isChecked = view.tag as? String == value
            }
        }
    }

    override fun update(questionnaire: Questionnaire): Questionnaire {
        val value = binding.radioGroup?.allViews
            ?.filterIsInstance<RadioButton>()
            ?.filter { it.isChecked }
            ?.map { it.tag as? String }
            ?.firstOrNull()

        // When no button is checked, null is written for this item.
        return questionnaire.updateQuestionnaire(field.sectionId, field.item.id, value)
    }

    private fun onOptionCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The button and its state are ignored; only the item id is reported.
        onUpdateItem(field.item.id)
    }

    override fun itemId(): String? = field.item.id

    override fun sectionId(): String? = field.sectionId
}
