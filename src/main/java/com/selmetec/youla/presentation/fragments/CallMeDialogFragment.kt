/*
 * Shows a rounded dialog that asks for a phone number and passes all user input to
 * CallMeViewModel. createCallMeDialog puts the texts into the fragment arguments. onCreateDialog
 * builds the views and the phone watcher, and onActivityCreated then attaches the dialog listeners
 * and the view model. Button clicks, phone edits and cancellation travel as UIEvents through one
 * PublishProcessor to viewModel.handleEvents. The view model's states come back to recolour and
 * refill the phone field.
 */
package com.selmetec.youla.presentation.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.paymentsheet.R
import com.selmetec.youla.presentation.CallMeUIEvents
import com.selmetec.youla.presentation.viewmodels.CallMeViewModel
import com.selmetec.youla.presentation.watchers.PhoneEditTextWatchSubscriber
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.utils.YPhoneValidator
import com.selmetec.youla.utils.ktx.getLayoutInflater
import com.selmetec.youla.views.RoundedDialog
import com.google.android.material.textfield.TextInputLayout

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

/**
 * Only the title and message are read directly by the fragment, while the whole bundle, with
 * phone, name and type, is handed to viewModel.init.
 */
fun createCallMeDialog(
        title: String,
        message: String,
        phone: String,
        name: String,
        type: String
): CallMeDialogFragment {
    return CallMeDialogFragment().apply {
        arguments = Bundle().apply {
            putString("y_extra_call_me_title", title)
            putString("y_extra_call_me_message", message)
            putString("y_extra_key_phone_number", phone)
            putString("y_extra_key_user_name", name)
            putString("y_extra_key_interactor_type", type)
        }
    }
}

class CallMeDialogFragment : DialogFragment(), Injectable {

    private var dismissed: Boolean = false
    private var cancel: Boolean = false

    private lateinit var viewModel: CallMeViewModel
    private lateinit var phoneTextSubscriber: PhoneEditTextWatchSubscriber

    private lateinit var titleTextView: TextView
    private lateinit var messageTextView: TextView

    private lateinit var phoneInputLayout: TextInputLayout
    private lateinit var phoneFiled: EditText

    /**
     * clear() in onDestroy drops these subscriptions but keeps the container reusable.
     */
    private var disposableDelegate = CompositeDisposable()
    private val events = PublishProcessor.create<UIEvent>()

    @Inject
    lateinit var phoneUtilsProvider: YPhoneValidator
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CallMeViewModel>

    /**
     * This runs after onCreateDialog, so phoneTextSubscriber and phoneFiled are already set when
     * subscribe() uses them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog!!.run {
            setOnKeyListener { _, keyCode, _ -> onKeyUp(keyCode) }
            // A cancel triggers both listeners, but the dismissed flag makes only the first call
            // act, so Cancel is emitted once.
            setOnCancelListener { dismiss(cancel = true) }
            setOnDismissListener { dismiss(cancel = false) }
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }

        // Scoped to the activity, so the view model outlives this fragment across recreation.
        viewModel = ViewModelRequest(viewModelFactory, CallMeViewModel::class.java).of(activity!!)

        // Subscribing before init means the view is already listening when init runs.
        subscribe()
        // The second argument is true only on first creation and false when restored from saved
        // state.
        viewModel.init(arguments!!, savedInstanceState == null)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val content = context!!.getLayoutInflater().inflate(R.layout.dialog_call_me, null)

        val builder = RoundedDialog.Builder(context!!).apply {
            setHeaderView(content)
            setButtonsOrientation(LinearLayout.VERTICAL)
            setPositiveMediumTypeface()
            setPositiveButton(R.string.call_me_action, View.OnClickListener {
                events.onNext(CallMeUIEvents.CallMePhone())
            }, false)
            setNegativeButton(R.string.cancel, View.OnClickListener {
                events.onNext(CallMeUIEvents.Cancel())
            }, false)
        }

        val dialog = builder.create()

        titleTextView = dialog.findViewById(R.id.title_tv)
        messageTextView = dialog.findViewById(R.id.message_tv)

        phoneInputLayout = dialog.findViewById(R.id.input_phone_il)
        phoneFiled = dialog.findViewById(R.id.input_phone_et)
        phoneTextSubscriber = PhoneEditTextWatchSubscriber(
                phoneFiled,
                phoneUtilsProvider,
                events
        )

        titleTextView.text = arguments!!.getString("y_extra_call_me_title")
        messageTextView.text = arguments!!.getString("y_extra_call_me_message")

        return dialog
    }

    private fun subscribe() {
        disposableDelegate.add(events.subscribe {
            viewModel.handleEvents(it)
        })
        disposableDelegate.add(phoneTextSubscriber.subscribeChange())
        // textColor is a colour resource id, resolved against the context here.
        disposableDelegate.add(viewModel.events.subscribe { state ->
            phoneFiled.setTextColor(ContextCompat.getColor(context!!, state.textColor))
            // Only data states overwrite the typed number, and focus is cleared after the
            // programmatic setText.
            if (state.isDataState) {
                phoneFiled.setText(state.phoneNumber)
                phoneFiled.clearFocus()
            }
        })
    }

    /**
     * Records whether the close counts as a cancel before the guarded dismiss reads it.
     */
    fun dismiss(cancel: Boolean) {
        this.cancel = cancel
        dismiss()
    }

    /**
     * The flag makes later calls no-ops, including the dismiss listener that fires after
     * dialog.dismiss().
     */
    override fun dismiss() {
        if (!dismissed) {
            dismissed = true
            dialog?.dismiss()
            // The back key path leaves cancel at its current value, false unless set earlier, so
            // it closes without emitting Cancel.
            if (cancel) events.onNext(CallMeUIEvents.Cancel())
        }
    }

    override fun onDestroy() {
        disposableDelegate.clear()
        super.onDestroy()
    }

    /**
     * Returning true consumes back and escape so the dialog's default cancel handling does not
     * also run.
     */
    private fun onKeyUp(keyCode: Int): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
            dismiss()
            return true
        }
        return false
    }
}
