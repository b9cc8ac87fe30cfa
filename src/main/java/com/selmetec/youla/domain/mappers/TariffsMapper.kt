/*
 * Turns one Tariff into the ordered adapter items for its screen: the header, then at most one
 * action button, then the benefit blocks, which receive a status title computed here.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.TariffActionBtnItem
import com.selmetec.youla.models.dto.Tariff
import com.selmetec.youla.utils.DateTimeFormatter
import com.selmetec.youla.utils.ResourceProvider

import io.reactivex.functions.Function

import java.util.ArrayList

import javax.inject.Inject

class TariffsMapper @Inject constructor(
        private val resourceProvider: ResourceProvider,
        private val tariffHeaderItemMapper: TariffHeaderItemMapper,
        private val tariffBlockMapper: TariffBlockMapper,
        private val dateTimeFormatter: DateTimeFormatter
) : Function<Tariff, List<AdapterItem>>, BaseTariffMapper() {

    override fun apply(tariff: Tariff) = ArrayList<AdapterItem>().apply {
        add(tariffHeaderItemMapper.apply(tariff))
        if (isPayFailed(tariff.status) || (isActive(tariff.status) && !tariff.autoprolongation)) {
            // The button appears on a failed payment, or on an active tariff without
            // autoprolongation; a failed payment gets the pay title, otherwise the resume title.
            add(transformActionBtn(isPayFailed(tariff.status)))
        }
        val statusTitle = when {
            // This case is checked first, so an active non-prolonged tariff keeps its own title
            // (empty if null) even when benefits were deleted.
            isActive(tariff.status) && !tariff.autoprolongation ->
                tariff.statusTitle ?: ""
            hasDeletedBenefits(tariff.benefits) ->
                resourceProvider.getString(R.string.tariff_status_active_from,
                        dateTimeFormatter.getDateWithYear(tariff.datePaymentNext))
            else -> ""
        }
        addAll(tariffBlockMapper.apply(tariff.benefits,
                tariff.autoprolongation, statusTitle, tariff.datePaymentNext))
    }

    private fun transformActionBtn(payFail: Boolean): AdapterItem = if(payFail)
        TariffActionBtnItem(resourceProvider.getString(R.string.tariff_action_btn_pay_title))
    else
        TariffActionBtnItem(resourceProvider.getString(R.string.tariff_action_btn_resume_title))

}
