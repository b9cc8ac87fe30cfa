/*
 * Shows the sign-up agreement screen and picks its title and subtitle text from the
 * isAccountExisting argument that createArgs stores. For a new account it builds a
 * TermsControllerNew from the legal-notes view, the continue button's text, the presenter and
 * createTermsText. For an existing account the legal notes are hidden instead. Continue taps are
 * forwarded to the presenter, and the controller is told in onDestroyView that the view is gone.
 */
package com.vk.auth.signupagreement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vk.auth.base.BaseAuthFragment
import com.vk.auth.common.R
import com.vk.auth.main.TermsTextDelegate
import com.vk.auth.terms.TermsControllerNew
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.util.lazyUnsafe
import com.vk.palette.VkThemeHelperBase

internal class SignUpAgreementFragment : BaseAuthFragment<SignUpAgreementContract.Presenter>(), SignUpAgreementContract.View {

    private val termsDelegate by lazyUnsafe { TermsTextDelegate.forEnterPhone() }
    private var termsController: TermsControllerNew? = null

    private lateinit var legalNotesView: TextView

    private var isAccountExisting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, or no such key, this falls back to false, so the screen acts as if a
        // new account is being created.
        isAccountExisting = arguments?.getBoolean("isAccountExisting") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return makeScrollable(inflater, container, R.layout.vk_sign_up_agreement_fragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.sign_up_agreement_title).setText(
            if (!isAccountExisting) R.string.vk_sign_up_agreement_fragment_create_title
            else R.string.vk_sign_up_agreement_fragment_sign_in_title
        )
        view.findViewById<TextView>(R.id.sign_up_agreement_subtitle).setText(
            if (!isAccountExisting) R.string.vk_sign_up_agreement_fragment_create_subtitle
            else R.string.vk_sign_up_agreement_fragment_sign_in_subtitle
        )
        legalNotesView = view.findViewById(R.id.sign_up_agreement_legal_notes)
        if (!isAccountExisting) {
            // If there is no continue button or it has no text, the terms text is built with an
            // empty button name.
            val continueText = continueButton?.text?.toString().orEmpty()
            // The controller is created only on this branch, so for existing accounts
            // termsController stays null and the call in onDestroyView does nothing.
            termsController = TermsControllerNew(
                presenter = presenter,
                legalNotes = legalNotesView,
                continueButtonText = continueText,
                mainLinkDisabled = false,
                linkColor = VkThemeHelperBase.resolveColor(
                    requireContext(),
                    com.vk.core.ui.design.palette.R.attr.vk_ui_text_subhead
                ),
                createTermsTextCallback = ::createTermsText
            )
        } else {
            legalNotesView.setGone()
        }
        continueButton?.setOnClickListenerWithLock(::onContinueButtonClick)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        termsController?.onDestroyView()
    }

    /**
     * Lock requests from the base class are ignored here, so the screen never locks or unlocks any
     * views.
     */
    override fun setUiLocked(lock: Boolean) = Unit

    override fun createPresenter(savedInstanceState: Bundle?): SignUpAgreementContract.Presenter {
        // The presenter starts with termsAreConfirmed set to true.
        return SignUpAgreementPresenter(true)
    }

    private fun createTermsText(buttonText: String): String {
        return termsDelegate.createTermsText(requireContext(), buttonText)
    }

    private fun onContinueButtonClick(view: View) {
        presenter.onContinueClick()
    }

    companion object {
        /**
         * Writes the same key that onCreate reads; isRequired is not put into the bundle.
         */
        fun createArgs(info: SignUpAgreementInfo) = Bundle().apply {
            putBoolean("isAccountExisting", info.isAccountExisting)
        }

        const val KEY = "SIGN_UP_AGREEMENT_KEY"
    }
}
