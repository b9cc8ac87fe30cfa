/*
 * Turns a loaded VAS list for a product into the ordered adapter rows of the promotion picker,
 * plus an analytics JSON string and the tariff addition flag. map drives the whole flow. It adds
 * an optional trial banner, an optional bonus switch, then promotion and boost cards built by the
 * injected mappers and ordered by an A/B flag. After those come an optional trial offer line, an
 * optional tariff details row and a closing offer row. Whenever any cards exist, one of them ends
 * up selected: the one the card mappers marked, or else the first.
 */
package com.selmetec.youla.domain.mappers

import android.view.Gravity
import com.selmetec.youla.VasContract
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.product.VasProduct
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.domain.PromotionDiscountEntity
import com.selmetec.youla.models.dto.PromotionType
import com.selmetec.youla.models.dto.VasList
import com.selmetec.youla.models.dto.promotions.Boost
import com.selmetec.youla.models.presentation.VasDetailAboutTariffItem
import com.selmetec.youla.models.presentation.VasOfferItem
import com.selmetec.youla.models.presentation.VasPromotionItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.texts.api.data.model.PromotionsTexts

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

class VasListMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val vasDiscountSwitchMapper: VasDiscountSwitchMapper,
    private val vasPromotionMapper: VasPromotionMapper,
    private val vasBoostMapper: VasBoostMapper,
    private val vasBannerMapper: VasBannerMapper,
    private val abConfigProvider: AbConfigProvider,
    private val vasOffertItemMapper: VasOffertItemMapper,
) {

    /**
     * Holds the rows in display order, the analytics array as a string, and the addition flag. The
     * flag is false when tariffInfo is missing.
     */
    data class LoadVasListResultWrapper(
        val items: List<AdapterItem>,
        val analyticsValue: String,
        val isAdditionAvailable: Boolean
    )

    private fun addTariffDetailsItem(
        vasList: VasList,
        items: MutableList<AdapterItem>,
        selectedItem: VasPromotionItem?,
        isAdditionAvailable: Boolean
    ) {
        /**
         * The tariff details row needs a selected card, available addition, and at least one
         * promotion or boost alias that VasContract.ALIAS recognises as a tariff alias. A null
         * tariffId becomes an empty string.
         */
        selectedItem ?: return

        val isCarVasItemExist = isAdditionAvailable
                && (vasList.promotions.any { VasContract.ALIAS.isTariffPromotion(it.alias) }
                || vasList.boosts.any { VasContract.ALIAS.isTariffBoost(it.alias) })

        if (isCarVasItemExist) {
            items.add(
                VasDetailAboutTariffItem(
                    productId = selectedItem.meta.productId,
                    tariffId = selectedItem.meta.tariffId.orEmpty(),
                    vasAlias = selectedItem.meta.alias
                )
            )
        }
    }

    private fun buildPromotionItems(
        vasList: VasList,
        product: VasProduct,
        bonusPayment: Boolean,
        selectedAlias: String,
        trialOfferItem: VasOfferItem?,
        isAdditionAvailable: Boolean
    ): List<VasPromotionItem> {
        // When this A/B flag is true, boost cards are placed before promotion cards; otherwise
        // promotions come first.
        val isPromotionsPrioritized = abConfigProvider.provideAbTestConfig().tests.vasIsSetOrder

        // Only promotion cards receive the trial offer item; the boost mapper is not given it.
        val promotionsItems = vasList.promotions.map {
            vasPromotionMapper.map(
                promotionType = it,
                tariffInfo = vasList.tariffInfo,
                product = product,
                isBonusPayment = bonusPayment,
                selectedAlias = selectedAlias,
                trialOfferItem = trialOfferItem,
                isAdditionAvailable = isAdditionAvailable,
            )
        }

        val boostsItems = vasList.boosts.map {
            vasBoostMapper.map(
                boost = it,
                tariffInfo = vasList.tariffInfo,
                product = product,
                isBonusPayment = bonusPayment,
                selectedAlias = selectedAlias,
                isAdditionAvailable = isAdditionAvailable,
            )
        }

        return buildList {
            if (isPromotionsPrioritized) {
                addAll(boostsItems)
                addAll(promotionsItems)
            } else {
                addAll(promotionsItems)
                addAll(boostsItems)
            }
        }
    }

    /**
     * Returns null when the list is empty or no card is marked as selected.
     */
    private fun findSelectedItem(items: List<VasPromotionItem>): VasPromotionItem? {
        return items.firstOrNull { it.isSelected }
    }

    /**
     * Builds one object per boost, then one per promotion. Each holds the alias, plus used, size
     * and nextSize (as an Int) only when tariffParams and that field are non-null. For example,
     * used 2 and size 5 with no nextSize give vas_action_type, vas_used 2 and vas_pack_size 5, and
     * no vas_pack_size_next.
     */
    private fun buildAnalyticsJson(vasList: VasList): JSONArray {
        return JSONArray().apply {
            vasList.boosts.forEach {
                put(
                    JSONObject()
                        .put(ANALYTICS_KEY_VAS_ACTION_TYPE, it.alias)
                        .apply {
                            it.tariffParams?.used?.let {
                                put(ANALYTICS_KEY_VAS_USED, it)
                            }
                            it.tariffParams?.size?.let {
                                put(ANALYTICS_KEY_VAS_PACK_SIZE, it)
                            }
                            it.tariffParams?.nextSize?.toInt()?.let {
                                put(ANALYTICS_KEY_VAS_PACK_SIZE_NEXT, it)
                            }
                        }
                )
            }
            vasList.promotions.forEach {
                put(
                    JSONObject()
                        .put(ANALYTICS_KEY_VAS_ACTION_TYPE, it.alias)
                        .apply {
                            it.tariffParams?.used?.let {
                                put(ANALYTICS_KEY_VAS_USED, it)
                            }
                            it.tariffParams?.size?.let {
                                put(ANALYTICS_KEY_VAS_PACK_SIZE, it)
                            }
                            it.tariffParams?.nextSize?.toInt()?.let {
                                put(ANALYTICS_KEY_VAS_PACK_SIZE_NEXT, it)
                            }
                        }
                )
            }
        }
    }

    fun map(
        vasList: VasList,
        product: VasProduct,
        bonusPayment: Boolean,
        hasError: Boolean,
        selectedAlias: String,
        promotionsTexts: PromotionsTexts,
        discounts: List<PromotionDiscountEntity>
    ): LoadVasListResultWrapper {
        val items = mutableListOf<AdapterItem>()
        val promotionItems = mutableListOf<VasPromotionItem>()
        // Bonus payment counts only when the bonus is not zero. For example, bonusPayment true
        // with isBonusZero true gives false, both for the switch and for the cards.
        val isBonusPayment = bonusPayment && vasList.settings.isBonusZero.not()

        val selectedPromotionAlias: PromotionType? = vasList.promotions.firstOrNull { it.alias == selectedAlias }
        val selectedBoostAlias: Boost? = vasList.boosts.firstOrNull { it.alias == selectedAlias }

        // The trial offer is shown only without bonus payment, and only in two cases. Either
        // selectedAlias matches a promotion that has a trial, or it matches no promotion or boost
        // and the first promotion has a trial. An alias matching a boost always gives false.
        val showTrialPurchaseOffer = !isBonusPayment && ((
                vasList.promotions.isNotEmpty()
                && selectedPromotionAlias == null
                && selectedBoostAlias == null
                && vasList.promotions.first().hasTrial
        ) || selectedPromotionAlias?.hasTrial ?: false)

        // True when any promotion has a trial, not only the first one.
        val hasTrialPromotion = vasList.promotions.firstOrNull { it.hasTrial } != null

        val trialPromotionAvailable = hasTrialPromotion &&
                abConfigProvider.provideAbTestConfigCached().tests.trialPromotionsAdditionalPurchaseEnabled

        if (trialPromotionAvailable) {
            val firstDiscount = discounts.firstOrNull()
            val imageUrl = firstDiscount?.iconUrl ?: ""
            val bannerTitle = promotionsTexts.trialBannerTitle
            val bannerText = promotionsTexts.trialBannerDescription
            // The banner needs the A/B flag and non-blank icon url, title and description. With no
            // discounts, the url falls back to empty, so no banner is added.
            if (imageUrl.isNotBlank() && bannerTitle.isNotBlank() && bannerText.isNotBlank()) {
                items.add(vasBannerMapper.map(promotionsTexts, imageUrl))
            }
        }

        // The switch receives the adjusted isBonusPayment, not the raw argument.
        if (vasList.settings.isBonusPayEnabled) {
            items.add(
                vasDiscountSwitchMapper.apply(
                    vasList.settings,
                    isBonusPayment,
                    hasError,
                )
            )
        }
        val isAdditionAvailable = vasList.tariffInfo?.isAdditionAvailable ?: false

        // Offer id 0 links the trial rules url. It goes into the promotion cards and may also be
        // appended later as its own row.
        val trialOfferItem = if (showTrialPurchaseOffer) {
            VasOfferItem(
                id = 0,
                prefix = resourceProvider.getString(R.string.vas_offer_trial_prefix),
                link = resourceProvider.getString(R.string.vas_offer_trial) to promotionsTexts.trialRulesUrl,
                textGravity = Gravity.START,
                textStyle = TextStyle.CAPTION_3,
            )
        } else null

        promotionItems.addAll(
            buildPromotionItems(
                vasList = vasList,
                product = product,
                bonusPayment = isBonusPayment,
                selectedAlias = selectedAlias,
                trialOfferItem = trialOfferItem,
                isAdditionAvailable = isAdditionAvailable,
            )
        )

        val firstSelectedItem = findSelectedItem(promotionItems)

        // If no card came back selected, the first card is replaced by a selected copy.
        // selectedItem below then reads that copy from the list.
        if (promotionItems.isNotEmpty() && firstSelectedItem == null) {
            promotionItems[0] = promotionItems[0].copy(isSelected = true)
        }

        val selectedItem = firstSelectedItem ?: promotionItems.firstOrNull()

        items.addAll(promotionItems)

        // The trial offer row follows directly after the cards.
        if (hasTrialPromotion && trialOfferItem != null) {
            items.add(trialOfferItem)
        }

        addTariffDetailsItem(
            vasList = vasList,
            items = items,
            selectedItem = selectedItem,
            isAdditionAvailable = isAdditionAvailable,
        )

        // With addition available, the closing row is offer id 1, linking the tariff offer url
        // (empty when absent). Otherwise the row comes from vasOffertItemMapper.
        if (isAdditionAvailable) {
            items.add(
                VasOfferItem(
                    id = 1,
                    prefix = resourceProvider.getString(R.string.vas_offer_placeholder),
                    link = resourceProvider.getString(R.string.vas_offer) to vasList.tariffInfo?.offerUrl.orEmpty(),
                )
            )
        } else {
            items.add(vasOffertItemMapper.map(promotionsTexts))
        }

        // Analytics are built from the raw list, independent of which card is selected or of any
        // A/B ordering.
        val analyticsValue = buildAnalyticsJson(vasList).toString()

        return LoadVasListResultWrapper(
            items = items,
            analyticsValue = analyticsValue,
            isAdditionAvailable = isAdditionAvailable
        )
    }
}
