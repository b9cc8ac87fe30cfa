/*
 * Supplies the new-card payment description by loading VasPaymentText through TextRepository and
 * mapping it to the short or full variant, returned as a Single that emits once the texts load.
 */
package com.selmetec.youla.vas

import com.selmetec.youla.models.texts.VasPaymentText
import com.selmetec.youla.providers.TextRepositoryProvider
import com.selmetec.youla.repository.text.TextRepository
import io.reactivex.Single
import javax.inject.Inject

class VasTextRepositoryProviderImpl @Inject constructor(
	private val textRepository: TextRepository
) : TextRepositoryProvider {
	override fun loadNewCardText(shortText: Boolean): Single<String> {
		return textRepository.getTexts(VasPaymentText::class.java)
			.map {
				if (shortText) {
					it.paymentDescriptionShort
				} else {
					it.paymentDescription
				}
			}
	}
}
