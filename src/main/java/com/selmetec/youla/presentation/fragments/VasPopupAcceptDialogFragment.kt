/*
 * Shows a modal dialog that displays payment-acceptance data from a view model requested against
 * the host activity, and reports its closing back to that view model. onCreateDialog inflates the
 * layout and wraps it in a view holder. onActivityCreated then configures the dialog, subscribes
 * to the view model's event stream to bind data, and only after that calls init with the arguments
 * and saved state. The subscription is registered with the activity's DisposableDelegate, captured
 * in onAttach, and removed again in onDestroyView. The OK button and the back and escape keys all
 * go through dismiss, which acts once.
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
import com.selmetec.youla.presentation.view_holders.VasPopupAcceptPaymentDialogViewHolder
import com.selmetec.youla.presentation.viewmodels.VasAcceptPaymentViewModel
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.ktx.getLayoutInflater
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.views.RoundedDialog
import javax.inject.Inject

class VasPopupAcceptDialogFragment : DialogFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VasAcceptPaymentViewModel>
    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    private lateinit var viewModel: VasAcceptPaymentViewModel
    private lateinit var viewHolder: VasPopupAcceptPaymentDialogViewHolder

    /**
     * Guards dismiss so the dialog closes and MoveBack is sent at most once per instance.
     */
    private var dismissed: Boolean = false

    private var disposableDelegate: DisposableDelegate? = null

    /**
     * Closure that removes exactly this fragment's subscription from the delegate; set in
     * onActivityCreated and consumed in onDestroyView.
     */
    private var disposeEvents: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because the dialog builder places it as the header view.
        val view = context!!.getLayoutInflater().inflate(R.layout.vas_popup_accept_payment_modal_dialog, null)
        viewHolder = VasPopupAcceptPaymentDialogViewHolder(view)
        return RoundedDialog.Builder(context!!).apply {
            setHeaderView(view)
            setPositiveButton(R.string.ok, View.OnClickListener { dismiss() })
        }.create()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.apply {
            setCanceledOnTouchOutside(false)
            // Returning true for back or escape consumes the key, so the dialog's own cancel
            // handling does not run.
            setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event -> onKeyUp(keyCode, event) }!!)
            setOnCancelListener { }
            // Keeps the fragment as the dismiss listener so the base dismissal handling runs.
            setOnDismissListener(this@VasPopupAcceptDialogFragment)
        }

        viewModel = ViewModelRequest(viewModelFactory, VasAcceptPaymentViewModel::class.java)
                .of(activity!!)
        // The subscription exists before viewModel.init is called below, so binding is in place
        // when init runs.
        val subscription = viewModel.event
                .subscribeOn(schedulersFactory.main)
                .subscribe {
                    viewHolder.bind(it.acceptPaymentData)
                }
        disposeEvents = { disposableDelegate?.clearDisposable(subscription) }
        disposableDelegate?.addDisposable(
                subscription
        )
        // Requires arguments, as set by getInstance; a fragment built without them throws here.
        viewModel.init(arguments!!, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundle written here is what onActivityCreated later hands to viewModel.init on
        // recreation.
        viewModel.save(outState)
    }

    override fun dismiss() {
        if (dismissed) return
        dismissed = true
        super.dismiss()
        viewModel.handleEvents(PopupUIEvents.MoveBack())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement DisposableDelegate; any other context throws on attach.
        if (context !is DisposableDelegate) throw IllegalStateException("activity not implement DisposableDelegate")
        disposableDelegate = context
    }

    /**
     * The listener receives both key-down and key-up, so back triggers dismiss twice; the
     * dismissed flag makes the second call return early.
     */
    private fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> dismiss()
            else -> return false
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops binding once the view is gone; nulling the closure keeps a later destroy from
        // clearing again.
        disposeEvents?.invoke()
        disposeEvents = null
    }

    companion object {
        /**
         * The type is stored under "y_extra_key_interactor_type" in arguments, which
         * viewModel.init receives.
         */
        fun getInstance(
                type: String
        ) = VasPopupAcceptDialogFragment().apply {
            this.arguments = Bundle().apply {
                putString("y_extra_key_interactor_type", type)
            }
        }
    }
}
