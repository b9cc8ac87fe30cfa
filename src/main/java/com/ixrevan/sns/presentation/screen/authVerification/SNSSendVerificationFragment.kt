/*
 * Lets the user enter an email address or phone number, chosen by a ValidationIdentifierType
 * passed in the arguments, and asks the view model to send a verification code to it.
 * onViewCreated sets the texts and visible fields for that type and wires the send button. It also
 * subscribes to the view model's result, config and error streams, then requests the config. A
 * successful send replaces this screen with the code-check fragment, and a loaded config sets up
 * the phone input's country picker. An error is shown under both inputs and re-enables the button.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import com.ixrevan.sns.core.common.getStringResource
import com.ixrevan.sns.core.common.getTextResource
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixrevan.sns.R
import com.ixrevan.sns.core.common.Country
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import com.ixrevan.sns.core.widget.autocompletePhone.PhoneNumberKit
import com.ixrevan.sns.core.presentation.base.SNSBaseFragment
import com.ixrevan.sns.core.presentation.screen.verification.SNSEmailVerificationViewModel
import com.ixrevan.sns.core.presentation.screen.verification.SNSEmailVerificationViewModelFactory
import com.ixrevan.sns.presentation.utils.Utils

class SNSSendVerificationFragment : SNSBaseFragment<SNSEmailVerificationViewModel>() {

    /**
     * Each view is looked up again on every access rather than cached, so it is null whenever the
     * fragment has no view; every use goes through a safe call.
     */
    private val titleView: TextView? get() = view?.findViewById(R.id.sns_title)
    private val subtitleView: TextView? get() = view?.findViewById(R.id.sns_subtitle)
    private val sendButton: Button? get() = view?.findViewById(R.id.sns_send_verification_code)
    private val emailInput: TextInputEditText? get() = view?.findViewById(R.id.sns_email_id)
    private val phoneInput: TextInputEditText? get() = view?.findViewById(R.id.sns_phone_id)
    private val iconView: ImageView? get() = view?.findViewById(R.id.sns_icon)
    private val emailLayout: TextInputLayout? get() = view?.findViewById(R.id.sns_email)
    private val phoneLayout: TextInputLayout? get() = view?.findViewById(R.id.sns_phone)
    private val poweredByView: TextView? get() = view?.findViewById(R.id.sns_powered)

    /**
     * The factory is given the fragment's arguments, so the view model sees the same bundle
     * holding the TYPE entry read in onViewCreated.
     */
    override val viewModel: SNSEmailVerificationViewModel by viewModels {
        SNSEmailVerificationViewModelFactory(this, serviceLocator, arguments)
    }

    override val layoutId: Int = R.layout.sns_fragment_send_verification

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        poweredByView?.text = getTextResource(R.string.sns_general_poweredBy)

        // The cast throws if TYPE is missing or holds another type, so the fragment has to be
        // created through newInstance.
        val type = arguments?.get(TYPE) as ValidationIdentifierType

        when (type) {
            ValidationIdentifierType.EMAIL -> titleView?.text = getTextResource(R.string.sns_confirmation_contact_email_title)
            ValidationIdentifierType.PHONE -> titleView?.text = getTextResource(R.string.sns_confirmation_contact_phone_title)
            else -> Unit
        }

        when (type) {
            ValidationIdentifierType.EMAIL -> subtitleView?.text = getTextResource(R.string.sns_confirmation_contact_email_subtitle)
            ValidationIdentifierType.PHONE -> subtitleView?.text = getTextResource(R.string.sns_confirmation_contact_phone_subtitle)
            else -> Unit
        }

        // Only the input for the current type is shown; the icon shares the phone field's
        // visibility and is handed to PhoneNumberKit in onConfigLoaded.
        phoneLayout?.isVisible = type == ValidationIdentifierType.PHONE

        iconView?.isVisible = type == ValidationIdentifierType.PHONE

        emailLayout?.isVisible = type == ValidationIdentifierType.EMAIL

        emailInput?.setHint(getStringResource(R.string.sns_confirmation_contact_email_placeholder))

        sendButton?.text = getTextResource(R.string.sns_confirmation_contact_action_send)

        // The button is disabled before each request to block repeat sends; only showError or a
        // valid email edit turns it back on. For UNKNOWN a tap does nothing.
        sendButton?.setOnClickListener {
            when (type) {
                ValidationIdentifierType.EMAIL -> {
                    // An invalid email leaves the button enabled, sends nothing and puts the error
                    // text under the email field.
                    val emailIsValid = validateEmail(emailInput?.editableText?.toString().orEmpty())
                    if (emailIsValid) {
                        sendButton?.isEnabled = false
                        viewModel.sendVerification(type.type, emailInput?.text.toString())
                    }
                }

                // The phone number is sent as typed, with no local check here.
                ValidationIdentifierType.PHONE -> {
                    sendButton?.isEnabled = false
                    viewModel.sendVerification(type.type, phoneInput?.text.toString())
                }

                else -> Unit
            }
        }

        // Observers are tied to viewLifecycleOwner, so they stop delivering once this view is
        // destroyed.
        viewModel.verificationResult.observe(viewLifecycleOwner) {
            openCheckCodeScreen(it)
        }

        viewModel.configResult.observe(viewLifecycleOwner) {
            onConfigLoaded(it)
        }

        // The config request comes after the configResult observer is registered, so its result
        // reaches onConfigLoaded.
        viewModel.getConfig()

        viewModel.error.observe(viewLifecycleOwner) {
            showError(it)
        }

        // Any edit clears an earlier server or validation error from the phone field.
        phoneLayout?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                phoneLayout?.error = null
                phoneLayout?.isErrorEnabled = false
            }
        })

        emailLayout?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Besides clearing the error, the button is enabled only while the current text passes
            // Utils.isEmailValid.
            override fun afterTextChanged(s: Editable?) {
                emailLayout?.error = null
                emailLayout?.isErrorEnabled = false
                sendButton?.isEnabled = Utils.isEmailValid(s.toString())
            }
        })
    }

    /**
     * Returns the result of Utils.isEmailValid and, as a side effect, sets or clears the email
     * field's error.
     */
    private fun validateEmail(email: String): Boolean {
        val emailIsValid = Utils.isEmailValid(email)
        if (emailIsValid) {
            emailLayout?.error = null
        } else {
            emailLayout?.error = getTextResource(R.string.sns_confirmation_contact_email_isNotValid)
        }
        return emailIsValid
    }

    /**
     * The transaction is not added to the back stack, so this fragment is removed from
     * sns_container rather than kept behind the new one.
     */
    private fun openCheckCodeScreen(response: RequestCodeResponse) {
        parentFragmentManager.beginTransaction()
            .replace(R.id.sns_container, SNSCheckVerificationCodeFragment.newInstance(response), "CheckVerificationCodeFragment")
            .commit()
    }

    /**
     * A null countries map becomes an empty list, and the preselected country is the one whose
     * code name equals currentCountryKey, or null if none matches.
     */
    private fun onConfigLoaded(data: SNSEmailVerificationViewModel.LoadedData) {
        PhoneNumberKit(requireContext(), data.appConfig).also { phoneKit ->
            phoneLayout?.also { layout ->
                val countries = Country.getCountriesFromMap(data.countriesData.countriesMap.orEmpty())
                phoneKit.attachToInput(layout, iconView, countries.find { it.countryCodeName == data.countriesData.currentCountryKey })
                phoneKit.setupCountryPicker(parentFragmentManager)
            }
        }
    }

    /**
     * The message depends on the exception subtype, with a fixed fallback text for any other
     * exception. It goes on both layouts, and re-enabling the button lets the user retry after a
     * failed send.
     */
    private fun showError(ex: Exception) {
        val text: CharSequence? = when (ex) {
            is SNSException.Api -> ex.description
            is SNSException.Network -> getTextResource(R.string.sns_oops_network_html)
            is SNSException.Unknown -> ex.localizedMessage
            else -> "Unknown exception"
        }
        emailLayout?.error = text
        phoneLayout?.error = text
        sendButton?.isEnabled = true
    }

    companion object {

        const val TAG = "SNSSendVerificationFragment"
        const val TYPE = "ValidationIdentifier"

        /**
         * The enum goes into the bundle under TYPE; bundleOf stores it as a Serializable, which
         * the cast in onViewCreated reads back.
         */
        fun newInstance(type: ValidationIdentifierType): Fragment {
            return SNSSendVerificationFragment().apply {
                arguments = bundleOf(TYPE to type)
            }
        }
    }
}
