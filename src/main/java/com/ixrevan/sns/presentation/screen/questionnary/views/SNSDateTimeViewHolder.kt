/*
 * Binds one date-time questionnaire item to its form view. It renders the title and description as
 * markdown and sets the hint and display formatter. The questionnaire stores values in the fixed
 * pattern of valueFormat, while the field shows them in the locale's default date-time format.
 * load converts a stored value into display text, and update parses the display text back into the
 * stored pattern. check validates the current text, and every text edit reports the item id
 * through onUpdateItem.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

import android.annotation.SuppressLint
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
import com.ixrevan.sns.presentation.screen.questionnary.QuestionnaireListItem.DateTime
import com.ixrevan.sns.presentation.screen.questionnary.getError
import java.text.SimpleDateFormat
import kotlinx.android.extensions.LayoutContainer

internal class SNSDateTimeViewHolder(
    private val dateTimeField: DateTime,
    override val containerView: View,
    val onLinkClicked: ((url: String) -> Unit)?,
    val onUpdateItem: (itemId: String) -> Unit
) : LayoutContainer, Checkable, Updatable {

    @SuppressLint("SimpleDateFormat")
    private val displayFormat = SimpleDateFormat.getDateTimeInstance()

    @SuppressLint("SimpleDateFormat")
    private val valueFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm")

    val field: DateTime get() = dateTimeField

    private val binding = DateTimeBinding(containerView)

    init {
        binding.snsTitle?.let { textView ->
            textView.text = dateTimeField.item.title
                ?.asMarkdown(textView.context)
                ?.formatRequired(textView.context, dateTimeField.isRequired())

            textView.handleUrlClicks(onLinkClicked)
        }

        binding.snsDescription?.let { textView ->
            textView.text = dateTimeField.item.desc?.asMarkdown(textView.context)

            textView.handleUrlClicks(onLinkClicked)

            textView.visibility = if (!dateTimeField.item.desc.isNullOrBlank()) View.VISIBLE else View.GONE
        }

        binding.snsDataField?.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // This also fires on the setText calls in load and in update's failure path, not
                // only on user edits.
                onUpdateItem(field.item.id)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        });

        binding.snsDataField?.editText?.hint = dateTimeField.item.placeholder
        // Hands the field the same format that update later parses with.
        binding.snsDataField?.setDateFormatter(displayFormat)
    }

    override fun check(): Boolean {
        binding.snsDataField?.setError(dateTimeField.getError(containerView.context, binding.snsDataField?.editText?.text?.toString()))

        // Only required items can be rejected. A non-empty error on an optional item still returns
        // true.
        val isError = dateTimeField.item.required == true && binding.snsDataField?.error?.isNotEmpty() == true

        binding.snsDataField?.setSnsStepState(if (isError) SNSStepState.REJECTED else SNSStepState.INIT)

        return !isError
    }

    override fun load(questionnaire: Questionnaire) {
        // A blank stored value is treated the same as a missing one.
        val value = questionnaire.getValue(dateTimeField.sectionId, dateTimeField.item.id)?.takeIf { it.isNotBlank() }
        // A stored value that does not match valueFormat shows as empty text instead of throwing.
        binding.snsDataField?.editText?.setText(value?.let { runCatching { valueFormat.parse(it) }.getOrNull() }?.let { displayFormat.format(it) })
    }

    override fun update(questionnaire: Questionnaire): Questionnaire {
        val text = binding.snsDataField?.editText?.text?.toString()
        // Empty text returns the questionnaire unchanged, so any previously stored value stays.
        if (text.isNullOrBlank()) {
            return questionnaire
        }

        return try {
            // If parse returns null, the questionnaire is returned unchanged. Otherwise the date
            // is re-formatted into the storage pattern.
            displayFormat.parse(text)?.let {
                questionnaire.updateQuestionnaire(dateTimeField.sectionId, dateTimeField.item.id, valueFormat.format(it))
            } ?: questionnaire
        } catch (e: Exception) {
            // set null for invalid date
            binding.snsDataField?.editText?.setText(null)
            // If the text cannot be parsed, the field is emptied and nothing is written. The
            // setText call also triggers onUpdateItem.
            questionnaire
        }
    }

    override fun itemId(): String? = dateTimeField.item.id

    override fun sectionId(): String? = dateTimeField.sectionId
}
