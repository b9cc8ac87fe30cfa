/*
 * Implements the additional-services preload dependency by returning the charged-services
 * interactor's preload Completable unchanged. Subscription, threading and error handling are left
 * to the caller and the interactor.
 */
package com.selmetec.youla.additional_services

import com.selmetec.youla.additional_services.dependencies.ChargedServicesPreloaderProvider
import com.selmetec.youla.tariff.domain.interactors.ChargedServicesInteractor

import io.reactivex.Completable

import javax.inject.Inject

class ChargedServicesPreloaderProviderImpl @Inject constructor(
    private val chargedServicesInteractor: ChargedServicesInteractor
) : ChargedServicesPreloaderProvider {

    override fun preload(): Completable {
        return chargedServicesInteractor.preloadChargedServicesData()
    }
}
