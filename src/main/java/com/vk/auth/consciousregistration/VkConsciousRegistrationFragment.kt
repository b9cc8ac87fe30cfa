/*
 * Shows the conscious registration screen: a title and subtitle taken from optional screen
 * arguments, a continue button, an alternative login button, and terms text with tappable legal
 * links. Every tap is forwarded to a VkConsciousRegistrationPresenter, which the fragment builds
 * with a LegalInfoOpenerDelegate for opening links. The terms controller is created and attached
 * in onViewCreated and detached in onDestroyView, so the view must be created before it is
 * destroyed for that field to be set.
 */
package com.vk.auth.consciousregistration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.vk.auth.base.LandingFragment
import com.vk.auth.common.R
import com.vk.auth.main.LegalInfoOpenerDelegate
import com.vk.auth.main.TermsTextDelegate
import com.vk.auth.screendata.ConsciousRegistrationScreenData
import com.vk.auth.terms.TermsTextController
import com.vk.auth.ui.VkAuthTextView
import com.vk.auth.utils.AuthUtils
import com.vk.core.extensions.setGone
import com.vk.palette.VkThemeHelperBase
import com.vk.superapp.utils.VkUiUtils
import com.vk.core.ui.design.palette.R as vkuiR

internal class VkConsciousRegistrationFragment :
    LandingFragment<VkConsciousRegistrationContract.Presenter>(),
    VkConsciousRegistrationContract.View {

    /**
     * The screen has no in-progress state to lock, so lock requests are ignored.
     */
    override fun setUiLocked(lock: Boolean) = Unit

    /**
     * Assigned only in onViewCreated, but onDestroyView reads it, so touching it before view
     * creation throws UninitializedPropertyAccessException.
     */
    private lateinit var termsTextController: TermsTextController
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null

    private fun handleContinueClick(view: View) {
        presenter.onContinueClick()
    }

    private fun handleSecondaryAuthClick(view: View) {
        presenter.onSecondaryAuthClick()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutId = R.layout.vk_conscious_registration_layout
        return makeScrollable(inflater, container, layoutId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        termsTextController.onDetachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val termsTextView = view.findViewById<TextView>(R.id.vk_terms)
        // The cast throws ClassCastException if the layout ever makes vk_terms_more anything other
        // than a LinearLayout.
        val termsMoreView = view.findViewById<View>(R.id.vk_terms_more) as LinearLayout
        val useAlternativeAuthBtn = view.findViewById<VkAuthTextView>(R.id.use_alternative_auth_btn)
        titleView = view.findViewById(R.id.conscious_title)
        subtitleView = view.findViewById(R.id.conscious_subtitle)

        // The extra terms block stays hidden, and only vk_terms shows the terms on this screen.
        termsMoreView.setGone()

        continueButton?.text = getString(R.string.vk_conscious_registration_create_account)
        continueButton?.setOnClickListener(::handleContinueClick)
        useAlternativeAuthBtn.setOnClickListener(::handleSecondaryAuthClick)
        VkUiUtils.setRippleDrawableBackground(useAlternativeAuthBtn)

        val defaultTextColor = VkThemeHelperBase.resolveColor(requireContext(), vkuiR.attr.vk_ui_text_subhead)
        val textDelegate = TermsTextDelegate.forEnterPhone()
        val linkFunction = presenter::onLegalInfoLinkClick
        val linkColor = VkThemeHelperBase.resolveColor(requireContext(), vkuiR.attr.vk_ui_transparent_hover)
        termsTextController = TermsTextController(
            mightShowBanner = false,
            defaultTextColor = defaultTextColor,
            linkColor = linkColor,
            linkFunction = linkFunction
        )
        termsTextController.onAttachView(termsTextView)
        // The terms text quotes the continue button's label, so it reads the text set above.
        // Moving this before that assignment would quote the layout's default label instead.
        termsTextController.setText(textDelegate.createTermsText(requireContext(), continueButton?.text.toString()))
        // Missing arguments or null fields fall back one field at a time: for example, data with
        // only a title set shows that title over the default subtitle.
        val screenData = arguments?.getParcelable<ConsciousRegistrationScreenData>(ARG_SCREEN_DATA)
        val title = screenData?.title ?: getString(R.string.vk_conscious_registration_title)
        val subTitle = screenData?.subtitle ?: getString(R.string.vk_conscious_registration_subtitle)
        titleView?.text = title
        subtitleView?.text = subTitle

        AuthUtils.hideKeyboard(view.context)
    }

    override fun createPresenter(savedInstanceState: Bundle?): VkConsciousRegistrationContract.Presenter =
        VkConsciousRegistrationPresenter(LegalInfoOpenerDelegate(requireContext()))

    companion object {
        private const val ARG_SCREEN_DATA = "conscious_registration_screen_data"

        // screenData may be null, and the reading side then shows the default title and subtitle.
        fun createArgs(screenData: ConsciousRegistrationScreenData?): Bundle = Bundle().apply {
            putParcelable(ARG_SCREEN_DATA, screenData)
        }
    }
}
