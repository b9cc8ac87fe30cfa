/*
 * Shows the result of an identifier verification passed in the arguments as a RequestCodeResponse.
 * A verified result shows the approved state and a success text, then advances on its own after
 * one second. A rejected result shows the failure state and reveals a button that advances when
 * tapped. Advancing is handed to the host activity through SNSAppListener. View lookups run on
 * every access, so they are null whenever the fragment has no view.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import com.ixrevan.sns.core.common.getTextResource
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import com.ixrevan.sns.core.data.source.applicant.remote.Status
import com.ixrevan.sns.core.widget.SNSPrimaryButton
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.core.common.SNSAppListener
import com.ixrevan.sns.core.presentation.base.SNSBaseFragment
import java.util.concurrent.TimeUnit

internal class SNSCheckStatusFragment : SNSBaseFragment<SNSCheckStatusViewModel>() {

    override val layoutId: Int
        get() = R.layout.sns_fragment_check_status

    /**
     * The factory ignores modelClass and always builds SNSCheckStatusViewModel with only the
     * common repository.
     */
    override val viewModel: SNSCheckStatusViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SNSCheckStatusViewModel(serviceLocator.getCommonRepository()) as T
        }
    }

    /**
     * Each access re-runs findViewById on the current view, so the value is null before the view
     * is created and after it is destroyed.
     */
    private val statusIcon: ImageView?
        get() = view?.findViewById(R.id.sns_status_icon)

    private val statusComment: TextView?
        get() = view?.findViewById(R.id.sns_status_comment)

    private val primaryButton: SNSPrimaryButton?
        get() = view?.findViewById(R.id.sns_primary_button)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If nothing is stored under REQUEST_CODE, the layout is left as inflated and the button
        // is not set up.
        val status = requireArguments().getParcelable<RequestCodeResponse>(REQUEST_CODE) ?: return
        // The button is hidden first, and only the rejected branch shows it. Verified and any
        // other status therefore show no button.
        primaryButton?.isGone = true
        primaryButton?.text = getTextResource(R.string.sns_confirmation_result_action_tryAgain)
        primaryButton?.setOnClickListener {
            moveToNextDocument()
        }

        // Only VERIFIED and REJECTED change the screen. Any other status leaves the hidden button
        // and the default layout.
        when (Status.Companion.valueOf(status.status)) {
            Status.VERIFIED -> {
                statusIcon?.setSnsStepState(SNSStepState.APPROVED)
                statusComment?.text = when {
                    // The identifier type is compared with the phone and email types. Any other
                    // type gets empty text.
                    status.identifierType == ValidationIdentifierType.PHONE.type -> getTextResource(R.string.sns_confirmation_result_phone_success_title)
                    status.identifierType == ValidationIdentifierType.EMAIL.type -> getTextResource(R.string.sns_confirmation_result_email_success_title)
                    else -> ""
                }
                statusIcon?.setImageResource(R.drawable.sns_ic_success)

                // The callback is posted to the view after 1000 ms. If the fragment is detached by
                // then, activity is null and the safe cast skips the call.
                view.postDelayed({ moveToNextDocument() }, TimeUnit.SECONDS.toMillis(1))
            }
            Status.REJECTED -> {
                statusIcon?.setSnsStepState(SNSStepState.REJECTED)
                statusComment?.text = when {
                    status.identifierType == ValidationIdentifierType.PHONE.type -> getTextResource(R.string.sns_confirmation_result_phone_failure_title)
                    status.identifierType == ValidationIdentifierType.EMAIL.type -> getTextResource(R.string.sns_confirmation_result_email_failure_title)
                    else -> ""
                }
                statusIcon?.setImageResource(R.drawable.sns_ic_fatal)

                primaryButton?.isVisible = true
            }
            else -> {}
        }
    }

    /**
     * Does nothing when the host activity is not an SNSAppListener.
     */
    private fun moveToNextDocument() = (activity as? SNSAppListener)?.onMoveToNextDocument()

    companion object {

        const val TAG = "SNSCheckStatusFragment"

        // This is the bundle key. newInstance writes under it and onViewCreated reads it, so both
        // must use this same value.
        const val REQUEST_CODE = "status"

        // The response is stored as a Parcelable, which is what getParcelable reads back in
        // onViewCreated.
        fun newInstance(requestCodeResponse: RequestCodeResponse): Fragment =
            SNSCheckStatusFragment().apply {
                arguments = bundleOf(REQUEST_CODE to requestCodeResponse)
            }

    }
}
