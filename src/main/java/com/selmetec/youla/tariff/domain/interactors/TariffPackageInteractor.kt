/*
 * Turns the user's current tariff choice into a preview request and returns the server's preview
 * together with the text for the pay button. The request carries the selected category slug and
 * geo type id, the existing benefits merged with the selection, the paid features, and a restore
 * type derived from the alias. Each part is converted by a separate mapper.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.tariff.data.repository.TariffRepository
import com.selmetec.youla.tariff.domain.mappers.BenefitListToRequestMapper
import com.selmetec.youla.tariff.domain.mappers.PaidFeaturesToRequestMapper
import com.selmetec.youla.tariff.domain.mappers.TariffAliasToPackageTypesMapper
import com.selmetec.youla.tariff.domain.mappers.TariffPreviewButtonTextMapper
import com.selmetec.youla.tariff.models.domain.TariffBenefitParams
import com.selmetec.youla.tariff.models.domain.TariffPaidFeatureParams
import com.selmetec.youla.tariff.models.domain.TariffSelectedData
import com.selmetec.youla.tariff.models.domain.TariffSourceType
import com.selmetec.youla.tariff.models.dto.TariffRequest
import dagger.Lazy
import io.reactivex.Single
import javax.inject.Inject

class TariffPackageInteractor @Inject constructor(
    private val tariffPayButtonTextMapper: TariffPreviewButtonTextMapper,
    private val repository: Lazy<TariffRepository>,
    private val benefitListToRequestMapper: BenefitListToRequestMapper,
    private val paidFeaturesToRequestMapper: PaidFeaturesToRequestMapper,
    private val aliasToPackageTypeMapper: TariffAliasToPackageTypesMapper,
) {

    /**
     * An empty alias is passed to the alias mapper unchanged, with no check. tariffId travels
     * beside the request and is not inside it. The button text is computed from the same preview
     * that is returned, so the two always match.
     */
    fun postPreviewPackage(
        selectedData: TariffSelectedData,
        existsBenefits: Map<String, TariffBenefitParams>,
        existsPaidFeatures: Map<String, List<TariffPaidFeatureParams>>,
        productId: String? = null,
        alias: String = "",
        tariffId: String? = null,
        isTrial: Boolean,
        sourceType: TariffSourceType = TariffSourceType.OTHER,
    ): Single<TariffInteractor.TariffPreviewExtended> =
        repository.get().previewPackageTariff(
            TariffRequest(
                categorySlugId = selectedData.category?.slug,
                geoType = selectedData.geoType?.id,
                productId = productId,
                list = benefitListToRequestMapper.map(existsBenefits, selectedData),
                paidFeatures = paidFeaturesToRequestMapper.map(existsPaidFeatures),
                restoreType = aliasToPackageTypeMapper.map(alias),
                sourceType = sourceType,
                isTrial = isTrial
            ),
            tariffId
        )
            .map { tariffPreview ->
                TariffInteractor.TariffPreviewExtended(
                    tariffPreview = tariffPreview,
                    button = tariffPayButtonTextMapper.map(tariffPreview)
                )
            }
}
