/*
 * Shows a phone-change popup and relays what the user does to an activity-scoped view model.
 * onCreateDialog builds the popup and attaches a phone watcher to its field. onActivityCreated
 * then installs the key, cancel and dismiss listeners, gets the view model and subscribes before
 * calling init. Button clicks and watcher events merge into one stream for the view model, whose
 * emitted states set the field's colour and, for data states, its text. Dismissal runs once, and
 * only cancel paths emit CancelChangePhone.
 */
package com.selmetec.youla.payment_services.presentation.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import com.algorithm.youla.call_me.R
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.EditTextComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.payment_services.presentation.viewmodels.VasChangePhoneViewModel
import com.selmetec.youla.presentation.events.PhoneUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.utils.PhoneEditTextWatchSubscriber
import com.selmetec.youla.presentation.utils.YPhoneValidator
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject
import androidx.fragment.app.DialogFragment

class VasChangePhoneDialogFragment : DialogFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VasChangePhoneViewModel>

    @Inject
    lateinit var phoneUtilsProvider: YPhoneValidator

    private lateinit var viewModel: VasChangePhoneViewModel
    private val disposables = CompositeDisposable()
    /**
     * A PublishProcessor only delivers to current subscribers, so events sent before subscribe()
     * runs are not replayed.
     */
    private val eventProcessor = PublishProcessor.create<UIEvent>()
    /**
     * Both this and phoneField are set in onCreateDialog and read in subscribe(), so
     * onCreateDialog must have run before onActivityCreated.
     */
    private lateinit var phoneTextSubscriber: PhoneEditTextWatchSubscriber
    private lateinit var phoneField: EditTextComponent

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = PopupComponent.Builder(requireContext())
            .overrideTextBlock(R.layout.dialog_call_me_header_layout)
            .addButton(
                PopupComponent.Button(
                    text = getString(com.selmetec.youla.core.R.string.save),
                    type = PopupComponent.Button.Type.PRIMARY,
                    autoDismiss = false,
                    listener = { eventProcessor.onNext(PhoneUIEvent.AcceptChangePhone()) }
                )
            )
            .addButton(
                PopupComponent.Button(
                    text = getString(com.selmetec.youla.core.R.string.cancel_),
                    listener = { eventProcessor.onNext(PhoneUIEvent.CancelChangePhone()) }
                )
            )
        val dialog = builder.build()
        dialog.findViewById<TextComponent>(R.id.title_tc)
            .setText(getString(com.selmetec.youla.payment_services.R.string.vas_alert_change_phone_title))
        dialog.findViewById<TextComponent>(R.id.subtitle_tc)
            .setText(getString(com.selmetec.youla.payment_services.R.string.vas_alert_change_phone_message))

        phoneField = dialog.findViewById(R.id.phone_etc)
        phoneTextSubscriber = PhoneEditTextWatchSubscriber(phoneField, phoneUtilsProvider)
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Requires that the dialog already exists; the !! throws otherwise.
        val dialog = dialog!!.apply {
            setOnKeyListener { _, keyCode, _ ->
                return@setOnKeyListener handleBackKey(keyCode)
            }
            // A cancel routes through dismiss(true). The dismiss listener's later dismiss(false)
            // then finds dismissed already set and does nothing.
            setOnCancelListener { dismiss(true) }
            setOnDismissListener { dismiss(false) }
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }

        // Scoped to the activity, so the view model and its state outlive this fragment and can be
        // shared with others in the same activity.
        viewModel = ViewModelRequest(viewModelFactory, VasChangePhoneViewModel::class.java)
            .of(requireActivity()) as VasChangePhoneViewModel

        subscribe()
        // Subscriptions are made first, so states emitted during init reach the field. The flag is
        // true only on a fresh start, not on recreation from saved state.
        viewModel.init(requireArguments(), savedInstanceState == null)
    }

    private fun subscribe() {
        disposables.add(
            eventProcessor
                .mergeWith(phoneTextSubscriber.getEvents())
                .subscribe(viewModel::handleEvents)
        )
        disposables.add(phoneTextSubscriber.subscribeChange())
        disposables.add(viewModel.events.subscribe { state ->
            phoneField.setTextColor(requireActivity().getColorCompat(state.textColor))
            if (state.isDataState()) {
                phoneField.updateText(state.phoneNumber)
                // After the number is replaced, the caret goes to its end so typing continues
                // after it.
                phoneField.setCursorEndPosition()
                phoneField.showKeyboard()
            }
        })
    }

    /**
     * Guards dismiss(). Back key, cancel listener and dismiss listener can all call it for one
     * closing, but only the first call takes effect.
     */
    private var dismissed = false
    private var cancelled = false

    private fun handleBackKey(keyCode: Int): Boolean {
        return when (keyCode) {
            // Returning true consumes the key, so the dialog's own cancel handling does not run;
            // the key itself dismisses as a cancel.
            KeyEvent.KEYCODE_BACK,
            KeyEvent.KEYCODE_ESCAPE -> {
                dismiss(true); true
            }
            else -> false
        }
    }

    /**
     * The flag is stored even when already dismissed, but it then has no effect because dismiss()
     * returns early.
     */
    fun dismiss(cancelled: Boolean) {
        this.cancelled = cancelled
        dismiss()
    }

    override fun onDestroy() {
        // Stops the merged event stream, the watcher and the state subscription.
        disposables.clear()
        super.onDestroy()
    }

    override fun dismiss() {
        if (!dismissed) {
            dismissed = true
            dialog?.dismiss()

            // Only the cancel-listener and back-key paths set cancelled, so a plain dismiss closes
            // the dialog without sending CancelChangePhone.
            if (cancelled) {
                eventProcessor.onNext(PhoneUIEvent.CancelChangePhone())
            }
        }
    }

    companion object {

        /**
         * The type is stored under a fixed key. onActivityCreated reads it back through
         * requireArguments and passes it to viewModel.init.
         */
        fun getInstance(type: String): VasChangePhoneDialogFragment {
            val fragment = VasChangePhoneDialogFragment()

            val arguments = Bundle()
            arguments.putString("y_extra_key_interactor_type", type)
            fragment.arguments = arguments
            return fragment
        }
    }

}
