/*
 * Turns a tariff preview into the ordered list of adapter items for the tariff check screen, and
 * pairs it with a payment button action. The public map call is the only entry point. It chains
 * private builders that each return header, row, text-divider or card items, and appends their
 * output to one result list in a fixed order. That order is: an optional pay-now section, the
 * current tariff section, and, for trials, a next-payment section. Row values come from price
 * helpers that take the backend prices and the trial flag.
 */
package com.selmetec.youla.tariff.domain.mappers

import android.view.Gravity
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.toMaxLines
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecorator
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.domain.interactors.TariffInteractor
import com.selmetec.youla.tariff.models.dto.TariffDictionaries
import com.selmetec.youla.tariff.models.dto.TariffFeature
import com.selmetec.youla.tariff.models.dto.TariffPaidFeature
import com.selmetec.youla.tariff.models.dto.TariffPreview
import com.selmetec.youla.tariff.models.dto.TariffPreviewBenefit
import com.selmetec.youla.tariff.models.dto.TariffPreviewLimit
import com.selmetec.youla.tariff.models.presentation.TariffDividerItem
import com.selmetec.youla.tariff.models.presentation.TariffHeaderBlockItem
import com.selmetec.youla.tariff.models.presentation.TariffPackBlockItem
import com.selmetec.youla.tariff.models.presentation.TariffPackRowColorSchema
import com.selmetec.youla.tariff.models.presentation.TariffPackRowItem
import com.selmetec.youla.tariff.models.presentation.TariffPackRowItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffTextDividerItem
import com.selmetec.youla.tariff.models.presentation.TariffTitleGroupItem
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.features.tariff.R as TariffR

import javax.inject.Inject

/**
 * The resource provider resolves fixed UI strings, and the button mapper builds the payment
 * action. The cost formatter is handed to the base mapper together with the resource provider.
 */
class TariffCheckMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val paymentButtonMapper: TariffPreviewButtonTextMapper,
    costFormatter: CostFormatter
) : BaseTariffMapper(costFormatter, resourceProvider) {

    private companion object {

        /**
         * Every benefit card made by createCheckBlock carries this same id, so several blocks in
         * one result can share it.
         */
        private const val CHECK_BLOCK_ID = "check"
        /**
         * Used for the card of included features built by createIncludesFeatureRows.
         */
        private const val INCLUDE_FEATURES_BLOCK_ID = "includes_feature"
        /**
         * Ids for the paid feature card in the regular sections and for the one in the pay-now
         * section, so the two cards stay apart.
         */
        private const val PAID_FEATURE_BLOCK_ID = "paid_feature"
        private const val REMAINING_PAID_FEATURE_BLOCK_ID = "remaining_paid_feature"
    }

    /**
     * The row is a normal argument, so it is fully built, with its price lookup, before the size
     * check, even when it is then dropped.
     */
    private fun ArrayList<AdapterItem>.addItemIfNotEmpty(
        limit: TariffPreviewLimit,
        item: TariffPackRowItem
    ) {
        // A limit or VAS entry with size 0 produces no row, so a benefit card can end up holding
        // only its header and cost row.
        if (limit.size != 0) {
            this.add(item)
        }
    }


    /**
     * Builds the card for one benefit. The items are expected to start with a header item,
     * followed by rows.
     */
    private fun createCheckBlock(items: List<AdapterItem>): TariffPackBlockItem = TariffPackBlockItem(
        id = CHECK_BLOCK_ID,
        items = items,
        marginLeft = TariffR.dimen.tariff_preview_parameters_margin_side,
        marginTop = TariffR.dimen.tariff_preview_parameters_margin_top,
        marginRight = TariffR.dimen.tariff_preview_parameters_margin_side,
        marginBottom = TariffR.dimen.tariff_preview_parameters_margin_bottom,
        background = R.drawable.shape_r8_ui_card,
        itemDecorations = listOf(
            DividerItemDecorator(R.drawable.layer_divider_horizontal_offset_52, 1, 1),
            DividerItemDecorator(R.drawable.layer_divider_horizontal_offset_16, footerSize = 0),
            DividerItemDecorator(R.drawable.layer_divider_horizontal_offset_16, footerSize = items.size - 2)
        )
    )

    /**
     * Shared factory for every price row, with a fixed primary title colour and secondary value
     * colour. Callers pass maxLines 0 for feature rows and 1 for benefit rows, and both are
     * converted with toMaxLines. The default paddings apply unless paddingBottom is given, as the
     * benefit cost row does.
     */
    private fun createRowItem(
        iconUrl: String,
        title: String,
        value: String,
        maxLines: Int = 1,
        paddingBottom: Int = TariffR.dimen.tariff_row_default_vertical_padding_top,
        paddingTop: Int = R.dimen.yds_dp10
    ) = TariffPackRowItem(
        iconUrl = iconUrl,
        title = title,
        value = value,
        colorSchema = TariffPackRowColorSchema(
            titleColorRes = R.color.text_primary,
            valueColorRes = R.color.text_secondary
        ),
        maxLines = maxLines.toMaxLines(),
        paddingBottom = paddingBottom,
        paddingTop = paddingTop,
        meta = TariffPackRowItemMeta()
    )

    /**
     * Card used for feature lists. Unlike createCheckBlock it has a single divider decorator, and
     * its id comes from the caller so the three feature cards stay apart.
     */
    private fun createFeatureBlock(id: String, items: List<AdapterItem>): TariffPackBlockItem = TariffPackBlockItem(
        id = id,
        items = items,
        marginLeft = TariffR.dimen.tariff_preview_parameters_margin_side,
        marginTop = TariffR.dimen.tariff_preview_parameters_margin_top,
        marginRight = TariffR.dimen.tariff_preview_parameters_margin_side,
        marginBottom = TariffR.dimen.tariff_preview_parameters_margin_bottom,
        background = R.drawable.shape_r8_ui_card,
        itemDecorations = listOf(
            DividerItemDecorator(R.drawable.layer_divider_horizontal_offset_52)
        )
    )

    /**
     * Makes one row per included feature, keeping the input order, and wraps all rows in a single
     * card. An empty list still yields an empty card, so callers check for emptiness first.
     */
    private fun createIncludesFeatureRows(features: List<TariffFeature>): AdapterItem {
        val items = ArrayList<AdapterItem>()
        features.forEach {
            items.add(
                createRowItem(
                    iconUrl = it.icon.and,
                    title = it.name,
                    value = getPrice(it.price),
                    maxLines = 0
                )
            )
        }
        return createFeatureBlock(id = INCLUDE_FEATURES_BLOCK_ID, items)
    }

    /**
     * A paid feature shows only when one of its options is selected, and the first selected option
     * wins. Features with no selected option add no row. The same feature list therefore yields
     * the same rows for both price modes, and only the prices differ.
     */
    private fun createPaidFeatureRows(
        features: List<TariffPaidFeature>,
        isNextPrice: Boolean
    ): List<AdapterItem> {
        val items = ArrayList<AdapterItem>()
        features.forEach {
            val featureOption = it.options.firstOrNull { option -> option.isSelected }
            featureOption?.let { option ->
                val price = when {
                    // True is passed for the next-payment section, false for the current one.
                    isNextPrice -> option.nextPrice
                    else -> option.price
                }
                items.add(
                    createRowItem(
                        iconUrl = it.icon.and,
                        title = it.name,
                        value = getPrice(price),
                        maxLines = 0
                    )
                )
            }
        }
        return items
    }

    /**
     * Rows for the pay-now section, priced by the remaining amount of the first selected option.
     */
    private fun createUpdatedPaidFeatureRows(typeView: String, features: List<TariffPaidFeature>): List<AdapterItem> {
        val items = ArrayList<AdapterItem>()
        features.forEach {
            val featureOption = it.options.firstOrNull { option -> option.isSelected }
            featureOption?.let { option ->
                val isUpdate = typeView == "update"
                // A remaining price of exactly 0 counts as free, and that feature is left out even
                // when typeView is "update".
                val isFree = option.remainingPrice == 0L

                if (isUpdate && !isFree) {
                    items.add(
                        createRowItem(
                            iconUrl = it.icon.and,
                            title = it.name,
                            value = getPrice(option.remainingPrice),
                            maxLines = 0
                        )
                    )
                }
            }
        }
        return items
    }

    /**
     * Maps a remaining item type to its icon. The "limits" icon is read without a null check,
     * while each VAS icon falls back to an empty string when missing. Any other type throws
     * IllegalArgumentException, which ends the whole map call.
     */
    private fun getVasIconUrl(type: String, dictionaries: TariffDictionaries) = when(type) {
        "limits" -> dictionaries.icons.limitsIcon.and
        "vas_premium" -> dictionaries.icons.vasPremiumIcon?.and.orEmpty()
        "vas_turbo" -> dictionaries.icons.vasTurboIcon?.and.orEmpty()
        "vas_super" -> dictionaries.icons.vasSuperIcon?.and.orEmpty()
        "vas_boost" -> dictionaries.icons.vasBoostIcon?.and.orEmpty()
        else -> throw IllegalArgumentException("unknown $type for dictionary")
    }

    /**
     * Same type switch as getVasIconUrl, but for the row title. It takes the remainingTitle from
     * the matching limit or VAS entry, with an empty string when a VAS entry is absent, and throws
     * for unknown types.
     */
    private fun getVasRemainingTitle(type: String, benefit: TariffPreviewBenefit) = when(type) {
        "limits" -> benefit.context.limit.remainingTitle
        "vas_premium" -> benefit.context.vas.list?.premium?.remainingTitle.orEmpty()
        "vas_turbo" -> benefit.context.vas.list?.turbo?.remainingTitle.orEmpty()
        "vas_super" -> benefit.context.vas.list?.vasSuper?.remainingTitle.orEmpty()
        "vas_boost" -> benefit.context.vas.list?.boost?.remainingTitle.orEmpty()
        else -> throw IllegalArgumentException("unknown $type for dictionary")
    }

    /**
     * Builds one card per benefit. The card has a header, then rows in the fixed order limit,
     * super, premium, turbo and boost, then an optional cost row. Limit and VAS prices go through
     * getTariffPrice together with their remaining price and the trial flag.
     */
    private fun createBenefitBlocks(
        benefits: List<TariffPreviewBenefit>,
        isTrial: Boolean
    ): List<TariffPackBlockItem> {
        val blocks = ArrayList<TariffPackBlockItem>()
        // Each benefit gets its own fresh item list, so rows never leak between cards.
        benefits.forEach {
            val items = ArrayList<AdapterItem>()
            items.add(TariffHeaderBlockItem(title = it.description, iconUrl = it.icon.and))

            items.addItemIfNotEmpty(
                limit = it.context.limit,
                item = createRowItem(
                    iconUrl = it.dictionaries.icons.limitsIcon.and,
                    title = it.context.limit.title,
                    value = getTariffPrice(
                        price = it.context.limit.price,
                        remainingPrice = it.context.limit.remainingPrice,
                        isTrial = isTrial
                    ),
                    maxLines = 1
                )
            )

            // A VAS entry that is null, or whose list is null, is skipped with no row, the same as
            // an entry of size 0.
            it.context.vas.list?.vasSuper?.let { vasSuper ->
                items.addItemIfNotEmpty(
                    limit = vasSuper,
                    item = createRowItem(
                        iconUrl = it.dictionaries.icons.vasSuperIcon?.and.orEmpty(),
                        title = vasSuper.title,
                        value = getTariffPrice(
                            price = vasSuper.price,
                            remainingPrice = vasSuper.remainingPrice,
                            isTrial = isTrial
                        ),
                        maxLines = 1
                    )
                )
            }

            it.context.vas.list?.premium?.let { premium ->
                items.addItemIfNotEmpty(
                    limit = premium,
                    item = createRowItem(
                        iconUrl = it.dictionaries.icons.vasPremiumIcon?.and.orEmpty(),
                        title = premium.title,
                        value = getTariffPrice(
                            price = premium.price,
                            remainingPrice = premium.remainingPrice,
                            isTrial = isTrial
                        ),
                        maxLines = 1
                    )
                )
            }

            it.context.vas.list?.turbo?.let { turbo ->
                items.addItemIfNotEmpty(
                    limit = turbo,
                    item = createRowItem(
                        iconUrl = it.dictionaries.icons.vasTurboIcon?.and.orEmpty(),
                        title = turbo.title,
                        value = getTariffPrice(
                            price = turbo.price,
                            remainingPrice = turbo.remainingPrice,
                            isTrial = isTrial
                        ),
                        maxLines = 1
                    )
                )
            }

            it.context.vas.list?.boost?.let { boost ->
                items.addItemIfNotEmpty(
                    limit = boost,
                    item = createRowItem(
                        iconUrl = it.dictionaries.icons.vasBoostIcon?.and.orEmpty(),
                        title = boost.title,
                        value = getTariffPrice(
                            price = boost.price,
                            remainingPrice = boost.remainingPrice,
                            isTrial = isTrial
                        ),
                        maxLines = 1
                    )
                )
            }

            // The cost row appears only when getTariffCost gives a positive value. Its displayed
            // value is getPrice of the benefit's price alone, and it has no icon.
            if (getTariffCost(it.price, it.remainingPrice, isTrial) > 0) {
                items.add(
                    createRowItem(
                        iconUrl = "",
                        title = resourceProvider.getString(TariffR.string.tariff_cost_benefit),
                        value = getPrice(it.price),
                        paddingBottom = TariffR.dimen.tariff_row_default_vertical_padding_bottom
                    )
                )
            }

            // A card is added for every benefit, even one left with only its header.
            blocks.add(createCheckBlock(items))
        }
        return blocks
    }

    /**
     * Adds nothing for an empty list. Otherwise it adds a caption followed by one card of included
     * feature rows. It is called twice in map, once for the current section and once for the trial
     * next-payment section.
     */
    private fun createFeatureSection(title: String, list: List<TariffFeature>): List<AdapterItem> {
        return ArrayList<AdapterItem>().apply {
            if (list.isNotEmpty()) {
                add(
                    TariffTextDividerItem(
                        text = title,
                        paddingTop = TariffR.dimen.tariff_row_features_top_padding,
                        paddingBottom = R.dimen.yds_dp8
                    )
                )
                add(createIncludesFeatureRows(list))
            }
        }
    }

    /**
     * Same shape as createFeatureSection, but it takes ready-made rows and uses equal top and
     * bottom caption padding.
     */
    private fun createPaidFeatureSection(title: String, list: List<AdapterItem>): List<AdapterItem> {
        return ArrayList<AdapterItem>().apply {
            if (list.isNotEmpty()) {
                add(
                    TariffTextDividerItem(
                        text = title,
                        paddingTop = TariffR.dimen.tariff_row_features_top_padding,
                        paddingBottom = TariffR.dimen.tariff_row_features_top_padding
                    )
                )
                add(createFeatureBlock(id = PAID_FEATURE_BLOCK_ID, items = list))
            }
        }
    }

    /**
     * Builds pay-now cards from each benefit's itemsRemaining. A benefit with null or empty
     * itemsRemaining gives no card. When defferViewType is true, every benefit is skipped, so the
     * result is empty and map leaves out the whole pay-now section.
     */
    private fun createRemainingItemBlocks(defferViewType: Boolean, benefits: List<TariffPreviewBenefit>): List<TariffPackBlockItem> {
        val blocks = ArrayList<TariffPackBlockItem>()
        benefits.forEach {
            val items = ArrayList<AdapterItem>()
            if (!it.context.itemsRemaining.isNullOrEmpty() && defferViewType.not()) {

                //чтобы блоки были в плашках
                items.add(TariffHeaderBlockItem(title = it.description, iconUrl = it.icon.and))

                //добавляем строки с оказанными услугами
                it.context.itemsRemaining?.forEach { remain ->
                    items.add(
                        createRowItem(
                            iconUrl = getVasIconUrl(remain.type, it.dictionaries),
                            title = getVasRemainingTitle(remain.type, it),
                            value = getPrice(remain.remainingPrice),
                            maxLines = 1
                        )
                    )
                }
                // A card is added only inside the check, so its items always start with the header
                // and hold at least one remaining row.
                blocks.add(createCheckBlock(items))
            }
        }
        return blocks
    }

    /**
     * Caption plus paid feature card for the pay-now section. It adds nothing when the list is
     * empty, for example when typeView is not "update".
     */
    private fun createRemainingFeatureSection(title: String, list: List<AdapterItem>): List<AdapterItem> {
        return ArrayList<AdapterItem>().apply {
            if (list.isNotEmpty()) {
                add(
                    TariffTextDividerItem(
                        text = title,
                        paddingTop = TariffR.dimen.tariff_row_features_top_padding,
                        paddingBottom = TariffR.dimen.tariff_row_features_top_padding
                    )
                )
                add(createFeatureBlock(id = REMAINING_PAID_FEATURE_BLOCK_ID, items = list))
            }
        }
    }

    /**
     * Mirrors createBenefitBlocks for the trial next-payment section. It keeps the same row order
     * and size checks but prices each row with nextPrice only, and it never adds the cost row.
     */
    private fun createNextPriceBlocks(
        benefits: List<TariffPreviewBenefit>
    ): List<TariffPackBlockItem> {
        val blocks = ArrayList<TariffPackBlockItem>()
        benefits.forEach {
            val items = ArrayList<AdapterItem>()
            items.add(TariffHeaderBlockItem(title = it.description, iconUrl = it.icon.and))

            items.addItemIfNotEmpty(
                limit = it.context.limit,
                item = createRowItem(
                    iconUrl = it.dictionaries.icons.limitsIcon.and,
                    title = it.context.limit.title,
                    value = getPrice(price = it.context.limit.nextPrice),
                    maxLines = 1
                )
            )

            it.context.vas.list?.vasSuper?.let { vasSuper ->
                items.addItemIfNotEmpty(
                    limit = vasSuper,
                    item = createRowItem(
                        iconUrl = it.dictionaries.icons.vasSuperIcon?.and.orEmpty(),
                        title = vasSuper.title,
                        value = getPrice(price = vasSuper.nextPrice),
                        maxLines = 1
                    )
                )
            }

            it.context.vas.list?.premium?.let { premium ->
                items.addItemIfNotEmpty(
                    limit = premium,
                    item = createRowItem(
                        iconUrl = it.dictionaries.icons.vasPremiumIcon?.and.orEmpty(),
                        title = premium.title,
                        value = getPrice(price = premium.nextPrice),
                        maxLines = 1
                    )
                )
            }

            it.context.vas.list?.turbo?.let { turbo ->
                items.addItemIfNotEmpty(
                    limit = turbo,
                    item = createRowItem(
                        iconUrl = it.dictionaries.icons.vasTurboIcon?.and.orEmpty(),
                        title = turbo.title,
                        value = getPrice(price = turbo.nextPrice),
                        maxLines = 1
                    )
                )
            }

            it.context.vas.list?.boost?.let { boost ->
                items.addItemIfNotEmpty(
                    limit = boost,
                    item = createRowItem(
                        iconUrl = it.dictionaries.icons.vasBoostIcon?.and.orEmpty(),
                        title = boost.title,
                        value = getPrice(price = boost.nextPrice),
                        maxLines = 1
                    )
                )
            }
            // As in createBenefitBlocks, a card is added for every benefit, even one holding only
            // its header.
            blocks.add(createCheckBlock(items))
        }
        return blocks
    }

    /**
     * @param preview данные с бэка
     */
    fun map(
        defferViewType: Boolean,
        isTrial: Boolean,
        preview: TariffPreview
    ): TariffInteractor.TariffPreviewData {
        // The sections below are appended in screen order, so their order here decides the order
        // on screen.
        val result = ArrayList<AdapterItem>()


        // This is built first because its emptiness decides whether the pay-now section appears at
        // all.
        val remainingItemsBlock = createRemainingItemBlocks(defferViewType, preview.benefit)

        // When no benefit gives a remaining card, the header, the remaining paid features, the
        // price block and the divider are all left out.
        if (remainingItemsBlock.isNotEmpty()) {
            //шапка
            result.add(TariffTitleGroupItem(
                title = resourceProvider.getString(TariffR.string.tariff_pay_immediately),
                status = resourceProvider.getString(TariffR.string.tariff_change_status)
            ))

            //плашки с оказанными услугами
            result.addAll(remainingItemsBlock)

            //доп ку
            val additionPackage = createRemainingFeatureSection(
                title = preview.additionFeatureTitle,
                list = createUpdatedPaidFeatureRows(preview.typeView, preview.paidFeatures)
            )
            // Empty unless typeView is "update" and at least one selected option has a nonzero
            // remaining price.
            result.addAll(additionPackage)

            //стоимость текущей, пакета и услуг
            result.add(
                createSecondaryBlock(
                    items = createRemainingPriceRows(preview)
                )
            )

            // This divider separates the pay-now section from the current tariff section that
            // always follows.
            result.add(TariffDividerItem())
        }

        //параметры тарифа
        result.add(
            TariffTitleGroupItem(
                title = preview.subscriptionPriceText,
                status = preview.currentSubscriptionDuration,
                TariffR.dimen.tariff_zero_dimen
            )
        )

        //тариф услуга
        result.add(
            TariffTextDividerItem(
                if (isTrial) {
                    // The trial description and the VAS description are chosen by the isTrial
                    // argument, not by preview.isTrial.
                    preview.currentSubscriptionDescription
                } else {
                    // In the non-trial case this caption shows the VAS description from the
                    // preview.
                    preview.vasDescription
                },
                Int.MAX_VALUE,
                R.dimen.yds_dp8,
                R.dimen.yds_dp12,
                Gravity.START,
                TextStyle.CAPTION_3
            )
        )

        //плашки с входящими в тариф услугами
        result.addAll(createBenefitBlocks(preview.benefit, preview.isTrial))

        //фичи
        result.addAll(createFeatureSection(preview.featureTitle, preview.features))

        //платная фича
        result.addAll(
            createPaidFeatureSection(
                title = preview.additionFeatureTitle,
                list = createPaidFeatureRows(preview.paidFeatures, false)
            )
        )

        //стоимость пакета и услуг
        result.add(
            createSecondaryBlock(
                items = createPriceCheckRows(isTrial, preview)
            )
        )

        //тариф со следующей оплаты
        if (isTrial) {
            // The next-payment section is added only for trials, with a divider and an
            // empty-status title before it.
            result.add(TariffDividerItem())

            result.add(
                TariffTitleGroupItem(
                    title = preview.nextSubscriptionTitle,
                    status = ""
                )
            )

            // The included feature and paid feature sections are built again from the same preview
            // data. Only the paid rows switch to nextPrice, by passing true.
            result.addAll(createNextPriceBlocks(preview.benefit))

            result.addAll(
                createFeatureSection(preview.featureTitle, preview.features)
            )

            result.addAll(
                createPaidFeatureSection(
                    title = preview.additionFeatureTitle,
                    list = createPaidFeatureRows(preview.paidFeatures, true)
                )
            )
            result.add(
                createSecondaryBlock(
                    items = createNextPriceRows(preview)
                )
            )
        }

        //кнопка оплаты
        val paymentAction = paymentButtonMapper.map(preview)
        // The third argument is always false here, and the payment action is built from the same
        // preview as the items.
        return TariffInteractor.TariffPreviewData(
            result,
            paymentAction,
            false
        )
    }
}
