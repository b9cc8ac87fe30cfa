/*
 * Binds one country-select questionnaire item to its form view. It renders the title and
 * description as markdown and makes the text field read-only. Tapping or focusing the field opens
 * the SDK country picker. A pick, from the picker callback or from a fragment result sent to the
 * hosting activity under a per-item request key, goes through selectCountry, which stores it,
 * shows the name and flag, and validates. load maps the stored country code back to a list entry,
 * and update writes the selected code into the Questionnaire.
 */
package com.ixrevan.sns.presentation.screen.questionnary.views

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.asMarkdown
import com.ixrevan.sns.core.common.formatRequired
import com.ixrevan.sns.core.common.getBaseActivity
import com.ixrevan.sns.core.common.handleUrlClicks
import com.ixrevan.sns.core.data.listener.SNSCountryPicker.CountryItem
import com.ixrevan.sns.core.data.listener.SNSCountryPicker.SNSCountryPickerCallBack
import com.ixrevan.sns.core.data.listener.getFlagDrawable
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.data.model.getCountries
import com.ixrevan.sns.core.data.source.applicant.remote.Questionnaire
import com.ixrevan.sns.core.data.source.applicant.remote.getValue
import com.ixrevan.sns.core.data.source.applicant.remote.updateQuestionnaire
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet.SNSPickerDialog
import com.ixrevan.sns.presentation.screen.questionnary.QuestionnaireListItem.CountrySelect
import com.ixrevan.sns.presentation.screen.questionnary.getError
import kotlinx.android.extensions.LayoutContainer

