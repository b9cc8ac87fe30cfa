/*
 * View model of the business-login screen. It keeps a B2BAuthState and posts it on every change.
 * accept sends each UI event to the delegate, to login or to a route or service event. login runs
 * the interactor call on the work scheduler and handles its result on the main one. On success it
 * hands the user to the delegate; on failure it marks the error in the state, logs it through the
 * delegate and posts an Error event. onCleared releases the delegate.
 */
package com.selmetec.youla.auth.login.b2b

import com.selmetec.youla.auth.data.interactor.AuthInteractor
import com.selmetec.youla.auth.delegate.AuthDelegate
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * Login of business accounts by e-mail and password. Success and failure go through the shared
 * AuthDelegate, whose service and route events are merged into this view model's.
 */
class B2BAuthViewModel @Inject constructor(
    private val delegate: AuthDelegate,
    private val interactor: AuthInteractor,
    private val schedulersFactory: SchedulersFactory
) : BaseVm<B2BAuthState>() {

    /**
     * Holds the last posted state. Changes go through updateState so that this field and the
     * posted view state stay the same.
     */
    private var state = B2BAuthState()

    /**
     * Posted at construction so an observer receives a state before any event arrives.
     */
    init {
        postViewState(state)
    }

    /**
     * The delegate's events and this view model's own events arrive on one stream.
     */
    override fun getServiceEvents(): Flowable<ServiceEvent> =
        delegate.serviceEvents.mergeWith(super.getServiceEvents())

    override fun getRouteEvents(): Flowable<RouteEvent> =
        delegate.routeEvents.mergeWith(super.getRouteEvents())

    /**
     * Events not listed here are ignored. Init always passes null accounts to the delegate.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is B2BAuthUiEvent.Init -> delegate.init(
                action = event.action,
                sourceScreenLabel = event.sourceScreenLabel,
                authAction = event.authAction,
                accounts = null
            )
            is B2BAuthUiEvent.OnLoginButtonClick -> login(event.email, event.password)
            is B2BAuthUiEvent.CloseButtonClick -> postEvent(BaseRouteEvent.Back())
            is B2BAuthUiEvent.OnContactClick -> postEvent(B2BAuthServiceEvent.ShowSupportBottomSheet())
            // Typing in either field clears the error shown on the password field.
            is YUIEvent.AfterTextChange -> updateState(state.copy(isHasError = false))
            else -> Unit
        }
    }

    /**
     * Loading(true) is posted on subscribe, and doFinally posts Loading(false) after success,
     * after failure or on disposal.
     */
    private fun login(email: String, password: String) {
        addDisposable(
            interactor.authB2bUser(email, password)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { postEvent(Loading(true)) }
                .doFinally { postEvent(Loading(false)) }
                .subscribe(
                    { user -> delegate.successAuth(user, AuthType.LOGIN) },
                    { error ->
                        updateState(state.copy(isHasError = true))
                        // The error flag is set in the state before the error is logged and the
                        // Error event is posted.
                        delegate.logErrorAuth(error)
                        postEvent(Error(error))
                    }
                )
        )
    }

    private fun updateState(newState: B2BAuthState) {
        state = newState
        postViewState(newState)
    }

    /**
     * The delegate is released before the base class clears its own disposables.
     */
    override fun onCleared() {
        delegate.release()
        super.onCleared()
    }
}
