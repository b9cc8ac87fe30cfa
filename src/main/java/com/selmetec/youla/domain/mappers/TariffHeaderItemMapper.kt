/*
 * Maps a single Tariff into the header adapter item. The status predicates from BaseTariffMapper
 * pick the cost and expiry titles and the status color, and they decide whether the next payment
 * date is shown. The status, autoprolongation and benefit list are read once here and passed into
 * those helpers. A failed payment (50 or 55) removes both the expiry title and its date, and sets
 * the meta's failure flag.
 */
package com.selmetec.youla.domain.mappers

import androidx.annotation.ColorInt

import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.TariffAdapterItemMeta
import com.selmetec.youla.models.TariffHeaderItem
import com.selmetec.youla.models.dto.Tariff
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.DateTimeFormatter
import com.selmetec.youla.utils.ResourceProvider

import io.reactivex.functions.Function

import javax.inject.Inject

class TariffHeaderItemMapper @Inject constructor(
        private val resourceProvider: ResourceProvider,
        private val costFormatter: CostFormatter,
        private val dateTimeFormatter: DateTimeFormatter
) : BaseTariffMapper(), Function<Tariff, AdapterItem> {

    /**
     * tariffTitle is required and throws if null, while a null statusTitle becomes "".
     */
    override fun apply(t: Tariff): AdapterItem =
            TariffHeaderItem(
                    title = t.tariffTitle!!,
                    status = t.statusTitle ?: "",
                    costTitle = getCostTitle(t.status, t.autoprolongation),
                    costValue = costFormatter.priceFormatter.format(t.cost, false, true),
                    expiredTitle = getExpiredTitle(t.status ,t.autoprolongation),
                    expiredValue = if (!isPayFailed(t.status)) dateTimeFormatter.getDateWithYear(t.datePaymentNext) else null,
                    statusColor = getStatusColor(t.status, t.autoprolongation, hasActiveBenefits(t.benefits)),
                    meta = TariffAdapterItemMeta(t.webDetailUrl, t.id, isWaitingPayment(t.status), isPayFailed(t.status))
            )

    /**
     * Checked in order: waiting (20) or ended (40) gives the waiting color. Active (30) with
     * autoprolongation and at least one non-deleted benefit gives the active color. Everything
     * else gets expired_or_failed, for example status 30 with autoprolongation off.
     */
    @ColorInt
    private fun getStatusColor(status: Int, autoprolongation: Boolean, hasActiveBenefits: Boolean): Int =
            if (isWaitingPayment(status) || isEnded(status)) resourceProvider.getColor(R.color.tariff_status_waiting)
            else if (isActive(status) && autoprolongation && hasActiveBenefits) resourceProvider.getColor(R.color.tariff_status_active)
            else resourceProvider.getColor(R.color.tariff_status_expired_or_failed)

    private fun getCostTitle(status: Int, autoProlong: Boolean): String {
        // The with-autoprolong title is used only when payment has not failed; status 55 with
        // autoprolong on still gets the no-autoprolong title.
        return if (!isPayFailed(status) && autoProlong) {
            resourceProvider.getString(R.string.tariff_cost_with_autoprolong_title)
        } else {
            resourceProvider.getString(R.string.tariff_cost_no_autoprolong_title)
        }
    }

    // No expiry title when the payment failed
    private fun getExpiredTitle(status: Int, autoProlong: Boolean): String? {
        // The no-autoprolong and with-autoprolong titles split on autoProlong, and both require a
        // status other than 50 or 55.
        return if (!isPayFailed(status) && !autoProlong) {
                resourceProvider.getString(R.string.tariff_expired_no_autoprolong_title)
            } else if (!isPayFailed(status) && autoProlong) {
                resourceProvider.getString(R.string.tariff_expired_with_autoprolong_title)
            } else {
                null
            }
    }

}
