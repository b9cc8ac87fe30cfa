/*
 * Runs the VK account binding flow on screen. The fragment creates its view model and subscribes
 * to its service events. It then turns each event into a VK phone-number sheet, a VK password
 * dialog, a full-screen loader or one of several non-cancellable popups. Every button or dialog
 * result goes back to the view model as a UI event, so the view model decides the next step and
 * the fragment only renders it. Success and Cancel are forwarded to the host activity when it
 * implements EventsDelegate. At most one popup is tracked at a time: each popup builder dismisses
 * the previous one, and so does view teardown.
 */
package com.selmetec.youla.auth.vkbinding

import android.app.Dialog
import android.os.Bundle
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.auth.R
import com.selmetec.youla.auth.model.VkConnectInitializer
import com.selmetec.youla.auth.vk.dialog.VkPasswordDialog
import com.selmetec.youla.auth.vk.dialog.VkPhoneNumberDialog
import com.selmetec.youla.auth.vkbinding.delegate.VkConnectBindVkDelegate
import com.selmetec.youla.auth.vkbinding.event.VkBindingServiceEvent
import com.selmetec.youla.auth.vkbinding.event.VkBindingUiEvent
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import javax.inject.Inject

class VkBindingFragment : BaseFragment(), Injectable {

    private lateinit var viewModel: VkBindingViewModel

    /**
     * Holds only the popups built in this class; the VK phone sheet and the password dialog are
     * never stored here, so dismissCurrentDialog does not close them.
     */
    private var currentDialog: Dialog? = null

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<VkBindingViewModel>

    @Inject
    internal lateinit var vkConnectInitializer: VkConnectInitializer

    private lateinit var vkPhoneNumberDialog: VkPhoneNumberDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModelRequest = ViewModelRequest(viewModelFactory, VkBindingViewModel::class.java)
        viewModel = viewModelRequest.of(this)

        // The subscription is made before Init is sent, so handleServiceEvent is already listening
        // when the view model starts processing.
        disposables += viewModel.getServiceEvents().subscribe {
            handleServiceEvent(it)
        }

        // The sheet's listener drops its second argument and forwards only the token, wrapped in
        // VkPhoneNumberDialogResult.
        vkPhoneNumberDialog = VkPhoneNumberDialog(childFragmentManager, vkConnectInitializer).apply {
            onResultListener = { token, _ ->
                viewModel.accept(VkBindingUiEvent.VkPhoneNumberDialogResult(token))
            }
        }

        // requireArguments throws if the fragment has no arguments, so instances should come from
        // createVkBindingFragment, which always sets them.
        viewModel.accept(BaseUiEvent.Init(requireArguments()))

