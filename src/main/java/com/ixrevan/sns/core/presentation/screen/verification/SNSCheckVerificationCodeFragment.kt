/*
 * Shows the screen where a user enters a one-time code sent to an email or phone, and reacts to
 * the view model's results. The request response in the arguments is copied into the view model in
 * onCreate, and the title, subtitle, pin length and resend timer are all read from it. A completed
 * pin triggers checkCode; a RETRY result clears the pin and shows an error, and VERIFIED or
 * REJECTED hides the form and shows a child status fragment. A resend tap restarts the countdown,
 * asks for a new code and posts a result code to the activity.
 */
package com.ixrevan.sns.core.presentation.screen.verification

import com.ixrevan.sns.core.common.getTextResource
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputLayout
import com.ixrevan.sns.core.R
import com.ixrevan.sns.core.analytics.Control
import com.ixrevan.sns.core.common.focusAndShowKeyboard
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import com.ixrevan.sns.core.data.source.applicant.remote.Status
import com.ixrevan.sns.core.presentation.base.SNSBaseFragment
import com.ixrevan.sns.core.widget.pincode.SNSPinField
import com.ixrevan.sns.core.widget.pincode.SNSSquarePinField
import java.util.concurrent.TimeUnit

class SNSCheckVerificationCodeFragment : SNSBaseFragment<SNSCheckVerificationCodeViewModel>() {

    override val layoutId: Int
        get() = R.layout.sns_fragment_check_verification_code

    companion object {
        const val TAG = "CheckVerificationCodeFragment"

        private val ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1)

