package com.selmetec.youla.features.product.add_product.domain

import com.selmetec.youla.domain.model.PaymentConfig
import com.selmetec.youla.features.product.add_product.data.PriceCommissionApi
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * This is a singleton, so it holds one payment config and one explanation text for the price
 * field. setPaymentConfig must run first: both lateinit properties throw if read before it, so
 * getPriceWithCommission and onPriceChanged fail until it has run.
 */
@Singleton
class PriceCommissionInteractor @Inject constructor(
        private val api: PriceCommissionApi) {

    lateinit var commissionExplanationText: String
    private val delaySeconds: Long = 1
    private lateinit var paymentConfig: PaymentConfig

    /**
     * Waits delaySeconds (1 s) before asking the API for the percent. It then writes the percent
     * into the shared paymentConfig and updates the explanation text before computing the price.
     * Both changes remain after the Single completes.
     */
    fun getPriceWithCommission(newPrice: Double): Single<Double> =
            Single.timer(delaySeconds, TimeUnit.SECONDS).flatMap {
                api.getPercent(newPrice) }
                .map {
                    paymentConfig.commissionValue = it.percent.toFloat()
                    this@PriceCommissionInteractor.commissionExplanationText = it
                            .explanationText
                    paymentConfig.getCostWithCommission(newPrice)
                }

    fun onPriceChanged() {
        commissionExplanationText = paymentConfig.explanationDefaultText
    }

    fun setPaymentConfig(config: PaymentConfig) {
        this.paymentConfig = config
        commissionExplanationText = config.explanationDefaultText
    }
}
