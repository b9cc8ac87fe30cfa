/*
 * Builds the mobile-skin payment page URL for one tariff from the API base URL.
 */
package com.selmetec.youla.data.api

import com.selmetec.youla.providers.ApiUrlProvider

class TariffUrlBuilder(
    private val apiUrlProvider: ApiUrlProvider,
    private val tariffId: String)
{
    fun buildTariffPaymentUrl(): String {
	      return "${apiUrlProvider.value}shops/user/tariffs/$tariffId/pay?skin=mobile"
    }
}
