/*
 * Runs the OTP check screen on top of the base method selector and adds a MaxMessenger check panel
 * to it. The panel's MaxMessengerCheckController lives only while the view exists: it is created
 * in onViewCreated before the base setup runs, and destroyed in onDestroyView. Lock changes and
 * every code state shown are passed on to it. A MaxMessenger state shows the panel, a dark
 * transparent toolbar and a background image. Any other state hides the panel and restores the
 * default look.
 */
package com.vk.auth.smartflow.impl

import android.os.Bundle
import android.view.View
import com.vk.auth.common.R
import com.vk.auth.smartflow.impl.base.otp.BaseCheckMethodSelectorFragment
import com.vk.auth.smartflow.impl.maxmessenger.MaxMessengerBackgroundImageHelper
import com.vk.auth.smartflow.impl.maxmessenger.MaxMessengerCheckController
import com.vk.auth.smartflow.impl.maxmessenger.RustoreSeamlessInstallContract
import com.vk.auth.suspicious_auth.SuspiciousAuthComponent
import com.vk.auth.verification.base.states.MethodSelectorCodeState
import com.vk.di.context.getDiContext
import com.vk.superapp.analytics.di.SakAnalyticsComponent

internal class OTPCheckMethodSelectorFragment :
    BaseCheckMethodSelectorFragment<OTPCheckMethodSelectorContract.OTPCheckPresenter>(),
    OTPCheckMethodSelectorContract.OTPCheckView {

    /**
     * The launcher is registered as a property so that it exists before the fragment starts. A
     * true result reports a successful install and false reports a cancel. If the result arrives
     * after the view is gone, the controller is null and the result is dropped.
     */
    private val seamlessInstallLauncher = registerForActivityResult(RustoreSeamlessInstallContract()) {
        if (it) {
            checkController?.onSeamlessInstallSuccess()
        } else {
            checkController?.onSeamlessInstallCancel()
        }
    }

    /**
     * Tied to the view lifecycle: set in onViewCreated and cleared in onDestroyView.
     */
    private var checkController: MaxMessengerCheckController? = null
    /**
     * Built on first use by showByCodeState, then reused for every later state change.
     */
    private val backgroundImageHelper by lazy { createBackgroundImageHelper() }
    private var additionalBackgroundView: View? = null

    override fun attachView() {
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller is released and then dropped, so later launcher results or state calls
        // are ignored.
        checkController?.onDestroy()
        checkController = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The controller is created before the base class sets up the view
        checkController = MaxMessengerCheckController(
            appContext = requireContext().applicationContext,
            activityContext = requireContext(),
            viewStub = view.findViewById(R.id.max_messenger_stub),
            seamlessInstallLauncher = seamlessInstallLauncher,
            analytics = getDiContext().obtainComponent(SakAnalyticsComponent::class).maxMessengerAnalytics
        )

        // Looked up before super.onViewCreated for the same reason, so that an early
        // showByCodeState can toggle it.
        additionalBackgroundView = view.findViewById(R.id.max_messenger_additional_background)

        super.onViewCreated(view, savedInstanceState)
    }

    override fun setUiLocked(lock: Boolean) {
        super.setUiLocked(lock)
        // The controller is enabled exactly when the UI is not locked.
        checkController?.setEnabled(!lock)
    }

    override fun showByCodeState(codeState: MethodSelectorCodeState) {
        super.showByCodeState(codeState)
        if (codeState is MethodSelectorCodeState.MaxMessenger) {
            backgroundImageHelper
                .makeTransparentDarkToolbar(toolbar, toolbarLayout, authUiManager)
            backgroundImageHelper.makeBackgroundImageViewVisible(
                coordinatorLayoutBackgroundImageView, scrollableContentRootView, additionalBackgroundView
            )
            checkController?.show(codeState)
        } else {
            // Moving from a MaxMessenger state to any other state undoes the panel, toolbar and
            // background changes.
            checkController?.hide()
            backgroundImageHelper.makeDefaultToolbar(
                toolbar, toolbarLayout, authUiManager
            )
            backgroundImageHelper.makeBackgroundImageViewGone(
                coordinatorLayoutBackgroundImageView, scrollableContentRootView, additionalBackgroundView
            )
        }
    }

    override fun createPresenter(savedInstanceState: Bundle?): OTPCheckMethodSelectorContract.OTPCheckPresenter =
        OTPCheckMethodSelectorPresenter(
            verificationMethodState = verificationMethodState,
            savedInstanceState = savedInstanceState,
            sid = validationSid,
            presenterInfo = presenterInfo,
            startActivityForResult = ::startActivityForResult,
            repository = getDiContext().obtainComponent(SuspiciousAuthComponent::class).repository
        )

    private companion object {
        fun createBackgroundImageHelper(): MaxMessengerBackgroundImageHelper {
            return MaxMessengerBackgroundImageHelper()
        }
    }
}
