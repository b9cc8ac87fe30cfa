/*
 * Shows a rounded dialog saying wallet coins are short, with its title and message read from the
 * fragment arguments and a single close button. onCreateDialog builds the view. onActivityCreated
 * then wires the key, cancel and dismiss listeners, gets the view model with the activity as
 * owner, and sends it an Init event with the arguments. The close button sends Back straight to
 * the view model. Cancelling sends Back through dismiss, which acts at most once.
 */
package com.selmetec.youla.presentation.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.paymentsheet.R
import com.selmetec.youla.presentation.viewmodels.InsufficientWalletCoinViewModel
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.ktx.layoutInflater
import com.selmetec.youla.views.RoundedDialog

import javax.inject.Inject

class InsufficientWalletCoinDialogFragment : DialogFragment(), Injectable,
    DisposableDelegate by DisposableDelegateImpl() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<InsufficientWalletCoinViewModel>
    private lateinit var viewModel: InsufficientWalletCoinViewModel
    private lateinit var titleTextComponent: TextComponent
    private lateinit var messageTextComponent: TextComponent

    /**
     * Set by dismiss(Boolean) just before dismissing; dismiss sends Back to the view model only
     * when this is true.
     */
    private var cancel: Boolean = false
    /**
     * Makes dismiss act once even when several listeners or key events call it.
     */
    private var dismissed: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Requires the fragment to be attached, or this throws.
        val context: Context = context!!
        val view: View =
            context
                .layoutInflater
                .inflate(R.layout.dialog_insufficient_wallet_coin, null)
        val builder: RoundedDialog.Builder = RoundedDialog.Builder(context)
        builder.setHeaderView(view)
        builder.setButtonsOrientation(LinearLayout.VERTICAL)
        builder.setNegativeMediumTypeface()
        // A click only sends Back to the view model; it does not call dismiss here.
        builder.setNegativeButton(R.string.close, View.OnClickListener {
            viewModel.accept(BaseUiEvent.Back())
        }, false)

        val dialog: Dialog = builder.create()

        // Looked up on the built dialog, so these ids must exist in
        // dialog_insufficient_wallet_coin set as the header.
        titleTextComponent = dialog.findViewById(R.id.title_tc)
        messageTextComponent = dialog.findViewById(R.id.message_tc)

        // Arguments must be set, as createInsufficientWalletCoinDialog does; a missing key gives
        // null text.
        titleTextComponent.text = arguments!!.getString("y_extra_dialog_title")
        messageTextComponent.text = arguments!!.getString("y_extra_dialog_message")

        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val dialog: Dialog = dialog!!

        // CONFIGURATION

        dialog.setOnKeyListener { _: DialogInterface?, keyCode: Int, _: KeyEvent? -> onKeyUp(keyCode) }

        // Cancelling passes true so Back reaches the view model; a plain dismiss passes false.
        dialog.setOnCancelListener { dismiss(true) }

        dialog.setOnDismissListener { dismiss(false) }

        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // VIEW MODEL

        val requester: ViewModelRequest<InsufficientWalletCoinViewModel> =
            ViewModelRequest<InsufficientWalletCoinViewModel>(viewModelFactory, InsufficientWalletCoinViewModel::class.java)
        viewModel = requester.of(activity!!)

        val args: Bundle = arguments!!
        // Init receives the whole bundle, including the interactor type key this fragment never
        // reads itself.
        viewModel.accept(BaseUiEvent.Init(args))
    }

    fun dismiss(cancel: Boolean) {
        this.cancel = cancel
        dismiss()
    }

    override fun dismiss() {
        if (dismissed) {
            return
        }
        dismissed = true

        // Safe call, since the dialog may already be gone.
        dialog?.dismiss()
        if (cancel) {
            viewModel.accept(BaseUiEvent.Back())
        }
    }

    override fun onDestroy() {
        clearAll()
        super.onDestroy()
    }

    private fun onKeyUp(keyCode: Int): Boolean {
        // The key action is not checked, so both the down and the up event of Back call dismiss.
        // The dismissed flag makes the second call do nothing. Other keys return false and keep
        // their default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_ESCAPE) {
            return false
        }
        // Calls dismiss() directly, so cancel keeps its current value, false unless set earlier,
        // and no Back event is sent.
        dismiss()
        return true
    }
}
