/*
 * Shows the passkey sign-in screen and lets a presenter drive it through the
 * PasskeyCheckContract.View callbacks. createPresenter builds the presenter from the
 * PasskeyCheckInfo stored in the arguments. onViewCreated attaches this view and starts passkey
 * sign-in, and the presenter then pushes progress, content states, the method selector or a close
 * request back. updateContent turns each content state into texts and button visibility, and it
 * rebinds button clicks by error subtype. The arguments must come from createArgs, because both
 * createPresenter and showMethodSelectorView force-unwrap that parcelable.
 */
package com.vk.auth.passkey

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.vk.auth.base.BaseAuthFragment
import com.vk.auth.common.R
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.mail.MailPasswordResolver
import com.vk.auth.smartflow.api.data.VerificationMethodTypes
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.extensions.setVisible
import com.vk.core.util.lazyUnsafe
import com.vk.di.context.getDiContext
import com.vk.method.selector.api.MethodSelectorAdditionalData
import com.vk.method.selector.api.MethodSelectorCallbackImpl
import com.vk.method.selector.api.MethodSelectorComponent
import com.vk.method.selector.api.MethodSelectorRouter
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.core.ui.VkDelayedProgressDialog
import com.vk.superapp.ui.toolbar.VkAuthToolbar
import com.vk.superapp.utils.VkUiUtils

internal class PasskeyCheckFragment : BaseAuthFragment<PasskeyCheckContract.Presenter>(), PasskeyCheckContract.View {

    override val isNeedUseModernInsetControl = true
    /**
     * Resolved from the DI context only when showMethodSelectorView first needs it.
     */
    private val methodSelectorRouter by lazyUnsafe { obtainMethodSelectorRouter() }

    /**
     * Assigned in onCreateView, so showProgress and onDetach depend on onCreateView having run
     * first.
     */
    private lateinit var progressDialog: VkDelayedProgressDialog

    private lateinit var retryButton: Button
    /**
     * Starts bound to restore-account in onCreateView, and updateContent rebinds it for each error
     * state to alternative auth or QR web-to-app.
     */
    private lateinit var tertiaryUiStyleButton: Button
    /**
     * Gets a click listener only in the OnlyPasskeyAuthAvailable state when that state carries a
     * secondary text.
     */
    private lateinit var secondaryUiStyleButton: Button
    private lateinit var enterByMailPassword: Button
    private lateinit var title: TextView
    private lateinit var subtitle: TextView

    private fun handleVerificationTypeClick(type: VerificationMethodTypes) {
        presenter.onVerificationTypeClick(type)
    }
    private fun bindAlternativeAuthButton() {
        tertiaryUiStyleButton.setOnClickListener(this::onAlternativeAuthClick)
    }

    /**
     * When a secondary text exists, the tertiary button opens QR web-to-app and the secondary
     * button opens alternative auth, so both routes are offered at once.
     */
    private fun bindOnlyPasskeyAuthButtons(state: PasskeyCheckContentState.Error.OnlyPasskeyAuthAvailable) {
        val secondaryButtonText = state.secondaryButtonTextId
        if (secondaryButtonText != null) {
            tertiaryUiStyleButton.setOnClickListener {
                onQrWebToAppClick(it)
            }
            secondaryUiStyleButton.setOnClickListener {
                onSecondaryAuthClick(it)
            }
            secondaryUiStyleButton.setVisible()
            secondaryUiStyleButton.text = getString(secondaryButtonText)
        } else {
            // With no secondary text, the tertiary button goes back to the alternative auth method.
            bindAlternativeAuthButton()
            secondaryUiStyleButton.setGone()
        }
    }
    /**
     * Passed to the method selector so that a chosen verification type or a restore-access tap
     * goes back to the presenter.
     */
    private val methodSelectorCallback = MethodSelectorCallbackImpl(
        onVerificationTypeClick = { handleVerificationTypeClick(type = it) },
        onRestoreAccessClick = { handleRestoreMethodSelectorClick() }
    )


    private fun obtainMethodSelectorRouter(): MethodSelectorRouter = getDiContext()
        .obtainComponent(MethodSelectorComponent::class.java)
        .router

    private fun onRetryClick(view: View) {
        presenter.onRetryAuth()
    }

    /**
     * Initial binding of the tertiary button, and it opens the same alternative auth method as
     * onAlternativeAuthClick.
     */
    private fun onRestoreAccountClick(view: View) {
        presenter.openAlternativeAuthMethod()
    }

    private fun onAlternativeAuthClick(view: View) {
        presenter.openAlternativeAuthMethod()
    }

    private fun onQrWebToAppClick(view: View) {
        presenter.openQrWebToApp()
    }


    private fun onSecondaryAuthClick(view: View) {
        presenter.openAlternativeAuthMethod()
    }

    private fun handleRestoreMethodSelectorClick() {
        presenter.onRestoreMethodSelectorClicked()
    }

    private fun onEnterByMailPasswordClick(view: View) {
        presenter.onEnterByMailPassword()
    }

