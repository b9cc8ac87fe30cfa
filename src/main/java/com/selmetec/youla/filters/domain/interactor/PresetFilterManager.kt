/*
 * Decides whether the preset filter may be shown, requiring the A/B flag, payment availability and
 * not yet shown.
 */
package com.selmetec.youla.filters.domain.interactor

import com.selmetec.youla.network.AbConfigProvider

import javax.inject.Inject

class PresetFilterManager @Inject constructor(private val abConfigProvider: AbConfigProvider) {

    private var isPresetFilterShowed = false

    fun isPresetFilterEnabled(isPaymentOptionAvailable : Boolean) : Boolean {
        return !isPresetFilterShowed && abConfigProvider.provideAbTestConfig().isPresetFilterEnabled && isPaymentOptionAvailable
    }

    /**
     * Call after showing; isPresetFilterEnabled returns false from then on for this instance.
     */
    fun isPresentFilterShowed() {
        isPresetFilterShowed = true
    }
}
