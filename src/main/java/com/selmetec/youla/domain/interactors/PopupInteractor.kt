package com.selmetec.youla.domain.interactors

/**
 * A popup's back navigation.
 * The members are those of the payment_services interface, which the flow interactors implement.
 */
interface PopupInteractor : com.selmetec.youla.payment_services.domain.interactors.PopupInteractor, UiEventsInteractor
