/*
 * Shows a rounded dialog where the user edits a phone number, and routes everything through a view
 * model shared with the host activity. Button clicks and the text watcher push UI events into one
 * processor, and subscribe() forwards them to the view model. The view model's state stream sets
 * the text colour and, for data states, fills the field. Cancel, Back/Escape and dismiss all
 * funnel into dismiss(), which runs once and emits a cancel event only for cancel paths.
 */
package com.selmetec.youla.presentation.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.paymentsheet.R
import com.selmetec.youla.presentation.PhoneUIEvent
import com.selmetec.youla.presentation.viewmodels.VasChangePhoneViewModel
import com.selmetec.youla.presentation.watchers.PhoneEditTextWatchSubscriber
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.utils.YPhoneValidator
import com.selmetec.youla.utils.ktx.layoutInflater
import com.selmetec.youla.base.utils.ktx.setCursorEndPosition
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.views.RoundedDialog
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class VasChangePhoneDialogFragment : DialogFragment(), Injectable {

    /**
     * Set by dismiss(Boolean) just before dismiss() reads it to decide whether to emit
     * CancelChangePhone.
     */
    private var cancel: Boolean = false
    private var dismissed = false

    private lateinit var phoneFiled: EditText
    private lateinit var phoneInputLayout: TextInputLayout

    private lateinit var phoneTextSubscriber: PhoneEditTextWatchSubscriber

    private var disposableDelegate: CompositeDisposable = CompositeDisposable()

    /**
     * Single event bus fed by the buttons, the text watcher and the cancel path, and drained by
     * the view model once subscribe() runs.
     */
    private val events = PublishProcessor.create<UIEvent>()

    @Inject lateinit var phoneUtilsProvider: YPhoneValidator
    @Inject lateinit var viewModelFactory: ViewModelFactory<VasChangePhoneViewModel>
    private lateinit var viewModel: VasChangePhoneViewModel

    companion object {

        /**
         * Both strings go into the arguments bundle, which onActivityCreated hands whole to
         * viewModel.init.
         */
        fun getInstance(type: String, phone: String): VasChangePhoneDialogFragment {
            val dialog = VasChangePhoneDialogFragment()
            val args = Bundle()
            args.putString("y_extra_key_phone_number", phone)
            args.putString("y_extra_key_interactor_type", type)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = context!!.layoutInflater.inflate(R.layout.vas_alert_change_phone, null)
        val builder = RoundedDialog.Builder(context!!)
        builder.setHeaderView(view)
        builder.setButtonsOrientation(LinearLayout.HORIZONTAL)
        // The buttons only emit events; the view model decides the outcome, since neither handler
        // closes the dialog itself.
        builder.setPositiveButton(R.string.ok, View.OnClickListener { events.onNext(PhoneUIEvent.AcceptChangePhone()) }, false)
        builder.setNegativeButton(R.string.cancel, View.OnClickListener { events.onNext(PhoneUIEvent.CancelChangePhone()) }, false)
        val alert = builder.create()

        phoneInputLayout = alert.findViewById(R.id.input_phone_il)
        phoneFiled = alert.findViewById(R.id.input_phone_et)
        // The field views exist only after create(), so the watcher is built here, before
        // subscribe() attaches it.
        phoneTextSubscriber = PhoneEditTextWatchSubscriber(phoneFiled, phoneUtilsProvider, events)
        return alert
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.apply {
            setOnKeyListener { _, keyCode, event -> onKeyUp(keyCode, event) }
            setOnCancelListener { dismiss(true) }
            setOnDismissListener { dismiss(false) }
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }

        // Scoped to the activity rather than the fragment, so the view model's state outlives this
        // dialog instance.
        viewModel = ViewModelRequest(viewModelFactory, VasChangePhoneViewModel::class.java)
                .of(activity!!)

        // Subscriptions are attached before init so they are already in place when init runs; the
        // boolean is true only on a fresh start, not after recreation.
        subscribe()
        viewModel.init(arguments!!, savedInstanceState == null)
    }

    private fun subscribe() {
        disposableDelegate.add(events.subscribe { viewModel.handleEvents(it) })

        disposableDelegate.add(phoneTextSubscriber.subscribeChange())
        disposableDelegate.add(viewModel.getEvents()
                .subscribe {
                    // Colour is applied on every state, but text, cursor and keyboard change only
                    // for data states.
                    phoneFiled.setTextColor(ContextCompat.getColor(context!!, it.textColor))
                    if (it.isDataState) {
                        phoneFiled.setText(it.phoneNumber)
                        phoneFiled.setCursorEndPosition()
                        phoneFiled.showKeyboard()
                    }
                })
    }

    fun dismiss(cancel: Boolean) {
        this.cancel = cancel
        dismiss()
    }

    override fun dismiss() {
        // cancel and dismiss listeners both route here; handle only the first call
        if (dismissed) return
        dismissed = true

        // Closes the dialog directly rather than through super.dismiss().
        dialog?.dismiss()

        // Only the cancel-listener and Back/Escape paths set cancel, so only they emit CancelChangePhone.
        if (cancel) {
            events.onNext(PhoneUIEvent.CancelChangePhone())
        }
    }

    override fun onDestroy() {
        // clear() drops the subscriptions but leaves the container reusable.
        disposableDelegate.clear()
        super.onDestroy()
    }

    /**
     * Returning true consumes Back/Escape; any other key returns false so the dialog handles it as
     * usual.
     */
    private fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK,
            KeyEvent.KEYCODE_ESCAPE -> {
                dismiss(true)
                return true
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
