/*
 * Builds the rows and blocks used by tariff screens. Row is an intermediate description.
 * createPrimaryRow turns it into a full TariffPackRowItem, while createSecondaryBlockRows turns it
 * into a plain price row. The rows are then grouped into TariffPackBlockItem blocks with fixed
 * side margins. Subclasses use the protected helpers to format prices through CostFormatter, build
 * price breakdowns, choose button titles and styles, and classify numeric status codes. All text
 * comes from ResourceProvider, and the class keeps no state between calls beyond its two injected
 * dependencies.
 */
package com.selmetec.youla.tariff.domain.mappers

import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.design.R as DesignR
import com.selmetec.youla.features.tariff.R as TariffR
import com.selmetec.youla.base.utils.ktx.toMaxLines
import com.selmetec.youla.base.utils.span.SpannableBuilder
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecorator
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.tariff.TariffContract
import com.selmetec.youla.tariff.models.dto.PacketsPackage
import com.selmetec.youla.tariff.models.dto.ProductPacketsPackage
import com.selmetec.youla.tariff.models.dto.Tariff
import com.selmetec.youla.tariff.models.dto.TariffPaymentMethod
import com.selmetec.youla.tariff.models.dto.TariffPreview
import com.selmetec.youla.tariff.models.presentation.TariffPackBlockItem
import com.selmetec.youla.tariff.models.presentation.TariffPackItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffPackRowColorSchema
import com.selmetec.youla.tariff.models.presentation.TariffPackRowItem
import com.selmetec.youla.tariff.models.presentation.TariffPackRowItemMeta
import com.selmetec.youla.utils.CostFormatter
import javax.inject.Inject

/**
 * Matches none of the codes tested by isPayFailed, isActive, isWaitingPayment or
 * isB2bWaitingPayment (50, 55, 30, 20, 5).
 */
const val TARIFF_STATUS_UNKNOWN = -100

/**
 * Open so that feature mappers can extend it and call the protected helpers with their own
 * injected dependencies.
 */
