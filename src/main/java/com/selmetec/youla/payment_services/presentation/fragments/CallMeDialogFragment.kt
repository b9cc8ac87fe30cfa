/*
 * Shows a phone-entry popup and sends user actions to a CallMeViewModel requested with the host
 * activity, then redraws the phone field from the states it emits. onCreateDialog runs first and
 * builds the popup, binds its views and creates the phone watcher. onActivityCreated then wires
 * the dialog listeners, obtains the view model and subscribes the streams. The view model is
 * initialised only after the validator's prepare step completes. Clicks, phone-watcher events and
 * a cancelling dismiss all reach the view model through one merged stream. A one-shot flag stops
 * dismissal from running twice.
 */
package com.selmetec.youla.payment_services.presentation.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.algorithm.youla.call_me.R
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.EditTextComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.payment_services.presentation.model.CallMeUIEvents
import com.selmetec.youla.payment_services.presentation.viewmodels.CallMeState
import com.selmetec.youla.payment_services.presentation.viewmodels.CallMeViewModel
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.utils.PhoneEditTextWatchSubscriber
import com.selmetec.youla.presentation.utils.YPhoneValidator
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

@Deprecated("Use CallMeDialogFragment from callMe module")
class CallMeDialogFragment : DialogFragment(), Injectable {

    /**
     * Used both by the phone watcher and by prepare(), which must complete before the view model
     * is initialised.
     */
    @Inject
    lateinit var phoneUtilsProvider: YPhoneValidator

    @Inject
    lateinit var schedulersFactory: SchedulersFactory
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CallMeViewModel>

    private lateinit var viewModel: CallMeViewModel

    private lateinit var title: TextComponent
    private lateinit var subtitle: TextComponent
    private lateinit var phone: EditTextComponent
    private lateinit var phoneTextSubscriber: PhoneEditTextWatchSubscriber

    /**
     * PublishProcessor delivers only to current subscribers, so events sent before subscribe() are
     * lost.
     */
    private val uiEvents: PublishProcessor<UIEvent> = PublishProcessor.create()
    private var disposables: CompositeDisposable = CompositeDisposable()

    private var dismissed: Boolean = false
    /**
     * Set by dismiss(Boolean) just before dismiss() reads it.
     */
    private var cancelOnDismiss: Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog exists here because onCreateDialog has already run. Back/escape keys, cancel
        // and dismiss all funnel into dismiss.
        dialog!!.apply {
            setOnKeyListener(::onDialogKey)
            setOnCancelListener(::onDialogCancel)
            setOnDismissListener(::onDialogDismiss)

            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }

        viewModel = ViewModelRequest(viewModelFactory, CallMeViewModel::class.java)
                .of(requireActivity())

        // This must follow the viewModel assignment and onCreateDialog, because subscribe() reads
        // both lateinit fields.
        subscribe()

        // prepare runs on the work scheduler and init runs on main. Until then, events still reach
        // a view model that has not been initialised.
        disposables.add(phoneUtilsProvider.prepare()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe { this.initViewModel(savedInstanceState) })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The header layout replaces the text block and supplies the title, subtitle and phone
        // views found below.
        val dialog = PopupComponent.Builder(requireContext())
                .overrideTextBlock(R.layout.dialog_call_me_header_layout)
                .addButton(PopupComponent.Button(getString(R.string.call_me_action), PopupComponent.Button.Type.PRIMARY, false, this::onCallMeClicked))
                .addButton(PopupComponent.Button(getString(com.selmetec.youla.core.R.string.cancel_), listener = this::onCancelClicked))
                .build()

        title = dialog.findViewById(R.id.title_tc)
        subtitle = dialog.findViewById(R.id.subtitle_tc)
        phone = dialog.findViewById(R.id.phone_etc)

        phoneTextSubscriber = PhoneEditTextWatchSubscriber(phone, phoneUtilsProvider)

        // requireArguments throws if no arguments were set; createCallMeDialog always sets them.
        title.text = requireArguments().getString(EXTRA_DIALOG_TITLE)
        subtitle.text = requireArguments().getString(EXTRA_DIALOG_MESSAGE)

        return dialog
    }

    private fun subscribe() {
        disposables.add(uiEvents.mergeWith(phoneTextSubscriber.events)
                .subscribe(viewModel::handleEvents))

        // The watcher's own subscription is kept here too, so onDestroy clears it with the rest.
        disposables.add(phoneTextSubscriber.subscribeChange())

        disposables.add(viewModel.events.subscribe { renderState(it) })
    }

    /**
     * The key listener is called for both key down and key up, so dismiss runs twice; the
     * dismissed flag absorbs the second call.
     */
    private fun onDialogKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return handleKeyCode(keyCode)
    }

    /**
     * Dialog.cancel calls this and then the dismiss listener. This first call sets the flag and
     * sends Cancel; the second is a no-op.
     */
    private fun onDialogCancel(dialog: DialogInterface) {
        dismiss(true)
    }

    private fun onDialogDismiss(dialog: DialogInterface) {
        dismiss(false)
    }
    /**
     * Returning true consumes back/escape, so the dialog's default cancel does not run.
     * cancelOnDismiss stays unchanged, so no Cancel event is sent.
     */
    private fun handleKeyCode(keyCode: Int): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                dismiss()
                true
            }
            else -> false
        }
    }

    private fun initViewModel(savedInstanceState: Bundle?) {
        // The flag is true only on first creation, not when the fragment is restored from saved
        // state.
        viewModel.init(requireArguments(), savedInstanceState == null)
    }

    private fun onCallMeClicked(view: View) {
        uiEvents.onNext(CallMeUIEvents.CallMePhone())
    }

    private fun onCancelClicked(view: View) {
        uiEvents.onNext(CallMeUIEvents.Cancel())
    }

    private fun renderState(state: CallMeState) {
        phone.setTextColor(requireActivity().getColorCompat(state.textColor))
        // The colour is applied for every state, but the text is replaced only in a data state,
        // with the cursor moved to the end and focus dropped.
        if (state.isDataState()) {
            phone.updateText(state.phoneNumber)
            phone.setCursorEndPosition()
            phone.clearFocus()
        }
    }

    fun dismiss(cancel: Boolean) {
        cancelOnDismiss = cancel
        dismiss()
    }

    override fun onDestroy() {
        // clear disposes the subscriptions but leaves the composite reusable.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Closes the underlying Dialog directly instead of calling the DialogFragment's dismiss. Its
     * own dismiss listener then re-enters here and finds dismissed already true.
     */
    override fun dismiss() {
        if (!dismissed) {
            dismissed = true
            dialog?.dismiss()
            if (cancelOnDismiss) { // a cancelled dialog also reports Cancel to the view model
                uiEvents.onNext(CallMeUIEvents.Cancel())
            }
        }
    }
}
