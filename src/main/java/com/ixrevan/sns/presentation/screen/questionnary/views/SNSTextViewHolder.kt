/*
 * Binds one single-line text questionnaire item to its view and keeps its answer in step with a
 * Questionnaire. The constructor applies the item's field format and input type and renders the
 * title and description. On every edit it clears a shown error once the field is empty and calls
 * onUpdateItem with the item id. load fills the edit text from the stored value and update writes
 * the text back. check sets the error and step state from item.getError.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import com.ixrevan.sns.core.common.asMarkdown
import com.ixrevan.sns.core.common.formatRequired
import com.ixrevan.sns.core.common.handleUrlClicks
import com.ixrevan.sns.core.data.source.applicant.remote.FieldFormat
import com.ixrevan.sns.core.data.source.applicant.remote.Questionnaire
import com.ixrevan.sns.core.data.source.applicant.remote.getFieldFormat
import com.ixrevan.sns.core.data.source.applicant.remote.getError
import com.ixrevan.sns.core.data.source.applicant.remote.getInputType
import com.ixrevan.sns.core.data.source.applicant.remote.getValue
import com.ixrevan.sns.core.data.source.applicant.remote.updateQuestionnaire
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.presentation.screen.questionnary.QuestionnaireListItem
import kotlinx.android.extensions.LayoutContainer

internal class SNSTextViewHolder(val field: QuestionnaireListItem.Text,
                                     override val containerView: View,
                                     val onLinkClicked: ((String) -> Unit)?,
                                     val onUpdateItem: (itemId: String) -> Unit,
                                     ) : LayoutContainer, Checkable, Updatable {

    private val binding = ItemTextBinding(containerView)

    init {
        val fieldFormat = field.item.getFieldFormat()

        // In a safe-call assignment the right side runs only when snsTitle is non-null, so the !!
        // calls cannot throw; a null required counts as not required.
        binding.snsTitle?.text = field.item.title?.asMarkdown(binding.snsTitle!!.context)?.formatRequired(binding.snsTitle!!.context, field.item.required ?: false)
        binding.snsTitle?.handleUrlClicks(onLinkClicked)
        // A Max format caps input length with a LengthFilter; for example, a value of 50 stops
        // typing or pasting past 50 characters. This assignment replaces any filters already set.
        if (fieldFormat is FieldFormat.Max) {
            val inputFilters: Array<InputFilter> = arrayOf(InputFilter.LengthFilter(fieldFormat.value))
            binding.snsDataField?.editText?.filters = inputFilters
        }
        binding.snsDescription?.text = field.item.desc?.asMarkdown(binding.snsDescription!!.context)
        binding.snsDescription?.handleUrlClicks(onLinkClicked)
        binding.snsDescription?.isVisible = !field.item.desc.isNullOrBlank()
        binding.snsDataField?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Clear the shown error once the field is emptied
                if (binding.snsDataField?.editText?.text.toString() == "") {
                    binding.snsDataField?.error = ""
                }
                onUpdateItem(field.item.id)
            }
        })
        binding.snsDataField?.editText?.hint = field.item.placeholder

        // The keyboard input type comes from the item through getInputType.
        binding.snsDataField?.editText?.inputType = field.item.getInputType()
    }

    override fun check(): Boolean {
        binding.snsDataField?.error = field.item.getError(containerView.context, binding.snsDataField?.editText?.text?.toString())
        // Any non-empty error fails the check, whether the item is required or not; a null or
        // empty error means valid.
        val errorNotFilled = !(binding.snsDataField?.error.isNullOrEmpty())
        binding.snsDataField?.setSnsStepState(
            when (errorNotFilled) {
                true -> SNSStepState.REJECTED
                else -> SNSStepState.INIT
            }
        )

        return !errorNotFilled
    }

    override fun load(questionnaire: Questionnaire) {
        // setText fires the TextWatcher, so loading also calls onUpdateItem, and loading an empty
        // value clears the shown error.
        binding.snsDataField?.editText?.setText(questionnaire.getValue(field.sectionId, field.item.id))
    }

    override fun update(questionnaire: Questionnaire): Questionnaire {
        return questionnaire.updateQuestionnaire(field.sectionId,
            field.item.id, binding.snsDataField?.editText?.text?.toString())
    }

    override fun itemId(): String? = field.item.id

    override fun sectionId(): String? = field.sectionId
}
