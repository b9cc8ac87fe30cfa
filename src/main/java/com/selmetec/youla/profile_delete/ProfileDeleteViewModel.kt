/*
 * Turns the account-deletion flow's UI events into analytics calls and navigation posted on the
 * inherited events stream, and hands any other event on to authUiEvents. The flow runs reasons,
 * then warning, then SMS confirmation, then a success or error popup. Only the step from warning
 * to SMS does background work: it reads the current user once, then routes with that user's phone.
 */
package com.selmetec.youla.profile_delete

import com.selmetec.youla.auth.data.interactor.AuthInteractor
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.interfaces.YLogout
import com.selmetec.youla.presentation.utils.YPhoneValidator
import com.selmetec.youla.presentation.viewmodel.BaseVm
import dagger.Lazy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Shared by the deletion activity, its compose screens and the SMS confirmation fragment. Events
 * of the flow become analytics and route events; every other UI event (the auth dialogs' answers)
 * goes on to the auth view model of the SMS screen through authUiEvents.
 */
class ProfileDeleteViewModel @Inject constructor(
    private val authInteractor: Lazy<AuthInteractor>,
    private val phoneValidator: Lazy<YPhoneValidator>,
    private val analytics: ProfileDeleteAnalyticsImpl,
    private val logout: Lazy<YLogout>,
) : BaseVm<State>() {

    /**
     * toSerialized lets onNext be called from several threads without breaking the serial-emission
     * rule; a PublishProcessor keeps nothing, so events accepted while nobody subscribes to
     * authUiEvents are lost.
     */
    private val authUiEventsProcessor: FlowableProcessor<UIEvent> =
        PublishProcessor.create<UIEvent>().toSerialized()

    /**
     * Exposed as a plain Flowable so subscribers can read the events but cannot push into the
     * processor.
     */
    val authUiEvents: Flowable<UIEvent> get() = authUiEventsProcessor

    override fun accept(event: UIEvent) {
        // Only ProfileDeleteUiEvent subtypes are handled here; every other event type is forwarded
        // untouched.
        when (event) {
            is ProfileDeleteUiEvent -> handleEvent(event)
            else -> authUiEventsProcessor.onNext(event)
        }
    }

    private fun handleEvent(event: ProfileDeleteUiEvent) {
        when (event) {
            is ProfileDeleteUiEvent.ReasonsPresented -> analytics.showReasons()
            is ProfileDeleteUiEvent.ReasonClicked -> onReasonClicked(event.reason)

            is ProfileDeleteUiEvent.WarningPresented -> analytics.showWarning()
            is ProfileDeleteUiEvent.WarningContactSupportClicked -> {
                analytics.clickWarningContactSupport()
                events.post(ProfileDeleteRouteEvent.OpenContactSupport())
            }
            is ProfileDeleteUiEvent.WarningAcknowledgedClicked -> {
                // Analytics is recorded first, while the SMS route is posted later, once the user
                // lookup completes.
                analytics.clickWarningAcknowledged()
                openSmsConfirm()
            }

            is ProfileDeleteUiEvent.SmsConfirmPresented -> analytics.showSmsConfirmation()
            is ProfileDeleteUiEvent.SmsConfirmClicked -> analytics.clickSmsConfirm()
            is ProfileDeleteUiEvent.IncorrectSmsSentPresented -> analytics.showIncorrectSmsCode()

            is ProfileDeleteUiEvent.DeleteSuccessPopupPresented -> analytics.showDeleteSuccessPopup()
            is ProfileDeleteUiEvent.DeleteSuccessPopupClosed -> logout.get().invoke()
            is ProfileDeleteUiEvent.DeleteErrorLimitReachedPopupClosed ->
                events.post(ProfileDeleteRouteEvent.BackToWarningScreen())
            is ProfileDeleteUiEvent.DeleteErrorContactSupportClicked ->
                events.post(ProfileDeleteRouteEvent.OpenContactSupport())
        }
    }

    private fun onReasonClicked(reason: ProfileDeleteReason) {
        // Every chosen reason is logged, including PhoneChanged, before the route is picked.
        analytics.clickReason(reason)
        // A changed phone is mended by changing the number, not by deleting the profile.
        if (reason == ProfileDeleteReason.PhoneChanged) {
            events.post(ProfileDeleteRouteEvent.OpenPhoneChangeFlow())
        } else {
            events.post(ProfileDeleteRouteEvent.OpenWarningScreen())
        }
    }

    private fun openSmsConfirm() {
        // firstOrError takes one user value and ends; if the stream completes empty, the error
        // branch posts an Error event instead of opening the screen. The subscription is added to
        // disposables.
        disposables += authInteractor.get().user
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ user ->
                val rawPhone = user.phone.orEmpty()
                // A null phone becomes an empty string, so the screen always receives both the raw
                // number and its formatted form.
                events.post(
                    ProfileDeleteRouteEvent.OpenSmsConfirmScreen(
                        rawPhone = rawPhone,
                        formattedPhone = phoneValidator.get().formatIfCanWithCheckRegion(rawPhone)
                    )
                )
            }, { error ->
                events.post(com.selmetec.youla.presentation.events.Error(error))
            })
    }
}
