/*
 * Turns each LimitsPublishType into a selectable adapter item. map switches on the type string.
 * Single and tariff entries go through adaptive methods that read the A/B config and pick either a
 * block-style item or a classic item. Free and tariff_bundle entries each have one builder. Every
 * builder decides selection from index and selectedId, and fills a LimitsItemMeta with a select
 * id, the base class's analytic type and the passed analytics items.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.models.LimitsItemButton
import com.selmetec.youla.models.LimitsItemMeta
import com.selmetec.youla.models.LimitsSingleBlockItem
import com.selmetec.youla.models.LimitsSingleItem
import com.selmetec.youla.models.LimitsTariffBlockItem
import com.selmetec.youla.models.LimitsTariffBundleItem
import com.selmetec.youla.models.LimitsTariffItem
import com.selmetec.youla.models.LimitsTariffRowItem
import com.selmetec.youla.models.LimitsTariffRowMoreItem
import com.selmetec.youla.models.domain.toFeatureData
import com.selmetec.youla.models.dto.LimitsAdvantage
import com.selmetec.youla.models.dto.LimitsFeature
import com.selmetec.youla.models.dto.LimitsPaidFeature
import com.selmetec.youla.models.dto.LimitsPublishType
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.payment_services.domain.model.OnboardingFeatureDestination
import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.ktx.sortListAdapterItemByExternalOrder
import javax.inject.Inject

/**
 * The CostFormatter goes straight to LimitsBaseMapper, which uses it in getPrice; this class does
 * not keep it.
 */
class LimitsBlockItemMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val abConfigProvider: AbConfigProvider,
    costFormatter: CostFormatter,
) : LimitsBaseMapper(costFormatter) {
    /**
     * Resolved once at construction and reused as a format pattern: each paid single item fills it
     * with its formatted price to build the meta cost text.
     */
    private val payButtonText = resourceProvider.getString(R.string.vas_pay_btn_text)

    /**
     * Returns null for any type other than the four handled, so callers must skip such entries.
     * index and selectedId only decide the initial selection. analyticOptions is passed into each
     * meta as analyticsItems.
     */
    fun map(
        publishType: LimitsPublishType,
        index: Int,
        selectedId: String,
        analyticOptions: List<String>,
    ): AdapterItem? {
        return when (publishType.type) {
            "single" -> createSingleItemAdaptive(publishType, index, selectedId, analyticOptions)
            "tariff" -> createTariffItemAdaptive(publishType, index, selectedId, analyticOptions)
            "free" -> createFreeItem(publishType, index, selectedId, analyticOptions)
            "tariff_bundle" -> createTariffBundleItem(publishType, index, selectedId, analyticOptions)
            else -> null
        }
    }

    private fun createFreeItem(
        type: LimitsPublishType,
        index: Int,
        selectedId: String,
        analyticItems: List<String>,
    ): LimitsSingleItem {
        // Selection rule: with an empty selectedId, the entry at index 0 is selected. Otherwise an
        // entry is selected when its type equals selectedId; for example, selectedId "single"
        // selects the single entry at any index.
        val isSelectedItem = if (selectedId.isEmpty() && index == 0) {
            true
        } else {
            type.type == selectedId
        }
        // Free items carry no cost or price in their meta and use the default button style, unlike
        // paid single items.
        val meta =
            LimitsItemMeta(
                selectId = type.type,
                type = type.type,
                button =
                LimitsItemButton(
                    text = type.buttonText,
                ),
                analyticType = prepareAnalyticType(type),
                analyticsItems = analyticItems,
                offerUrl = type.offerUrl,
            )

        return LimitsSingleItem(
            title = type.title,
            message = type.description,
            isSelected = isSelectedItem,
            meta = meta,
        )
    }

    /**
     * Classic paid one-off item. type.cost must be non-null here, because the !! on price throws
     * otherwise.
     */
    private fun createSingleItem(
        type: LimitsPublishType,
        index: Int,
        selectedId: String,
        analyticItems: List<String>,
    ): LimitsSingleItem {
        val isSelectedItem = if (selectedId.isEmpty() && index == 0) {
            true
        } else {
            type.type == selectedId
        }

        // The meta holds both the display text (payButtonText filled with the formatted cost) and
        // the raw cost as price.
        val meta =
            LimitsItemMeta(
                selectId = type.type,
                type = type.type,
                button =
                LimitsItemButton(
                    text = type.buttonText,
                    type = ButtonComponent.ButtonStyle.BUY,
                ),
                cost = payButtonText.format(getPrice(type.cost)),
                price = type.cost!!,
                analyticType = prepareAnalyticType(type),
                analyticsItems = analyticItems,
                offerUrl = type.offerUrl,
            )

        // oldPrice is non-empty only when a positive discount and an original cost are both
        // present; see formatOldPrice.
        return LimitsSingleItem(
            title = type.title,
            message = type.description,
            price = getPrice(type.cost),
            oldPrice = formatOldPrice(type.discount, type.originalCost),
            isSelected = isSelectedItem,
            meta = meta,
        )
    }

    private fun createSingleItemAdaptive(
        type: LimitsPublishType,
        index: Int,
        selectedId: String,
        analyticItems: List<String>,
    ): AdapterItem {
        // The A/B config is read on every call, so the layout follows the config at mapping time.
        // With newDesignPublishList on, single entries become block items.
        val config = abConfigProvider.provideAbTestConfig()
        return if (config.tests.newDesignPublishList) {
            createSingleBlockItem(type, index, selectedId, analyticItems)
        } else {
            createSingleItem(type, index, selectedId, analyticItems)
        }
    }

    private fun createTariffItem(
        type: LimitsPublishType,
        index: Int,
        selectedId: String,
        analyticItems: List<String>,
    ): LimitsTariffItem {
        val isSelectedItem = if (selectedId.isEmpty() && index == 0) {
            true
        } else {
            type.type == selectedId
        }
        // Rows are gathered as paid features, then features, then advantages, and then reordered
        // by featuresOrder. The lambda gives each row the position of its slug in that list, or -1
        // for an unlisted slug or for an item that is not a row.
        val featuresOrder = type.featuresOrder.orEmpty()
        val allFeatures =
            buildList {
                type.paidFeatures?.forEach { add(paidFeatureToRow(it)) }
                type.features?.forEach { add(featureToRow(it)) }
                type.advantages?.forEach { add(advantageToRow(it)) }
            }.sortListAdapterItemByExternalOrder(featuresOrder) { adapterItem, orderIds ->
                if (adapterItem is LimitsTariffRowItem) {
                    orderIds.indexOf(adapterItem.slug)
                } else {
                    -1
                }
            }

        // Only the first three sorted rows are shown inline. hiddenFeaturesCount is negative when
        // there are fewer than three rows, which is why takeLast and the more-row are both
        // guarded. Example: 5 rows give 3 visible rows, hiddenFeaturesCount 2, and the last 2 rows
        // as popup items.
        val visibleFeatures = ArrayList(allFeatures.take(3))
        val hiddenFeaturesCount = allFeatures.size - 3
        val hideFeatures =
            if (allFeatures.size > 3) {
                allFeatures.takeLast(hiddenFeaturesCount)
            } else {
                emptyList()
            }

        // The more-row is appended after the three visible rows, so rowItems then holds four
        // entries. The plural text receives the hidden count, for example 2.
        if (hiddenFeaturesCount > 0) {
            visibleFeatures.add(
                LimitsTariffRowMoreItem(
                    title = resourceProvider.getQuantityString(
                        com.selmetec.youla.limits.R.plurals.limits_more_then_feature,
                        -1,
                        hiddenFeaturesCount,
                        hiddenFeaturesCount,
                    ),
                ),
            )
        }

        // Tariff meta adds tariff identity and state: tariffId, category slug, active and benefit
        // flags, geo type id, and B2B and trial flags. A missing category slug or geo type becomes
        // an empty string.
        val meta =
            LimitsItemMeta(
                selectId = type.type,
                type = type.type,
                button =
                LimitsItemButton(
                    text = type.buttonText,
                ),
                tariffId = type.tariffId,
                categorySlug = type.categorySlug.orEmpty(),
                isActiveTariff = type.isActive,
                hasBenefit = type.isBenefitExists,
                geoType = type.geoType?.id.orEmpty(),
                analyticType = prepareAnalyticType(type),
                analyticsItems = analyticItems,
                offerUrl = type.offerUrl,
                isB2b = type.isB2b,
                isTrial = type.isTrialTariff.orFalse()
            )

        return LimitsTariffItem(
            title = type.title,
            status = type.statusText,
            message = type.labelText,
            badge = type.description,
            rowItems = visibleFeatures,
            popupItems = hideFeatures,
            isSelected = isSelectedItem,
            meta = meta,
        )
    }

    private fun createTariffItemAdaptive(
        type: LimitsPublishType,
        index: Int,
        selectedId: String,
        analyticItems: List<String>,
    ): AdapterItem {
        val config = abConfigProvider.provideAbTestConfig()
        // The block layout is used only when the A/B flag is on and the entry has no tariffId. Any
        // entry with a tariffId keeps the classic tariff item with its feature rows.
        return if (config.tests.newDesignPublishList && type.tariffId == null) {
            createTariffBlockItem(type, index, selectedId, analyticItems)
        } else {
            createTariffItem(type, index, selectedId, analyticItems)
        }
    }

    /**
     * All three feature kinds become the same row type with name and slug; featuresOrder sorting
     * matches on the slug.
     */
    private fun advantageToRow(it: LimitsAdvantage) = LimitsTariffRowItem(it.name, it.slug)

    private fun featureToRow(it: LimitsFeature) = LimitsTariffRowItem(it.name, it.slug)

    private fun paidFeatureToRow(it: LimitsPaidFeature) = LimitsTariffRowItem(it.name, it.slug)

    /**
     * Block variant of a tariff. It has the same meta as the classic tariff item, but its texts
     * come from the ForCreateTariff fields, with nulls turned into empty strings, and it has no
     * feature rows.
     */
    private fun createTariffBlockItem(
        type: LimitsPublishType,
        index: Int,
        selectedId: String,
        analyticItems: List<String>,
    ): LimitsTariffBlockItem {
        val isSelectedItem = if (selectedId.isEmpty() && index == 0) {
            true
        } else {
            type.type == selectedId
        }
        val meta = LimitsItemMeta(
            selectId = type.type,
            type = type.type,
            button = LimitsItemButton(text = type.buttonText),
            tariffId = type.tariffId,
            categorySlug = type.categorySlug.orEmpty(),
            isActiveTariff = type.isActive,
            hasBenefit = type.isBenefitExists,
            geoType = type.geoType?.id.orEmpty(),
            analyticType = prepareAnalyticType(type),
            analyticsItems = analyticItems,
            offerUrl = type.offerUrl,
            isB2b = type.isB2b,
            isTrial = type.isTrialTariff.orFalse(),
        )
        return LimitsTariffBlockItem(
            title = type.titleForCreateTariff.orEmpty(),
            description = type.subTitleForCreateTariff.orEmpty(),
            subtitle = type.descriptionForCreateTariff.orEmpty(),
            icon = type.iconForCreateTariff?.and,
            isSelected = isSelectedItem,
            meta = meta,
        )
    }

    /**
     * Block variant of the paid single item. Like createSingleItem, it needs a non-null cost, and
     * it adds an icon from iconForCreateTariff.
     */
    private fun createSingleBlockItem(
        type: LimitsPublishType,
        index: Int,
        selectedId: String,
        analyticItems: List<String>,
    ): LimitsSingleBlockItem {
        val isSelectedItem = if (selectedId.isEmpty() && index == 0) {
            true
        } else {
            type.type == selectedId
        }
        val meta = LimitsItemMeta(
            selectId = type.type,
            type = type.type,
            button = LimitsItemButton(text = type.buttonText, type = ButtonComponent.ButtonStyle.BUY),
            cost = payButtonText.format(getPrice(type.cost)),
            price = type.cost!!,
            analyticType = prepareAnalyticType(type),
            analyticsItems = analyticItems,
            offerUrl = type.offerUrl,
        )
        return LimitsSingleBlockItem(
            title = type.title,
            message = type.description,
            icon = type.iconForCreateTariff?.and,
            price = getPrice(type.cost),
            oldPrice = formatOldPrice(type.discount, type.originalCost),
            isSelected = isSelectedItem,
            meta = meta,
        )
    }

    private fun createTariffBundleItem(
        type: LimitsPublishType,
        index: Int,
        selectedId: String,
        analyticItems: List<String>,
    ): LimitsTariffBundleItem {
        // Rows are built in order: the benefit description first, if present. Then come either
        // every feature whose isPredefined is exactly false or, when there are none, only the
        // first feature. Example: A (predefined) and B (not) give [benefit, B]; A and C, both
        // predefined, give [benefit, A].
        val elements = mutableListOf<AdapterItem>()

        type.benefitDescription?.let { elements.add(LimitsTariffRowItem(title = it)) }
        val features = type.features?.filter { it.isPredefined == false }.orEmpty()
        if (features.isEmpty()) {
            type.features?.firstOrNull()?.let { elements.add(LimitsTariffRowItem(title = it.name)) }
        } else {
            features.forEach {
                elements.add(LimitsTariffRowItem(title = it.name))
            }
        }
        // A bundle is identified by its type together with its bundle id
        val id = type.type + "_" + type.bundleId
        // The same title serves the more button and the onboarding data. The string resource is
        // used when buttonInfoText is null.
        val onboardingTitle = type.buttonInfoText
            ?: resourceProvider.getString(com.selmetec.youla.limits.R.string.limits_all_features_tariff)

        // Trial bundles get the PRIMARY style; all others, including those with a null trial flag,
        // get BUY.
        val style = if (type.isTrialTariff == true) {
            ButtonComponent.ButtonStyle.PRIMARY
        } else {
            ButtonComponent.ButtonStyle.BUY
        }
        // Unlike the other builders, selection compares the combined id with selectedId. That id
        // is also the meta selectId, so bundles sharing a type are selected separately.
        val isSelectedItem = if (selectedId.isEmpty() && index == 0) {
            true
        } else {
            id == selectedId
        }
        // The bundle meta uses buttonText as cost. price is the cost divided by 100 with integer
        // division, so 14950 becomes 149. Onboarding features are mapped from all features, not
        // only the rows shown.
        return LimitsTariffBundleItem(
            title = type.title,
            message = type.priceText + " " + type.durationText,
            icon = type.iconForCreateTariff?.and,
            rowItems = elements,
            moreButtonText = onboardingTitle,
            isSelected = isSelectedItem,
            meta = LimitsItemMeta(
                selectId = id,
                type = type.type,
                tariffBundleId = type.bundleId,
                button = LimitsItemButton(text = type.buttonText, type = style),
                cost = type.buttonText,
                price = type.cost.orValue(0L) / 100,
                analyticType = prepareAnalyticType(type),
                analyticsItems = analyticItems,
                offerUrl = type.offerUrl,
                isTrial = type.isTrialTariff.orFalse(),
                onBoardingData = OnboardingData(
                    title = onboardingTitle,
                    actionType = TariffActionType.CREATE_TARIFF_BUNDLE,
                    destination = OnboardingFeatureDestination.TARIFF_BUNDLE,
                    features = type.features.orEmpty().map {
                        it.toFeatureData(type.buttonText, type.isTrialTariff.orFalse())
                    }
                ),
                paymentSelectionDescription = type.paymentSelectionDescription.orEmpty()
            ),
        )
    }

    /**
     * Returns the formatted original cost only for a positive discount with a known original cost.
     * For example, discount 0 or a null oldPrice gives an empty string.
     */
    private fun formatOldPrice(
        discount: Int?,
        oldPrice: Long?,
    ): String {
        return if ((discount != null) && (discount > 0) && (oldPrice != null)) {
            getPrice(oldPrice)
        } else {
            ""
        }
    }
}
