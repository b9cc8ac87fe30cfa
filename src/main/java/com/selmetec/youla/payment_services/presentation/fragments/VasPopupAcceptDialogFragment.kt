/*
 * Shows a popup confirming a paid service, built from a parcelable item stored in the fragment
 * arguments. onCreateDialog builds the popup. onActivityCreated then wires the key, cancel and
 * dismiss listeners and initialises the view model with the same arguments. The OK button, Back or
 * Escape, and the dialog's own dismissal all lead to the guarded dismiss, which sends a single
 * Back event to the view model.
 */
package com.selmetec.youla.payment_services.presentation.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.DialogFragment

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.gradient.Gradient
import com.selmetec.youla.design.component.gradient.GradientDirection
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.models.presentation.VasPopupAcceptPaymentItem
import com.selmetec.youla.payment_services.presentation.viewmodels.VasAcceptPaymentViewModel
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest

import javax.inject.Inject

class VasPopupAcceptDialogFragment : DialogFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VasAcceptPaymentViewModel>

    private lateinit var viewModel: VasAcceptPaymentViewModel
    private var disposableDelegate: DisposableDelegate? = null
    private var dismissed = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement DisposableDelegate; attaching to any other host throws
        // IllegalStateException.
        disposableDelegate = if (context is DisposableDelegate) {
            context
        } else {
            throw IllegalStateException("activity not implement DisposableDelegate")
        }
    }

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The key must match the one written by getPopupAcceptDialogFragment; if the item is
        // missing, !! throws NullPointerException.
        val item = requireArguments().getParcelable<VasPopupAcceptPaymentItem>("y_extra_key_vas_popup_success_item")!!

        // The gradient colours come from the item and run bottom to top; the single OK button
        // closes the dialog through onOkClicked.
        return PopupComponent.Builder(requireContext())
            .setTexts(
                PopupComponent.Texts(
                    title = item.title,
                    description = item.subtitle
                )
            )
            .setContent(PopupComponent.Content.Resource(R.drawable.img_tariff_dialog_paid))
            .setBackground(
                PopupComponent
                    .Background
                    .CloudGradient(
                        gradient = Gradient(
                            startColor = item.gradient.fromColor,
                            endColor = item.gradient.toColor,
                            direction = GradientDirection.BOTTOM_TOP
                        ),
                        true
                    )
            )
            .addButton(
                PopupComponent.Button(
                    text = requireContext().getString(com.selmetec.youla.core.R.string.ok),
                    listener = ::onOkClicked
                )
            )
            .build()
    }

    private fun onOkClicked(view: View) {
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.also {
            // Taps outside the popup do not close it, so the user closes it with the button or the
            // Back and Escape keys.
            it.setCanceledOnTouchOutside(false)
            it.setOnKeyListener(::handleKeyEvent)
            it.setOnCancelListener(::onDialogCancelled)
            it.setOnDismissListener(::onDialogDismissed)
        }

        // The view model is requested with the activity as its owner, not this fragment.
        viewModel = ViewModelRequest(viewModelFactory, VasAcceptPaymentViewModel::class.java)
            .of(requireActivity())

        // Receives the whole argument bundle, including the interactor type, plus any saved state.
        viewModel.init(requireArguments(), savedInstanceState)
    }

    private fun handleKeyEvent(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean = handleBackKey(keyCode)

    private fun handleBackKey(keyCode: Int): Boolean {
        return when (keyCode) {
            // Back and Escape close the dialog and are consumed; any other key returns false and
            // gets the dialog's default handling.
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                dismiss()
                true
            }
            else -> false
        }
    }

    /**
     * Cancellation needs no handling of its own: cancelling a Dialog also dismisses it, which
     * reaches onDialogDismissed.
     */
    private fun onDialogCancelled(dialog: DialogInterface) = Unit

    private fun onDialogDismissed(dialog: DialogInterface) {
        // Sends dismissals that did not start in this fragment through the guarded dismiss, so the
        // view model still gets its Back event.
        dismiss()
    }

    /**
     * Guarded so the Back event reaches the view model only once: the dialog's dismiss
     * listener also calls into this method.
     */
    override fun dismiss() {
        if (dismissed) {
            return
        }
        dismissed = true
        super.dismiss()
        viewModel.accept(BaseUiEvent.Back())
    }
}
