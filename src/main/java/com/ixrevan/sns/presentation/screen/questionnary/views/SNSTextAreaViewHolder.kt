/*
 * Binds one text-area questionnaire item to its view. The constructor renders the title and
 * description as markdown, sets the hint, and reports every edit through onUpdateItem with the
 * item id. load puts the stored answer for this section and item into the edit text. update writes
 * the current text back through updateQuestionnaire. check validates the text and sets the field's
 * step state. Views come from a TextAreaViewBinding and may be null, so every access is null-safe.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

import android.text.Editable
import android.text.TextWatcher
import android.view.View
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

internal class SNSTextAreaViewHolder(val field: QuestionnaireListItem.TextArea,
                                     override val containerView: View,
                                     val onLinkClicked: ((String) -> Unit)?,
                                     val onUpdateItem: (itemId: String) -> Unit,
                                     ) : LayoutContainer, Checkable, Updatable {

    private val binding = TextAreaViewBinding(containerView)

    init {
        binding.snsTitle?.run {
            // The markdown title is marked as required when field.isRequired() is true; a null
            // title leaves the text null.
            text = field.item.title?.asMarkdown(context)?.let {
                it.formatRequired(context, field.isRequired())
            }
            handleUrlClicks(onLinkClicked)
        }
        binding.snsDescription?.run {
            text = field.item.desc?.asMarkdown(context)
            handleUrlClicks(onLinkClicked)
            // The description is hidden for a null, empty or whitespace-only desc, so "  " gives
            // GONE.
            visibility = when (field.item.desc.isNullOrBlank()) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        }
        binding.snsDataField?.editText?.hint = field.item.placeholder
        // Every change, including the one made by load's setText, calls onUpdateItem with only the
        // id; the text itself is read back through update.
        binding.snsDataField?.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onUpdateItem(field.item.id)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun check(): Boolean {
        binding.snsDataField?.error = field.getError(
            containerView.context, binding.snsDataField?.editText?.text?.toString())

        // The check fails only when required is exactly true and the error is non-empty; when
        // required is null or false, the message still shows but the check passes.
        val errorNotFilled = field.item.required == true
                && binding.snsDataField?.error?.isNotEmpty() == true
        binding.snsDataField?.setSnsStepState(
            when (errorNotFilled) {
                true -> SNSStepState.REJECTED
                else -> SNSStepState.INIT
            }
        )

        return !errorNotFilled
    }

    override fun load(questionnaire: Questionnaire) {
        binding.snsDataField?.editText?.setText(questionnaire.getValue(field.sectionId, field.item.id))
    }

    override fun update(questionnaire: Questionnaire): Questionnaire {
        return questionnaire.updateQuestionnaire(field.sectionId,
            field.item.id, binding.snsDataField?.editText?.text?.toString())
    }

    override fun itemId(): String? = field.item.id

    override fun sectionId(): String? = field.sectionId
}