        // Uses the same DIALOG_TAG that showVkPhoneNumberDialog passes as flowSource, tying this
        // state lookup to the same flow.
        vkPhoneNumberDialog.resolveCurrentDialogState(false, DIALOG_TAG)
    }

    override fun onDestroyView() {
        // The popup is dismissed before the view goes away so it does not outlive the view; the
        // field is also cleared.
        dismissCurrentDialog()
        super.onDestroyView()
    }

    /**
     * Opens the full sheet with phone-only mode, the OK button and account-match checking all
     * turned off.
     */
    private fun showVkPhoneNumberDialog() = vkPhoneNumberDialog.show(phoneOnly = false, withOkBtn = false, isAccountMatchRequired = false, flowSource = DIALOG_TAG)

    //VK Password alert dialog
    private fun showVkPasswordDialog(partialToken: String, extendHash: String, vkId: Long) {
        // A new password dialog is built on every call and is not tracked in currentDialog; its
        // result is passed unchanged to the view model.
        VkPasswordDialog(requireContext()).show(
            partialToken = partialToken,
            extendHash = extendHash,
            vkId = vkId
        ) { result ->
            viewModel.accept(VkBindingUiEvent.VkPasswordDialogResult(result))
        }
    }

    /**
     * Generic error popup: Repeat sends RepeatBtnClick and Cancel sends CancelBtnClick. It is not
     * cancellable, so the user has to pick one of the buttons.
     */
    private fun showDefaultErrorDialog() {
        dismissCurrentDialog()

        currentDialog = PopupComponent.Builder(requireContext())
                .setTexts(
                        PopupComponent.Texts(
                                getString(R.string.vk_binding_err_default_title),
                                getString(R.string.vk_binding_err_default_description)
                        )
                )
                .addButton(
                        PopupComponent.Button(
                                text = getString(R.string.vk_binding_err_default_repeat),
                                type = PopupComponent.Button.Type.PRIMARY,
                                listener = {
                                    viewModel.accept(VkBindingUiEvent.RepeatBtnClick())
                                }
                        )
                )
                .addButton(
                        PopupComponent.Button(
                                text = getString(com.selmetec.youla.core.R.string.cancel_),
                                listener = {
                                    viewModel.accept(VkBindingUiEvent.CancelBtnClick())
                                }
                        )
                )
                .setCancellable(false)
                .build()
                .apply {
                    show()
                }
    }

    /**
     * Shown when the VK account is already in use. The primary button agrees to rebind, and the
     * other button cancels the rebind. Both send rebind-specific events rather than the generic
     * CancelBtnClick.
     */
    private fun showVkAlreadyUsedDialog() {
        dismissCurrentDialog()

        currentDialog = PopupComponent.Builder(requireContext())
                .setTexts(
                        PopupComponent.Texts(
                                getString(R.string.vk_binding_err_vk_already_used_title),
                                getString(R.string.vk_binding_err_vk_already_used_description)
                        )
                )
                .addButton(
                        PopupComponent.Button(
                                text = getString(R.string.vk_binding_err_vk_already_used_ok),
                                type = PopupComponent.Button.Type.PRIMARY,
                                listener = {
                                    viewModel.accept(VkBindingUiEvent.RebindVkAccountAgreeBtnClick())
                                }
                        )
                )
                .addButton(
                        PopupComponent.Button(
                                text = getString(com.selmetec.youla.core.R.string.cancel_),
                                listener = {
                                    viewModel.accept(VkBindingUiEvent.RebindVkAccountCancelBtnClick())
                                }
                        )
                )
                .setCancellable(false)
                .build()
                .apply {
                    show()
                }
    }

    /**
     * Has a single OK button that sends CancelBtnClick, so a blocked account ends the same way as
     * a cancel from the other popups.
     */
    private fun showVkAccountBlockedDialog() {
        dismissCurrentDialog()

        currentDialog = PopupComponent.Builder(requireContext())
                .setTexts(
                        PopupComponent.Texts(
                                getString(R.string.vk_binding_err_vk_is_blocked_title),
                                getString(R.string.vk_binding_err_vk_is_blocked_description)
                        )
                )
                .addButton(
                        PopupComponent.Button(
                                text = getString(com.selmetec.youla.core.R.string.ok),
                                listener = {
                                    viewModel.accept(VkBindingUiEvent.CancelBtnClick())
                                }
                        )
                )
                .setCancellable(false)
                .build()
                .apply {
                    show()
                }
    }

    /**
     * Uses the same texts as the default error popup, but Repeat sends VkTokenStateRepeatBtnClick,
     * so the view model can tell this retry apart from RepeatBtnClick.
     */
    private fun showVkTokenStateErrorDialog() {
        dismissCurrentDialog()

        currentDialog = PopupComponent.Builder(requireContext())
                .setTexts(
                        PopupComponent.Texts(
                                getString(R.string.vk_binding_err_default_title),
                                getString(R.string.vk_binding_err_default_description)
                        )
                )
                .addButton(
                        PopupComponent.Button(
                                text = getString(R.string.vk_binding_err_default_repeat),
                                type = PopupComponent.Button.Type.PRIMARY,
                                listener = {
                                    viewModel.accept(VkBindingUiEvent.VkTokenStateRepeatBtnClick())
                                }
                        )
                )
                .addButton(
                        PopupComponent.Button(
                                text = getString(com.selmetec.youla.core.R.string.cancel_),
                                listener = {
                                    viewModel.accept(VkBindingUiEvent.CancelBtnClick())
                                }
                        )
                )
                .setCancellable(false)
                .build()
                .apply {
                    show()
                }
    }

    /**
     * Does nothing when no popup is tracked; clearing the field stops an already dismissed popup
     * from being dismissed again.
     */
    private fun dismissCurrentDialog() {
        currentDialog?.dismiss()
        currentDialog = null
    }

    private fun handleServiceEvent(event: ServiceEvent) {
        // The when is used as a statement, so an event of any type not listed here is ignored.
        // VkTokenNeedExtension and ShowVkPassword both open the same password dialog.
        when (event) {
            is VkConnectBindVkDelegate.Event.ShowVkAuthBottomSheetDialog -> {
                showVkPhoneNumberDialog()
            }

            is VkConnectBindVkDelegate.Event.FullScreenLoading -> {
                // event.shown switches the loader on when true and off when false.
                showFullScreenLoading(event.shown)
            }

            is VkConnectBindVkDelegate.Event.VkTokenAlreadyUsedError -> {
                showVkAlreadyUsedDialog()
            }

            is VkConnectBindVkDelegate.Event.VkAccountBlockedError -> {
                showVkAccountBlockedDialog()
            }

            is VkConnectBindVkDelegate.Event.VkTokenNeedExtension -> {
                showVkPasswordDialog(event.partialToken, event.extendHash, event.vkId)
            }

            is VkBindingServiceEvent.DefaultErrorAlert -> {
                showDefaultErrorDialog()
            }

            is VkBindingServiceEvent.VkTokenStateErrorAlert -> {
                showVkTokenStateErrorDialog()
            }
            is VkBindingServiceEvent.Success,
            is VkBindingServiceEvent.Cancel -> {
                (requireActivity() as? EventsDelegate)?.postEvent(event)
            }
            is VkBindingServiceEvent.ShowVkPassword -> {
                // Opens the same dialog as VkTokenNeedExtension, reached here through a
                // VkBindingServiceEvent instead of a delegate event.
                showVkPasswordDialog(event.partialToken, event.extendHash, event.vkId)
            }
        }
    }

    companion object {
        /**
         * Used both as the flowSource when showing the phone sheet and as the tag when resolving
         * its state in onCreate.
         */
        private const val DIALOG_TAG = "vk_bind"
    }
}

/**
 * Stores the arguments under the simple class name of VkBindingInitArgs, so the code that reads
 * them must use that same key.
 */
fun createVkBindingFragment(prevSource: Source): VkBindingFragment {
    return VkBindingFragment()
        .apply {
            arguments = Bundle().apply {
                putParcelable(
                    VkBindingInitArgs::class.simpleName,
                    VkBindingInitArgs(prevSource)
                )
            }
        }
}
