/*
 * Generic fatal-error screen, built by newInstance with an Error.Common stored in its arguments.
 * On view creation it logs an opened analytics event with the exception message, then shows a
 * rejected-state failure icon, a title and a subtitle with links. Go back logs a click and has the
 * view model emit a close event, which the base fragment forwards to the activity. A cancel result
 * reports abnormal termination with the argument's exception.
 */
package com.ixrevan.sns.presentation.screen.error.common

import com.ixrevan.sns.core.common.getStringResource
import com.ixrevan.sns.core.common.getTextResource
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixrevan.sns.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.analytics.Control
import com.ixrevan.sns.core.common.asMarkdown
import com.ixrevan.sns.core.common.handleUrlClicks
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.data.model.Error
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.widget.SNSImageView
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.presentation.screen.error.SNSBaseErrorFragment

class SNSCommonErrorFragment : SNSBaseErrorFragment<SNSCommonErrorViewModel>() {
    /**
     * The factory receives this fragment as the saved-state owner and its arguments as default
     * args, and the view model is created lazily on first access.
     */
    private val viewModelLazy = viewModels<SNSCommonErrorViewModel> { SNSCommonErrorViewModelFactory(this, serviceLocator, arguments) }
    override val viewModel by viewModelLazy
    override val layoutId: Int
        get() = R.layout.sns_fragment_common_error

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to "unknown" when the argument is missing, is not an Error.Common, or has no
        // exception message.
        analyticsDelegate.openedEvent(screen, mapOf("error" to (errorArgument?.exception?.message ?: "unknown")))

        errorIcon?.setSnsStepState(SNSStepState.REJECTED)
        errorIcon?.setImageDrawable(SNSMobileSDK.iconHandler.onResolveIcon(requireContext(), SNSIconHandler.SNSResultIcons.FAILURE.imageName))
        errorTitle?.text = getStringResource(R.string.sns_oops_fatal_title).asMarkdown(requireContext())
        errorSubtitle?.text = getStringResource(R.string.sns_oops_fatal_html).asMarkdown(requireContext())
        // Link taps in the subtitle are handed to the view model's onLinkClicked.
        errorSubtitle?.handleUrlClicks {
            viewModel.onLinkClicked(it)
        }
        primaryButton?.text = getTextResource(R.string.sns_oops_action_goBack)
        primaryButton?.setOnClickListener { onGoBackClicked() }
    }

    /**
     * The exception is null when no Error.Common argument is present.
     */
    override fun onCancelResult(): SNSCompletionResult = SNSCompletionResult.AbnormalTermination(errorArgument?.exception)

    //region private
    private fun onGoBackClicked() {
        analyticsDelegate.clickedEvent(screen, Control.GoBackButton)
        viewModel.onCloseClicked()
    }
    //endregion

    //region bind
    private val primaryButton: Button? get() = view?.findViewById(R.id.sns_primary_button)
    /**
     * Read from the arguments on every access, giving null when the key is absent or holds another
     * Error type.
     */
    private val errorArgument: Error.Common? get() = arguments?.getSerializable(EXTRA_ERROR) as? Error.Common
    private val errorIcon: SNSImageView? get() = view?.findViewById(R.id.sns_error_icon)
    private val errorSubtitle: TextView? get() = view?.findViewById(R.id.sns_error_subtitle)
    private val errorTitle: TextView? get() = view?.findViewById(R.id.sns_error_title)
    //endregion

    companion object {
        const val TAG = "CommonErrorFragment"
        private const val EXTRA_ERROR = "arg_error"

        fun newInstance(error: Error.Common): Fragment = SNSCommonErrorFragment().apply {
            arguments = bundleOf(EXTRA_ERROR to error)
        }
    }
}
