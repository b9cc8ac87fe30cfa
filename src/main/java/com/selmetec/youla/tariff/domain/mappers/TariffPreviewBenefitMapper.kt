/*
 * Builds the adapter items for the benefit section of a tariff preview. Map turns each benefit, in
 * input order, into one clickable block. A block holds a header and a flex list of icon rows for
 * the limit and for each vas kind with a positive size. It ends with either a restore button, for
 * deleted benefits when downgrade is allowed, or price rows. The vas total decides whether the
 * limit is shown as a plural phrase or as a bare number.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecorator
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.TariffContract
import com.selmetec.youla.tariff.models.dto.TariffIcons
import com.selmetec.youla.tariff.models.dto.TariffPreviewBenefit
import com.selmetec.youla.tariff.models.dto.TariffPreviewLimit
import com.selmetec.youla.tariff.models.dto.TariffPreviewVas
import com.selmetec.youla.tariff.models.presentation.TariffActionBtnItem
import com.selmetec.youla.tariff.models.presentation.TariffActionBtnItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffFlexListItem
import com.selmetec.youla.tariff.models.presentation.TariffHeaderBlockItem
import com.selmetec.youla.tariff.models.presentation.TariffPackItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffPackRowColorSchema
import com.selmetec.youla.tariff.models.presentation.TariffPackRowItem
import com.selmetec.youla.utils.CostFormatter
import javax.inject.Inject
import com.selmetec.youla.base.design_resources.R as DesignR

/**
 * The resourceProvider is kept as a property for strings and plurals, and is also handed to the
 * base class together with costFormatter.
 */
class TariffPreviewBenefitMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    costFormatter: CostFormatter
) : BaseTariffMapper(costFormatter, resourceProvider) {

    /**
     * Returns exactly one item per benefit, so an empty list yields an empty list. The
     * costDurationText, isTrial and isDowngradeAvailable arguments apply equally to every benefit.
     */
    fun map(
        benefits: List<TariffPreviewBenefit>,
        costDurationText: String?,
        isTrial: Boolean,
        isDowngradeAvailable: Boolean
    ): List<AdapterItem> {
        val blocks = mutableListOf<AdapterItem>()

        benefits.forEach { benefit ->
            blocks.add(
                createBenefitBlock(
                    tariffBenefit = benefit,
                    costDuration = costDurationText,
                    isTrial = isTrial,
                    isDowngradeAvailable = isDowngradeAvailable
                )
            )
        }

        return blocks
    }

    private fun createBenefitBlock(
        tariffBenefit: TariffPreviewBenefit,
        costDuration: String?,
        isTrial: Boolean,
        isDowngradeAvailable: Boolean
    ): AdapterItem {
        val benefitContext = tariffBenefit.context
        // This is the number of limit entries, not a sum of their sizes.
        val limitContext = benefitContext.limit.size
        // When all four vas sizes add up to zero, the limit is rendered through the plural
        // resource with the count substituted. For example, 3 limits give the quantity-3 form
        // containing 3. Otherwise only "3" is shown, because the vas rows beside it carry their
        // own numbers.
        val currentFixedWidth = totalVasSize(benefitContext.vas) == 0
        val date = if (currentFixedWidth) {
            resourceProvider.getQuantityString(R.plurals.tariff_limit_context, -1, limitContext, limitContext)
        } else {
            limitContext.toString()
        }
        val blockItems = mutableListOf<AdapterItem>()

        blockItems.add(
            TariffHeaderBlockItem(
                title = tariffBenefit.description,
                iconUrl = tariffBenefit.icon.and,
                isInactive = tariffBenefit.isDeleted
            )
        )

        // The list holds nullable rows so that each vas kind can add null when it is absent or not
        // positive. The mapNotNull call below drops those nulls. This leaves the limit row first,
        // then the vas rows in the order super, premium, turbo, boost.
        val rows = mutableListOf<TariffPackRowItem?>()
        rows.add(
            TariffPackRowItem(
                iconUrl = tariffBenefit.dictionaries.icons.limitsIcon.and,
                title = "",
                value = date
            )
        )
        // A null vas list or a missing kind yields null through the safe call, just like a size of
        // zero.
        rows.add(
            tariffBenefit.context.vas.list?.vasSuper?.createVasRow(
                vasType = "super",
                icons = tariffBenefit.dictionaries.icons
            )
        )
        rows.add(
            tariffBenefit.context.vas.list?.premium?.createVasRow(
                vasType = "premium",
                icons = tariffBenefit.dictionaries.icons
            )
        )
        rows.add(
            tariffBenefit.context.vas.list?.turbo?.createVasRow(
                vasType = "turbo",
                icons = tariffBenefit.dictionaries.icons
            )
        )
        rows.add(
            tariffBenefit.context.vas.list?.boost?.createVasRow(
                vasType = "boost",
                icons = tariffBenefit.dictionaries.icons
            )
        )
        val flex = TariffFlexListItem(
            items = rows.mapNotNull { it },
            isInactive = tariffBenefit.isDeleted
        )
        blockItems.add(flex)

        // This index stays 0 in the restore branch. In the price branch it becomes the last index
        // of the price rows: 0 with one row, or 1 when the duration row is added. It is then
        // passed to the divider decorator.
        var lastIndexForDivider = 0
        // A deleted benefit without downgrade permission falls through to the price branch, so
        // only benefits that are both deleted and downgradable get the restore button. The
        // button's meta carries a key built from the slug id and geo type.
        if (tariffBenefit.isDeleted && isDowngradeAvailable) {
            blockItems.add(
                TariffActionBtnItem(
                    actionBtnTitle = resourceProvider.getString(R.string.tariff_restore_benefit),
                    status = tariffBenefit.deletedText,
                    buttonStyle = ButtonComponent.ButtonStyle.SECONDARY,
                    buttonSize = ButtonComponent.ButtonSize.MEDIUM,
                    paddingStart = R.dimen.tariff_default_padding,
                    paddingTop = R.dimen.tariff_default_padding,
                    paddingBottom = R.dimen.tariff_default_padding,
                    meta = TariffActionBtnItemMeta.Tariff(
                        id = TariffContract.KEY.generateBenefitKey(
                            category = tariffBenefit.context.slugId,
                            geo = tariffBenefit.context.geoType
                        )
                    )
                )
            )
        } else {
            val rowList = mutableListOf<TariffPackRowItem>()
            val schemaColor = TariffPackRowColorSchema(
                titleColorRes = DesignR.color.text_secondary,
                valueColorRes = DesignR.color.text_primary
            )

            // The price comes from getTariffPrice, given the full price, the remaining price and
            // the trial flag. Start padding is 16 when no duration line follows and 4 when one
            // does.
            rowList.add(
                TariffPackRowItem(
                    title = resourceProvider.getString(R.string.tariff_cost_benefit),
                    value = getTariffPrice(
                        tariffBenefit.price,
                        tariffBenefit.remainingPrice,
                        isTrial
                    ),
                    colorSchema = schemaColor,
                    paddingStart =
                    if (costDuration == null) DesignR.dimen.yds_dp16
                    else DesignR.dimen.yds_dp4,
                    paddingTop = DesignR.dimen.yds_dp16
                )
            )

            // The duration line puts the duration text and the formatted next price in its title,
            // separated by a space. Its value is left empty and it uses the smaller body text
            // style.
            if (costDuration != null) {
                rowList.add(
                    TariffPackRowItem(
                        title = "$costDuration ${getPrice(tariffBenefit.nextPrice)}",
                        value = "",
                        colorSchema = schemaColor,
                        titleTextStyle = TextStyle.BODY_3,
                        paddingStart = DesignR.dimen.yds_dp16,
                        paddingTop = DesignR.dimen.yds_dp4
                    )
                )
            }

            blockItems.addAll(rowList)
            lastIndexForDivider = rowList.size - 1
        }

        val blockDecorators = listOf(
            DividerItemDecorator(
                DesignR.drawable.layer_divider_horizontal_offset_16,
                lastIndexForDivider,
                1
            )
        )
        // Every block is clickable and tagged with package meta made from the slug id and geo
        // type. This includes blocks that show the restore button.
        return createBlock(
            items = blockItems,
            dividers = blockDecorators,
            clickable = true,
            meta = TariffPackItemMeta.Package(
                slugId = tariffBenefit.context.slugId,
                geoType = tariffBenefit.context.geoType
            )
        )
    }

    /**
     * Each missing list or kind counts as 0 through orValue, so a null vas list sums to 0.
     */
    private fun totalVasSize(vas: TariffPreviewVas): Int {
        val vasList = vas.list
        val boostSize = vasList?.boost?.size.orValue(0)
        val turboSize = vasList?.turbo?.size.orValue(0)
        val premiumSize = vasList?.premium?.size.orValue(0)
        val superVasSize = vasList?.vasSuper?.size.orValue(0)
        return boostSize + turboSize + premiumSize + superVasSize
    }

    /**
     * The vasType string selects the icon. An unrecognised type, or a missing icon, leaves the
     * icon url empty. Returns null when the size is zero or negative, so that kind gets no row.
     */
    private fun TariffPreviewLimit.createVasRow(
        vasType: String,
        icons: TariffIcons
    ): TariffPackRowItem? {
        var vasIcon = ""
        when (vasType) {
            "premium" -> vasIcon = icons.vasPremiumIcon?.and.orEmpty()
            "boost" -> vasIcon = icons.vasBoostIcon?.and.orEmpty()
            "super" -> vasIcon = icons.vasSuperIcon?.and.orEmpty()
            "turbo" -> vasIcon = icons.vasTurboIcon?.and.orEmpty()
        }

        return if (this.size > 0) {
            TariffPackRowItem(
                iconUrl = vasIcon,
                title = "",
                value = this.size.toString()
            )
        } else {
            null
        }
    }

}
