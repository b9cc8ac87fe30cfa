/*
 * Shows a popup that asks for a phone number, with its title and subtitle taken from the dialog
 * data stored in the arguments. Each button click becomes a CallMeUiEvent that goes to the parent
 * fragment's event delegate, when one is found, and then to the view model. View states recolour
 * and fill the phone field. Route and service events are passed on to the delegate, and a Cancel
 * or SuccessfullySend service event closes the dialog. onCreateDialog must run before
 * onActivityCreated, because subscribe() uses the phone field and text subscriber that it creates.
 */
package com.selmetec.youla.call_me.presentation

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.algorithm.youla.call_me.R
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.setSoftInputMode
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.call_me.presentation.model.CallMeDialogData
import com.selmetec.youla.call_me.presentation.model.CallMeViewState
import com.selmetec.youla.call_me.presentation.model.CallMeUiEvent
import com.selmetec.youla.call_me.presentation.model.CallMeServiceEvent
import com.selmetec.youla.design.component.EditTextComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.fragment.BaseDialogFragment
import com.selmetec.youla.presentation.utils.PhoneEditTextWatchSubscriber
import com.selmetec.youla.presentation.utils.YPhoneValidator
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import javax.inject.Inject

class CallMeDialogFragment : BaseDialogFragment(), Injectable {

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CallMeViewModel>

    @Inject
    lateinit var phoneUtilsProvider: YPhoneValidator

    private lateinit var viewModel: CallMeViewModel

    /**
     * The data is read again on every access and is not cached. The key is the class's simple
     * name, the same one createCallMeDialog writes, and the !! throws if that entry is missing.
     * API 33 and above use the typed overload.
     */
    @Suppress("DEPRECATION")
    private val dialogData: CallMeDialogData get() = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        requireArguments().getParcelable(CallMeDialogData::class.simpleName, CallMeDialogData::class.java)
    } else {
        requireArguments().getParcelable<CallMeDialogData>(CallMeDialogData::class.simpleName)
    })!!

    /**
     * Stays null when no fragment has the parent tag or that fragment is not an EventsDelegate.
     * Every use is null-safe, so events then reach only the view model.
     */
    private var eventsDelegate: EventsDelegate? = null

    private lateinit var title: TextComponent
    private lateinit var subtitle: TextComponent
    private lateinit var phone: EditTextComponent

    private lateinit var phoneTextSubscriber: PhoneEditTextWatchSubscriber

    /**
     * The call-me button has autoDismiss false, so the dialog stays open until a service event
     * closes it. Cancel dismisses the dialog itself. Both buttons post to the delegate before the
     * view model.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = PopupComponent.Builder(requireContext())
            .overrideTextBlock(R.layout.dialog_call_me_header_layout)
            .addButton(PopupComponent.Button(text = getString(R.string.call_me_action), type = PopupComponent.Button.Type.PRIMARY, autoDismiss = false, listener = {
                val event = CallMeUiEvent.OnCallMeButtonClick()

                eventsDelegate?.postEvent(event)
                viewModel.accept(event)
            }))
            .addButton(PopupComponent.Button(text = getString(com.selmetec.youla.core.R.string.cancel_), autoDismiss = true, listener = {
                val event = CallMeUiEvent.OnCancelButtonClick()

                eventsDelegate?.postEvent(event)
                viewModel.accept(event)
            }))
            .build()

        // These lookups run on the built dialog, so they must follow build().
        title = dialog.findViewById(R.id.title_tc)
        subtitle = dialog.findViewById(R.id.subtitle_tc)
        phone = dialog.findViewById(R.id.phone_etc)

        title.text = dialogData.title
        subtitle.text = dialogData.subtitle

        // The text subscriber is only created here. Its change stream and its events are
        // subscribed later, in subscribe().
        phoneTextSubscriber = PhoneEditTextWatchSubscriber(phone, phoneUtilsProvider)
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The parent is looked up in the parent fragment manager by the tag carried in the dialog
        // data.
        val eventsDelegateTarget = parentFragmentManager.findFragmentByTag(dialogData.parentTag)
        eventsDelegate = eventsDelegateTarget as? EventsDelegate
        // The view model is requested with the activity as owner and must exist before subscribe()
        // runs.
        viewModel = ViewModelRequest(viewModelFactory, CallMeViewModel::class.java).of(requireActivity())
        subscribe()
        // The screen-shown event goes only to the delegate, never to the view model.
        eventsDelegate?.postEvent(CallMeUiEvent.OnScreenShown())

        // The keyboard is forced visible and focus moves to the phone field only when the dialog
        // data asks for it. Otherwise the keyboard is kept hidden.
        if (dialogData.showKeyBoard) {
            requireDialog().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            phone.requestFocus()
        } else {
            requireDialog().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    }

    /**
     * Every subscription is added to the base class's disposables. distinctUntilChanged skips a
     * state equal to the previous one, so the field is not rewritten for it.
     */
    private fun subscribe() {
        disposables += viewModel.viewStates
            .distinctUntilChanged()
            .subscribe(this@CallMeDialogFragment::handleViewState)

        // Route and service events reach the delegate only when it exists.
        eventsDelegate?.also { delegate ->
            disposables += viewModel.getRouteEvents().subscribe(delegate::postEvent)
            disposables += viewModel.getServiceEvents().subscribe(delegate::postEvent)
        }

        // This is a second subscription to service events. It dismisses the dialog whether or not
        // a delegate was found.
        disposables += viewModel.getServiceEvents().subscribe(this@CallMeDialogFragment::handleServiceEvent)
        disposables += phoneTextSubscriber.subscribeChange()
        // The view model is initialised only once the phone validator is ready
        disposables += phoneUtilsProvider.prepare()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe { viewModel.accept(BaseUiEvent.Init(requireArguments())) }
        // Phone input events go straight to the view model, even before the Init event has been
        // sent.
        disposables += phoneTextSubscriber.getEvents().subscribe(viewModel::accept)
    }

    /**
     * Any other service event is ignored here.
     */
    private fun handleServiceEvent(serviceEvent: ServiceEvent) {
        when (serviceEvent) {
            is CallMeServiceEvent.Cancel -> dismiss()
            is CallMeServiceEvent.SuccessfullySend -> dismiss()
        }
    }

    /**
     * The colour is applied on every state. The text is replaced, the cursor moved to the end and
     * focus cleared only when the state carries a phone number, so a null number leaves the typed
     * text as it is.
     */
    private fun handleViewState(it: CallMeViewState) {
        phone.setTextColor(requireActivity().getColorCompat(it.textColor))
        if (it.phoneNumber != null) {
            phone.updateText(it.phoneNumber)
            phone.setCursorEndPosition()
            phone.clearFocus()
        }
    }
}

/**
 * Stores the data under the class's simple name, the key that dialogData reads.
 */
fun createCallMeDialog(data: CallMeDialogData): CallMeDialogFragment {
    return CallMeDialogFragment().apply {
        arguments = Bundle().apply {
            putParcelable(CallMeDialogData::class.simpleName, data)
        }
    }
}
