/*
 * Runs the one-time-code entry screen shared by the check fragments. Arguments are unpacked on
 * attach. Once the view exists, the code field, error text and button, title and edit-text
 * controllers are built, and subclasses then take over in attachView. The presenter drives the UI
 * through the CheckView methods, and user actions (continue, another way, mail, selector picks)
 * are routed back to it. The method selector opens through a lazily obtained router, and a
 * clipboard check runs when the screen returns from the stopped state.
 */
package com.vk.auth.smartflow.impl.base.otp

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.vk.auth.base.BaseAuthFragment
import com.vk.auth.common.R
import com.vk.auth.commonerror.delegate.CommonApiErrorViewDelegate
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate
import com.vk.auth.main.AuthLib
import com.vk.auth.main.isWhiteLabelFlow
import com.vk.auth.smartflow.api.data.VerificationMethodState
import com.vk.auth.smartflow.api.data.VerificationMethodTypes
import com.vk.auth.smartflow.args.OtpFragmentArgumentsPacker
import com.vk.auth.smartflow.impl.MethodSelectorOpeningWrapper
import com.vk.auth.smartflow.impl.controllers.MethodSelectorButtonsController
import com.vk.auth.smartflow.impl.controllers.MethodSelectorEditTextsController
import com.vk.auth.smartflow.impl.controllers.MethodSelectorTitlesController
import com.vk.auth.ui.VkAuthErrorStatedEditText
import com.vk.auth.verification.base.CheckPresenterInfo
import com.vk.auth.verification.base.controllers.WhiteLabelFlowController
import com.vk.auth.verification.base.delegates.CodeViewDelegate
import com.vk.auth.verification.base.states.MethodSelectorCodeState
import com.vk.auth.verification.base.ui.VkCheckEditText
import com.vk.core.extensions.isNotEmpty
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.safeIsEmpty
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.extensions.disposeOnDestroy
import com.vk.core.snackbar.CoreSnackbar
import com.vk.core.util.lazyUnsafe
import com.vk.di.context.getDiContext
import com.vk.emailforwarding.api.EnterByMailPass
import com.vk.method.selector.api.MethodSelectorAdditionalData
import com.vk.method.selector.api.MethodSelectorCallbackImpl
import com.vk.method.selector.api.MethodSelectorComponent
import com.vk.method.selector.api.MethodSelectorRouter
import com.vk.registration.funnels.RegistrationElementsTracker
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.TrackingElement
import com.vk.registration.funnels.TrackingTextWatcher
import com.vk.rx.TextViewTextChangeEvent
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.utils.styledSak
import io.reactivex.rxjava3.core.Observable

/**
 * The mail button handler casts presenter to EnterByMailPass, so any presenter whose screen shows
 * that button has to implement it.
 */
