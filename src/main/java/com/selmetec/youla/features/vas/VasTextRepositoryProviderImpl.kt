/*
 * Serves the VAS text lookups by fetching the matching text model from TextRepository. For the two
 * String-returning methods, it maps that model to the single field the caller needs.
 */
package com.selmetec.youla.features.vas

import com.selmetec.youla.texts.api.data.TextRepository
import com.selmetec.youla.texts.api.data.TextRepositoryProvider
import com.selmetec.youla.texts.api.data.model.FreeBoostPayment
import com.selmetec.youla.texts.api.data.model.PromotionsTexts
import com.selmetec.youla.texts.api.data.model.VasPaymentText
import io.reactivex.Single
import javax.inject.Inject

class VasTextRepositoryProviderImpl @Inject constructor(
    val textRepository: TextRepository
) : TextRepositoryProvider {

    override fun loadTrialText(): Single<PromotionsTexts> {
        return textRepository.getTexts(PromotionsTexts::class.java)
    }

    /**
     * Both variants load the same VasPaymentText, and shortText only chooses
     * paymentDescriptionShort over paymentDescription.
     */
    override fun loadNewCardText(shortText: Boolean): Single<String> {
        return textRepository.getTexts(
            VasPaymentText::class.java
        ).map {
            if (shortText) {
                it.paymentDescriptionShort
            } else {
                it.paymentDescription
            }
        }
    }

    /**
     * Returns just the freeBoostPaymentDescription field of the loaded FreeBoostPayment texts.
     */
    override fun loadFreeBoostPaymentText(): Single<String> {
        return textRepository.getTexts(FreeBoostPayment::class.java)
            .map { it.freeBoostPaymentDescription }
    }
}
