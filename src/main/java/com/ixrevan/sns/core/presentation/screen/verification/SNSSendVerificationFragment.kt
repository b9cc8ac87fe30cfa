/*
 * Shows a form that collects either an email or a phone number, chosen by the TYPE argument, and
 * asks the view model to send a verification code to it. The Continue button and the keyboard's
 * Done action both lead to viewModel.sendVerification. Email input is checked with
 * Utils.isEmailValid, while the phone input's Continue state comes from PhoneNumberKit's
 * validation listener, which is built only after getConfig delivers configResult. When
 * verificationResult emits, the form is hidden, SNSCheckVerificationCodeFragment is placed in the
 * child container, and RESULT_CODE_SEND_CODE is posted under the result key; view-model errors are
 * shown on both layouts and re-enable Continue.
 */
package com.ixrevan.sns.core.presentation.screen.verification

import com.ixrevan.sns.core.common.getStringResource
import com.ixrevan.sns.core.common.getTextResource
import com.ixrevan.sns.presentation.utils.Utils
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixrevan.sns.core.R
import com.ixrevan.sns.core.common.hideKeyboard
import com.ixrevan.sns.core.data.listener.SNSCountryPicker
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import com.ixrevan.sns.core.presentation.base.SNSBaseFragment
import com.ixrevan.sns.core.widget.SNSFlaggedInputLayout
import com.ixrevan.sns.core.widget.autocompletePhone.PhoneNumberKit
import kotlin.collections.emptyMap

/**
 *   Fragment where user should activate or enter this email / phone number
 */

