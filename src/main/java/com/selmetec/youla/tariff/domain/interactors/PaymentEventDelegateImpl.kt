/*
 * Supplies an injectable VMEventsDelegate for PaymentsServicesScope whose entire behavior comes
 * from a delegated EventsDelegateImpl.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.di.scope.payments.PaymentsServicesScope
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.utils.delegates.EventsDelegateImpl

import javax.inject.Inject

@PaymentsServicesScope
class PaymentEventDelegateImpl @Inject constructor() : VMEventsDelegate by EventsDelegateImpl()
