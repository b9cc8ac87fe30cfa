/*
 * Builds one adapter block that describes a deferred tariff update. The map method appends rows in
 * display order: a header, the price, the payment method when one can be shown, the next payment
 * date and, for editable tariffs, an action button. createBlock then wraps these rows into the
 * block. The row and block helpers come from BaseTariffMapper, which receives the same cost
 * formatter and resource provider.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecorator
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.dto.Tariff
import com.selmetec.youla.tariff.models.presentation.TariffActionBtnItem
import com.selmetec.youla.tariff.models.presentation.TariffActionBtnItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffHeaderBlockItem
import com.selmetec.youla.tariff.models.presentation.TariffPackItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffPaymentRowItemMeta
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.DateTimeFormatter
import javax.inject.Inject

class TariffMigrationDefferMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val costFormatter: CostFormatter,
    private val dateTimeFormatter: DateTimeFormatter
) : BaseTariffMapper(costFormatter, resourceProvider) {

    /**
     * B2b tariffs get a call-me meta with its own title, and all others get an edit meta keyed by
     * the tariff id. The button label, style, size and paddings are the same in both cases.
     */
    private fun createActionButton(tariffId: String, isB2b: Boolean): TariffActionBtnItem {
        val meta = if (isB2b) {
            TariffActionBtnItemMeta.B2bCallMe(
                title = resourceProvider.getString(R.string.tariff_update_call_me_title)
            )
        } else {
            TariffActionBtnItemMeta.EditTariff(
                tariffId = tariffId
            )
        }
        return TariffActionBtnItem(
            actionBtnTitle = resourceProvider.getString(R.string.tariff_deffer_update_btn),
            buttonStyle = ButtonComponent.ButtonStyle.SECONDARY,
            buttonSize = ButtonComponent.ButtonSize.LARGE,
            meta = meta,
            marginTop = R.dimen.tariff_action_btn_margin_top,
            paddingTop = R.dimen.tariff_default_padding,
            paddingBottom = R.dimen.tariff_default_padding,
            paddingStart = R.dimen.tariff_default_padding,
            paddingEnd = R.dimen.tariff_default_padding
        )
    }

    /**
     * nextPaymentDate is passed to the date formatter as a Long and shown with the year.
     */
    fun map(
        nextPaymentDate: Long,
        deffer: Tariff
    ): AdapterItem {
        // Collects rows in the order they appear on screen. The payment method row is skipped when
        // getPaymentMethod returns null. When present, it uses the clickable color scheme and
        // carries the tariff id and payment type.
        val items = mutableListOf<AdapterItem>()
        //header block
        items += TariffHeaderBlockItem(
            title = resourceProvider.getString(R.string.tariff_migration_success_edit),
            textStyle = TextStyle.HEADER_1
        )

        //Price row
        items += createPrimaryRow(
            Row(
                title = resourceProvider.getString(R.string.tariff_deffer_update_price_title),
                value = costFormatter.priceFormatter.format(deffer.cost, false, true),
                maxLines = 1
            ),
            colorSchema = createDefaultColorSchema()
        )

        //row with payment method
        getPaymentMethod(deffer.paymentMethod)?.let { row ->
            items += createPrimaryRow(
                row = row,
                colorSchema = createClickableColorSchema(),
                meta = TariffPaymentRowItemMeta(
                    tariffId = deffer.id,
                    paymentType = deffer.paymentMethod.id
                )
            )
        }

        //payment next date title
        items += createPrimaryRow(
            row = Row(
                title = resourceProvider.getString(R.string.tariff_deffer_update_date_title),
                value = dateTimeFormatter.getDateWithYear(nextPaymentDate),
                maxLines = 1
            ),
            colorSchema = createDefaultColorSchema()
        )

        //update button
        if (deffer.isEditable) {
            // The button is added only for editable tariffs, so non-editable ones end with the
            // date row.
            items += createActionButton(deffer.id, deffer.isB2b)
        }

        // The horizontal divider is attached only when the button is present, so a non-editable
        // block gets an empty divider list. The meta is an empty pack meta in both cases.
        return createBlock(
            items = items,
            dividers = if (deffer.isEditable) listOf(
                DividerItemDecorator(
                    dividerRes = com.selmetec.youla.base.design_resources.R.drawable.layer_divider_horizontal_offset_16,
                    start = 0
                )
            ) else emptyList(),
            meta = TariffPackItemMeta.Empty()
        )
    }
}
