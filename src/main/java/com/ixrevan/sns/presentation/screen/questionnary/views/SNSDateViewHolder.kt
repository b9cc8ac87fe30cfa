/*
 * Binds one date question of a questionnaire to a text field and moves its value between the
 * on-screen date and the stored one. The stored value uses the fixed "yyyy-MM-dd" pattern, while
 * the field shows the device locale's default date format. load turns a stored value into display
 * text, and update parses the display text back into the stored pattern. Every text change,
 * including ones made by load and update, reports the item id through onUpdateItem. check sets the
 * field's error text and its step state.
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
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer

internal class SNSDateViewHolder(
    val field: QuestionnaireListItem.Date,
    override val containerView: View,
    val onLinkClicked: ((link: String) -> Unit)?,
    val onUpdateItem: (itemId: String) -> Unit
) : LayoutContainer, Checkable, Updatable {

    private val binding = DateBinding(containerView)

    /**
     * Display format from the default locale; the same instance parses the user's text in update,
     * so what the field shows and what update accepts use the same format.
     */
    private val dateFormat: DateFormat = SimpleDateFormat.getDateInstance()
    /**
     * Locale.US keeps the stored digits and pattern the same on every device, whatever the user's
     * locale.
     */
    private val serverDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    init {
        binding.snsTitle?.apply {
            text = field.item.title?.asMarkdown(context)?.let { formatRequired(it, context, field.isRequired()) }
            handleUrlClicks(onLinkClicked)
        }
        binding.snsDescription?.apply {
            text = field.item.desc?.asMarkdown(context)
            handleUrlClicks(onLinkClicked)
            // A null or blank description hides the view, so it takes up no space.
            visibility = if( field.item.desc.isNullOrBlank() ) View.GONE else View.VISIBLE
        }
        binding.snsDataField?.apply {
            editText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Fires on every edit and also on setText calls made by load and update.
                    onUpdateItem.invoke(field.item.id)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //do nothing
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    //do nothing
                }
            })
        }
        binding.snsDataField?.editText?.hint = field.item.placeholder
        // Handing the display format to the field as well keeps its formatting the same as what
        // update parses.
        binding.snsDataField?.setDateFormatter(dateFormat)
    }

    override fun check(): Boolean {
        binding.snsDataField?.apply {
            // The error text is always recomputed from the current text, even for optional fields.
            error = field.getError(containerView.context, binding.snsDataField?.editText?.text?.toString())
        }

        // Only a required field with non-empty error text fails; an optional field can show an
        // error message and still pass.
        val error = if (field.item.required == true) {
            val error = binding.snsDataField?.error
            error != null && error.isNotEmpty()
        } else {
            false
        }

        binding.snsDataField?.apply {
            setSnsStepState(if (error) SNSStepState.REJECTED else SNSStepState.INIT)
        }

        return !error
    }

    override fun load(questionnaire: Questionnaire) {
        val value = questionnaire.getValue(field.sectionId, field.item.id)
        if (value != null) {
            // A value that does not match "yyyy-MM-dd" gives null, so the field keeps whatever
            // text it already had.
            val date = runCatching { serverDateFormat.parse(value) }.getOrNull()
            if (date != null) {
                binding.snsDataField?.editText?.setText(dateFormat.format(date))
            }
        }
    }

    override fun update(questionnaire: Questionnaire): Questionnaire {
        val date = binding.snsDataField?.editText?.text?.toString()
        // Empty input returns the questionnaire unchanged, so a value stored earlier is kept
        // rather than cleared.
        if (date.isNullOrBlank()) {
            return questionnaire
        }
        return try {
            // Turns the locale-formatted text into a date, then writes it back out in the
            // "yyyy-MM-dd" server pattern.
            val outputDate = dateFormat.parse(date)?.let {
                serverDateFormat.format(it)
            }?.let {
                questionnaire.updateQuestionnaire(field.sectionId, field.item.id, it)
            }
            // If any step yields null, the questionnaire is returned as it came in.
            outputDate ?: questionnaire
        } catch (e: Exception) {
            // Unparseable text is wiped; this fires the watcher, so onUpdateItem reports the
            // change.
            binding.snsDataField?.editText?.setText(null)
            questionnaire
        }
    }

    override fun itemId(): String? = field.item.id
    override fun sectionId(): String? = field.sectionId
}
