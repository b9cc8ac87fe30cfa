/*
 * Shows a rounded dialog about insufficient wallet coins, with the title and message read from its
 * arguments and a single close button. onActivityCreated fetches the activity-scoped view model
 * and sends it an Init event that carries the arguments. Back events reach the view model from the
 * close button and from a cancel. Every dismiss path ends in the overridden dismiss, which runs
 * only once and forwards Back only when canceled was set beforehand.
 */
package com.selmetec.youla.payment_services.presentation.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.presentation.viewmodels.InsufficientWalletCoinViewModel
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.ktx.getLayoutInflater
import com.selmetec.youla.utils.view_model.ViewModelRequest
import com.selmetec.youla.views.RoundedDialog
import javax.inject.Inject

class InsufficientWalletCoinDialogFragment : DialogFragment(), Injectable, DisposableDelegate by DisposableDelegateImpl() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<InsufficientWalletCoinViewModel>

    private var titleComponent: TextComponent? = null
    private var messageComponent: TextComponent? = null

    /**
     * Obtained from the activity's scope in onActivityCreated, so this dialog shares the
     * activity's instance.
     */
    private lateinit var viewModel: InsufficientWalletCoinViewModel

    /**
     * Makes dismiss run once, so the dismiss listener calling back into dismiss does not repeat
     * the work or send Back twice.
     */
    private var isDismissing: Boolean = false
    private var canceled: Boolean = false

    /**
     * Records whether this dismissal counts as a cancel, then runs the shared dismiss, which reads
     * that flag.
     */
    fun dismiss(cancel: Boolean) {
        this.canceled = cancel
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireDialog().apply {
            setOnKeyListener { _, keyCode, _ ->
                handleKeyCode(keyCode)
            }
            // A cancel marks the dismissal as canceled so the view model gets Back; a plain
            // dismiss leaves it unmarked.
            setOnCancelListener { dismiss(cancel = true) }
            setOnDismissListener { dismiss(cancel = false) }
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
        viewModel = ViewModelRequest(viewModelFactory, InsufficientWalletCoinViewModel::class.java).of(requireActivity())
        viewModel.accept(BaseUiEvent.Init(requireArguments()))

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val content = requireContext().getLayoutInflater().inflate(R.layout.dialog_insufficient_wallet_coin, null)
        val dialog = RoundedDialog.Builder(requireContext())
                .setHeaderView(content)
                .setButtonsOrientation(LinearLayout.VERTICAL)
                .setNegativeMediumTypeface()
                .setNegativeButton(com.selmetec.youla.base.resources.R.string.close, { viewModel.accept(BaseUiEvent.Back()) }, hasDismiss = false)
                .create()

        titleComponent = dialog.findViewById(R.id.title_tc)
        messageComponent = dialog.findViewById(R.id.message_tc)

        // These keys match those set by createInsufficientWalletCoinDialog; if a key is missing,
        // the text is set to null.
        titleComponent?.text = requireArguments().getString("y_extra_dialog_title")
        messageComponent?.text = requireArguments().getString("y_extra_dialog_message")

        return dialog
    }

    override fun onDestroy() {
        clearAll()
        super.onDestroy()
    }

    /**
     * After the first call, later calls return early, including the one made by the dismiss
     * listener.
     */
    override fun dismiss() {
        if (isDismissing) return

        isDismissing = true
        dialog?.dismiss()

        if (canceled) {
            viewModel.accept(BaseUiEvent.Back())
        }
    }

    private fun handleKeyCode(keyCode: Int): Boolean {
        return when (keyCode) {
            // Back and Escape are consumed here and call dismiss without setting canceled, so Back
            // reaches the view model only if a cancel set it earlier.
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                dismiss()
                true
            }
            else -> false
        }
    }
}