        /**
         * The response goes under "RESULT" and the key under "result_key"; onCreate and
         * sendResultCode read those same keys back.
         */
        fun newInstance(codeResponse: RequestCodeResponse, resultKey: String): Fragment = SNSCheckVerificationCodeFragment().apply {
            arguments = bundleOf(
                "RESULT" to codeResponse,
                "result_key" to resultKey
            )
        }
    }

    override val viewModel: SNSCheckVerificationCodeViewModel by viewModels {
        SNSCheckCodeViewModelFactory(this, serviceLocator, arguments)
    }

    private val subtitleView: TextView?
        get() = view?.findViewById(R.id.sns_subtitle)

    private val titleView: TextView?
        get() = view?.findViewById(R.id.sns_title)

    /**
     * Read on first use, after onCreate has stored codeResponse, and fixed from then on, so a
     * response stored later does not change it.
     */
    private val identifierType by lazy {
        ValidationIdentifierType.Companion.valueOf(viewModel.codeResponse.identifierType)
    }

    /**
     * Kept as a Lazy object so onDestroyView can call isInitialized and cancel without creating a
     * timer. The length is fixed at first use: timeToResendInSec of 30 gives 30000 ms, a missing
     * value gives 60000 ms, with a tick every 1000 ms.
     */
    private val resendTimerLazy = lazy {
        ResendCountDownTimer(
            this,
            TimeUnit.SECONDS.toMillis(viewModel.codeResponse.timeToResendInSec ?: 60L),
            ONE_SECOND_MILLIS
        )
    }
    private val resendTimer by resendTimerLazy

    private val otpLayout: TextInputLayout?
        get() = view?.findViewById(R.id.sns_otp_view)

    private val pinField: SNSSquarePinField?
        get() = view?.findViewById(R.id.sns_pin_code)

    /**
     * Internal so ResendCountDownTimer can update it; it is looked up on every access and is null
     * once the view is gone.
     */
    internal val resendButton: TextView?
        get() = view?.findViewById(R.id.sns_resend_verification_code)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before identifierType or the timer is first read, since both take their values
        // from codeResponse; requireArguments throws if the fragment has no arguments.
        viewModel.codeResponse = requireArguments().get("RESULT") as RequestCodeResponse
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tag matches the one used when the status fragment is committed, so after recreation
        // the form stays hidden and no listeners, timer or observers are set up.
        if (childFragmentManager.findFragmentByTag("SNSCheckStatusFragment") != null) { // if result fragment is already shown
            view.findViewById<View?>(R.id.sns_check_verification_code)?.isInvisible = true
        } else { // if CheckCode screens should be shown
            // Set OTP length; without a known length the screen is left unconfigured
            pinField?.let {
                // If the pin field view itself is absent, this step is skipped and the rest of the
                // setup still runs.
                it.numberOfFields = viewModel.codeResponse.verificationCodeLength ?: return
            }

            // Set the title
            when (identifierType) {
                ValidationIdentifierType.EMAIL -> {
                    titleView?.text = getTextResource(R.string.sns_confirmation_code_email_title)
                }
                ValidationIdentifierType.PHONE -> {
                    titleView?.text = getTextResource(R.string.sns_confirmation_code_phone_title)
                }
                else -> {}
            }

            // Set the subtitle
            when (identifierType) {
                ValidationIdentifierType.EMAIL -> {
                    subtitleView?.text = getTextResource(R.string.sns_confirmation_code_email_subtitle)
                        .toString()
                        .replace("{${identifierType.type}}", viewModel.codeResponse.identifier ?: "")
                }
                ValidationIdentifierType.PHONE -> {
                    subtitleView?.text = getTextResource(R.string.sns_confirmation_code_phone_subtitle)
                        .toString()
                        .replace("{${identifierType.type}}", viewModel.codeResponse.identifier ?: "")
                }
                else -> {}
            }

            // Set the resend button text
            resendButton?.text = getTextResource(R.string.sns_confirmation_code_action_resend)

            // Set the check code to start automatically once they have entered their text code
            pinField?.setOnTextCompleteListener(object : SNSPinField.OnTextCompleteListener {
                override fun onTextComplete(enteredText: String): Boolean {
                    // Uses the id of the latest stored response, which onVerificationResult
                    // replaces after a resend; a missing id is sent as an empty string.
                    viewModel.checkCode(viewModel.codeResponse.id ?: "", enteredText)
                    return false
                }
            })

            // Clear OTP layout error
            pinField?.doOnTextChanged { _, _, _, _ ->
                otpLayout?.error = null
            }

            // Set the resend verification code button to request a new code
            resendButton?.setOnClickListener {
                analyticsDelegate.clickedEvent(screen, Control.RetryButton)
                // Restarts the same lazily created timer, so its length stays the one read at
                // first use.
                startResendTimer()
                otpLayout?.error = null
                viewModel.sendVerification(
                    viewModel.codeResponse.identifierType ?: "",
                    viewModel.codeResponse.identifier ?: ""
                )

                // Code 3 is posted for a resend and code 4 for a RETRY result, both through
                // sendResultCode.
                sendResultCode(3)
            }

            // Start the timer
            startResendTimer()

            pinField?.focusAndShowKeyboard()

            with(viewModel) {
                // Observers are tied to the view lifecycle, so they stop with the view and are
                // registered again when it is recreated.
                verificationResult.observe(viewLifecycleOwner) { onVerificationResult(it) }
                checkCodeResult.observe(viewLifecycleOwner) { handleCheckCodeResult(it) }
                error.observe(viewLifecycleOwner) { onErrorReceived(it) }
            }
        }
    }

    override fun onDestroyView() {
        // Cancelling stops later ticks from touching the button of a destroyed view.
        if (resendTimerLazy.isInitialized()) resendTimer.cancel()
        super.onDestroyView()
    }

    private fun showVerificationResult(response: RequestCodeResponse) {
        when (Status.Companion.valueOf(response.status)) {
            Status.RETRY -> { // Unsuccessful result. Try again!
                // The pin is cleared before the error is set because clearing fires the
                // text-change listener that wipes the error; the other order would leave no
                // message.
                pinField?.setText("")
                otpLayout?.error = getTextResource(R.string.sns_confirmation_code_isNotValid)

                sendResultCode(4)
            }
            Status.VERIFIED,
            Status.REJECTED -> { // Verification is finished. Show the status screen
                // Hiding the form and tagging the status fragment "SNSCheckStatusFragment"
                // produces the state onViewCreated restores when it finds that tag.
                view?.findViewById<View?>(R.id.sns_check_verification_code)?.isInvisible = true

                // Display SNSCheckStatusFragment
                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.sns_status_fragment,
                        SNSCheckStatusFragment.newInstance(
                            response,
                            arguments?.getString("result_key") ?: "result_key"
                        ),
                        "SNSCheckStatusFragment"
                    )
                    .addToBackStack(null)
                    .commit()
            }
            Status.UNKNOWN -> { // Unsuccessful result

                // Clear pin field
                pinField?.setText("")

                // Show failure error
                otpLayout?.error = when (identifierType) {
                    ValidationIdentifierType.EMAIL -> getTextResource(R.string.sns_confirmation_result_email_failure_title)
                    ValidationIdentifierType.PHONE -> getTextResource(R.string.sns_confirmation_result_phone_failure_title)
                    ValidationIdentifierType.UNKNOWN -> ""
                }
            }
            else -> {}
        }
    }

    private fun handleCheckCodeResult(response: RequestCodeResponse) {
        // Only these three statuses reach the screen; any other status from a check is ignored.
        when (Status.Companion.valueOf(response.status)) {
            Status.RETRY,
            Status.VERIFIED,
            Status.REJECTED -> showVerificationResult(response)
            else -> {}
        }
    }

    private fun sendResultCode(resultCode: Int) {
        // Falls back to the literal "result_key" when no key was passed, the same fallback used
        // for the status fragment; results go to the activity's fragment manager.
        val resultKey = arguments?.getString("result_key") ?: "result_key"
        val fragmentManager = requireActivity().supportFragmentManager
        fragmentManager.setFragmentResult(resultKey, bundleOf("result_code_key" to resultCode))
    }

    private fun showError(exception: Exception) {
        // Uses the API's description, a network text resource or the exception's own message by
        // type, and a fixed text for any other exception.
        otpLayout?.error = when (exception) {
            is SNSException.Api -> exception.description
            is SNSException.Network -> getTextResource(R.string.sns_oops_network_html)
            is SNSException.Unknown -> exception.localizedMessage
            else -> "Unknown exception"
        }
    }

    private fun onVerificationResult(response: RequestCodeResponse) {
        viewModel.codeResponse = response
    }

    private fun onErrorReceived(it: Exception?) {
        it?.let(::showError)
    }

    private fun startResendTimer() = resendTimer.start()

    /**
     * Pads to two digits, so 5 becomes "05" and 42 stays "42".
     */
    internal fun formatSeconds(seconds: Long) = String.format("%02d", seconds)
}
