/*
 * Builds request bodies for adding a benefit to a tariff and sends them through the tariff API,
 * either to get a preview or to apply the upgrade. Both methods wrap a single benefit item, whose
 * type is mapped from the service alias, into a TariffAdditionDto along with tariff, product,
 * category, location and payment data. Nothing is cached or shared between calls.
 */
package com.selmetec.youla.tariff.data.repository

import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.payment_services.domain.mappers.VasAliasToVasAdditionTypeParamMapper
import com.selmetec.youla.tariff.data.api.TariffApi
import com.selmetec.youla.tariff.models.dto.BenefitAdditionDto
import com.selmetec.youla.tariff.models.dto.Tariff
import com.selmetec.youla.tariff.models.dto.TariffAdditionDto
import com.selmetec.youla.tariff.models.dto.TariffPreview
import io.reactivex.Single
import javax.inject.Inject

class TariffAdditionRepository @Inject constructor(
    private val tariffApi: TariffApi,
    private val typeMapper: VasAliasToVasAdditionTypeParamMapper
) {

    /**
     * Returns the API's preview for adding one benefit; optional arguments left at their defaults
     * are passed on as null.
     */
    fun getTariffAdditionPreview(
        tariffId: String?,
        productId: String?,
        geoType: Int? = null,
        categorySlugId: String? = null,
        alias: String,
        isAutoRenewalChecked: Boolean?,
        addSize: Int? = null,
        location: ExtendedLocation? = null,
        isTrial: Boolean?,
        paymentMethod: Int? = null
    ): Single<TariffPreview> {
        // The list always holds exactly one benefit; addSize and the auto-renewal flag travel
        // inside it rather than at the top level of the request.
        val benefits = listOf(
            BenefitAdditionDto(
                type = typeMapper.map(alias),
                addSize = addSize,
                isAutoRenewal = isAutoRenewalChecked
            )
        )
        return tariffApi.getTariffAdditionPreview(
            params = TariffAdditionDto(
                tariffId = tariffId,
                productId = productId,
                geoType = geoType,
                categorySlugId = categorySlugId,
                benefitItems = benefits,
                location = location?.toLocationDto(),
                paymentMethod = paymentMethod,
                isTrial = isTrial
            )
        )
    }

    /**
     * Unlike the preview, the upgrade always sends a null geo type and can carry a card id; it
     * returns the resulting Tariff.
     */
    @Suppress("LongParameterList")
    fun upgradeTariffAddition(
        tariffId: String?,
        productId: String?,
        alias: String,
        categorySlugId: String?,
        isAutoRenewalChecked: Boolean?,
        addSize: Int?,
        location: ExtendedLocation? = null,
        paymentMethod: Int? = null,
        cardId: String? = null,
        isTrial: Boolean? = null
    ): Single<Tariff> {
        val benefits = listOf(
            BenefitAdditionDto(
                type = typeMapper.map(alias),
                addSize = addSize,
                isAutoRenewal = isAutoRenewalChecked
            )
        )
        return tariffApi.upgradeTariffAddition(
            params = TariffAdditionDto(
                tariffId = tariffId,
                productId = productId,
                geoType = null,
                categorySlugId = categorySlugId,
                benefitItems = benefits,
                location = location?.toLocationDto(),
                paymentMethod = paymentMethod,
                isTrial = isTrial,
                cardId = cardId
            )
        )
    }

    /**
     * Copies only latitude and longitude; a null location never reaches here because callers use a
     * safe call and send null instead.
     */
    private fun ExtendedLocation.toLocationDto(): TariffAdditionDto.LocationDto =
        TariffAdditionDto.LocationDto(
            latitude = lat,
            longitude = lng
        )
}
