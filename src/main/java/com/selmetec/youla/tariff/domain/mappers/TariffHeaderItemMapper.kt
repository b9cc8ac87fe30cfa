/*
 * Turns one Tariff into the list items of a tariff card header. map collects a title, an optional
 * now/deferred segment control and the info rows from createInfoRows into one block made by
 * createBlock. It then appends at most one action button, picked by a fixed priority, and for some
 * statuses an offer text item. The row builders choose titles and values through chains of when
 * branches over trial, status, auto-prolongation and deferral flags, and the first matching branch
 * wins. Status checks, price formatting, payment method rows and status colours come from helpers
 * not defined in this class, such as isActive, getPrice, getPaymentMethod and getStatusColor.
 */
package com.selmetec.youla.tariff.domain.mappers

import android.view.Gravity
import androidx.annotation.DrawableRes
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.design.component.ButtonComponent.ButtonSize
import com.selmetec.youla.design.component.ButtonComponent.ButtonStyle
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecorator
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.tariff.models.dto.Tariff
import com.selmetec.youla.tariff.models.presentation.TariffActionBtnItem
import com.selmetec.youla.tariff.models.presentation.TariffActionBtnItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffHeaderBlockItem
import com.selmetec.youla.tariff.models.presentation.TariffMultiOfferItem
import com.selmetec.youla.tariff.models.presentation.TariffPackItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffPackRowColorSchema
import com.selmetec.youla.tariff.models.presentation.TariffPackRowItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffPaymentRowItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffPriceInfoItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffSegmentControlItem
import com.selmetec.youla.tariff.models.presentation.TariffSegmentControlItemMeta
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.DateTimeFormatter
import javax.inject.Inject
import com.selmetec.youla.base.design_resources.R as DesignR
import com.selmetec.youla.core.R as CoreR

/**
 * resourceProvider and costFormatter are kept here and also handed to BaseTariffMapper;
 * dateTimeFormatter is used only for the segment control label and the date row.
 */
class TariffHeaderItemMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val costFormatter: CostFormatter,
    private val dateTimeFormatter: DateTimeFormatter
) : BaseTariffMapper(costFormatter, resourceProvider) {

    /**
     * Button for a B2B tariff that is waiting for payment or whose payment failed; it returns null
     * when createActionMeta has no meta for the payment method id, so no button is shown then.
     */
    private fun payActionItem(tariff: Tariff): AdapterItem? {
        return createActionMeta(tariff)?.let { meta ->
            createActionBtnItem(
                resourceProvider.getString(R.string.tariff_action_btn_pay_title),
                meta
            )
        }
    }

    /**
     * When upgradePrice is set, the title gets a space and the price appended, e.g. an
     * upgradePrice of 500 gives the title, a space and getPrice(500); without it the bare title is
     * used.
     */
    private fun upgradeActionItem(tariff: Tariff): AdapterItem? {
        val text = tariff.upgradePrice
            ?.let { cost ->
                resourceProvider.getString(R.string.tariff_action_active_b2b_btn_pay_title) + " " +
                    getPrice(cost.toLong())
            }
            ?: resourceProvider.getString(R.string.tariff_action_active_b2b_btn_pay_title)
        // Ids 1 and 4 get upgrade-specific metas. Every other id falls back to createActionMeta,
        // which maps id 3 to the call-me meta.
        val meta = when (tariff.paymentMethod.id) {
            1 ->
                TariffActionBtnItemMeta.PayB2bCardUpgrade(
                    id = tariff.id
                )
            4 ->
                TariffActionBtnItemMeta.PayB2bWalletUpgrade(
                    id = tariff.id,
                    cost = tariff.cost
                )
            else -> createActionMeta(tariff)
        }
        // A null meta, for any payment method id other than 1, 3 or 4, yields no button.
        return meta?.let { createActionBtnItem(text, it) }
    }

    /**
     * Every action button shares size LARGE and the same margins and paddings; callers vary only
     * the text, the meta and, for the add-payment case, the style.
     */
    private fun createActionBtnItem(
        text: String,
        meta: TariffActionBtnItemMeta,
        buttonStyle: ButtonStyle = ButtonStyle.BUY,
        @DrawableRes background: Int? = DesignR.drawable.shape_rb8_ui_foreground
    ): TariffActionBtnItem {
        return TariffActionBtnItem(
            actionBtnTitle = text,
            background = background,
            buttonStyle = buttonStyle,
            buttonSize = ButtonSize.LARGE,
            marginStart = R.dimen.tariff_zero_dimen,
            marginTop = DesignR.dimen.yds_dp12,
            marginBottom = DesignR.dimen.yds_dp12,
            paddingStart = DesignR.dimen.yds_dp16,
            paddingTop = DesignR.dimen.yds_dp16,
            paddingEnd = DesignR.dimen.yds_dp16,
            paddingBottom = DesignR.dimen.yds_dp16,
            meta = meta
        )
    }

    /**
     * The meta carries the tariff id, whether the tariff has any benefits and whether a downgrade
     * is available.
     */
    private fun payFailedActionItem(tariff: Tariff): TariffActionBtnItem {
        return createActionBtnItem(
            resourceProvider.getString(R.string.tariff_action_btn_pay_title),
            TariffActionBtnItemMeta.PayFailed(
                tariff.id,
                !tariff.benefits.isEmpty(),
                tariff.isDowngradeAvailable
            )
        )
    }

    /**
     * Resume button, chosen in map for an active tariff with auto-prolongation off; the meta keeps
     * isB2b so the handler can tell B2B tariffs apart.
     */
    private fun prolongActionItem(tariff: Tariff): TariffActionBtnItem {
        return createActionBtnItem(
            resourceProvider.getString(R.string.tariff_action_btn_resume_title),
            TariffActionBtnItemMeta.Prolong(tariff.id, tariff.isB2b)
        )
    }

    /**
     * The only button built with ButtonStyle.PRIMARY instead of the BUY default; its meta pairs
     * the tariff id with the current payment method id.
     */
    private fun addPaymentMethodActionItem(tariff: Tariff): TariffActionBtnItem {
        return createActionBtnItem(
            resourceProvider.getString(R.string.tariff_action_btn_not_enough_payment_type_title),
            TariffActionBtnItemMeta.AddPaymentMethod(
                tariff.id,
                tariff.paymentMethod.id
            ),
            ButtonStyle.PRIMARY
        )
    }

    /**
     * Rows are added in a fixed order: status, cost, payment method, date, then the message. Only
     * the status row is always present.
     */
    private fun createInfoRows(
        tariff: Tariff,
        hasDeffer: Boolean,
        hasMigrationDeffer: Boolean,
        message: Pair<String, Int>?
    ): List<AdapterItem> {
        val rows = mutableListOf<AdapterItem>()
        // The status value is one bold line, and its colour follows statusLevel through
        // createStatusColorSchema.
        rows.add(
            createPrimaryRow(
                row = Row(
                    title = resourceProvider.getString(R.string.tariff_status_title),
                    value = tariff.statusTitle,
                    maxLines = 1,
                    valueTypeface = android.graphics.Typeface.DEFAULT_BOLD
                ),
                colorSchema = createStatusColorSchema(tariff.statusLevel))
        )
        // When infoPaymentNext is set, the cost row carries its title, message and link in a
        // TariffPriceInfoItemMeta plus the price_info_popup alias. Otherwise it gets an empty
        // TariffPackRowItemMeta and no alias.
        createCostPair(
            isTrial = tariff.isTrial,
            status = tariff.status,
            autoProlong = tariff.autoprolongation,
            cost = tariff.cost,
            pricePaymentNext = tariff.pricePaymentNext,
            hasDeffer = hasDeffer,
            isDeffer = tariff.isDeffer,
            hasMigrationDeffer = hasMigrationDeffer
        )?.also { pair ->
            val meta: AdapterItemMeta = if (tariff.infoPaymentNext != null) TariffPriceInfoItemMeta(
                title = tariff.infoPaymentNext!!.title,
                message = tariff.infoPaymentNext!!.message,
                link = tariff.infoPaymentNext!!.link
            ) else TariffPackRowItemMeta()
            rows.add(createPrimaryRow(
                row = Row(
                    title = pair.first,
                    value = pair.second,
                    maxLines = 1,
                    actionInfoAlias = if (tariff.infoPaymentNext != null) "price_info_popup" else null,
                ),
                colorSchema = createDefaultColorSchema(),
                meta = meta))
        }

        // Under a migration deferral the payment method row is dropped. Otherwise getPaymentMethod
        // may still return null, which also drops it.
        val methodRow = if (hasMigrationDeffer) {
            null
        } else {
            getPaymentMethod(tariff.paymentMethod)
        }
        // This row uses the clickable colour schema, and its meta holds the tariff and payment
        // method ids.
        methodRow?.also { row ->
            rows.add(
                createPrimaryRow(
                    row = row,
                    colorSchema = createClickableColorSchema(),
                    meta = TariffPaymentRowItemMeta(
                        tariff.id,
                        tariff.paymentMethod.id
                    )
                )
            )
        }
        createDatePair(
            isTrial = tariff.isTrial,
            status = tariff.status,
            autoProlong = tariff.autoprolongation,
            hasDeffer = hasDeffer,
            isDeffer = tariff.isDeffer,
            datePaymentNext = tariff.datePaymentNext,
            dateActiveTo = tariff.dateActiveTo,
            hasMigrationDeffer = hasMigrationDeffer
        )?.also { pair ->
            rows.add(
                createPrimaryRow(
                    row = Row(
                        title = pair.first,
                        value = pair.second,
                        maxLines = 1
                    ),
                    colorSchema = createDefaultColorSchema())
            )
        }
        // The message row has an empty title, up to two centred lines, extra vertical padding, and
        // the colour of the level passed in message.second.
        message?.also { message ->
            rows.add(
                createPrimaryRow(
                    row = Row(
                        title = "",
                        value = message.first,
                        maxLines = 2,
                        valueGravity = Gravity.CENTER
                    ),
                    colorSchema = createStatusColorSchema(message.second),
                    paddingTop = DesignR.dimen.yds_dp16,
                    paddingBottom = DesignR.dimen.yds_dp16)
            )
        }
        return rows
    }

    /**
     * selectedIndex is 1 when the mapped tariff is itself the deferred one and 0 otherwise; the
     * second label shows dateNext without the year.
     */
    private fun createSegmentControlItem(
        t: Tariff,
        dateNext: Long,
        nowTariffId: String,
        deferTariffId: String
    ): AdapterItem {
        return TariffSegmentControlItem(
            nowText = resourceProvider.getString(R.string.tariff_now),
            nextTimeText = resourceProvider.getString(
                R.string.tariff_from,
                dateTimeFormatter.getDateWithoutYear(dateNext)
            ),
            selectedIndex = if (t.isDeffer) 1 else 0,
            meta = TariffSegmentControlItemMeta(
                nowTariffId = nowTariffId,
                deferTariffId = deferTariffId
            )
        )
    }

    /**
     * The title keeps the primary text colour; only the value colour follows the status level.
     */
    private fun createStatusColorSchema(statusLevel: Int): TariffPackRowColorSchema {
        return TariffPackRowColorSchema(
            DesignR.color.text_primary,
            getStatusColor(statusLevel)
        )
    }

    /**
     * Ids 1 and 4 give card and wallet pay metas, and 3 gives a call-me meta with its title text.
     * Any other id returns null, which callers treat as no button.
     */
    private fun createActionMeta(tariff: Tariff): TariffActionBtnItemMeta? {
        return when (tariff.paymentMethod.id) {
            1 -> TariffActionBtnItemMeta.PayB2bCard(tariff.id)
            3 -> TariffActionBtnItemMeta.B2bCallMe(
                resourceProvider.getString(R.string.tariff_pay_call_me_title)
            )
            4 -> TariffActionBtnItemMeta.PayB2bWallet(tariff.id, tariff.cost)
            else -> null
        }
    }

    /**
     * Branches are tried in order. A trial tariff always gets a row: the current cost when it is
     * active without auto-prolongation, else the next payment. A non-trial migration deferral
     * shows the current cost. Without a deferral, an active auto-prolonging tariff shows the next
     * payment.
     */
    private fun createCostPair(
        isTrial: Boolean,
        status: Int,
        autoProlong: Boolean,
        cost: Long,
        pricePaymentNext: Long,
        hasDeffer: Boolean,
        isDeffer: Boolean,
        hasMigrationDeffer: Boolean
    ): Pair<String, String>? {
        val isWaiting = isWaitingPayment(status) || isB2bWaitingPayment(status)
        val costPair = Pair(
            resourceProvider.getString(R.string.tariff_cost_title),
            costFormatter.priceFormatter.format(cost, false, false)
        )
        val nextCostPair = Pair(
            resourceProvider.getString(R.string.tariff_cost_next_payment_title),
            costFormatter.priceFormatter.format(pricePaymentNext, false, false)
        )
        return when {
            isTrial && isActive(status) && !autoProlong -> costPair
            isTrial -> nextCostPair
            hasMigrationDeffer -> costPair
            !hasDeffer && autoProlong && isActive(status) -> nextCostPair
            // Past the earlier branches, this matches whenever hasDeffer is false or isDeffer is
            // true. Only a non-trial tariff with a deferral that is not itself deferred gets null
            // and so no cost row, e.g. isTrial=false, hasMigrationDeffer=false, hasDeffer=true,
            // isDeffer=false.
            !hasDeffer ||
                (!hasDeffer && isPayFailed(status)) ||
                (!hasDeffer && isWaiting) ||
                (!hasDeffer && !autoProlong) ||
                (hasDeffer && isDeffer) -> costPair
            else -> null
        }
    }

    /**
     * Both dates are formatted with the year, except that for a pay-failed status the formatter is
     * skipped and the values stay blank.
     */
    private fun createDatePair(
        isTrial: Boolean,
        status: Int,
        autoProlong: Boolean,
        hasDeffer: Boolean,
        isDeffer: Boolean,
        datePaymentNext: Long,
        dateActiveTo: Long,
        hasMigrationDeffer: Boolean
    ): Pair<String, String>? {
        val nextDate = if (isPayFailed(status)) "" else dateTimeFormatter.getDateWithYear(datePaymentNext)
        val activeToDate = if (isPayFailed(status)) "" else dateTimeFormatter.getDateWithYear(dateActiveTo)
        return when {
            // Order matters here. A trial with a deferral shows nextDate under the expired title
            // even when it is active and auto-prolonging. A trial without one shows activeToDate,
            // not datePaymentNext, under the next-date title, and any other trial falls through to
            // null.
            isTrial && hasDeffer ->
                Pair(resourceProvider.getString(R.string.tariff_expired_date_title), nextDate)
            isTrial && isActive(status) && autoProlong ->
                Pair(resourceProvider.getString(R.string.tariff_expired_next_date_title), activeToDate)
            // For non-trial tariffs, a migration deferral hides the date row before any deferral
            // check. For example, hasDeffer=true and isDeffer=true give the next-date title with
            // nextDate only when hasMigrationDeffer is false.
            !isTrial && hasMigrationDeffer -> null
            !isTrial && hasDeffer && !isDeffer ->
                Pair(resourceProvider.getString(R.string.tariff_expired_date_title), nextDate)
            !isTrial && hasDeffer && isDeffer ->
                Pair(resourceProvider.getString(R.string.tariff_expired_next_date_title), nextDate)
            !isTrial && isActive(status) && autoProlong ->
                Pair(resourceProvider.getString(R.string.tariff_expired_next_date_title), nextDate)
            else -> null
        }
    }

    /**
     * hasMigrationDefferTariff removes the payment method and date rows and, for non-trial
     * tariffs, forces the current cost. dateNext feeds only the segment control label, and
     * headerIndex goes only into the block meta.
     */
    fun map(
        tariff: Tariff,
        dateNext: Long,
        nowTariffId: String,
        headerIndex: Int,
        defferTariffId: Optional<String>,
        hasMigrationDefferTariff: Boolean
    ): List<AdapterItem> {
        val items = mutableListOf<AdapterItem>()
        items.add(
            TariffHeaderBlockItem(
            title = tariff.tariffTitle,
            textStyle = TextStyle.HEADER_1)
        )
        // The segment control is added only when defferTariffId holds a value, and it sits
        // directly after the title.
        defferTariffId.let { optional ->
            optional.t?.also {
                items.add(
                    createSegmentControlItem(
                        tariff,
                        dateNext,
                        nowTariffId,
                        it
                    )
                )
            }
        }

        val statusDescription = tariff.statusDescription
        // A non-empty statusDescription wins, using the tariff's own level. Otherwise the
        // select-payment-method message with fixed level 3 appears when notPaymentType holds and
        // the tariff is not an active one with auto-prolongation off.
        val message = if (!statusDescription.isNullOrEmpty()) {
            Pair(statusDescription, tariff.statusLevel)
        } else if (!(isActive(tariff.status) && !tariff.autoprolongation) && notPaymentType(tariff)) {
            Pair(resourceProvider.getString(R.string.tariff_select_payment_method_message), 3)
        } else {
            null
        }
        // hasDeffer is true when defferTariffId.get() returns non-null.
        items.addAll(createInfoRows(tariff, defferTariffId.get() != null, hasMigrationDefferTariff, message))

        val tariffMeta = TariffPackItemMeta.Tariff(
            id = tariff.id,
            isEditable = tariff.isEditable,
            isB2b = tariff.isB2b,
            headerIndex = headerIndex
        )
        val result = mutableListOf<AdapterItem>()

        // The when below takes the first true flag. For example, a B2B tariff that is active, has
        // an upgrade and has auto-prolongation off gets the upgrade button, not resume.
        // isPayFailed covers only non-B2B tariffs, since B2B pay failures go through
        // payActionItem.
        val isCallMeOrPayFailed = tariff.isB2b &&
            (isB2bWaitingPayment(tariff.status) || isPayFailed(tariff.status))

        val isUpgrade = tariff.isB2b &&
            isActive(tariff.status) && tariff.isUpgradeExists

        val isPayFailed = !tariff.isB2b &&
            isPayFailed(tariff.status)

        val isProlong = isActive(tariff.status) && !tariff.autoprolongation

        // isPaymentAdd excludes both the regular and the B2B waiting statuses.
        val isPaymentAdd = notPaymentType(tariff) &&
            !isB2bWaitingPayment(tariff.status) && !isWaitingPayment(tariff.status)

        val actionItem: AdapterItem? = when {
            isCallMeOrPayFailed -> payActionItem(tariff)
            isUpgrade -> upgradeActionItem(tariff)
            isPayFailed -> payFailedActionItem(tariff)
            isProlong -> prolongActionItem(tariff)
            isPaymentAdd -> addPaymentMethodActionItem(tariff)
            else -> null
        }
        // The divider's start and footerSize depend on whether the message row and the segment
        // control exist. The block's bottom margin and background change when an action button
        // follows it.
        result.add(
            createBlock(
                items = items,
                dividers = listOf(
                    DividerItemDecorator(
                        dividerRes = DesignR.drawable.layer_divider_horizontal_offset_16,
                        start = if (message == null) 0 else 1,
                        footerSize = if (defferTariffId.t != null) 2 else 0
                    )
                ),
                meta = tariffMeta,
                marginBottom = if (actionItem != null) R.dimen.tariff_zero_dimen else DesignR.dimen.yds_dp6,
                background = if (actionItem != null) DesignR.drawable.shape_rt8_ui_foreground else DesignR.drawable.shape_r8_ui_foreground
            )
        )
        if (actionItem != null) {
            result.add(actionItem)
        }
        // The offer text follows in these three cases even when payActionItem returned null and no
        // button was added.
        if (isCallMeOrPayFailed || isUpgrade || isPayFailed) {
            result.add(
                TariffMultiOfferItem(
                    resourceProvider.getText(CoreR.string.offer_with_my_target)
                )
            )
        }
        return result
    }
}
