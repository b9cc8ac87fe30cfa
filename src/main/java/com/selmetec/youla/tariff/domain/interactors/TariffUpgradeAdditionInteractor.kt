/*
 * Sends an upgrade request for a tariff addition through TariffAdditionRepository and turns the
 * returned Tariff into a Result that says what the UI does next. Repository failures are caught
 * with onErrorReturn, so the Single emits Result.Error instead of failing. Subscribers therefore
 * only need to handle success values.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.data.model.bank_cards.UserCard
import com.selmetec.youla.tariff.data.repository.TariffAdditionRepository
import com.selmetec.youla.tariff.models.dto.Tariff
import io.reactivex.Single
import javax.inject.Inject

class TariffUpgradeAdditionInteractor @Inject constructor(
        private val tariffAdditionRepository: TariffAdditionRepository) {

    /**
     * The fourth repository argument is always null, and addSize, paymentMethod, cardId and
     * isTrial are passed through unchanged.
     */
    fun upgradeTariffAddition(
                tariffId: String,
                productId: String,
                alias: String,
                addSize: Int?,
                isAutoRenewalChecked: Boolean?,
                paymentMethod: Int?,
                cardId: String?,
               isTrial: Boolean?): Single<Result> =
            tariffAdditionRepository.upgradeTariffAddition(
                    tariffId,
                    productId,
                    alias,
                    null,
                    isAutoRenewalChecked,
                    addSize,
                    paymentMethod = paymentMethod,
                    cardId = cardId,
                    isTrial = isTrial)
                    .map { mapTariffResult(alias, it) }
                    .onErrorReturn { Result.Error(it) }

    /**
     * For any alias other than "limits", a tariff without a saved card asks for a payment type.
     * For example, "vas_boost" with a null userCard gives SelectPaymentType, and with a card it
     * gives CanPay.
     */
    private fun mapTariffResult(
            packageAlias: String,
            tariff: Tariff
    ): Result {
        // Limit packages go straight to payment, with or without a saved card
        if ("limits" == packageAlias) {
            return Result.CanPay(tariff, tariff.userCard)
        } else {
            return when (tariff.userCard) {
                null -> Result.SelectPaymentType(tariff)
                else -> Result.CanPay(tariff, tariff.userCard)
            }
        }
    }

    /**
     * CanPay.card can be null only on the "limits" path. On the other path, CanPay is built only
     * when userCard is non-null.
     */
    sealed class Result {
        class CanPay(val tariff: Tariff, val card: UserCard?) : Result()
        class SelectPaymentType(val tariff: Tariff) : Result()

        class Error(val throwable: Throwable) : Result()
    }
}
