/*
 * Gives an OnbordingInteractor for a type string. Implementations decide which types exist.
 */
package com.selmetec.youla.payment_services.domain.interactors

interface OnbordingInteractorFactory {
    fun get(type: String): OnbordingInteractor
}