    /**
     * The view is inflated with LayoutInflater.from(context) rather than the supplied inflater,
     * and the loading dialog is built non-cancelable.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.vk_auth_passkey_fragment, container, false)
        progressDialog = VkDelayedProgressDialog(
            dialog = superappUiRouter.createLoadingDialog(requireActivity(), cancelable = false)
        )
        with(view.findViewById<VkAuthToolbar>(R.id.toolbar)) {
            picture = AuthLibBridge.uiManager.getToolbarPicture(requireContext())
            setToolbar(this)
        }
        title = view.findViewById(R.id.passkey_failed_attempt_title)
        subtitle = view.findViewById(R.id.passkey_failed_attempt_subtitle)
        retryButton = view.findViewById<Button>(R.id.passkey_failed_attempt_retry).apply {
            VkUiUtils.setRippleDrawableBackground(this)
            // Retry and mail-password use the locking listener variant, while the other buttons
            // use plain listeners.
            setOnClickListenerWithLock(::onRetryClick)
        }
        tertiaryUiStyleButton = view.findViewById<Button>(R.id.passkey_failed_attempt_restore_account).apply {
            setOnClickListenerWithLock(::onRestoreAccountClick)
        }
        secondaryUiStyleButton = view.findViewById<Button>(R.id.passkey_secondary_button).apply {
            VkUiUtils.setRippleDrawableBackground(this)
        }
        enterByMailPassword = view.findViewById<Button>(R.id.vk_enter_by_mail).apply {
            VkUiUtils.setRippleDrawableBackground(this)
            setOnClickListenerWithLock(::onEnterByMailPasswordClick)
        }
        return view
    }

    override fun onDetach() {
        super.onDetach()
        // Detaching the presenter here stops it from calling into this fragment after the activity
        // link is gone, and the dialog is then dismissed at once instead of with a delay.
        presenter.detachView()
        progressDialog.dismissNow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching comes before startSignInViaPasskey so the presenter's first progress and
        // content updates reach this view.
        presenter.attachView(this)
        presenter.startSignInViaPasskey()
    }

    override fun showMethodSelectorView() {
        // API 33 and above use the typed getParcelable overload and older versions use the untyped
        // one, and both throw if the arguments or the entry are absent.
        val info = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(KEY_ARGS_PASSKEY_CHECK, PasskeyCheckInfo::class.java)!!
        } else {
            arguments?.getParcelable<PasskeyCheckInfo>(KEY_ARGS_PASSKEY_CHECK)!!
        }
        // The selector is shown in the activity's fragment manager with PASSKEY as the preselected
        // type.
        methodSelectorRouter.showSelector(
            fm = requireActivity().supportFragmentManager,
            callback = methodSelectorCallback,
            additionalData = MethodSelectorAdditionalData(
                sid = info.sid,
                login = info.login,
                selectedType = VerificationMethodTypes.PASSKEY
            )
        )
    }

    override fun showProgress(active: Boolean) {
        if (active) progressDialog.show() else progressDialog.dismiss()
    }

    override fun updateContent(state: PasskeyCheckContentState) {

        // Title and subtitle are replaced for every state, whether or not it is an error.
        title.text = getString(state.titleResId)
        subtitle.text = getString(state.subtitleResId)

        // For example, AlternativeAuthAvailable shows retry and tertiary, points tertiary at
        // alternative auth and hides secondary, while any non-error state hides all four buttons.
        if (state is PasskeyCheckContentState.Error) {
            retryButton.setVisible()
            retryButton.text = getString(state.retryButtonTextId)
            tertiaryUiStyleButton.setVisible()
            tertiaryUiStyleButton.text = getString(state.alternativeButtonTextId)
            if (state is PasskeyCheckContentState.Error.OnlyPasskeyAuthAvailable) {
               bindOnlyPasskeyAuthButtons(state)
            } else if (state is PasskeyCheckContentState.Error.AlternativeAuthAvailable) {
                bindAlternativeAuthButton()
                secondaryUiStyleButton.setGone()
            }
            // Mail-password visibility is decided again on every error update, so a new resolver
            // result takes effect on the next state.
            val mailPasswordResolver = MailPasswordResolver()
            enterByMailPassword.isVisible = mailPasswordResolver.shouldShowMailPasswordButton()
        } else {
            retryButton.setGone()
            tertiaryUiStyleButton.setGone()
            secondaryUiStyleButton.setGone()
            enterByMailPassword.setGone()
        }
    }


    override fun closeScreen() {
        // If the fragment is no longer attached, activity is null and nothing happens.
        activity?.onBackPressed()
    }

    override val eventScreen: SchemeStatSak.EventScreen get() = SchemeStatSak.EventScreen.OTHER

    override fun createPresenter(savedInstanceState: Bundle?): PasskeyCheckContract.Presenter {
        val info = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(KEY_ARGS_PASSKEY_CHECK, PasskeyCheckInfo::class.java)!!
        } else {
            arguments?.getParcelable<PasskeyCheckInfo>(KEY_ARGS_PASSKEY_CHECK)!!
        }
        return PasskeyCheckPresenter(
            info = info,
            activity = requireActivity(),
        )
    }

    companion object {
        /**
         * The same key is written by createArgs and read back by createPresenter and
         * showMethodSelectorView.
         */
        private const val KEY_ARGS_PASSKEY_CHECK = "passkey_check_info"

        fun createArgs(info: PasskeyCheckInfo): Bundle {
            return bundleOf(KEY_ARGS_PASSKEY_CHECK to info)
        }
    }

    /**
     * Lock requests from the presenter are ignored, so the buttons stay enabled while a request
     * runs.
     */
    override fun setUiLocked(lock: Boolean) {
        // no op
    }
}