internal class SNSCountryViewHolder(
    private val countrySelect: CountrySelect,
    override val containerView: View,
    val onLinkClicked: ((url: String) -> Unit)?,
    val onUpdateItem: (itemId: String) -> Unit,
) : LayoutContainer, Checkable, Updatable {

    val field: CountrySelect get() = countrySelect

    /**
     * Changed only by selectCountry. update saves this value's code, not the visible text.
     */
    private var selectedCountry: CountryItem? = null

    private val binding = CountryBinding(containerView)

    // Fragment result request key, unique per questionnaire item
    private val pickerRequestKey: String? get() = countrySelect.item.id?.let { String.format(REQUEST_KEY_FORMAT, it) }

    init {
        binding.snsTitle?.let { textView ->
            textView.text = countrySelect.item.title
                ?.asMarkdown(textView.context)
                ?.formatRequired(textView.context, countrySelect.isRequired())

            textView.handleUrlClicks(onLinkClicked)
        }

        binding.snsDescription?.let { textView ->
            textView.text = countrySelect.item.desc?.asMarkdown(textView.context)

            textView.handleUrlClicks(onLinkClicked)

            // The description row is hidden when the description is null or blank.
            textView.visibility = if (!countrySelect.item.desc.isNullOrBlank()) View.VISIBLE else View.GONE
        }

        binding.snsDataField?.editText?.hint = countrySelect.item.placeholder
        binding.snsDataField?.setEndIconDrawable(SNSMobileSDK.iconHandler.onResolveIcon(containerView.context, SNSIconHandler.SNSCommonIcons.MORE.imageName))
        binding.snsDataField?.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // This also fires on the setText call in selectCountry, so picking or loading a
            // country reports the item id through onUpdateItem.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onUpdateItem(field.item.id)
            }
        });

        val countriesData = countrySelect.countriesData
        // The picker is wired up only when the config supplies a country map. Without one, the
        // field keeps its default key listener and never opens a picker.
        val countries = countriesData?.appConfig?.getCountries()?.let { CountryItem.fromMap(it) }
        if (countries != null) {
            // Registration fails when there is no base activity or no item id. The picker then
            // gets null keys, and only the direct callback delivers the choice.
            val hasListener = registerPickerResultListener(containerView.context)
            val runnable = Runnable { showCountryPicker(this, countries, hasListener) }
            binding.snsDataField?.editText?.setOnClickListener { runnable.run() }
            binding.snsDataField?.editText?.setOnFocusChangeListener { _, focused -> if (focused) runnable.run() }
            // A null key listener blocks typing, so the text changes only through selectCountry.
            binding.snsDataField?.editText?.keyListener = null
        }
    }

    /**
     * When hasListener is true, the picker receives the request and result keys so it can reply
     * through the fragment result listener as well as through the callback.
     */
    private fun showCountryPicker(holder: SNSCountryViewHolder, countries: List<CountryItem>, hasListener: Boolean) {
        SNSMobileSDK.countryPicker.pickCountry(
            holder.containerView.context,
            countries,
            object : SNSCountryPickerCallBack {
                override fun onItemSelected(item: CountryItem) = holder.selectCountry(item)
            },
            if (hasListener) holder.pickerRequestKey else null,
            if (hasListener) RESULT_KEY else null
        )
    }

    /**
     * A null country clears the stored selection, the text and the flag. check runs only for a
     * non-null country, so clearing the field does not show an error.
     */
    private fun selectCountry(country: CountryItem?) {
        selectedCountry = country
        binding.snsDataField?.editText?.setText(country?.name)
        binding.snsDataField?.flagView?.let { view ->
            view.setImageDrawable(country?.getFlagDrawable(view.context))
        }
        country?.let { check() }
    }

    private fun registerPickerResultListener(context: Context): Boolean {
        val activity = context.getBaseActivity() ?: return false
        val key = pickerRequestKey ?: return false
        // FragmentManager keeps one listener per request key, and this one is tied to the
        // activity's lifecycle. A later holder for the same item id replaces it.
        activity.supportFragmentManager.setFragmentResultListener(key, activity) { requestKey, bundle ->
            onPickerResult(this, requestKey, bundle)
        }
        return true
    }

    /**
     * Only an SNSPickerDialog.Item stored under RESULT_KEY is used. Any other bundle content is
     * ignored, and the request key is not checked.
     */
    private fun onPickerResult(holder: SNSCountryViewHolder, key: String, bundle: Bundle) {
        (bundle.getParcelable<Parcelable>(RESULT_KEY) as? SNSPickerDialog.Item)?.let {
            // The dialog item's id becomes the country code and its title becomes the name.
            holder.selectCountry(CountryItem(it.id, it.title))
        }
    }

    override fun check(): Boolean {
        binding.snsDataField?.setError(
            countrySelect.getError(containerView.context, binding.snsDataField?.editText?.text.toString())
        )

        // The field is rejected only when the item is required and the error text is non-empty. An
        // optional item whose getError returns text still passes.
        val isError = countrySelect.item.required == true && binding.snsDataField?.error?.isNotEmpty() == true
        binding.snsDataField?.setSnsStepState(if (isError) SNSStepState.REJECTED else SNSStepState.INIT)
        return !isError
    }

    override fun load(questionnaire: Questionnaire) {
        val countriesData = countrySelect.countriesData
        // Unlike init, missing config gives an empty list here. Any stored code then finds no
        // match and the field is cleared.
        val countries = countriesData?.appConfig?.getCountries().orEmpty().let { CountryItem.fromMap(it) }
        val country = questionnaire.getValue(countrySelect.sectionId, countrySelect.item.id)
        // Codes must match exactly. An unknown or absent stored code clears the selection.
        selectCountry(countries.firstOrNull { it.code == country })
    }

    override fun update(questionnaire: Questionnaire): Questionnaire {
        // When nothing is selected, null is passed as the value.
        return questionnaire.updateQuestionnaire(countrySelect.sectionId, countrySelect.item.id, selectedCountry?.code)
    }

    override fun itemId(): String? = countrySelect.item.id

    override fun sectionId(): String? = countrySelect.sectionId

    companion object {
        /**
         * The %s is filled with the item id. For example, id "country" yields
         * "SNSCountryViewHolder_country_picker_request_key_country".
         */
        private const val REQUEST_KEY_FORMAT = "SNSCountryViewHolder_country_picker_request_key_%s"
        private const val RESULT_KEY = "SNSCountryViewHolder_country_picker_result_key"
    }
}
