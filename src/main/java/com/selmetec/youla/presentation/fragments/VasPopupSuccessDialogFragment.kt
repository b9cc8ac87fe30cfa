/*
 * Shows a modal dialog that displays successful-payment data, using an image loader, from a view
 * model requested against the host activity, and sends MoveBack when closed. onCreateDialog builds
 * the view and its view holder. onActivityCreated configures the dialog, subscribes to the view
 * model's event stream through the activity's DisposableDelegate, and then initialises the view
 * model from arguments and saved state. The subscription is handed only to the delegate and is not
 * cleared by this fragment. The OK button, the back and escape keys and the dialog's own dismiss
 * listener all lead into dismiss, which acts once.
 */
package com.selmetec.youla.presentation.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.paymentsheet.R
import com.selmetec.youla.presentation.PopupUIEvents
import com.selmetec.youla.presentation.view_holders.VasPopupSuccessPaymentDialogViewHolder
import com.selmetec.youla.presentation.viewmodels.VasSuccessPaymentViewModel
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.ktx.getLayoutInflater
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.views.RoundedDialog
import javax.inject.Inject

class VasPopupSuccessDialogFragment : DialogFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VasSuccessPaymentViewModel>
    @Inject
    lateinit var schedulersFactory: SchedulersFactory
    /**
     * Passed to the view holder, which uses it when binding data.
     */
    @Inject
    lateinit var imageLoaderProvider: ImageLoaderProvider

    private lateinit var viewModel: VasSuccessPaymentViewModel
    private lateinit var viewHolder: VasPopupSuccessPaymentDialogViewHolder

    /**
     * Needed because dismissAllowingStateLoss closes the dialog, which fires the dismiss listener
     * and re-enters dismiss.
     */
    private var dismissed: Boolean = false

    private var disposableDelegate: DisposableDelegate? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = context!!.getLayoutInflater().inflate(R.layout.vas_popup_success_payment_modal_dialog, null)
        viewHolder = VasPopupSuccessPaymentDialogViewHolder(view, imageLoaderProvider)
        return RoundedDialog.Builder(context!!).apply {
            setHeaderView(view)
            setPositiveButton(R.string.ok, View.OnClickListener { dismiss() })
        }.create()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.apply {
            setCanceledOnTouchOutside(false)
            // Back and escape are consumed here, so the dialog's default cancel does not run for
            // them.
            setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event -> onKeyUp(keyCode, event) }!!)
            setOnCancelListener { }
            // A dialog closed some other way still goes through dismiss(); the flag stops a repeat.
            setOnDismissListener { dismiss() }
        }

        viewModel = ViewModelRequest(viewModelFactory, VasSuccessPaymentViewModel::class.java)
                .of(activity!!)
        // No reference to the subscription is kept, so it stays registered with the activity's
        // delegate after this fragment's view is destroyed.
        disposableDelegate?.addDisposable(
                viewModel.getEvent()
                        .subscribeOn(schedulersFactory.main)
                        .subscribe {
                            viewHolder.bind(it.successPaymentData)
                        }
        )
        // Requires arguments set by getInstance; without them this throws.
        viewModel.init(arguments!!, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves view model state into the bundle later passed to init.
        viewModel.save(outState)
    }

    /**
     * The state-loss variant closes the fragment even after onSaveInstanceState has run, instead
     * of throwing.
     */
    override fun dismiss() {
        if (dismissed) return
        dismissed = true
        // The base class closes the dialog and removes the fragment, so it is not restored.
        dismissAllowingStateLoss()
        viewModel.handleEvents(PopupUIEvents.MoveBack())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that is not a DisposableDelegate throws.
        if (context !is DisposableDelegate) throw IllegalStateException("activity not implement DisposableDelegate")
        disposableDelegate = context
    }

    /**
     * Called for key-down and key-up alike; the dismissed flag absorbs the second back event.
     */
    private fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> dismiss()
            else -> return false
        }
        return true
    }

    override fun onDestroyView() {
        // Only defers to the base class; nothing is unsubscribed here.
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores the type under "y_extra_key_interactor_type", read through arguments by
         * viewModel.init.
         */
        fun getInstance(
                type: String
        ) = VasPopupSuccessDialogFragment().apply {
            this.arguments = Bundle().apply {
                putString("y_extra_key_interactor_type", type)
            }
        }
    }
}
