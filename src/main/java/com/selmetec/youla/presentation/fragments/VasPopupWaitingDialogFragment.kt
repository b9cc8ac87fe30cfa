/*
 * Shows a modal waiting-for-payment popup whose content comes from a view model obtained for the
 * host activity. The dialog is built in onCreateDialog. Listeners, the view model and its state
 * subscription are set up later in onActivityCreated, so the view model exists only from then on.
 * Each state may close the popup or rebind the view holder with new data. Every close path
 * (button, back key, cancel, dismiss or a close state) ends in dismiss(), which acts once and
 * sends MoveBack unless the close came from the view model.
 */
package com.selmetec.youla.presentation.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.paymentsheet.R
import com.selmetec.youla.presentation.PopupUIEvents
import com.selmetec.youla.presentation.view_holders.VasPopupWaitingPaymentDialogViewHolder
import com.selmetec.youla.presentation.viewmodels.VasWaitingPaymentViewModel
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.ktx.layoutInflater
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.views.RoundedDialog
import javax.inject.Inject

class VasPopupWaitingDialogFragment : DialogFragment(), Injectable {

    /**
     * Read by dismiss() to decide whether MoveBack is sent. It is true by default, so the back and
     * escape keys, which call dismiss() directly, count as a cancel unless a close state already
     * set it false.
     */
    private var isCanceled = true
    /**
     * Set on the first dismiss() and never reset, so later calls from listeners or repeated keys
     * do nothing.
     */
    private var dismissed: Boolean = false

    private lateinit var viewHolder: VasPopupWaitingPaymentDialogViewHolder

    /**
     * Set in onAttach from the host activity; it takes ownership of the state subscription made in
     * onActivityCreated.
     */
    private var disposableDelegate: DisposableDelegate? = null

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VasWaitingPaymentViewModel>

    private lateinit var viewModel: VasWaitingPaymentViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val context = context!!

        val contentView = context.layoutInflater
                .inflate(R.layout.vas_popup_waiting_payment_modal_dialog, null)!!

        viewHolder = VasPopupWaitingPaymentDialogViewHolder(contentView)

        val builder = RoundedDialog.Builder(context)
        builder.setHeaderView(contentView)
        // The close button counts as a cancel, so MoveBack is sent.
        builder.setPositiveButton(R.string.close, { dismiss(true) })

        return builder.create()
    }

    override fun dismiss() {
        // The cancel and dismiss listeners call back into here. The flag keeps MoveBack from being
        // sent twice. The base class closes the dialog and removes the fragment, also when a close
        // state comes after the activity saved its state.
        if (dismissed) return
        dismissed = true
        dismissAllowingStateLoss()
        if (isCanceled) {
            viewModel.handleEvents(PopupUIEvents.MoveBack())
        }
    }

    /**
     * Stores whether the close should send MoveBack, then runs the guarded dismiss(). Once
     * dismissed is set, the new flag is stored but has no effect.
     */
    fun dismiss(isCanceled: Boolean) {
        this.isCanceled = isCanceled
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val dialog = dialog!!
        dialog.setCanceledOnTouchOutside(false)
        // The key event's action is not checked, so both the down and the up of the back key reach
        // dismiss(); the dismissed flag makes the second call do nothing.
        dialog.setOnKeyListener { _, keyCode, event -> onKeyUp(keyCode, event!!) }
        // After a close state has run dismiss(false), these listeners only reach the dismissed
        // guard.
        dialog.setOnCancelListener { dismiss(true) }
        dialog.setOnDismissListener { dismiss(true) }

        viewModel = ViewModelRequest(viewModelFactory, VasWaitingPaymentViewModel::class.java)
                .of(activity!!)

        // The subscription is made before init, so states that init pushes through the stream
        // reach this dialog.
        disposableDelegate?.addDisposable(viewModel.getEvent()
                .subscribeOn(schedulersFactory.main)
                .subscribe { state ->

                    if (state.isClose) {
                        // A close requested by the view model passes false, so no MoveBack is sent
                        // back to it.
                        dismiss(false)
                    }
                    state.data?.let {
                        viewHolder.bind(it)
                    }
                })

        // Only getInstance sets arguments; a fragment created another way fails at this non-null
        // assertion.
        viewModel.init(this.arguments!!, savedInstanceState)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DisposableDelegate) {
            disposableDelegate = context
        } else {
            // The host must implement DisposableDelegate; attaching to any other context fails at
            // once.
            throw IllegalStateException("activity not implement DisposableDelegate")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // viewModel is assigned in onActivityCreated and must be initialised before state is
        // saved.
        viewModel.save(outState)
    }

    private fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK,
            KeyEvent.KEYCODE_ESCAPE -> {
                // Returning true consumes the key, so the dialog's own back handling does not also
                // cancel it.
                dismiss()
                true
            }
            else -> false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun getInstance(type: String): VasPopupWaitingDialogFragment {
            val fragment = VasPopupWaitingDialogFragment()
            val args = Bundle()
            // The view model gets this value inside the whole arguments bundle passed to init.
            args.putString("y_extra_key_interactor_type", type)
            fragment.arguments = args
            return fragment
        }
    }
}
