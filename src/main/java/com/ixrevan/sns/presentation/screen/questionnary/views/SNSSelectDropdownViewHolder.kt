/*
 * Shows one questionnaire question whose answer is picked from a list that this holder does not
 * show itself: the title, description and hint are bound once, and clicking the field or its end
 * icon, or giving the field focus, hands the field to onViewClicked. The chosen option arrives
 * back through selectItem, which stores it in currentSelectedOption, writes its text into the
 * field and reports the item id through onUpdateItem. load restores that option from stored
 * answers by matching option values, update writes its value back, and check validates whatever
 * text the field shows.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

import android.view.View
import com.ixrevan.log.L
import com.ixrevan.log.TAG
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.asMarkdown
import com.ixrevan.sns.core.common.formatRequired
import com.ixrevan.sns.core.common.handleUrlClicks
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.data.source.applicant.remote.Option
import com.ixrevan.sns.core.data.source.applicant.remote.Questionnaire
import com.ixrevan.sns.core.data.source.applicant.remote.getValue
import com.ixrevan.sns.core.data.source.applicant.remote.updateQuestionnaire
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.presentation.screen.questionnary.QuestionnaireListItem
import com.ixrevan.sns.presentation.screen.questionnary.getError
import kotlinx.android.extensions.LayoutContainer

internal class SNSSelectDropdownViewHolder(
    val field: QuestionnaireListItem.SelectDropdown,
    final override val containerView: View,
    val onLinkClicked: ((String) -> Unit)?,
    val onUpdateItem: (String) -> Unit,
    private val onViewClicked: (QuestionnaireListItem.SelectDropdown) -> Unit,
) : LayoutContainer, Checkable, Updatable, SingleItemSelector {

    /**
     * Every view in the binding is nullable, so each access below is null-safe and a missing view
     * is skipped.
     */
    private val binding = SelectDropdownBinding(containerView)

    /**
     * Set by selectItem, and by load when the stored value matches an option.
     */
    var currentSelectedOption: Option? = null
        private set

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

        binding.snsDataField?.editText?.apply {
            hint = field.item.placeholder
        }

        binding.snsDataField?.endIconDrawable = SNSMobileSDK.iconHandler.onResolveIcon(
            containerView.context, SNSIconHandler.SNSCommonIcons.MORE.imageName
        )
        binding.snsDataField?.setEndIconOnClickListener { onEndIconClick(it) }
        binding.snsDataField?.editText?.setOnClickListener { onEditTextClick(it) }
        // Only gaining focus opens the picker; losing focus does nothing.
        binding.snsDataField?.editText?.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            onEditTextFocusChanged(view, hasFocus)
        }
        // The value is picked from a list, so typing is disabled
        binding.snsDataField?.editText?.keyListener = null
    }

    override fun check(): Boolean {
        // The error comes from the text shown in the field, not from currentSelectedOption.
        binding.snsDataField?.error = field.getError(containerView.context, binding.snsDataField?.editText?.text?.toString())

        // Only a required item with a non-empty error fails; an optional item passes even when an
        // error was set on the line above.
        val withError = field.item.required == true && binding.snsDataField?.error?.isNotEmpty() == true
        binding.snsDataField?.setSnsStepState(if (withError) SNSStepState.REJECTED else SNSStepState.INIT)

        return !withError
    }

    override fun load(questionnaire: Questionnaire) {
        binding.snsDataField?.editText?.apply {
            val value = questionnaire.getValue(field.sectionId, field.item.id)

            // If no option's value equals the stored value (for example the stored value is
            // absent), both the selection and the text are left as they were.
            field.item.options?.firstOrNull { it.value == value }?.let {
                currentSelectedOption = it
                setText(it.title)
            }
        }
    }

    override fun update(questionnaire: Questionnaire): Questionnaire {
        L.v(TAG, "SNSSelectDropdownViewHolder: update")
        // Without an edit text the questionnaire is returned unchanged; otherwise a missing
        // selection is written as a null value.
        return if (binding.snsDataField?.editText != null) {
            return questionnaire.updateQuestionnaire(
                field.sectionId, field.item.id, currentSelectedOption?.value
            )
        } else {
            questionnaire
        }
    }

    /**
     * A null option list, or a position outside 0..lastIndex such as -1 or options.size, is
     * ignored and onUpdateItem is not called.
     */
    override fun selectItem(position: Int) {
        field.item.options?.let { options ->
            if (position < 0 || position > options.lastIndex) return

            currentSelectedOption = options[position]
            binding.snsDataField?.editText?.setText(currentSelectedOption?.toString())

            L.v(TAG, "SNSSelectDropdownViewHolder: selected - $currentSelectedOption")
            // The option is stored before this call, so a caller that reacts by calling update()
            // sees the new value.
            onUpdateItem(field.item.id)
        }
    }

    override fun itemId(): String? = field.item.id

    override fun sectionId(): String? = field.sectionId

    private fun onEndIconClick(view: View) {
        onViewClicked(field)
    }

    private fun onEditTextClick(view: View) {
        onViewClicked(field)
    }

    private fun onEditTextFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            onViewClicked(field)
        }
    }
}
