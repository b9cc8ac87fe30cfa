/*
 * Lets the additional-services feature preload charged services data by returning the interactor's
 * Completable as is, so the caller decides when to subscribe.
 */
package com.selmetec.youla.features.additional_services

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
