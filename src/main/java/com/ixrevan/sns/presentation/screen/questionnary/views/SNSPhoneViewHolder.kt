/*
 * Shows one phone-number question from a questionnaire and keeps its answer in step with a
 * Questionnaire object. The init block fills in the title and description. When the field carries
 * an app config, it also creates a PhoneNumberKit and attaches it to the input with the country
 * list. load restores a stored answer and picks the country whose dialling code starts it. check
 * validates the input and marks the field rejected or normal. update writes the whitespace-free
 * input back, but only when the kit reports it valid. All three depend on whether init created the
 * kit.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

import android.text.InputType
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.ixrevan.sns.R
import com.ixrevan.sns.core.common.asMarkdown
import com.ixrevan.sns.core.common.formatRequired
import com.ixrevan.sns.core.common.getTextResource
import com.ixrevan.sns.core.common.handleUrlClicks
import com.ixrevan.sns.core.data.listener.SNSCountryPicker
import com.ixrevan.sns.core.data.model.getCountries
import com.ixrevan.sns.core.data.source.applicant.remote.Questionnaire
import com.ixrevan.sns.core.data.source.applicant.remote.getValue
import com.ixrevan.sns.core.data.source.applicant.remote.updateQuestionnaire
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.core.widget.autocompletePhone.PhoneNumberKit
import com.ixrevan.sns.presentation.screen.questionnary.QuestionnaireListItem
import kotlinx.android.extensions.LayoutContainer

class SNSPhoneViewHolder(
    val field: QuestionnaireListItem.Phone,
    override val containerView: View,
    val onLinkClicked: ((String) -> Unit)?,
    val onUpdateItem: (itemId: String) -> Unit
) : LayoutContainer, Checkable, Updatable {

    private val binding = PhoneBinding(containerView)
    /**
     * Stays null when the field has no app config; then getPurePhoneNumber yields "" and update
     * always stores "".
     */
    private var phoneNumberKit: PhoneNumberKit? = null

    init {
        binding.snsTitle?.let { title ->
            title.text = field.item.title
                ?.asMarkdown(title.context)
                ?.formatRequired(title.context, field.isRequired())
            title.handleUrlClicks(onLinkClicked)
        }
        binding.snsDataField?.let { dataField ->
            val currentItem = getCurrentCountryItem()
            field.countriesData?.appConfig?.let {
                phoneNumberKit = PhoneNumberKit(it, itemId())
                phoneNumberKit?.attachToInput(dataField, getCountryItems(), currentItem)
            }
        }
        binding.snsDescription?.let { description ->
            description.text = field.item.desc?.asMarkdown(description.context)
            description.handleUrlClicks(onLinkClicked)
            description.isVisible = field.item.desc?.isNotBlank() == true
        }
        binding.snsDataField?.editText?.hint = field.item.placeholder
        binding.snsDataField?.editText?.inputType = InputType.TYPE_CLASS_PHONE
        // Any edit notifies the owner with this item's id and clears the error that check set.
        binding.snsDataField?.editText?.doAfterTextChanged {
            onUpdateItem.invoke(field.item.id)
            binding.snsDataField?.error = null
        }
    }

    private fun getCountryItems(): List<SNSCountryPicker.CountryItem> {
        val countriesMap = field.countriesData?.countriesData?.countriesMap ?: emptyMap()
        return SNSCountryPicker.CountryItem.fromMap(countriesMap)
    }

    private fun getCurrentCountryItem(): SNSCountryPicker.CountryItem? {
        val countryCode = field.countriesData?.countriesData?.currentCountryKey
        // Returns null when there is no current country key or no item has that code.
        return getCountryItems().find { it.code == countryCode }
    }

    /**
     * An empty string means no error. The required rule is checked first: required with blank
     * input gives the isRequired text, and optional non-blank input the kit rejects gives
     * isNotValid.
     */
    private fun getPhoneError(required: Boolean?, value: String): String {
        if (required == true && value.isBlank())
            return containerView.context.getTextResource(R.string.sns_quiestionnaire_field_isRequired).toString()
        if ((phoneNumberKit?.isValid() == false) && value.isNotBlank())
            return containerView.context.getTextResource(R.string.sns_quiestionnaire_field_isNotValid).toString()
        return ""
    }

    override fun itemId(): String? {
        return field.item.id
    }

    override fun sectionId(): String? {
        return field.sectionId
    }

    private fun getPhoneInputDigits(): String {
        // Strips whitespace, so "+1 555 0100" becomes "+15550100".
        return binding.snsDataField?.editText?.text?.filterNot { it.isWhitespace() }.toString()
    }

    override fun check(): Boolean {
        binding.snsDataField?.error = getPhoneError(field.item.required, getPurePhoneNumber())
        // The error text decides the outcome: getPhoneError returns "" when the input passes, so
        // only a non-empty error or a blank required value rejects.
        val isRejected =
            ((field.item.required == true && getPurePhoneNumber().isBlank()) || binding.snsDataField?.error?.isNotEmpty() == true)
        binding.snsDataField?.setSnsStepState(if (isRejected) SNSStepState.REJECTED else SNSStepState.INIT)
        return !isRejected
    }

    override fun load(questionnaire: Questionnaire) {
        // The kit's country list comes from the app config here, while the initial selection is
        // matched against the items from countriesData.
        val countries = field.countriesData?.appConfig?.let { getCountries(it) } ?: emptyMap()
        val countryItems = SNSCountryPicker.CountryItem.fromMap(countries)
        val value = questionnaire.getValue(field.sectionId, field.item.id)
        // Pick the country whose dialling code prefixes the stored value
        val selectedCountry = field.countriesData?.appConfig?.phoneCountryCodeWithMasks?.entries?.find {
            // With countryCode 44, a stored "+447700…" matches. A missing code becomes "-1",
            // giving the prefix "+-1", which a normal "+digits" number won't start with.
            value?.startsWith("+${it.value.countryCode ?: "-1"}") == true
        }
        // Falls back to the current country when no dialling code prefixes the stored value.
        val initialCountryItem = getCountryItems().firstOrNull { it.code == selectedCountry?.key } ?: getCurrentCountryItem()
        binding.snsDataField?.also {
            phoneNumberKit?.attachToInput(it, countryItems, initialCountryItem)
            // setText fires the doAfterTextChanged listener, so loading also calls onUpdateItem
            // and clears any error.
            it.editText?.setText(questionnaire.getValue(field.sectionId, field.item.id))
        }
    }

    override fun update(questionnaire: Questionnaire): Questionnaire {
        return questionnaire.updateQuestionnaire(
            field.sectionId,
            field.item.id,
            if (phoneNumberKit?.isValid() == true) getPhoneInputDigits() else ""
        )
    }

    private fun getPurePhoneNumber(): String {
        return phoneNumberKit?.getPurePhoneNumber().orEmpty()
    }
}
