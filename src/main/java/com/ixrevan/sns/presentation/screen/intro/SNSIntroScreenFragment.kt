/*
 * Shows the intro screen for one verification step and reports the user's choice to the hosting
 * activity. newInstance packs the step, scene, document type, country code and back-press flag
 * into the arguments, and the private getters read them back. onViewCreated first asks the
 * SDK-wide instructions handler for a custom view. If no custom view is placed, it fills the
 * content container with the views from SNSIntroHelper. The primary button and, when the flag is
 * set, the back press both go to the activity only if it implements SNSAppListener.
 */
package com.ixrevan.sns.presentation.screen.intro

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import com.ixrevan.sns.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.SNSAppListener
import com.ixrevan.sns.core.data.listener.SNSInstructionsViewHandler
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.presentation.base.SNSBaseFragment
import com.ixrevan.sns.core.presentation.intro.SNSIntroHelper
import kotlin.jvm.JvmStatic

internal class SNSIntroScreenFragment : SNSBaseFragment<SNSIntroViewModel>() {

    companion object {

        const val TAG = "SNSIntroScreenFragment"

        @JvmStatic
        fun newInstance(
            step: String,
            scene: String,
            iddoctype: String? = null,
            cancelOnBackPressed: Boolean = false,
            countryCode: String? = null
        ): SNSIntroScreenFragment = SNSIntroScreenFragment().apply {
            // The same bundle is also given to SNSIntroViewModelFactory as its default arguments,
            // so these keys must match the ones the getters below read.
            arguments = Bundle().apply {
                putString("sns_param_step", step)
                putString("sns_param_scene", scene)
                putString("sns_param_country_code", countryCode)
                putString("sns_param_iddoctype", iddoctype)
                putBoolean("sns_param_cancel_on_back", cancelOnBackPressed)
            }
        }
    }

    /**
     * A missing bundle or key gives an empty string, never null, so the helper and the handler
     * always get non-null text.
     */
    private fun getCountryCode(): String = arguments?.getString("sns_param_country_code") ?: ""

    private fun getIddoctype(): String = arguments?.getString("sns_param_iddoctype") ?: ""

    private fun getScene(): String = arguments?.getString("sns_param_scene") ?: ""

    private fun getStep(): String = arguments?.getString("sns_param_step") ?: ""

    /**
     * Defaults to false, so a back press goes to the base class unless newInstance set the flag.
     */
    private fun getCancelOnBackPressed(): Boolean = arguments?.getBoolean("sns_param_cancel_on_back") ?: false

    override val viewModel: SNSIntroViewModel get() = viewModelDelegate

    override val layoutId: Int = R.layout.sns_fragment_intro

    /**
     * Created lazily on the first read of viewModel, using this fragment as the saved-state owner.
     */
    private val viewModelDelegate by viewModels<SNSIntroViewModel> { SNSIntroViewModelFactory(this, serviceLocator, arguments) }

    override fun onBackPressed() {
        // When the flag is set, super is not called, so a host that is not an SNSAppListener makes
        // the back press do nothing.
        if (getCancelOnBackPressed()) {
            (activity as? SNSAppListener)?.onCancel(SNSCompletionResult.SuccessTermination())
        } else {
            super.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val content = view.findViewById<ViewGroup>(R.id.sns_content)
        val helper = SNSIntroHelper(requireContext(), getStep(), getScene(), getIddoctype())

        var instructionsViewHandled = false
        SNSMobileSDK.instructionsViewHandler?.let { handler ->
            val instructionsView: View? = handler.onVerificationStep(
                requireContext(),
                getStep(),
                getIddoctype(),
                getScene(),
                SNSInstructionsViewHandler.Position.FULLSCREEN.value,
                getCountryCode()
            )
            // Counts as handled only when a view came back and the layout has sns_content. For
            // example, a null from the handler leaves this false, and the default content is
            // shown.
            instructionsViewHandled = (instructionsView != null) && (content != null)
            instructionsView?.let(fun(view: View) {
                content?.addView(
                    view,
                    ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            })
        }

        // Fall back to the default intro content when no custom instructions view was added
        if (!instructionsViewHandled) {
            // Clears the container first so the default views are not added after any children
            // already in it.
            content?.removeAllViews()
            helper.content.forEach { view ->
                content?.addView(
                    view,
                    ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        // Only the default views get this bottom margin; a custom instructions
                        // view is added without one.
                        bottomMargin = resources.getDimensionPixelSize(R.dimen.sns_margin_medium)
                    }
                )
            }
        }

        view.findViewById<Button>(R.id.sns_primary_button)?.let { button ->
            button.text = helper.buttonText
            button.setOnClickListener { notifyAfterInstructions(it) }
        }

        // Runs last so the customization also reaches the views added above.
        SNSMobileSDK.customization?.apply(view)
    }

    private fun notifyAfterInstructions(view: View) {
        (activity as? SNSAppListener)?.onAfterInstructions()
    }
}