open class BaseTariffMapper @Inject constructor(
    private val costFormatter: CostFormatter,
    private val resourceProvider: ResourceProvider
) {

    /**
     * Both paddings default to the same padding_top dimension. The next arrow shows only when the
     * row is clickable and arrowVisible is true. meta defaults to one built from the row's alias
     * and withRoute, but createBlockFromRow passes row.meta instead.
     */
    fun createPrimaryRow(
        row: Row,
        colorSchema: TariffPackRowColorSchema,
        @DimenRes paddingTop: Int = TariffR.dimen.tariff_row_default_vertical_padding_top,
        @DimenRes paddingBottom: Int = TariffR.dimen.tariff_row_default_vertical_padding_top,
        meta: AdapterItemMeta = TariffPackRowItemMeta(alias = row.alias, withRoute = row.withRoute)
    ) = TariffPackRowItem(
        iconUrl = row.icon,
        iconRes = row.iconRes,
        title = row.title,
        value = row.value,
        isNew = row.isNew,
        colorSchema = colorSchema,
        hasNext = row.isClickable && row.arrowVisible,
        clickable = row.isClickable,
        maxLines = row.maxLines.toMaxLines(),
        titleWeightPrimary = row.titleWeightPrimary,
        isSupportIcon = row.isSupportIcon,
        valueGravity = row.valueGravity,
        actionInfoAlias = row.actionInfoAlias,
        paddingBottom = paddingBottom,
        paddingTop = paddingTop,
        meta = meta
    )

    /**
     * The block id is always "primary" and the side margins are fixed. Callers choose the items,
     * the dividers, clickability, meta, the vertical margins and the background.
     */
    fun createBlock(
        items: List<AdapterItem>,
        dividers: List<DividerItemDecorator> = emptyList(),
        clickable : Boolean = false,
        meta: TariffPackItemMeta,
        @DimenRes marginTop: Int = TariffR.dimen.tariff_preview_parameters_margin_top,
        @DimenRes marginBottom: Int = R.dimen.yds_dp6,
        @DrawableRes background: Int = R.drawable.shape_r8_ui_foreground
    ) = TariffPackBlockItem(
        id = "primary",
        items = items,
        marginLeft = TariffR.dimen.tariff_preview_parameters_margin_side,
        marginTop = marginTop,
        marginRight = TariffR.dimen.tariff_preview_parameters_margin_side,
        marginBottom = marginBottom,
        background = background,
        itemDecorations = dividers,
        clickable = clickable,
        meta = meta
    )

    /**
     * Each row gets a color schema from its own clickable and active flags and its typefaces. The
     * link color is applied only when a row is both clickable and active.
     */
    fun createBlockFromRow(
        items: List<Row>,
        @DrawableRes divider: Int
    ): TariffPackBlockItem {
        val rowItems = items.map {
            createPrimaryRow(
                row = it,
                colorSchema = createClickableColorSchema(
                    it.isClickable,
                    it.isActive,
                    it.titleTypeface,
                    it.valueTypeface
                ),
                meta = it.meta
            )
        }
        val background = R.drawable.shape_r8_ui_foreground

        // A divider of 0 means no resource, so no decorator is added. For example, 0 gives an
        // empty decorator list, and any other value gives exactly one decorator.
        val dividers = if (divider != 0) {
            listOf(DividerItemDecorator(dividerRes = divider))
        } else {
            emptyList()
        }

        // Unlike createBlock, clickable and meta are left at the TariffPackBlockItem defaults, and
        // the bottom margin uses tariff_preview_parameters_margin_bottom.
        return TariffPackBlockItem(
            id = "primary",
            items = rowItems,
            marginLeft = TariffR.dimen.tariff_preview_parameters_margin_side,
            marginTop = TariffR.dimen.tariff_preview_parameters_margin_top,
            marginRight = TariffR.dimen.tariff_preview_parameters_margin_side,
            marginBottom = TariffR.dimen.tariff_preview_parameters_margin_bottom,
            background = background,
            itemDecorations = dividers
        )
    }

    /**
     * Builds a plain price row with small vertical padding and no side padding. Icon, click and
     * meta fields are left at their defaults.
     */
    private fun createTariffRow(
        title: String,
        value: String,
        titleTypeface: Typeface,
        valueTypeface: Typeface,
        titleTextStyle: TextStyle,
        valueTextStyle: TextStyle
    ): TariffPackRowItem {
        // Only a title with Typeface.DEFAULT_BOLD gets the primary text color, which makes total
        // rows stand out. For example, the bold total in createRemainingPriceRows is primary,
        // while the default-weight cost row above it is secondary.
        val titleColor = if (titleTypeface == Typeface.DEFAULT_BOLD) {
            R.color.text_primary
        } else {
            R.color.text_secondary
        }
        return TariffPackRowItem(
            title = title,
            value = value,
            colorSchema = TariffPackRowColorSchema(
                titleColorRes = titleColor,
                valueColorRes = R.color.text_primary,
                titleTypeface = titleTypeface,
                valueTypeface = valueTypeface
            ),
            titleTextStyle = titleTextStyle,
            valueTextStyle = valueTextStyle,
            paddingBottom = TariffR.dimen.tariff_row_small_padding,
            paddingTop = TariffR.dimen.tariff_row_small_padding,
            paddingStart = DesignR.dimen.empty_margin,
            paddingEnd = DesignR.dimen.empty_margin
        )
    }

    /**
     * Formats the cost picked by getTariffCost. For example, price 1000, remainingPrice 400 and
     * isTrial true give the formatted 400.
     */
    protected fun getTariffPrice(price: Long, remainingPrice: Long, isTrial: Boolean): String =
        getPrice(getTariffCost(price, remainingPrice, isTrial))

    /**
     * A trial uses the remaining price, and anything else uses the full price.
     */
    protected fun getTariffCost(price: Long, remainingPrice: Long, isTrial: Boolean): Long = if (isTrial) remainingPrice else price

    /**
     * Returns null when the method is hidden, so callers can skip the row. The row never shows an
     * arrow, even when isEditable makes it clickable.
     */
    protected fun getPaymentMethod(paymentMethod: TariffPaymentMethod): Row? =
        if (paymentMethod.isVisible) {
            Row(
                title = resourceProvider.getString(TariffR.string.tariff_payment_method_title),
                value = paymentMethod.text.orEmpty(),
                icon = paymentMethod.icon?.and ?: "",
                isClickable = paymentMethod.isEditable,
                arrowVisible = false,
                maxLines = 1,
                isSupportIcon = true
            )
        } else {
            null
        }

    @ColorRes
    protected fun getStatusColor(statusLevel: Int) = when (statusLevel) {
        3 -> R.color.text_error
        1 -> R.color.text_success
        4 -> R.color.text_secondary
        else -> R.color.text_secondary
    }

    /**
     * A null price gives an empty string. Otherwise the formatter is called with the fixed flags
     * false and true.
     */
    protected fun getPrice(price: Long?): String = price?.let { costFormatter.priceFormatter.format(price, false, true) }.orEmpty()

    /**
     * For "create", "update" and "restore", the price is appended only when it is positive. For
     * example, with title "Pay", 500 gives "Pay " plus the formatted 500, while 0 gives "Pay "
     * with a trailing space. "view" gives an empty title, and any other typeView gives actionTitle
     * unchanged.
     */
    protected fun prepareBtnTitle(typeView: String, actionTitle: String, price: Long) = when (typeView) {
        "create", "update", "restore" -> {
            String.format(
                "%s %s",
                actionTitle,
                if (price > 0)
                    getPrice(price)
                else
                    ""
            )
        }
        "view" -> ""
        else -> actionTitle
    }

    /**
     * BUY applies only to a buy action that costs more than zero. For example, a buy action with
     * cost 0 falls back to PRIMARY.
     */
    protected fun prepareBtnColor(typeView: String, cost: Long) =
        if (TariffContract.ACTIONS.isBuy(typeView) && cost > 0) {
            ButtonComponent.ButtonStyle.BUY
        } else {
            ButtonComponent.ButtonStyle.PRIMARY
        }

    /**
     * Joins the addition offer text and its rules text with a space. Only the rules part is
     * colored with text_link.
     */
    protected fun prepareAdditionOffert(): CharSequence {
        return SpannableBuilder()
            .append(resourceProvider.getString(TariffR.string.tariff_addition_offert))
            .append(" ")
            .append(
                resourceProvider.getString(TariffR.string.tariff_addition_offert_rules),
                createColoredSpan(resourceProvider.getColor(R.color.text_link))
            ).build()
    }

    /**
     * Same layout as prepareAdditionOffert, but built from the main tariff offer strings.
     */
    protected fun prepareOffert(): CharSequence {
        return SpannableBuilder()
            .append(resourceProvider.getString(TariffR.string.tariff_offert))
            .append(" ")
            .append(
                resourceProvider.getString(TariffR.string.tariff_offert_rules),
                createColoredSpan(resourceProvider.getColor(R.color.text_link))
            ).build()
    }

    private fun createColoredSpan(@ColorInt color: Int): ForegroundColorSpan = object : ForegroundColorSpan(color) {}

    /**
     * Each status check is an exact match against fixed codes. No code passes more than one of
     * isPayFailed, isActive, isWaitingPayment and isB2bWaitingPayment.
     */
    protected fun isPayFailed(status: Int) = status == 50 || status == 55

    protected fun isActive(status: Int) = status == 30

    protected fun isWaitingPayment(status: Int) = status == 20

    protected fun isB2bWaitingPayment(status: Int) = status == 5

    /**
     * True only when the payment method id equals 1 and the tariff has no saved card.
     */
    protected fun notPaymentType(tariff: Tariff): Boolean {
        return tariff.paymentMethod.id == 1 && tariff.userCard == null
    }

    /**
     * Returns one bold row pairing the next-payment text with the formatted nextCost.
     */
    protected fun createNextPriceRows(preview: TariffPreview): List<TariffPackRowItem> {
        val rows = mutableListOf<Row>()

        rows += Row(
            title = preview.nextSubscriptionPaymentText,
            value = getPrice(preview.nextCost),
            maxLines = 1,
            titleTypeface = Typeface.DEFAULT_BOLD,
            valueTypeface = Typeface.DEFAULT_BOLD
        )

        return createSecondaryBlockRows(rows)
    }

    /**
     * Shows the remaining original cost, then the discount only when it is positive, then a bold
     * BODY_2 total. For example, 1000, 200 and 800 give three rows, and a discount of 0 gives two.
     * Unlike the other breakdowns, this discount has no minus sign.
     */
    protected fun createRemainingPriceRows(preview: TariffPreview): List<TariffPackRowItem> {
        val rows = mutableListOf<Row>()
        rows += Row(
            title = resourceProvider.getString(TariffR.string.tariff_cost_message),
            value = getPrice(preview.remainingOriginCost),
            maxLines = 1
        )
        if (preview.remainingDiscount > 0) {
            rows += Row(
                title = resourceProvider.getString(TariffR.string.tariff_personal_discount),
                value = getPrice(preview.remainingDiscount),
                maxLines = 1
            )
        }
        rows += Row(
            title = resourceProvider.getString(TariffR.string.tariff_all_cost),
            value = getPrice(preview.remainingCost),
            maxLines = 1,
            titleTypeface = Typeface.DEFAULT_BOLD,
            titleStyle = TextStyle.BODY_2,
            valueTypeface = Typeface.DEFAULT_BOLD,
            valueStyle = TextStyle.BODY_2
        )
        return createSecondaryBlockRows(rows)
    }

    /**
     * A trial skips the base-cost and discount rows, leaving only the bold current-payment row.
     * For example, isTrial true gives one row showing remainingCost. A positive discount is shown
     * with a leading "-".
     */
    protected fun createPriceCheckRows(isTrial: Boolean, preview: TariffPreview): List<TariffPackRowItem> {
        val rows = mutableListOf<Row>()
        if (!isTrial) {
            rows += Row(
                title = resourceProvider.getString(TariffR.string.tariff_cost_message),
                value = getPrice(preview.originalCost),
                maxLines = 1
            )
            if (preview.discount > 0) {
                rows += Row(
                    title = resourceProvider.getString(TariffR.string.tariff_personal_discount),
                    value = "-${getPrice(preview.discount)}",
                    maxLines = 1
                )
            }
        }
        rows += Row(
                title = preview.currentSubscriptionPaymentText,
                value = getPrice(preview.remainingCost),
                maxLines = 1,
                titleTypeface = Typeface.DEFAULT_BOLD,
                titleStyle = TextStyle.BODY_2,
                valueTypeface = Typeface.DEFAULT_BOLD,
                valueStyle = TextStyle.BODY_2
        )

        return createSecondaryBlockRows(rows)
    }

    /**
     * Same as createPriceCheckRows, except the total keeps the default BODY_3 value style. A
     * regular-weight row pairing costDurationText with nextCost is also appended whenever that
     * text is non-null. For example, a trial with costDurationText set gives two rows.
     */
    protected fun createPriceRows(isTrial: Boolean, t: TariffPreview): List<TariffPackRowItem> {
        val rows = mutableListOf<Row>()
        if (!isTrial) {
            rows += Row(
                title = resourceProvider.getString(TariffR.string.tariff_cost_message),
                value = getPrice(t.originalCost),
                maxLines = 1
            )
            if (t.discount > 0) {
                rows += Row(
                    title = resourceProvider.getString(TariffR.string.tariff_personal_discount),
                    value = "-${getPrice(t.discount)}",
                    maxLines = 1
                )
            }
        }

        rows += Row(
            title = t.currentSubscriptionPaymentText,
            value = getPrice(t.remainingCost),
            maxLines = 1,
            titleTypeface = Typeface.DEFAULT_BOLD,
            titleStyle = TextStyle.BODY_2,
            valueTypeface = Typeface.DEFAULT_BOLD
        )

        t.costDurationText?.let {
            rows += Row(
                title = it,
                value = getPrice(t.nextCost),
                maxLines = 1,
                titleTypeface = Typeface.DEFAULT,
                valueTypeface = Typeface.DEFAULT
            )
        }

        return createSecondaryBlockRows(rows)
    }

    /**
     * Price rows of a packet: base cost, the discount when positive, then the bold total, as in
     * createPriceCheckRows.
     */
    protected fun createPacketPriceRows(p: PacketsPackage): List<TariffPackRowItem> =
        createPacketPriceRows(p.originCost, p.discount, p.cost)

    /**
     * A missing cost or original cost counts as 0.
     */
    protected fun createPacketPriceRows(p: ProductPacketsPackage): List<TariffPackRowItem> =
        createPacketPriceRows(p.originalCost ?: 0L, p.discount, p.cost ?: 0L)

    /**
     * Shared by both packet overloads. For example, originCost 1500, discount 300 and cost 1200
     * give a base row, a "-" discount row and a bold total. With discount 0, the middle row is
     * dropped.
     */
    private fun createPacketPriceRows(originCost: Long, discount: Long, cost: Long): List<TariffPackRowItem> {
        val rows = mutableListOf<Row>()
        rows += Row(
            title = resourceProvider.getString(TariffR.string.tariff_cost_message),
            value = getPrice(originCost),
            maxLines = 1
        )
        if (discount > 0) {
            rows += Row(
                title = resourceProvider.getString(TariffR.string.tariff_personal_discount),
                value = "-${getPrice(discount)}",
                maxLines = 1
            )
        }
        rows += Row(
            title = resourceProvider.getString(TariffR.string.tariff_all_cost),
            value = getPrice(cost),
            maxLines = 1,
            titleTypeface = Typeface.DEFAULT_BOLD,
            titleStyle = TextStyle.BODY_2,
            valueTypeface = Typeface.DEFAULT_BOLD,
            valueStyle = TextStyle.BODY_2
        )
        return createSecondaryBlockRows(rows)
    }

    /**
     * The block id is always "secondary". Both vertical margins use the same cost_margin_top
     * dimension.
     */
    protected fun createSecondaryBlock(items: List<TariffPackRowItem>) = TariffPackBlockItem(
        id = "secondary",
        items = items,
        marginLeft = TariffR.dimen.tariff_preview_parameters_margin_side,
        marginTop = TariffR.dimen.tariff_preview_cost_margin_top,
        marginRight = TariffR.dimen.tariff_preview_parameters_margin_side,
        marginBottom = TariffR.dimen.tariff_preview_cost_margin_top
    )

    /**
     * Keeps only the text, typefaces and styles of each Row. Icon, clickability and meta are
     * dropped.
     */
    protected fun createSecondaryBlockRows(items: List<Row>) = items.map {
        createTariffRow(
            title = it.title,
            value = it.value,
            titleTypeface = it.titleTypeface,
            valueTypeface = it.valueTypeface,
            titleTextStyle = it.titleStyle,
            valueTextStyle = it.valueStyle
        )
    }

    /**
     * Returns one row pairing the pay-immediately text with the formatted remainingCost.
     */
    protected fun createUpdatePriceRow(preview: TariffPreview): List<TariffPackRowItem> {
        val rows = mutableListOf<Row>()
        rows += Row(
            title = resourceProvider.getString(TariffR.string.tariff_pay_immediately),
            value = getPrice(preview.remainingCost),
            maxLines = 1
        )

        return createSecondaryBlockRows(rows)
    }

    protected fun createDefaultColorSchema() = TariffPackRowColorSchema(
        titleColorRes = R.color.text_primary,
        valueColorRes = R.color.text_secondary
    )

    /**
     * This public overload always gives clickable values the link color. The protected overload
     * below gives them the link color only for active rows.
     */
    fun createClickableColorSchema() =
        TariffPackRowColorSchema(
            titleColorRes = R.color.text_primary,
            valueColorRes = R.color.text_secondary,
            valueClickableColorRes = R.color.text_link
        )

    /**
     * A clickable row that is inactive keeps the hint color. For example, isClickable true and
     * isActive false give text_hint.
     */
    protected fun createClickableColorSchema(
        isClickable: Boolean,
        isActive: Boolean,
        titleTypeface: Typeface,
        valueTypeface: Typeface
    ) = TariffPackRowColorSchema(
        titleColorRes = R.color.text_primary,
        valueColorRes = R.color.text_hint,
        valueClickableColorRes = if (isClickable && isActive) {
            R.color.text_link
        } else {
            R.color.text_hint
        },
        titleTypeface = titleTypeface,
        valueTypeface = valueTypeface
    )

    /**
     * Builds a block with id "pack" holding one clickable, bold, link-colored title with no value
     * and meta alias "check". The block has zero margins, so the row supplies the side spacing
     * through its own padding.
     */
    protected fun createCheckInfoRow() =
        TariffPackBlockItem(
            id = "pack",
            items = listOf(
                TariffPackRowItem(
                    title = resourceProvider.getString(TariffR.string.tariff_information_tariff),
                    value = "",
                    colorSchema = TariffPackRowColorSchema(
                        titleColorRes = R.color.text_link,
                        titleTypeface = Typeface.DEFAULT_BOLD,
                        valueTypeface = Typeface.DEFAULT_BOLD
                    ),
                    clickable = true,
                    titleTextStyle = TextStyle.BODY_2,
                    paddingTop = R.dimen.yds_dp8,
                    paddingBottom = R.dimen.yds_dp4,
                    paddingStart = TariffR.dimen.tariff_preview_parameters_margin_side,
                    paddingEnd = TariffR.dimen.tariff_preview_parameters_margin_side,
                    meta = TariffPackRowItemMeta(alias = "check")
                )
            ),
            marginLeft = DesignR.dimen.empty_margin,
            marginTop = DesignR.dimen.empty_margin,
            marginRight = DesignR.dimen.empty_margin,
            marginBottom = DesignR.dimen.empty_margin
        )

    /**
     * Only title and maxLines are required. meta defaults to one built from alias and withRoute,
     * so an explicit meta makes those two fields ignored by createPrimaryRow. isActive and
     * arrowVisible both default to true.
     */
    class Row(
        val title: String,
        val value: String = "",
        val alias: String = "",
        val icon: String = "",
        val iconRes: Int = -1,
        val titleTypeface: Typeface = Typeface.DEFAULT,
        val valueTypeface: Typeface = Typeface.DEFAULT,
        val titleStyle: TextStyle = TextStyle.BODY_1,
        val valueStyle: TextStyle = TextStyle.BODY_3,
        val withRoute: Boolean = false,
        val isClickable: Boolean = false,
        val isActive: Boolean = true,
        val arrowVisible: Boolean = true,
        val isNew : Boolean = false,
        val maxLines : Int,
        val titleWeightPrimary: Boolean = false,
        val isSupportIcon: Boolean = false,
        val actionInfoAlias: String? = null,
        val valueGravity: Int = Gravity.START,
        val meta: AdapterItemMeta = TariffPackRowItemMeta(alias = alias, withRoute = withRoute)
    )

}
