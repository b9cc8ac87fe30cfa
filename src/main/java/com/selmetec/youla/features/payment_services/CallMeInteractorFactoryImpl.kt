/*
 * Maps a payment type key to the CallMeInteractor that serves it. Each candidate sits behind a
 * Provider, so only the one requested is obtained, and this happens on each call.
 */
package com.selmetec.youla.features.payment_services

import com.selmetec.youla.domain.interactors.LimitsFlowInteractor
import com.selmetec.youla.payment_services.domain.interactors.CallMeInteractor
import com.selmetec.youla.payment_services.domain.interactors.CallMeInteractorFactory
import com.selmetec.youla.tariff.domain.interactors.CallMeInteractorImpl
import javax.inject.Inject
import javax.inject.Provider

class CallMeInteractorFactoryImpl @Inject constructor(
    private val limitsFlowInteractor: Provider<LimitsFlowInteractor>,
    private val callMeInteractor: Provider<CallMeInteractorImpl>
) : CallMeInteractorFactory {

    /**
     * Only the list and limits keys are accepted. Any other key, for example "payment_type_vas",
     * throws IllegalArgumentException.
     */
    override fun get(type: String): CallMeInteractor = when (type) {
        "payment_type_limits" -> limitsFlowInteractor.get()
        "payment_type_list"   -> callMeInteractor.get()
        else                  -> throw IllegalArgumentException("this type $type is not registered")
    }
}
