/*
 * Builds tariff payment URL strings from the API base and a tariff id, always asking for the
 * mobile skin.
 */
package com.selmetec.youla.tariff.data.api

import com.selmetec.youla.providers.ApiUrlProvider

class TariffUrlBuilder(
        private val apiUrlProvider: ApiUrlProvider,
        private val tariffId: String
) {

    fun buildTariffPaymentUrl(): String = apiUrlProvider.value + "shops/user/tariffs/$tariffId/pay?skin=mobile"

    /**
     * Differs from the plain payment URL only by the extra /upgrade segment.
     */
    fun buildTariffB2bUpgradePaymentUrl(): String = apiUrlProvider.value + "shops/user/tariffs/$tariffId/pay/upgrade?skin=mobile"
}
