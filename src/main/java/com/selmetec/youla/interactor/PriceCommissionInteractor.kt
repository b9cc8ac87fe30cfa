/*
 * Computes a price with commission after a one-second delay. The API's answer updates the held
 * PaymentConfig's commission value and the explanation text. setPaymentConfig must be called
 * before any other method, because paymentConfig and commissionExplanationText are lateinit and
 * throw until set.
 */
package com.selmetec.youla.interactor

import com.selmetec.youla.api.PriceCommissionApi
import com.selmetec.youla.models.PaymentConfig

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class PriceCommissionInteractor @Inject constructor(private val api: PriceCommissionApi) {
    private lateinit var paymentConfig: PaymentConfig
    private val delayOnPriceChangedSeconds: Long = 1
    lateinit var commissionExplanationText: String

    fun setPaymentConfig(config: PaymentConfig) {
        this.paymentConfig = config
        commissionExplanationText = config.explanationDefaultText
    }

    fun getPriceWithCommission(newPrice: Double): Single<Double> {
        return Single.timer(delayOnPriceChangedSeconds, TimeUnit.SECONDS)
                .flatMap {
                    api.getPercent(newPrice)
                }
                .map {
                    // This changes the shared config, so later readers of paymentConfig see the
                    // latest percent.
                    paymentConfig.commissionValue = it.percent.toFloat()
                    commissionExplanationText = it.explanationText
                    paymentConfig.getCostWithCommission(newPrice)
                }
    }

    fun onPriceChanged() {
        // Resets the text to the config default and discards the explanation from the last API
        // answer.
        commissionExplanationText = paymentConfig.explanationDefaultText
    }
}
