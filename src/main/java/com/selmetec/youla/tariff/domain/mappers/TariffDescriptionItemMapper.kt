/*
 * Turns one Tariff into a single block item describing the subscription. The block holds a header
 * with the tariff title, an optional now/next segment control, then rows for status, cost, expiry
 * date and an optional status note. The segment control appears only when a deferred tariff id is
 * given, and the same condition sets the right offset of the block's divider. Row texts come from
 * the resource provider and the cost and date formatters. Row building, colors and the pay-state
 * checks use helpers such as createPrimaryRow, getStatusColor and isPayFailed.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecorator
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.dto.Tariff
import com.selmetec.youla.tariff.models.presentation.TariffHeaderBlockItem
import com.selmetec.youla.tariff.models.presentation.TariffPackItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffPackRowColorSchema
import com.selmetec.youla.tariff.models.presentation.TariffSegmentControlItem
import com.selmetec.youla.tariff.models.presentation.TariffSegmentControlItemMeta
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.DateTimeFormatter
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.utils.rx.Optional
import io.reactivex.functions.Function4
import javax.inject.Inject

class TariffDescriptionItemMapper @Inject constructor(
        private val resourceProvider: ResourceProvider,
        private val costFormatter: CostFormatter,
        private val dateTimeFormatter: DateTimeFormatter
) : BaseTariffMapper(costFormatter, resourceProvider),
        Function4<Tariff, Long, String, Optional<String>, AdapterItem> {

    /**
     * Right divider offset used when the segment control is shown; the 0 below is used otherwise.
     */
    private val OFFSET_DIVIDER_WITH_SEGMENTED = 2
    private var OFFSET_DIVIDER_WITHOUT_SEGMENTED = 0

    /**
     * Segment indexes: 0 selects the current tariff and 1 the next one.
     */
    private var INDEX_CURRENT_TARIFF = 0
    private val INDEX_NEXT_TARIFF = 1

    /**
     * An empty defferTariffId means there is no deferred tariff, so no segment control is added
     * and the divider uses the smaller offset. When present, dateNext labels the next segment, and
     * both ids go into the segment meta.
     */
    override fun apply(
            tariff: Tariff,
            dateNext: Long,
            nowTariffId: String,
            defferTariffId: Optional<String>,
    ): AdapterItem {
        val items: MutableList<AdapterItem> = mutableListOf()
        // The header always comes first, so the item order is header, optional segment control,
        // then the rows.
        items.add(TariffHeaderBlockItem(title = tariff.tariffTitle))
        defferTariffId.t?.let {
            items.add(createSegmentControlBlock(tariff, dateNext, nowTariffId, it))
        }
        items.addAll(createRowsInfo(tariff))
        return createBlock(
                items = items,
                dividers = listOf(DividerItemDecorator(
                        horizontalOffset = R.drawable.divider_horizontal_offset_16,
                        offsetRight = if (defferTariffId.t != null)
                            OFFSET_DIVIDER_WITH_SEGMENTED
                        else
                            OFFSET_DIVIDER_WITHOUT_SEGMENTED
                )),
                meta = TariffPackItemMeta.Tariff(tariff.id, tariff.isEditable, tariff.isB2b)
        )
    }

    /**
     * The next segment's text is tariff_from filled with dateNext, formatted without a year. The
     * control opens on the next segment when the given tariff is itself the deferred one, and on
     * the current segment otherwise.
     */
    private fun createSegmentControlBlock(
            t: Tariff,
            dateNext: Long,
            currentTariffId: String,
            deferTariffId: String,
    ): AdapterItem {
        return TariffSegmentControlItem(
                nowText = resourceProvider.getString(R.string.tariff_now),
                nextTimeText = resourceProvider.getString(
                        R.string.tariff_from,
                        dateTimeFormatter.getDateWithoutYear(dateNext)
                ),
                selectedIndex = if (t.isDeffer) INDEX_NEXT_TARIFF else INDEX_CURRENT_TARIFF,
                meta = TariffSegmentControlItemMeta(currentTariffId, deferTariffId)
        )
    }

    /**
     * Rows come out in a fixed order: status, cost, the expiry date when there is one, and the
     * status description when it is non-empty. The status and description rows use the
     * status-level color, and the rest use the default color.
     */
    private fun createRowsInfo(t: Tariff): List<AdapterItem> {
        val items: MutableList<AdapterItem> = mutableListOf()
        items.add(createPrimaryRow(
                row = Row(
                        title = resourceProvider.getString(R.string.tariff_status_title),
                        value = t.statusTitle,
                        maxLines = 1,
                        isStatus = true
                ),
                colorSchema = createStatusColorSchema(t.statusLevel)
        ))
        val rows: MutableList<Row> = mutableListOf()
        // The cost is formatted without a currency sign and with zeroes removed, under a title
        // that depends on auto-prolongation and pay state.
        rows.add(Row(
                title = getCostTitle(t.status, t.autoprolongation),
                value = costFormatter.priceFormatter.format(
                        t.cost,
                        showCurrency = false,
                        removeZeroes = true
                ),
                maxLines = 1
        ))
        val expiredTitle = getExpiredTitle(t.status, t.autoprolongation)
        // A failed payment shows no date; otherwise the next payment date is shown with its year.
        val rightText = if (isPayFailed(t.status)) {
            null
        } else {
            dateTimeFormatter.getDateWithYear(t.datePaymentNext)
        }
        // getExpiredTitle is non-null only when payment has not failed, which is the same case in
        // which rightText is set. So the expiry row is added exactly when both exist, and for a
        // failed payment both are null and the row is skipped.
        if (expiredTitle != null) {
            Row(title = expiredTitle, value = rightText!!, maxLines = 1)
        } else {
            null
        }?.let {
            rows.add(it)
        }
        rows.forEach {
            items.add(createPrimaryRow(
                    row = it,
                    colorSchema = createDefaultColorSchema()
            ))
        }
        // Both null and empty descriptions skip this row; when it is added, it has an empty title
        // and takes the status-level color, like the status row.
        if(!t.statusDescription.isNullOrEmpty()){
            items.add(createPrimaryRow(
                    row = Row(
                            title = "",
                            value = t.statusDescription,
                            maxLines = 1
                    ),
                    colorSchema = createStatusColorSchema(t.statusLevel)
            ))
        }
        return items
    }

    /**
     * The left side keeps the primary text color; only the right side takes the color chosen for
     * the status level.
     */
    private fun createStatusColorSchema(statusLevel: Int) = TariffPackRowColorSchema(
            leftColor = R.color.primary_text,
            rightColor = getStatusColor(statusLevel)
    )

    /**
     * Example: with autoprolongation on and a payment that has not failed, this gives the
     * with-autoprolong title. A failed payment gives the no-autoprolong title whatever the flag
     * says.
     */
    private fun getCostTitle(status: Int, autoProlong: Boolean) =
            if (!isPayFailed(status) && autoProlong) {
                resourceProvider.getString(R.string.tariff_cost_with_autoprolong_title)
            } else {
                resourceProvider.getString(R.string.tariff_cost_no_autoprolong_title)
            }

    /**
     * Three cases: no failed payment and no autoprolongation gives the no-autoprolong title, and
     * no failed payment with autoprolongation gives the with-autoprolong title. A failed payment
     * gives null, which drops the expiry row.
     */
    private fun getExpiredTitle(status: Int, autoProlong: Boolean): String? {
        return if (!isPayFailed(status) && !autoProlong) {
            resourceProvider.getString(R.string.tariff_expired_no_autoprolong_title)
        } else if (!isPayFailed(status) && autoProlong) {
            resourceProvider.getString(R.string.tariff_expired_with_autoprolong_title)
        } else {
            null
        }
    }

}
