/*
 * Declares single-shot loads of a promotions text model and of two plain strings, one with an
 * optional short form.
 */
package com.selmetec.youla.texts.api.data

import com.selmetec.youla.texts.api.data.model.PromotionsTexts
import io.reactivex.Single

interface TextRepositoryProvider {

    fun loadTrialText(): Single<PromotionsTexts>

    fun loadNewCardText(shortText: Boolean = false): Single<String>

    fun loadFreeBoostPaymentText(): Single<String>
}
