/*
 * Returns an OnbordingInteractor chosen by a string type.
 */
package com.selmetec.youla.tariff.domain.interactors

interface OnbordingInteractorFactory {
    fun get(type: String): OnbordingInteractor
}
