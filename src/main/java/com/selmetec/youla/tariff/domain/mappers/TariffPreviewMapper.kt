/*
 * Builds the ordered list of adapter items for the tariff preview screen from a TariffPreview,
 * together with the payment button text and a tooltip flag. The list order is fixed: the package
 * row, then the items from the benefit, feature and paid-feature mappers, then one price block, an
 * optional choice selector, a check-info row and an offer text. The price block is either an
 * update-price row or the regular price rows, depending on the defer flag and the preview's view
 * type.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecorator
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.domain.interactors.TariffInteractor
import com.selmetec.youla.tariff.models.dto.TariffChoice
import com.selmetec.youla.tariff.models.dto.TariffPreview
import com.selmetec.youla.tariff.models.presentation.TariffMultiOfferItem
import com.selmetec.youla.tariff.models.presentation.TariffPackBlockItem
import com.selmetec.youla.tariff.models.presentation.TariffRadioRowItem
import com.selmetec.youla.tariff.models.presentation.TariffRadioRowItemMeta
import com.selmetec.youla.utils.CostFormatter
import javax.inject.Inject

class TariffPreviewMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val benefitMapper: TariffPreviewBenefitMapper,
    private val featureMapper: TariffPreviewFeaturesMapper,
    private val paidFeatureMapper: TariffPreviewPaidFeatureMapper,
    private val paymentButtonMapper: TariffPreviewButtonTextMapper,
    costFormatter: CostFormatter,
) : BaseTariffMapper(costFormatter, resourceProvider) {

    /**
     * The choice selector is added only when there are more than this many choices, so zero or one
     * choice shows no selector.
     */
    private val minChoiceCount = 1

    /**
     * Items appear on screen in the order they are added here. The isTrial argument only feeds the
     * regular price rows, while the benefit mapper reads t.isTrial from the preview itself.
     */
    fun map(
        needTooltip: Boolean,
        hasDeffer: Boolean,
        isTrial: Boolean,
        isDowngradeAvailable: Boolean,
        t: TariffPreview
    ): TariffInteractor.TariffPreviewData {
        val tariffs = mutableListOf<AdapterItem>()
        // The list always starts with one clickable "package" row limited to a single line.
        tariffs.add(createBlockFromRow(listOf(Row(
            title = resourceProvider.getString(com.selmetec.youla.features.tariff.R.string.tariff_add_package),
            alias = "package",
            iconRes = com.selmetec.youla.features.tariff.R.drawable.ic_add_circle_24,
            isClickable = true,
            maxLines = 1,
        )), divider = 0))

            tariffs.addAll(benefitMapper.map(
                benefits = t.benefit,
                costDurationText = t.costDurationText,
                isTrial = t.isTrial,
                isDowngradeAvailable = isDowngradeAvailable,
            ))


        tariffs.addAll(featureMapper.map(t.features, title = t.featureTitle))
        tariffs.addAll(paidFeatureMapper.map(t.paidFeatures, isDowngradeAvailable, title = t.additionFeatureTitle))
        // The update-price row is used only when hasDeffer is true and typeView is not "view". For
        // example, hasDeffer true with typeView "view" still falls through to the regular price
        // rows.
        if (hasDeffer && t.typeView != "view") {
            tariffs.add(createSecondaryBlock(createUpdatePriceRow(t)))
        } else {
            tariffs.add(
                createSecondaryBlock(
                    createPriceRows(
                        isTrial = isTrial,
                        t = t,
                    )
                )
            )
        }

        // A null choice list or one with a single entry adds nothing, while two or more entries
        // add the selector block.
        t.chices?.let {
            if (it.size > minChoiceCount) {
                tariffs.add(createChoicerBlock(it))
            }
        }
        tariffs.add(createCheckInfoRow())
        tariffs.add(TariffMultiOfferItem(resourceProvider.getText(com.selmetec.youla.core.R.string.offer_with_my_target)))

        // needTooltip is passed through unchanged, and the button text comes only from the button
        // mapper.
        return TariffInteractor.TariffPreviewData(
            items = tariffs,
            button = paymentButtonMapper.map(t),
            needTooltip = needTooltip,
        )
    }

    /**
     * Only one choice is meant to be marked, and it is matched by type. The first choice with
     * isSelected wins, and any choice sharing its type is also marked. With no selected choice,
     * index 0 is marked instead. For example, types [A, B] with only B selected marks B, and with
     * none selected marks A. The price text is shown only for a cost above zero and is empty
     * otherwise.
     */
    private fun createChoicerBlock(choices: List<TariffChoice>): AdapterItem {
        val selected = choices.firstOrNull { it.isSelected }
        val choicerItems = choices.mapIndexed { index, choice ->
            TariffRadioRowItem(
                isSelected = (selected != null && selected.type == choice.type) || (selected == null && index == 0),
                title = choice.title,
                subtitle = "",
                value = if (choice.cost > 0) getPrice(choice.cost) else "",
                meta = TariffRadioRowItemMeta(choice.type)
            )
        }

        return TariffPackBlockItem(
            id = "choicer",
            items = choicerItems,
            marginLeft = com.selmetec.youla.features.tariff.R.dimen.tariff_preview_parameters_margin_side,
            marginTop = com.selmetec.youla.features.tariff.R.dimen.tariff_preview_parameters_margin_top,
            marginRight = com.selmetec.youla.features.tariff.R.dimen.tariff_preview_parameters_margin_side,
            marginBottom = com.selmetec.youla.features.tariff.R.dimen.tariff_preview_parameters_margin_bottom,
            background = R.drawable.shape_r8_ui_foreground,
            itemDecorations = listOf(
                DividerItemDecorator(
                    dividerRes = R.drawable.layer_divider_horizontal_offset_52,
                )
            ),
        )
    }
}
