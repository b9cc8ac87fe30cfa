/*
 * Selects which analytics interactor serves a payment type string. The four interactors are
 * injected as javax.inject Providers and are not held directly. Each interactor is therefore
 * obtained only when its type is requested, and nothing is cached here.
 */
package com.selmetec.youla.features.vas

import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor
import com.selmetec.youla.payment_services.domain.interactors.AnalyticsInteractor
import com.selmetec.youla.payment_services.domain.interactors.AnalyticsInteractorFactory
import com.selmetec.youla.tariff.domain.interactors.AnalyticInteractorImpl
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import javax.inject.Inject
import javax.inject.Provider

class VasAnalyticsInteractorFactoryImpl @Inject constructor(
    private val vasFlowInteractorProvider: Provider<VasFlowInteractor>,
    private val limitsFlowInteractorProvider: Provider<LimitsFlowInteractor>,
    private val tariffFlowInteractorProvider: Provider<TariffFlowInteractor>,
    private val analyticInteractorProvider: Provider<AnalyticInteractorImpl>): AnalyticsInteractorFactory{

    /**
     * The result comes from Provider.get on each call, so whether repeated calls share an instance
     * depends on how the DI binding is scoped. An unregistered type string throws
     * IllegalArgumentException.
     */
    override fun get(type: String): AnalyticsInteractor {
        return when(type){
            "payment_type_vas" -> vasFlowInteractorProvider.get()
            "payment_type_list" -> analyticInteractorProvider.get()
            "payment_type_limits" -> limitsFlowInteractorProvider.get()
            "payment_type_tariff" -> tariffFlowInteractorProvider.get()
            else -> throw IllegalArgumentException("this type $type is not registered")
        }
    }
}
