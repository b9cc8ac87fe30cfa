/*
 * Shows a screen where the user types a code sent to an email address or phone number, submits it
 * once every pin field is filled, and reacts to the result. The RequestCodeResponse passed to
 * newInstance is copied into the view model in onCreate, and onViewCreated then reads it to set
 * the field count, the texts and the resend timer length. Three LiveData streams drive the rest: a
 * fresh response after a resend replaces the stored one, a check result either opens the status
 * screen or shows an inline error, and errors appear on the code input layout. A countdown keeps
 * the resend link disabled until it runs out, and each resend click restarts the countdown.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import com.ixrevan.sns.core.common.getTextResource
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.google.android.material.textfield.TextInputLayout
import com.ixrevan.sns.R
import com.ixrevan.sns.core.common.focusAndShowKeyboard
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import com.ixrevan.sns.core.data.source.applicant.remote.Status
import com.ixrevan.sns.core.widget.pincode.SNSPinField
import com.ixrevan.sns.core.widget.pincode.SNSSquarePinField
import com.ixrevan.sns.core.presentation.base.SNSBaseFragment
import com.ixrevan.sns.core.presentation.screen.verification.SNSCheckVerificationCodeViewModel
import java.util.concurrent.TimeUnit

internal class SNSCheckVerificationCodeFragment : SNSBaseFragment<SNSCheckVerificationCodeViewModel>() {
    companion object {
        const val TAG = "CheckVerificationCodeFragment"

        /**
         * The response is stored under the "RESULT" key, which onCreate reads back with
         * requireArguments, so the two keys must stay identical.
         */
        fun newInstance(response: RequestCodeResponse): Fragment {
            val fragment = SNSCheckVerificationCodeFragment()

            val arg = Bundle()
            arg.putParcelable("RESULT", response)

            fragment.arguments = arg
            return fragment
        }

        /**
         * Tick interval for the resend countdown, so the label changes once per second.
         */
        private val oneSecondMillis = TimeUnit.SECONDS.toMillis(1)
    }

    /**
     * The view model lives in this fragment's own store, and its factory receives the fragment
     * arguments.
     */
    override val viewModel: SNSCheckVerificationCodeViewModel by createViewModelLazy(
        SNSCheckVerificationCodeViewModel::class,
        { viewModelStore },
    ) {
        SNSCheckCodeViewModelFactory(this, serviceLocator, arguments)
    }

    override val layoutId: Int
        get() = R.layout.sns_fragment_check_verification_code

    private val otpLayout: TextInputLayout?
        get() = view?.findViewById(R.id.sns_otp_view)
    private val pinField get() = view?.findViewById<SNSSquarePinField?>(R.id.sns_pin_code)
    /**
     * The timer is built on first use, which comes after onCreate has set codeResponse. Its length
     * is timeToResendInSec, or 60 seconds when that is null; for example, 90 seconds first shows
     * "1:30" and disables the link until onFinish runs.
     */
    private val resendTimerLazy: Lazy<CountDownTimer> = lazy {
        object : CountDownTimer(TimeUnit.SECONDS.toMillis(viewModel.codeResponse.timeToResendInSec ?: 60), oneSecondMillis) {
            override fun onTick(leftTime: Long) {
                // seconds within the current minute
                val seconds = formatTwoDigits(TimeUnit.MILLISECONDS.toSeconds(leftTime) % 60)
                // Whole minutes left: with leftTime 75000, this gives 1 and the seconds give "15",
                // so the label reads "1:15".
                val minutes = TimeUnit.MILLISECONDS.toMinutes(leftTime)
                // View and resource updates are skipped while the fragment is not added.
                if (isAdded) {
                    resendView?.isEnabled = false
                    resendView?.text = getTextResource(R.string.sns_confirmation_code_resendCountdown).toString()
                        .replace("{time}", "$minutes:$seconds")
                }
            }

            /**
             * Re-enables the resend link and restores its plain label once the countdown ends.
             */
            override fun onFinish() {
                if (isAdded) {
                    resendView?.isEnabled = true
                    resendView?.text = getTextResource(R.string.sns_confirmation_code_action_resend).toString()
                }
            }
        }
    }

    /**
     * The lazy keeps one timer instance, and every start call reuses it.
     */
    private val resendTimer: CountDownTimer get() = resendTimerLazy.value

    private val poweredByView get() = view?.findViewById<TextView?>(R.id.sns_powered)

    internal val resendView get() = view?.findViewById<TextView?>(R.id.sns_resend_verification_code)
    private val subtitleView get() = view?.findViewById<TextView?>(R.id.sns_subtitle)
    private val titleView get() = view?.findViewById<TextView?>(R.id.sns_title)
    /**
     * Parsed once from the first codeResponse and cached after that, so a response stored later by
     * storeCodeResponse does not change it.
     */
    private val identifierTypeLazy: Lazy<ValidationIdentifierType> = lazy { ValidationIdentifierType.Companion.valueOf(viewModel.codeResponse.identifierType) }
    private val identifierType get() = identifierTypeLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before anything reads codeResponse, including the lazy timer and
        // identifier type.
        viewModel.codeResponse = (requireArguments()["RESULT"] as RequestCodeResponse)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null code length returns from onViewCreated at this point, so no texts, listeners,
        // timer or observers are set up.
        pinField?.setNumberOfFields(viewModel.codeResponse.verificationCodeLength ?: return)
        poweredByView?.text = getTextResource(R.string.sns_general_poweredBy)

        // For the UNKNOWN type, the title keeps whatever text the layout gives it.
        when (identifierType) {
            ValidationIdentifierType.EMAIL -> {
                titleView?.text = getTextResource(R.string.sns_confirmation_code_email_title)
            }
            ValidationIdentifierType.PHONE -> {
                titleView?.text = getTextResource(R.string.sns_confirmation_code_phone_title)
            }
            else -> Unit
        }

        when (identifierType) {
            ValidationIdentifierType.EMAIL -> {
                // Replaces the "{type}" placeholder, built from the identifier type's type string,
                // with the identifier; a null identifier becomes an empty string.
                subtitleView?.text = getTextResource(R.string.sns_confirmation_code_email_subtitle).toString()
                    .replace("{${identifierType.type}}", viewModel.codeResponse.identifier.orEmpty())
            }
            ValidationIdentifierType.PHONE -> {
                subtitleView?.text = getTextResource(R.string.sns_confirmation_code_phone_subtitle).toString()
                    .replace("{${identifierType.type}}", viewModel.codeResponse.identifier.orEmpty())
            }
            else -> Unit
        }

        resendView?.text = getTextResource(R.string.sns_confirmation_code_action_resend)

        pinField?.setOnTextCompleteListener(object : SNSPinField.OnTextCompleteListener {
            override fun onTextComplete(enteredText: String): Boolean {
                // The id comes from the current codeResponse, so after a resend the check uses the
                // id from the newest response.
                viewModel.checkCode(viewModel.codeResponse.id.orEmpty(), enteredText)
                return false
            }
        })

        pinField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit clears the previous error shown under the code field.
                otpLayout?.error = null
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        resendView?.setOnClickListener { onResendClick(it) }

        startResendTimer()
        pinField?.focusAndShowKeyboard()

        // The observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.verificationResult.observe(viewLifecycleOwner, ::storeCodeResponse)
        viewModel.checkCodeResult.observe(viewLifecycleOwner, ::onCheckCodeResult)
        viewModel.error.observe(viewLifecycleOwner, ::onErrorResult)
    }

    override fun onDestroyView() {
        // Checking isInitialized first avoids building a timer only to cancel it, and cancelling
        // stops ticks once the view is gone.
        if (resendTimerLazy.isInitialized()) resendTimer.cancel()
        super.onDestroyView()
    }

    /**
     * A transaction is begun in every case but committed only for VERIFIED and REJECTED, which put
     * the status screen in the container and on the back stack.
     */
    private fun handleCodeResponse(response: RequestCodeResponse) {
        val fm = parentFragmentManager
        val ft = fm.beginTransaction()
        when (Status.Companion.valueOf(response.status)) {
            Status.CREATED -> {
            }
            Status.VERIFIED, Status.REJECTED -> {
                ft.replace(R.id.sns_container, SNSCheckStatusFragment.newInstance(response), "SNSCheckStatusFragment")
                ft.addToBackStack(null)
                ft.commit()
            }
            Status.RETRY -> {
                // Clears the wrong code so the user can type again, and the error shows under the
                // field.
                pinField?.setText("")
                otpLayout?.error = getTextResource(R.string.sns_confirmation_code_isNotValid)
            }
            Status.UNKNOWN -> {
                pinField?.setText("")
                // This covers every ValidationIdentifierType value, so the error is "" when the
                // type is UNKNOWN.
                otpLayout?.error = when (identifierType) {
                    ValidationIdentifierType.EMAIL -> getTextResource(R.string.sns_confirmation_result_email_failure_title)
                    ValidationIdentifierType.PHONE -> getTextResource(R.string.sns_confirmation_result_phone_failure_title)
                    ValidationIdentifierType.UNKNOWN -> ""
                }
            }
        }
    }

    private fun startResendTimer() {
        resendTimer.start()
    }

    private fun showError(exception: Exception) {
        // Network errors use a fixed resource, API errors use their description, unknown SNS
        // errors use the localized message, and any other exception gets a fixed English text.
        val errorMessage = when (exception) {
            is SNSException.Network -> getTextResource(R.string.sns_oops_network_html)
            is SNSException.Api -> exception.description
            is SNSException.Unknown -> exception.localizedMessage
            else -> "Unknown exception"
        }
        otpLayout?.error = errorMessage
    }

    internal fun formatTwoDigits(value: Long): String {
        // Pads with a leading zero to two digits, so 5 becomes "05" and 42 stays "42".
        return String.format("%02d", value)
    }

    private fun onCheckCodeResult(response: RequestCodeResponse) {
        // Only RETRY, VERIFIED and REJECTED reach handleCodeResponse; this path ignores every
        // other status.
        when (Status.Companion.valueOf(response.status)) {
            Status.RETRY,
            Status.VERIFIED,
            Status.REJECTED -> handleCodeResponse(response)
            else -> Unit
        }
    }

    private fun onErrorResult(throwable: Exception?) {
        // Null emissions on the error stream are ignored, so no empty error is shown.
        if (throwable == null) return
        showError(throwable)
    }

    private fun storeCodeResponse(response: RequestCodeResponse) {
        // Keeps the response from the latest resend, so later checks and resends use its id and
        // identifier.
        viewModel.codeResponse = response
    }

    private fun onResendClick(view: View) {
        // The countdown starts before the request goes out, and the old error is cleared; the
        // request sends the current identifier type and identifier.
        startResendTimer()
        otpLayout?.error = null
        viewModel.sendVerification(viewModel.codeResponse.identifierType.orEmpty(), viewModel.codeResponse.identifier.orEmpty())
    }
}
