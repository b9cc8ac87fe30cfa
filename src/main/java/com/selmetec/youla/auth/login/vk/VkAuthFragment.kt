/*
 * Runs the VK sign-in screen. It links this fragment's UI events to a view model requested with
 * the hosting activity, and sends that model's route events to the injected router. Service events
 * become toasts, errors, a loading overlay, the phone number sheet or a deleted-user popup. The
 * phone number dialog's results and system back presses go back to the model as UI events. The
 * view model must exist before the dialog is built, because the B2B button depends on
 * isB2BLoginVisible. The router gets the create, save and destroy calls in step with the fragment.
 */
package com.selmetec.youla.auth.login.vk

import android.app.Dialog
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import com.selmetec.youla.auth.delegate.AuthErrorPopupDelegate
import com.selmetec.youla.auth.model.VkConnectInitializer
import com.selmetec.youla.auth.presentation.model.AuthServiceEvents
import com.selmetec.youla.auth.vk.dialog.VkPhoneNumberDialog
import com.selmetec.youla.base.action.api.model.IgnoreAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import javax.inject.Inject

/**
 * Keys must match between createVkAuthFragment, which writes them, and onCreate, which reads them.
 */
private const val ARG_ACTION = "ARG_ACTION"
private const val ARG_SOURCE_SCREEN_LABEL = "ARG_SOURCE_SCREEN_LABEL"
private const val ARG_AUTH_ACTION = "ARG_AUTH_ACTION"
private const val AUTH_ACTION_VALUE = "authorization"

class VkAuthFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var authViewModelFactory: ViewModelFactory<VkAuthViewModel>
    private lateinit var viewModel: VkAuthViewModel

    @Inject
    lateinit var vkAuthRouter: VkAuthRouter

    @Inject
    lateinit var authErrorPopupDelegate: AuthErrorPopupDelegate

    @Inject
    lateinit var vkConnectInitializer: VkConnectInitializer

    private lateinit var vkPhoneNumberDialog: VkPhoneNumberDialog
    /**
     * Only the deleted-user popup is kept here, so dismissDialog can close it later.
     */
    private var dialog: Dialog? = null

    internal fun handleServiceEvent(event: ServiceEvent) {
        when (event) {
            is Toast -> showToast(event.message)
            is Error -> displayError(event.throwable)
            is Loading -> showFullScreenLoading(event.isLoading)
            is VkAuthServiceEvent.ShowVkAuthBottomSheetDialog -> showPhoneNumberDialogSheet()
            is AuthServiceEvents.ShowUserDeleted -> {
                // Closing any earlier popup first keeps at most one open, and drops the reference
                // to the old one.
                dismissDialog()
                dialog = authErrorPopupDelegate.showUserDeleted(requireActivity()) {
                    // Closing the popup acts like a back press, posted as a UI event.
                    postEvent(BaseUiEvent.SystemBack())
                }
            }
        }
    }

    private fun showPhoneNumberDialogSheet() {
        vkPhoneNumberDialog.show(false, true, true, AUTH_ACTION_VALUE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelRequest(authViewModelFactory, VkAuthViewModel::class.java).of(requireActivity())

        vkAuthRouter.onCreate(requireActivity(), savedInstanceState)

        disposables += uiEvents.subscribe(viewModel)

        disposables += viewModel.getServiceEvents().subscribe(::handleServiceEvent)
        disposables += viewModel.getRouteEvents().subscribe(vkAuthRouter)

        // A missing action falls back to IgnoreAction, and missing labels become empty strings, so
        // Init always gets non-null values.
        val action: Action = requireArguments().getParcelable(ARG_ACTION) ?: IgnoreAction()
        val sourceScreen = requireArguments().getString(ARG_SOURCE_SCREEN_LABEL, "").orEmpty()
        val authAction = requireArguments().getString(ARG_AUTH_ACTION, "").orEmpty()
        // Example: the first creation gives needReset = true. Recreation after rotation has a
        // saved Bundle, so it gives false and the model keeps its state.
        val needReset = savedInstanceState == null // true on first creation

        // When B2B login is hidden the dialog gets null instead of a click handler.
        val onB2BClick = if(viewModel.isB2BLoginVisible){
            fun() { viewModel.accept(VkAuthUiEvent.ClickB2BAuthButton(action, sourceScreen, authAction)) }
        } else null

        vkPhoneNumberDialog = VkPhoneNumberDialog(
                childFragmentManager,
                vkConnectInitializer,
                onB2BClick)

        vkPhoneNumberDialog.onResultListener = { token, type ->
            viewModel.accept(VkAuthUiEvent.VkPhoneNumberDialogResult(token, type))
        }

        // Tied to this fragment's lifecycle, so back presses go to the view model only while the
        // fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.accept(BaseUiEvent.SystemBack())
            }
        })
        // Posted after every subscription is in place, so events the model sends in reply to Init
        // are not missed.
        postEvent(VkAuthUiEvent.Init(action, sourceScreen, authAction, needReset))
        vkPhoneNumberDialog.resolveCurrentDialogState(true, AUTH_ACTION_VALUE)

    }

    override fun onDestroy() {
        vkAuthRouter.onDestroy()
        super.onDestroy()
    }

    private fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * The popup is closed with the view so it does not outlive it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dismissDialog()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The router writes into the same Bundle it later receives back in onCreate.
        vkAuthRouter.onSaveInstanceState(outState)
    }
}

/**
 * A null action is allowed; onCreate then substitutes IgnoreAction.
 */
fun createVkAuthFragment(
        action: Action?,
        sourceScreenLabel: String,
        authAction: String): VkAuthFragment {
    return VkAuthFragment().apply {
        arguments = bundleOf(
                ARG_ACTION to action,
                ARG_SOURCE_SCREEN_LABEL to sourceScreenLabel,
                ARG_AUTH_ACTION to authAction
        )
    }
}
