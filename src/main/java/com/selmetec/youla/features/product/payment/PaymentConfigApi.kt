/*
 * Requests the order settings endpoint and converts the response into the domain PaymentConfig.
 * requestPaymentConfig builds a GET URL from the provider's base value and passes it to
 * executeSingle with a PaymentConfigDto TypeToken and the "data" key. The result is mapped through
 * toPaymentConfig, which uses parseCommissionType to set the commission kind.
 */
package com.selmetec.youla.features.product.payment

import com.selmetec.youla.data.model.payments.PaymentConfigDto
import com.selmetec.youla.domain.model.PaymentConfig
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class PaymentConfigApi @Inject constructor(
    private val requestManager: RequestManager,
    private val apiUrlProvider: ApiUrlProvider,
) {
    fun requestPaymentConfig(): Single<PaymentConfig> {
        // The base value is joined directly to "order/settings", so it must end with a slash, and
        // toHttpUrl runs when this method is called, so an invalid URL throws there rather than
        // inside the Single.
        return requestManager.executeSingle(
            "${apiUrlProvider.value}order/settings".toHttpUrl().newBuilder().build().get(),
            object : TypeToken<PaymentConfigDto>() {},
            "data"
        ).map { it.toPaymentConfig() }
    }

    /**
     * Matching is exact and case-sensitive: "percent" gives Percent, "fix" gives Fix, and any
     * other text, such as "Percent", gives null.
     */
    private fun parseCommissionType(value: String): PaymentConfig.CommissionType? {
        return if (value == "percent") {
            PaymentConfig.CommissionType.Percent
        } else if (value == "fix") {
            PaymentConfig.CommissionType.Fix
        } else null
    }

    /**
     * A null commissionType stays null without calling the parser, and the other three fields are
     * copied unchanged.
     */
    private fun PaymentConfigDto.toPaymentConfig(): PaymentConfig {
        return PaymentConfig(
            commissionType = commissionType?.let(::parseCommissionType),
            commissionValue = commissionValue,
            deliveries = deliveries,
            explanationDefaultText = explanationDefaultText
        )
    }
}
