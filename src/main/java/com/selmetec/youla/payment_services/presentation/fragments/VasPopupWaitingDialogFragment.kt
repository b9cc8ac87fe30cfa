/*
 * Shows a waiting popup with a spinner and a Close button, built from the parcelable item that
 * getWaitingDialogFragment puts in the arguments. onAttach must run first: it takes the host
 * activity as a DisposableDelegate, which then holds the subscription to service events made in
 * onActivityCreated. onActivityCreated also wires the dialog's key, cancel and dismiss paths and
 * initialises the view model from the arguments and saved state. Every close ends in dismiss(),
 * which acts once and reports Back unless a Close event caused it.
 */
package com.selmetec.youla.payment_services.presentation.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.gradient.Gradient
import com.selmetec.youla.design.component.gradient.GradientDirection
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.payment_services.models.presentation.VasPopupWaitingPaymentItem
import com.selmetec.youla.payment_services.presentation.model.PopupServiceEvent
import com.selmetec.youla.payment_services.presentation.viewmodels.VasWaitingPaymentViewModel
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import javax.inject.Inject

private const val VALUE_POPUP_ITEM = "y_extra_key_vas_popup_waiting_item"
private const val INTERACTOR_TYPE_KEY = "y_extra_key_interactor_type"

class VasPopupWaitingDialogFragment : DialogFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VasWaitingPaymentViewModel>

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    private lateinit var viewModel: VasWaitingPaymentViewModel
    /**
     * Set in onAttach; the service event subscription is handed to it, so the activity, not this
     * fragment, disposes it.
     */
    private var disposableDelegate: DisposableDelegate? = null

    private var dismissed = false
    /**
     * Starts true so the back and escape keys, which call dismiss() directly, still report Back.
     */
    private var canceled = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog exists here because onCreateDialog runs earlier; outside touches are ignored
        // so only the wired paths close it.
        dialog!!.apply {
            setCanceledOnTouchOutside(false)
            setOnKeyListener { _, keyCode, _ -> handleKeyCode(keyCode) }
            // The dismiss listener also fires when dismiss() closes the dialog itself, and the
            // dismissed flag makes that second call a no-op.
            setOnCancelListener { dismiss(true) }
            setOnDismissListener { dismiss(true) }
        }

        viewModel = ViewModelRequest(
            viewModelFactory,
            VasWaitingPaymentViewModel::class.java
        ).of(requireActivity())

        viewModel.init(requireArguments(), savedInstanceState)

        disposableDelegate?.addDisposable(viewModel.getServiceEvents()
            .observeOn(schedulersFactory.main)
            .subscribe(::handleServiceEvent))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        disposableDelegate = context as? DisposableDelegate
            ?: throw IllegalStateException("activity not implement DisposableDelegate")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the arguments lack the item, so create the fragment through
        // getWaitingDialogFragment.
        val popupItem =
            requireArguments().getParcelable<VasPopupWaitingPaymentItem>(VALUE_POPUP_ITEM)!!

        return PopupComponent.Builder(requireContext())
            .setTexts(
                PopupComponent.Texts(
                    title = popupItem.title,
                    description = popupItem.subtitle,
                    descriptionAccent = popupItem.message,
                    legal = popupItem.footer
                )
            )
            .setContent(
                PopupComponent.Content.Spinner()
            )
            .setBackground(
                PopupComponent.Background.CloudGradient(
                    Gradient(
                        popupItem.gradient.fromColor,
                        popupItem.gradient.toColor,
                        GradientDirection.BOTTOM_TOP
                    ),
                    true
                )
            )
            .addButton(
                PopupComponent.Button(
                    requireContext().getString(R.string.close_)
                ) {
                    // The Close button counts as a user cancel, so Back is reported.
                    dismiss(true)
                }
            )
            .build()
    }

    /**
     * Runs once: the flag makes later calls, including those from the cancel and dismiss
     * listeners, no-ops. The base class closes the dialog and removes the fragment, also when a
     * Close event comes after the activity saved its state.
     */
    override fun dismiss() {
        if (!dismissed) {
            dismissed = true
            dismissAllowingStateLoss()
            // False only for closes caused by a Close service event, so those send no Back.
            if (canceled) {
                viewModel.accept(BaseUiEvent.Back())
            }
        }
    }

    /**
     * Consumes back and escape so the dialog does not handle them too; the key action is not
     * checked, so down and up both arrive, and the second dismiss is ignored.
     */
    private fun handleKeyCode(keyCode: Int): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                this.dismiss()
                true
            }
            else -> false
        }
    }

    /**
     * Records the cause before closing; after the first close a later call still overwrites
     * canceled but changes nothing.
     */
    fun dismiss(canceled: Boolean) {
        this.canceled = canceled
        dismiss()
    }

    private fun handleServiceEvent(serviceEvent: ServiceEvent) {
        if (serviceEvent is PopupServiceEvent.Close) {
            dismiss(false)
        }
    }
}

internal fun getWaitingDialogFragment(
    item: VasPopupWaitingPaymentItem,
    interactorType: String
) = VasPopupWaitingDialogFragment().apply {
    arguments = Bundle().apply {
        putParcelable(VALUE_POPUP_ITEM, item)
        putString(INTERACTOR_TYPE_KEY, interactorType)
    }
}
