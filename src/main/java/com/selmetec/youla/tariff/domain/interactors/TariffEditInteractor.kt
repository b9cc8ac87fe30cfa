/*
 * Turns a caller's tariff choices into TariffRepository calls: cancelling, switching payment,
 * creating bundles, previewing, and creating, deferring or updating tariffs. Benefit, paid-feature
 * and alias inputs go through the injected mappers into a TariffRequest, and payment methods go
 * through TariffPaymentTypeBuilder. getAdditions zips a deployment lookup with postPreviewTariff
 * to build the additions screen state. The repository is held as dagger.Lazy, so it is only
 * created on the first get() inside a call.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.payment_services.TariffPaymentTypeBuilder
import com.selmetec.youla.tariff.data.repository.TariffRepository
import com.selmetec.youla.tariff.domain.interactors.TariffInteractor.TariffPreviewExtended
import com.selmetec.youla.tariff.domain.mappers.BenefitListToRequestMapper
import com.selmetec.youla.tariff.domain.mappers.PaidFeaturesToRequestMapper
import com.selmetec.youla.tariff.domain.mappers.TariffAdditionDataMapper
import com.selmetec.youla.tariff.domain.mappers.TariffAliasToPackageTypesMapper
import com.selmetec.youla.tariff.domain.mappers.TariffPreviewButtonTextMapper
import com.selmetec.youla.tariff.models.domain.PresetData
import com.selmetec.youla.tariff.models.domain.TariffBenefitParams
import com.selmetec.youla.tariff.models.domain.TariffPaidFeatureParams
import com.selmetec.youla.tariff.models.domain.TariffSelectedData
import com.selmetec.youla.tariff.models.domain.TariffSourceType
import com.selmetec.youla.tariff.models.dto.Tariff
import com.selmetec.youla.tariff.models.dto.TariffBundleRequest
import com.selmetec.youla.tariff.models.dto.TariffPaymentRequest
import com.selmetec.youla.tariff.models.dto.TariffRequest
import com.selmetec.youla.tariff.presentation.screen.deployment_amount.DeploymentAmountState
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class TariffEditInteractor @Inject constructor(
        private val deploymentInteractor: TariffDeploymentInteractor,
        private val repository: dagger.Lazy<TariffRepository>,
        private val tariffPayButtonTextMapper: TariffPreviewButtonTextMapper,
        private val tariffAdditionDataMapper: TariffAdditionDataMapper,
        private val benefitListToRequestMapper: BenefitListToRequestMapper,
        private val paidFeaturesToRequestMapper: PaidFeaturesToRequestMapper,
        private val aliasToPackageTypeMapper: TariffAliasToPackageTypesMapper
) {

    fun cancelTariff(tariffId: String): Completable {
        return repository.get().cancelTariff(tariffId)
    }

    fun changePaymentTariff(tariffId: String,
                            paymentMethod: Int? = null,
                            cardId: String): Single<Tariff> {
        val request = TariffPaymentRequest(TariffPaymentTypeBuilder(paymentMethod).build())

        // For payment method 2 with a chosen card, make that card the default one first
        return Completable.defer {
            // Inside defer, this check and the setDefaultCard call run at each subscription, not
            // when changePaymentTariff is invoked; any other method, or an empty cardId, skips the
            // card step.
            if (paymentMethod == 2 && cardId.isNotEmpty()) {
                // ignoreElement drops the returned value so only success or error matters; an
                // error here ends the chain before the payment change is subscribed.
                repository.get().setDefaultCard(cardId).ignoreElement()
            } else {
                // With no card step, the chain goes straight to the repository's
                // changePaymentTariff, whose Single is built eagerly but subscribed only after
                // this step completes.
                Completable.complete()
            }
        }.andThen(repository.get().changePaymentTariff(tariffId, request))
    }

    fun createTariffBundle(
            productId: String?,
            bundleId: String,
            paymentMethod: Int?,
            cardId: String
    ): Single<Tariff> {
        // A null payment type from the builder is sent as -1, so the bundle request always carries
        // a payment value, while productId may stay null.
        return repository.get().createTariffBundle(
                TariffBundleRequest(
                        productId,
                        bundleId,
                        TariffPaymentTypeBuilder(paymentMethod).build() ?: -1,
                        cardId
                )
        )
    }

    fun getAdditions(alias: String,
                     selectedData: TariffSelectedData,
                     presetData: PresetData,
                     isDowngradeAvailable: Boolean,
                     priceSetId: String?,
                     existsBenefits: Map<String, TariffBenefitParams>,
                     existsPaidFeatures: Map<String, List<TariffPaidFeatureParams>>,
                     productId: String?,
                     tariffId: String?,
                     isTrial: Boolean): Single<DeploymentAmountState> {
        // zip subscribes to both sources and combines them only when both succeed; if either
        // fails, the whole Single fails. Only tariffPreview reaches the mapper, so the button text
        // from postPreviewTariff is not used here.
        return Single.zip(
                deploymentInteractor.getDeployment(alias, selectedData, presetData, isDowngradeAvailable, true, priceSetId, isTrial),
                postPreviewTariff(tariffId, isTrial, existsBenefits, existsPaidFeatures, selectedData, productId = productId, alias = alias),
                BiFunction { packet, preview -> tariffAdditionDataMapper.apply(packet, preview.tariffPreview) }
        )
    }

    fun postPreviewTariff(tariffId: String?,
                          isTrial: Boolean,
                          existsBenefits: Map<String, TariffBenefitParams>,
                          existsPaidFeatures: Map<String, List<TariffPaidFeatureParams>>,
                          selectedData: TariffSelectedData? = null,
                          choiceActionType: Int? = null,
                          productId: String? = null,
                          alias: String = "",
                          sourceType: TariffSourceType = TariffSourceType.OTHER): Single<TariffPreviewExtended> {
        // Unlike updateTariff, this passes selectedData to the benefit mapper and sends
        // choiceActionType and sourceType.
        return repository.get().previewTariff(tariffId, TariffRequest(
                choiceActionType = choiceActionType,
                list = benefitListToRequestMapper.map(existsBenefits, selectedData),
                paidFeatures = paidFeaturesToRequestMapper.map(existsPaidFeatures),
                sourceType = sourceType,
                productId = productId,
                restoreType = aliasToPackageTypeMapper.map(alias),
                isTrial = isTrial
        )).map {
            // Pairs the raw preview with button text derived from the same response.
            TariffPreviewExtended(it, tariffPayButtonTextMapper.map(it))
        }
    }

    fun updateTariff(existsBenefits: Map<String, TariffBenefitParams>,
                     existsPaidFeatures: Map<String, List<TariffPaidFeatureParams>>,
                     isDeffer: Boolean,
                     priceSetId: String?,
                     tariffId: String?,
                     productId: String?,
                     alias: String,
                     typeView: String,
                     paymentMethod: Int? = null,
                     isTrial: Boolean,
                     cardId: String): Single<Tariff> {
        // selectedData, choiceActionType and sourceType are not set here, unlike in
        // postPreviewTariff.
        val tariffRequest = TariffRequest(
                list = benefitListToRequestMapper.map(existsBenefits),
                paidFeatures = paidFeaturesToRequestMapper.map(existsPaidFeatures),
                productId = productId,
                priceSetId = priceSetId,
                restoreType = aliasToPackageTypeMapper.map(alias),
                paymentMethod = TariffPaymentTypeBuilder(paymentMethod).build(),
                isTrial = isTrial,
                cardId = cardId
        )
        // "defer" calls deferredTariff with isDeffer and a possibly null tariffId, and "create"
        // always creates. Any other value updates when tariffId is set and creates otherwise, so
        // typeView "edit" with a null tariffId goes to createTariff.
        return when (typeView) {
            "defer" -> repository.get().deferredTariff(isDeffer, tariffId, tariffRequest)
            "create" -> repository.get().createTariff(tariffRequest)
            else -> tariffId?.let { repository.get().updateTariff(it, tariffRequest) }
                    ?: repository.get().createTariff(tariffRequest)
        }
    }
}