abstract class BaseCheckMethodSelectorFragment<P : CheckMethodSelectorContract.CheckPresenter<*>> :
    BaseAuthFragment<P>(),
    CheckMethodSelectorContract.CheckView {

    override fun isNeedUseModernInsetControl(): Boolean = true

    /**
     * Assigned only in showByCodeState, which is why getEventScreen checks isInitialized before
     * reading it.
     */
    private lateinit var eventScreen: SchemeStatSak.EventScreen
    protected var verificationMethodState: VerificationMethodState? = null

    private lateinit var rootView: View
    private lateinit var errorTextView: TextView
    /**
     * validationSid, login and presenterInfo are filled by extractArguments before super.onAttach,
     * so they are ready before any view callback.
     */
    protected lateinit var validationSid: String
    private lateinit var login: String
    /**
     * Passed to the method selector as isOkMimikry, and subclasses can change it through
     * setOkMimikryVerification.
     */
    private var okMimikry: Boolean = false
    protected lateinit var presenterInfo: CheckPresenterInfo
    /**
     * Stays null outside the white-label flow, so every use goes through a safe call.
     */
    private var whiteLabelController: WhiteLabelFlowController? = null

    private lateinit var codeEditText: VkAuthErrorStatedEditText
    private lateinit var codeViewDelegate: CodeViewDelegate

    private lateinit var progressBar: ProgressBar
    private lateinit var buttonsController: MethodSelectorButtonsController
    private lateinit var titlesController: MethodSelectorTitlesController
    private lateinit var editTextsController: MethodSelectorEditTextsController

    /**
     * A factory rather than a listener, so the buttons controller can create a fresh click
     * listener whenever it asks.
     */
    private val confirmAnotherWayListenerFactory = { createAnotherWayListener() }
    private val enterByMailListener = View.OnClickListener(::onEnterByMailClicked)
    private val smsCodeWatcher = TrackingTextWatcher(
        element = TrackingElement.Registration.SMS_CODE,
        trackingDelegate = RegistrationElementsTracker
    )

    /**
     * Evaluated once when the fragment is constructed. Null metadata or any Throwable while
     * reading the config both count as not white-label.
     */
    private val whiteLabelFlow = try {
        AuthLib.authConfig.dataHolder.metadata?.isWhiteLabelFlow() ?: false
    } catch (_: Throwable) {
        false
    }

    /**
     * Reads rootView, so it only works after onViewCreated has assigned it, otherwise the lateinit
     * access throws.
     */
    override fun createTitleController() {
        titlesController = MethodSelectorTitlesController(rootView)
    }

    /**
     * The router is fetched from the DI context on the first selector opening, not when the
     * fragment is created.
     */
    private val routerLazy = lazyUnsafe(::createMethodSelectorRouter)
    private val selectorCallback = MethodSelectorCallbackImpl(
        onVerificationTypeClick = ::notifyVerificationTypeClicked,
        onRestoreClicked = ::notifyRestoreClicked
    )

    /**
     * codeViewDelegate exists only after onViewCreated, so the presenter must subscribe after that
     * point.
     */
    override fun codeChangeEvents(): Observable<TextViewTextChangeEvent> {
        return codeViewDelegate.textChangeEvents()
    }

    override fun onAttach(context: Context) {
        // Arguments are unpacked first so that fields such as presenterInfo are set before
        // anything in the base onAttach runs.
        extractArguments()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return makeScrollable(inflater, container, R.layout.vk_auth_check_fragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        updateTitleMargins(view.findViewById(R.id.title))

        codeEditText = view.findViewById(R.id.code_edit_text)
        errorTextView = view.findViewById(R.id.error_subtitle)
        // The delegate receives both code fields, and its useNewEditText flag later decides which
        // one showCustomError writes to.
        val deprecatedCodeEditText = view.findViewById<VkCheckEditText>(R.id.new_code_edit_text)
        codeViewDelegate = CodeViewDelegate(
            codeEditText = codeEditText,
            errorCodeText = errorTextView,
            vkCheckEditText = deprecatedCodeEditText
        )
        editTextsController = MethodSelectorEditTextsController(codeViewDelegate)

        progressBar = view.findViewById(R.id.vk_auth_check_progress)
        // Runs after codeViewDelegate is created, because the watcher is attached through it.
        addTrackingTextWatchers()

        codeEditText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        ViewCompat.setAccessibilityDelegate(
            codeEditText,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)

                    // Prepend the visible error to the announcement while the code field is empty
                    if (errorTextView.visibility == View.VISIBLE &&
                        errorTextView.text.isNotEmpty() &&
                        codeEditText.safeIsEmpty()
                    ) {
                        val errorText = errorTextView.text.toString()
                        info.text = "$errorText.${info.text}"
                    }
                }
            }
        )

        val container: ConstraintLayout = view.findViewById(R.id.base_check_container)
        buttonsController = MethodSelectorButtonsController(
            container,
            confirmAnotherWayListenerFactory,
            enterByMailListener
        )
        // continueButton comes from the base class and may be null, in which case no handler is
        // set.
        continueButton?.setOnClickListenerWithLock(::onContinueButtonClicked)

        setUpWhiteLabelFlow(view)
        // Called last so the subclass and presenter see every view and controller already
        // initialized.
        attachView()
    }

    override fun addTrackingTextWatchers() {
        // The SMS-code tracking watcher is added only for sign-up, and removeTrackingTextWatchers
        // mirrors this check.
        if (presenterInfo is CheckPresenterInfo.SignUp) {
            codeViewDelegate.addTextChangedListener(smsCodeWatcher)
        }
    }

    override fun removeTrackingTextWatchers() {
        if (presenterInfo is CheckPresenterInfo.SignUp) {
            codeViewDelegate.removeTextChangedListener(smsCodeWatcher)
        }
    }

    override fun showConfirmAnotherWay(isVisible: Boolean) {
        buttonsController.updateConfirmAnotherWayVisibility(isVisible)
    }

    protected abstract fun attachView()

    override fun createCommonApiErrorViewDelegate(): CommonApiErrorViewDelegate {
        return DefaultCommonApiErrorViewDelegate(requireContext(), ::onErrorDialogDismissed)
    }

    private fun setUpWhiteLabelFlow(view: View) {
        // Outside the white-label flow no controller is created, so the change-number action from
        // it is unavailable.
        if (!whiteLabelFlow) return
        whiteLabelController = WhiteLabelFlowController(view) { onChangeNumberClicked() }
    }

    private fun onErrorDialogDismissed(di: DialogInterface) {
        // A dismissed API error dialog leaves the screen, except in the white-label flow, where
        // the user stays to retry or change the number.
        if (!whiteLabelFlow) closeScreen()
    }

    private fun onEnterByMailClicked(view: View) {
        (presenter as EnterByMailPass).onEnterByMailPassword()
    }

    private fun notifyRestoreClicked() {
        presenter.onRestoreClicked()
    }

    private fun notifyVerificationTypeClicked(type: VerificationMethodTypes) {
        presenter.onVerificationTypeClick(type)
    }

    private fun createMethodSelectorRouter():
        MethodSelectorRouter =
        getDiContext().obtainComponent(MethodSelectorComponent::class.java).router

    override fun showMethodSelectorView(selectedType: VerificationMethodTypes?) {
        // Opening goes through the wrapper, and the returned disposable is tied to the fragment's
        // destroy so a pending opening is cancelled.
        openingWrapper.wrapMethodSelectorOpening(requireContext()) {
            openMethodSelector(selectedType)
        }.disposeOnDestroy(this)
    }

    private fun onContinueButtonClicked(view: View) {
        presenter.onContinueClick()
    }

    private fun openMethodSelector(types: VerificationMethodTypes?) {
        // The selector gets the sid, login, preselected type and mimicry flag, and answers through
        // selectorCallback into the presenter.
        routerLazy.value.showSelector(
            fragmentManager = requireActivity().supportFragmentManager,
            callback = selectorCallback,
            additionalData = MethodSelectorAdditionalData(
                sid = validationSid,
                login = login,
                selectedType = types,
                isOkMimikry = okMimikry
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is requested on every resume, including a return from another app.
        showCodeKeyboard()
    }

    private fun onClipboardProcessRequested() {
        presenter.onClipboardProcess()
    }

    /**
     * Marks a real stop so that the first onStart does not trigger a clipboard check.
     */
    private var wasStopped = false

    override fun onStart() {
        super.onStart()

        if (wasStopped) {
            // Posted to the view so the presenter runs after the current start pass. The flag is
            // cleared so one stop yields one check.
            view?.post { onClipboardProcessRequested() }
            wasStopped = false
        }
    }

    override fun onStop() {
        // The flag is set before super.onStop so it is already true by the next onStart.
        wasStopped = true
        super.onStop()
    }

    private fun onConfirmAnotherWayClicked(view: View) {
        presenter.onConfirmAnotherWayClick()
    }

    /**
     * Each call returns a new listener that forwards clicks to the presenter's another-way
     * handler.
     */
    private fun createAnotherWayListener(): View.OnClickListener = View.OnClickListener {
        onConfirmAnotherWayClicked(it)
    }

    private fun onChangeNumberClicked() {
        RegistrationFunnel.onChangeNumberToVerifyClicked()
        // The funnel event is logged before navigating back.
        activity?.onBackPressed()
    }

    /**
     * Subclasses may override this, but they still must set validationSid, presenterInfo and
     * login, or later lateinit reads throw.
     */
    protected open fun extractArguments() {
        val openArgs = OtpFragmentArgumentsPacker().unpack(arguments)
        openArgs.phoneMask
        validationSid = openArgs.validationSid
        presenterInfo = openArgs.presenterInfo
        verificationMethodState = openArgs.verificationMethodState
        openArgs.requestAccessFactor
        login = openArgs.login
        okMimikry = openArgs.isOkMimicry
    }

    /**
     * Clears every error indication together: the delegate's code error, the button error state,
     * the field's error state and the subtitle.
     */
    override fun hideErrorCodeState() {
        codeViewDelegate.hideCodeError()
        buttonsController.setErrorState(false)
        codeEditText.setErrorState(false)
        errorTextView.setGone()
    }

    override fun showCustomError(
        errorText: String,
        isNetworkError: Boolean,
        isErrorCodeError: Boolean
    ) {
        // Network errors appear as a top snackbar and leave the code field untouched. Nothing is
        // shown if the fragment has no context.
        if (isNetworkError) {
            context?.styledSak()?.let { contextWrapper ->
                CoreSnackbar.Builder(contextWrapper)
                    .setMessage(errorText)
                    .setIcon(com.vk.core.icons.sdk.generated.R.drawable.vk_icon_error_circle_24)
                    .setIconTint(
                        contextWrapper.resolveColor(com.vk.core.ui.design.palette.R.attr.vk_ui_background_negative)
                    )
                    .setShowFromTop()
                    .show()
            }
        } else {
            // A wrong-code error marks the field and buttons, and errorText is not shown in this
            // branch.
            if (isErrorCodeError) {
                codeViewDelegate.showCodeError()
                buttonsController.setErrorState(true)
            } else {
                // Other errors go into the new field's error area, or into the base error message
                // for the old field.
                val useNewCodeEditText = codeViewDelegate.useNewEditText
                if (useNewCodeEditText) {
                    codeViewDelegate.showError(errorText)
                } else {
                    showErrorMessage(errorText)
                }
            }
        }
    }

    override fun showByCodeState(codeState: MethodSelectorCodeState) {
        // The one state is passed to every controller in turn, so they stay consistent with each
        // other.
        titlesController.updateTitlesByState(codeState)
        buttonsController.updateButtonsByState(codeState)
        editTextsController.updateEditTextsByState(codeState)

        whiteLabelController?.updateStateByCodeState(codeState)

        // Loading maps to VERIFICATION_LOADING, and every other state maps to
        // VERIFICATION_PHONE_VERIFY.
        eventScreen = if (codeState is MethodSelectorCodeState.Loading) {
            SchemeStatSak.EventScreen.VERIFICATION_LOADING
        } else {
            SchemeStatSak.EventScreen.VERIFICATION_PHONE_VERIFY
        }
    }

    override fun setUiLocked(lock: Boolean) {
        // Locking only disables the code input. The continue button has its own lock methods
        // below.
        codeViewDelegate.setIsEnabled(!lock)
    }

    override fun setCode(code: String) {
        codeViewDelegate.setCode(code)
    }

    override fun lockContinueButton() {
        buttonsController.lockContinueButton()
    }

    override fun unlockContinueButton() {
        buttonsController.unlockContinueButton()
    }

    override fun showProgress(active: Boolean) {
        progressBar.visibility = if (active) View.VISIBLE else View.GONE
    }

    protected fun isOkMimikryVerification(): Boolean = okMimikry

    protected fun setOkMimikryVerification(value: Boolean) {
        okMimikry = value
    }

    override fun getEventScreen(): SchemeStatSak.EventScreen {
        // Falls back to VERIFICATION_PHONE_VERIFY before any state has been shown.
        return if (::eventScreen.isInitialized) eventScreen else SchemeStatSak.EventScreen.VERIFICATION_PHONE_VERIFY
    }

    override fun closeScreen() {
        activity?.onBackPressed()
    }

    override fun showCodeKeyboard() {
        codeViewDelegate.showKeyboard()
    }

    /**
     * Created together with the fragment's other initializers, so it is ready before
     * showMethodSelectorView can run.
     */
    private val openingWrapper = MethodSelectorOpeningWrapper()

    override fun onDestroyView() {
        // The presenter is detached before the base tears down the view, so it stops calling into
        // views that are being destroyed.
        presenter.detachView()
        super.onDestroyView()
    }
}
