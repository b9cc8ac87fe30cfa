/*
 * Shows the outcome of a code verification, passed in through newInstance as a parcelable
 * RequestCodeResponse together with a result key. onViewCreated reads that status and hides the
 * primary button. For VERIFIED it shows success text and icon, and one second later it posts
 * result code 1 under the key to the activity's fragment manager. For REJECTED it shows failure
 * text and a retry button that posts result code -1. Any other status leaves the screen as
 * inflated, with the button hidden.
 */
package com.ixrevan.sns.core.presentation.screen.verification

import com.ixrevan.sns.core.common.getTextResource
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixrevan.sns.core.R
import com.ixrevan.sns.core.analytics.Control
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import com.ixrevan.sns.core.data.source.applicant.remote.Status
import com.ixrevan.sns.core.presentation.BaseActivity
import com.ixrevan.sns.core.presentation.base.SNSBaseFragment
import com.ixrevan.sns.core.widget.SNSPrimaryButton
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.setSnsStepState
import java.util.concurrent.TimeUnit

class SNSCheckStatusFragment : SNSBaseFragment<SNSCheckStatusViewModel>() {

    /**
     * The inline factory gets the common repository from the host activity's service locator, so
     * the host must be a BaseActivity or the cast throws.
     */
    override val viewModel: SNSCheckStatusViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return SNSCheckStatusViewModel(
                        (requireActivity() as BaseActivity).serviceLocator.getCommonRepository()
                    ) as T
                }
            }
        }
    )

    override val layoutId: Int = R.layout.sns_fragment_check_status

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no "status" argument the method returns before hiding the button, so the layout
        // stays as inflated.
        val status = requireArguments().getParcelable<RequestCodeResponse>("status") ?: return
        val primaryButton = getPrimaryButton()
        primaryButton?.visibility = View.GONE

        when (Status.Companion.valueOf(status.status)) {
            Status.VERIFIED -> {
                getStatusIcon()?.setSnsStepState(SNSStepState.APPROVED)

                // Compares the raw identifier type with the ValidationIdentifierType values; any
                // other type leaves the comment empty.
                getStatusComment()?.text = when (status.identifierType) {
                    ValidationIdentifierType.PHONE.type -> getTextResource(R.string.sns_confirmation_result_phone_success_title)
                    ValidationIdentifierType.EMAIL.type -> getTextResource(R.string.sns_confirmation_result_email_success_title)
                    else -> ""
                }

                getStatusIcon()?.setImageResource(R.drawable.sns_ic_success)
                // The delay lets the success state show for one second. The isAdded check matters
                // because the callback can run after the fragment is removed, and requireActivity
                // in sendSuccessResult would then throw.
                view.postDelayed({ if (isAdded) notifySuccessDelayed() }, TimeUnit.SECONDS.toMillis(1))
            }

            Status.REJECTED -> {
                getStatusIcon()?.setSnsStepState(SNSStepState.REJECTED)

                getStatusComment()?.text = when (status.identifierType) {
                    ValidationIdentifierType.PHONE.type -> getTextResource(R.string.sns_confirmation_result_phone_failure_title)
                    ValidationIdentifierType.EMAIL.type -> getTextResource(R.string.sns_confirmation_result_email_failure_title)
                    else -> ""
                }

                getStatusIcon()?.setImageResource(R.drawable.sns_ic_fatal)
                getPrimaryButton()?.visibility = View.VISIBLE
                getPrimaryButton()?.text =
                    getTextResource(R.string.sns_confirmation_result_action_tryAgain)
                // Retry does not reset this screen. It logs the click and then sends a cancel
                // result, so whoever listens on the result key decides what happens next.
                getPrimaryButton()?.setOnClickListener {
                    analyticsDelegate.clickedEvent(screen, Control.RetryButton)
                    sendCancelResult()
                }
            }

            else -> {}
        }
    }

    /**
     * Sends result_code_key = -1 under the key given to newInstance. Nothing is sent if the
     * arguments hold no result_key.
     */
    private fun sendCancelResult() {
        arguments?.getString("result_key")?.let { key ->
            requireActivity().supportFragmentManager.setFragmentResult(
                key, bundleOf("result_code_key" to -1)
            )
        }
    }

    /**
     * Sends result_code_key = 1 on the activity's supportFragmentManager, so the listener must be
     * registered there and not on a child manager.
     */
    private fun sendSuccessResult() {
        arguments?.getString("result_key")?.let { key ->
            requireActivity().supportFragmentManager.setFragmentResult(
                key, bundleOf("result_code_key" to 1)
            )
        }
    }

    /**
     * These look-ups go through view, so they return null once the view is destroyed; every caller
     * uses safe calls.
     */
    private fun getStatusIcon(): ImageView? {
        return view?.findViewById(R.id.sns_status_icon)
    }

    private fun getStatusComment(): TextView? {
        return view?.findViewById(R.id.sns_status_comment)
    }

    private fun getPrimaryButton(): SNSPrimaryButton? {
        return view?.findViewById(R.id.sns_primary_button)
    }

    private fun notifySuccessDelayed() {
        sendSuccessResult()
    }

    companion object {
        const val TAG = "SNSCheckStatusFragment"

        /**
         * resultKey becomes "result_key" and must match the key the caller listens on to receive 1
         * (verified) or -1 (retry).
         */
        fun newInstance(requestCodeResponse: RequestCodeResponse, resultKey: String): Fragment {
            return SNSCheckStatusFragment().apply {
                arguments = bundleOf(
                    "status" to requestCodeResponse,
                    "result_key" to resultKey,
                )
            }
        }
    }
}