internal class SNSSendVerificationFragment :
    SNSBaseFragment<SNSEmailVerificationViewModel>() {

    /**
     * The factory receives this fragment, the service locator and the fragment arguments, so the
     * view model sees the same TYPE and result key.
     */
    override val viewModel: SNSEmailVerificationViewModel by viewModels {
        SNSEmailVerificationViewModelFactory(this, serviceLocator, arguments)
    }

    override val layoutId: Int
        get() = R.layout.sns_fragment_send_verification

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After recreation the restored code-check child is found by its tag, so the send form
        // stays hidden; the early return also skips every listener and observer below, including
        // getConfig.
        if (childFragmentManager.findFragmentByTag("CheckVerificationCodeFragment") != null) {
            view.findViewById<View>(R.id.sns_send_verification_group)?.isInvisible = true
            return
        }
        // The value is written by newInstance; if it is absent, the cast of null to this non-null
        // type throws.
        val type = arguments?.get(TYPE) as ValidationIdentifierType

        when(type) {
            ValidationIdentifierType.EMAIL -> titleView?.text = getTextResource(R.string.sns_confirmation_contact_email_title)
            ValidationIdentifierType.PHONE -> titleView?.text = getTextResource(R.string.sns_confirmation_contact_phone_title)
            else -> {}
        }

        when(type) {
            ValidationIdentifierType.EMAIL -> {
                titleView?.text = getTextResource(R.string.sns_confirmation_contact_email_title)
                subtitleView?.text = getTextResource(R.string.sns_confirmation_contact_email_subtitle)
                phoneLayout?.isVisible = false
                emailLayout?.isVisible = true
                // Done on the email keyboard follows the same path as onSendClick: the address is
                // validated, Continue is disabled so a second send can't start, and the keyboard
                // is hidden. True is returned for every Done, even an invalid one, so the action
                // is consumed.
                emailInput?.setOnEditorActionListener { v: TextView?, actionId: Int, _: KeyEvent? ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        val email = emailInput?.editableText?.toString() ?: ""
                        if (validateEmailInput(email)) {
                            continueButton?.isEnabled = false
                            viewModel.sendVerification(type.type, emailInput?.text.toString())
                            hideKeyboard(v)
                        }
                        true
                    } else {
                        false
                    }
                }
            }
            ValidationIdentifierType.PHONE -> {
                titleView?.text = getTextResource(R.string.sns_confirmation_contact_phone_title)
                subtitleView?.text = getTextResource(R.string.sns_confirmation_contact_phone_subtitle)
                phoneLayout?.isVisible = true
                emailLayout?.isVisible = false
                // The phone Done path has no validation of its own and relies on the enabled state
                // of Continue.
                phoneInput?.setOnEditorActionListener { v: TextView?, actionId: Int, _: KeyEvent? ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // Phone input is sent only while Continue is enabled, which depends on
                        // PhoneNumberKit's validation callback.
                        if (continueButton?.isEnabled == true) {
                            continueButton?.isEnabled = false
                            viewModel.sendVerification(type.type, phoneInput?.text.toString())
                            hideKeyboard(v)
                        }
                        true
                    } else {
                        false
                    }
                }
            }
            else -> {}
        }
        emailInput?.hint = getStringResource(R.string.sns_confirmation_contact_email_placeholder)
        continueButton?.text = getTextResource(R.string.sns_confirmation_contact_action_send)

        // The type read from arguments is captured here, so clicks always use the identifier kind
        // this fragment was created with.
        continueButton?.setOnClickListener {
            onSendClick(type)
        }


        // A successful send hides the input group, so only the child container stays visible.
        viewModel.verificationResult.observe(viewLifecycleOwner) { resp: RequestCodeResponse ->
            view.findViewById<View>(R.id.sns_send_verification_group)?.isInvisible = true

            // Without a stored key the constant name itself is used, and the same key goes to both
            // the child fragment and the posted result.
            val resultKey = arguments?.getString(RESULT_KEY) ?: RESULT_KEY
            // The back stack entry lets Back pop the code-check fragment. Its tag must stay equal
            // to the one checked at the top of onViewCreated.
            childFragmentManager.commit {
                addToBackStack("check_code")
                replace(R.id.sns_check_code_fragment, SNSCheckVerificationCodeFragment.newInstance(resp, resultKey), "CheckVerificationCodeFragment")
            }

            // The result goes through the activity's fragment manager, so a listener registered
            // there under resultKey receives RESULT_CODE_SEND_CODE.
            requireActivity().supportFragmentManager.setFragmentResult(
                resultKey,
                Bundle().apply {
                    putInt(RESULT_CODE_KEY, RESULT_CODE_SEND_CODE)
                }
            )
        }
        // Config is used only for PHONE. It supplies the app config for PhoneNumberKit and the
        // country list for the picker, and the phone layout's view id is passed as a string.
        viewModel.configResult.observe(viewLifecycleOwner) { configData ->
            if (type == ValidationIdentifierType.PHONE) {
                val phoneNumberKit = PhoneNumberKit(
                    configData.appConfig,
                    phoneLayout?.id.toString(),
                    object : PhoneNumberKit.ValidationListener {
                        // isBlank is ignored, and Continue is enabled exactly when PhoneNumberKit
                        // reports the number as valid.
                        override fun onValidate(isValid: Boolean, isBlank: Boolean) {
                            continueButton?.isEnabled = isValid
                        }
                    }
                )
                val phoneLayout = phoneLayout
                phoneLayout?.let {
                    // A null countries map gives an empty list. defaultCountry is the first entry
                    // whose code equals currentCountryKey, or null when none matches.
                    val countries = SNSCountryPicker.CountryItem.fromMap(configData.countriesData.countriesMap ?: emptyMap())
                    val defaultCountry: SNSCountryPicker.CountryItem? =
                        countries.firstOrNull { it.code == configData.countriesData.currentCountryKey }
                    phoneNumberKit.attachToInput(
                        it,
                        countries,
                        defaultCountry
                    )
                }
            }

        }

        // This is called after the configResult observer is attached, so the phone input is set up
        // from its answer.
        viewModel.getConfig()


        // Each error becomes one message. An Api error shows its description, a Network error
        // shows the network resource text, an Unknown error shows its localized message, and
        // anything else shows a fixed fallback.
        viewModel.error.observe(viewLifecycleOwner) { exception ->
            val errorMessage =
                when (exception) {
                    is SNSException.Api -> exception.description
                    is SNSException.Network -> getTextResource(R.string.sns_oops_network_html)
                    is SNSException.Unknown -> exception.localizedMessage
                    else -> "Unknown exception"
                }

            // The message goes on both layouts, but only the visible one is seen.
            emailLayout?.error = errorMessage
            phoneLayout?.error = errorMessage
            // Both send paths disable Continue before calling the view model, so a failure must
            // enable it again for a retry.
            continueButton?.isEnabled = true
        }
        // Any edit clears a previous send error on the phone field; Continue for phone is left to
        // PhoneNumberKit.
        phoneLayout?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                phoneLayout?.error = null
                phoneLayout?.isErrorEnabled = false
            }
        })

        emailLayout?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                emailLayout?.error = null
                emailLayout?.isErrorEnabled = false
                // For email, every edit recomputes Continue from the current text, so an invalid
                // address can't be sent by click.
                continueButton?.let { button ->
                    button.isEnabled = Utils.isEmailValid(s.toString())
                }
            }
        })


        // Continue starts disabled and is enabled only by the email watcher or the phone
        // validation callback.
        continueButton?.isEnabled = false
    }

    /**
     * Each view getter looks the view up on every access and returns null when the fragment has no
     * view, which is why every use goes through a safe call.
     */
    private val emailInput: TextInputEditText?
        get() = view?.findViewById(R.id.sns_email_id)

    private val phoneInput: TextInputEditText?
        get() = view?.findViewById(R.id.sns_phone_id)

    private val emailLayout: TextInputLayout?
        get() = view?.findViewById(R.id.sns_email)
    private val phoneLayout: SNSFlaggedInputLayout?
        get() = view?.findViewById(R.id.sns_phone)
    private val subtitleView: TextView?
        get() = view?.findViewById(R.id.sns_subtitle)
    private val titleView: TextView?
        get() = view?.findViewById(R.id.sns_title)
    private val continueButton: Button?
        get() = view?.findViewById(R.id.sns_continue)

    /**
     * Sets or clears the "not valid" error on the email layout and returns the same result that
     * callers use to decide whether to send.
     */
    private fun validateEmailInput(email: String): Boolean {
        val emailValid = Utils.isEmailValid(email)
        if (emailValid) {
            emailLayout?.error = null
        } else {
            emailLayout?.error = getTextResource(R.string.sns_confirmation_contact_email_isNotValid)
        }
        return emailValid
    }


    /**
     * Of the result codes, this fragment posts only RESULT_CODE_SEND_CODE itself. The others are
     * constants that share the same RESULT_CODE_KEY.
     */
    companion object {
        const val TAG = "SNSSendVerificationFragment"

        const val TYPE = "ValidationIdentifier"
        const val RESULT_KEY = "result_key"

        const val RESULT_CODE_KEY = "result_code_key"
        const val RESULT_CODE_VERIFIED = 1
        const val RESULT_CODE_SEND_CODE = 2
        const val RESULT_CODE_RESEND_CODE = 3
        const val RESULT_CODE_INVALID_CODE = 4
        const val RESULT_CODE_REJECTED = -1


        /**
         * The type is stored as Serializable under TYPE and read back with a cast in
         * onViewCreated. The result key is stored under RESULT_KEY for the result posted after a
         * send.
         */
        fun newInstance(type: ValidationIdentifierType, resultKey: String): Fragment {
            return SNSSendVerificationFragment().apply {
                val args = Bundle()
                args.putSerializable(TYPE, type)
                args.putString(RESULT_KEY, resultKey)
                arguments = args
            }
        }
    }
    /**
     * For email, the text is validated again before sending. For phone, the text is sent as typed,
     * relying on Continue being enabled only for a valid number.
     */
    private fun onSendClick(type: ValidationIdentifierType) {
        when (type) {
            ValidationIdentifierType.EMAIL -> {
                val email = emailInput?.editableText?.toString() ?: ""
                if (validateEmailInput(email)) {
                    continueButton?.isEnabled = false
                    viewModel.sendVerification(
                        type.type,
                        emailInput?.text.toString()
                    )
                }
            }
            ValidationIdentifierType.PHONE -> {
                continueButton?.isEnabled = false
                viewModel.sendVerification(type.type, phoneInput?.text.toString())
            }
            else -> {}
        }
    }
}
