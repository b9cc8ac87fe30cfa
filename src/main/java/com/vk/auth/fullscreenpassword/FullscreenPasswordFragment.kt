/*
 * Shows the password screen of an auth flow and forwards what the user does to a presenter built
 * from a parcelable passed in the arguments. Every edit of the password field, and every click on
 * Continue, forgot-password and verify-by-phone, goes straight to the presenter. The presenter
 * then drives the UI back through the View callbacks: subtitle text, error state, lock state, the
 * verify-by-phone option and closing. onViewCreated binds all views before attaching the
 * presenter, and onDestroyView unregisters the keyboard observer and text watcher that
 * onViewCreated added.
 */
package com.vk.auth.fullscreenpassword

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.vk.auth.base.LandingFragment
import com.vk.auth.common.R
import com.vk.auth.fullscreenpassword.FullscreenPasswordData
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.utils.AuthUtils
import com.vk.auth.utils.BottomPaddingKeyboardObserver
import com.vk.auth.utils.KeyboardController
import com.vk.core.extensions.SimpleTextWatcher
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setVisible
import com.vk.palette.VkThemeHelperBase
import com.vk.stat.sak.scheme.SchemeStatSak

internal open class FullscreenPasswordFragment :

    LandingFragment<FullscreenPasswordContract.Presenter<in FullscreenPasswordContract.View>>(),
    FullscreenPasswordContract.View {

    companion object {
        /**
         * The key must match the one createPresenter reads, or the presenter receives no data.
         */
        fun createArgs(data: FullscreenPasswordData) = Bundle(1).apply {
            putParcelable("FULLSCREEN_PASSWORD_DATA", data)
        }
    }

    /**
     * Fires on every change, including the setText done by setPassword, so the presenter also gets
     * back values it pushed itself.
     */
    private val passwordTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            presenter.setPassword(s.toString())
        }
    }

    private lateinit var rootContainer: View
    private lateinit var subtitle: TextView
    private lateinit var passwordContainer: VkAuthPasswordView
    private lateinit var passwordView: EditText
    private lateinit var errorView: TextView
    private lateinit var forgetPassword: TextView
    private lateinit var verifyByPhone: View
    private var keyboardObserver: BottomPaddingKeyboardObserver? = null

    override val eventScreen: SchemeStatSak.EventScreen
        get() = SchemeStatSak.EventScreen.AUTH_PASSWORD

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return makeScrollable(inflater, null, R.layout.vk_auth_fullscreen_password)
    }

    /**
     * Undoes the registrations made in onViewCreated before the base teardown, so the keyboard
     * observer and watcher are not left attached to the destroyed views.
     */
    override fun onDestroyView() {
        keyboardObserver?.let { observer ->
            KeyboardController.removeObserver(observer)
        }
        passwordView.removeTextChangedListener(passwordTextWatcher)
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        rootContainer = view.findViewById(R.id.fullscreen_password_root_contrainer)
        subtitle = view.findViewById(R.id.sub_title)
        passwordContainer = view.findViewById(R.id.password_container)
        forgetPassword = view.findViewById(R.id.fullscreen_password_forget_password)
        forgetPassword.setOnClickListener { presenter.onForgetPasswordClick() }

        passwordView = view.findViewById(R.id.vk_password)
        passwordView.addTextChangedListener(passwordTextWatcher)

        errorView = view.findViewById(R.id.error_message)

        verifyByPhone = view.findViewById(R.id.verify_by_phone)
        verifyByPhone.setOnClickListener { presenter.onVerifyByPhoneClicked() }

        // continueButton comes from the base fragment and may be null, so every access goes
        // through a safe call.
        continueButton?.setOnClickListener {
            presenter.onContinueClick()
        }

        // A new observer is made per view creation and kept in keyboardObserver, the only handle
        // onDestroyView has for removing it.
        val observer = BottomPaddingKeyboardObserver(rootContainer)
        KeyboardController.addObserver(observer)
        keyboardObserver = observer

        AuthUtils.showKeyboard(passwordView)
        // Attached last, so any View callback the presenter makes right away finds every lateinit
        // field already assigned.
        presenter.attachView(this)
    }

    /**
     * Reads the parcelable stored by createArgs under the same key.
     */
    override fun createPresenter(savedInstanceState: Bundle?): FullscreenPasswordPresenter {
        return FullscreenPasswordPresenter(
            data = requireArguments().getParcelable("FULLSCREEN_PASSWORD_DATA")
        )
    }

    override fun setPassword(password: String) {
        passwordView.setText(password)
    }

    override fun updateSubtitleLogin(publicLogin: String, isLoginPhone: Boolean) {
        val loginReplace = getString(
            if (isLoginPhone) R.string.vk_auth_fullscreen_password_subtitle_suffix_phone else R.string.vk_auth_fullscreen_password_subtitle_suffix_email
        )
        val completeStr = getString(R.string.vk_auth_fullscreen_password_subtitle, loginReplace, publicLogin)
        val startPhoneInd = completeStr.indexOf(publicLogin)
        val endPhoneInd = startPhoneInd + publicLogin.length
        val spannableSubtitle = SpannableStringBuilder(completeStr)
        val phoneColor = VkThemeHelperBase.resolveColor(requireContext(), com.vk.core.ui.design.palette.R.attr.vk_ui_text_primary)
        spannableSubtitle.setSpan(ForegroundColorSpan(phoneColor), startPhoneInd, endPhoneInd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        subtitle.text = spannableSubtitle
    }

    /**
     * Continue's enabled state is the inverse of locked.
     */
    override fun setLoginButtonLocked(locked: Boolean) {
        continueButton?.isEnabled = !locked
    }

    override fun showIncorrectLoginError() {
        passwordContainer.setPasswordBackgroundId(R.drawable.vk_ui_auth_bg_edittext_error)
        errorView.setVisible()
    }

    override fun hideIncorrectLoginError() {
        passwordContainer.setPasswordBackgroundId(R.drawable.vk_ui_auth_bg_edittext_stated)
        errorView.setGone()
    }

    /**
     * Shows the alternative phone route and swaps the forgot-password link text at the same time.
     */
    override fun showVerifyByPhone() {
        verifyByPhone.setVisible()
        forgetPassword.setText(R.string.vk_auth_forgot_pass)
    }

    /**
     * Continue is enabled only when the UI is unlocked and the presenter allows it. For example,
     * lock=false with isContinueButtonEnabled=false leaves it disabled. verifyByPhone follows the
     * lock alone.
     */
    override fun setUiLocked(lock: Boolean) {
        continueButton?.isEnabled = !lock && presenter.isContinueButtonEnabled
        verifyByPhone.isEnabled = !lock
    }

    /**
     * Closes through the activity's back handling, and does nothing if the fragment has no
     * activity.
     */
    override fun closeScreen() {
        activity?.onBackPressed()
    }
}
