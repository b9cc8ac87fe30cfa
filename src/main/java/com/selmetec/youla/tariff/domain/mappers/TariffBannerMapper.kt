/*
 * Turns a tariff-change banner DTO into a header item, followed by feature rows and an optional
 * buttons item when the banner is expanded. map works out the expanded state and builds one
 * actions meta that the header and the buttons share. It takes the feature rows from
 * buildFeatureItems, which splits features into trial and other groups.
 * buildFeatureRowsWithDividers then picks a background for each row, and toFeatureRowItem builds
 * the row. Every row carries the same OnboardingData, built once from the reordered feature list.
 * The header stores the rows as toggle items, and they are also appended after it, but only when
 * expanded.
 */
package com.selmetec.youla.tariff.domain.mappers

import android.content.res.Resources
import androidx.annotation.DrawableRes
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.base.utils.ktx.orOther
import com.selmetec.youla.base.utils.ktx.orZero
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.payment_services.OnboardingBannerLabelType
import com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper
import com.selmetec.youla.payment_services.domain.provider.OnboardingFeatureLabelBackgroundProvider
import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.tariff.models.domain.toFeature
import com.selmetec.youla.tariff.models.dto.Tariff
import com.selmetec.youla.tariff.models.dto.TariffBannerFeature
import com.selmetec.youla.tariff.models.dto.TariffBannerTariffChange
import com.selmetec.youla.tariff.models.presentation.TariffActionBtnItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffBannerButtonsItem
import com.selmetec.youla.tariff.models.presentation.TariffBannerHeaderItem
import com.selmetec.youla.tariff.models.presentation.TariffBannerItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffFeatureRowDividerItem
import com.selmetec.youla.tariff.models.presentation.TariffFeatureRowItem
import com.selmetec.youla.tariff.models.presentation.TariffTextDividerItem
import javax.inject.Inject

class TariffBannerMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val bannerOnboardingDataMapper: TariffBannerChangeOnboardingDataMapper,
    private val tariffBannerChoicesMapper: TariffBannerChoicesMapper,
    private val featureLabelBackgroundProvider: OnboardingFeatureLabelBackgroundProvider,
    private val actionTypeMapper: TariffActionTypeMapper
) {

    private fun toFeatureRowItem(
        feature: TariffBannerFeature,
        @DrawableRes backgroundRes: Int,
        meta: AdapterItemMeta
    ): TariffFeatureRowItem {
        // Matches the label's type string against each enum value. A null label or an unmatched
        // type falls back to UNKNOWN.
        val labelType = OnboardingBannerLabelType.values().find { feature.label?.type == it.value }
            ?: OnboardingBannerLabelType.UNKNOWN
        val isTrialFeature = labelType == OnboardingBannerLabelType.TRIAL_FEATURE

        // Badge text and badge background are filled only for trial-feature labels. Other rows get
        // an empty badge and Resources.ID_NULL (0, no resource).
        return TariffFeatureRowItem(
            title = feature.name,
            slug = feature.slug,
            badge = if (isTrialFeature) feature.label?.title.orEmpty() else "",
            badgeBackground =
            if (isTrialFeature) featureLabelBackgroundProvider.getBackground(labelType)
            else Resources.ID_NULL,
            iconUrl = feature.icon.and.orEmpty(),
            isNew = feature.isNew,
            isTrial = feature.isTrialTariff,
            background = backgroundRes,
            meta = meta
        )
    }

    private fun buildFeatureItems(
        features: List<TariffBannerFeature>,
        isToggleFeatures: Boolean,
        bannerTariffChange: TariffBannerTariffChange,
        tariff: Tariff?
    ): List<AdapterItem> {
        // Trial features form their own group only when the banner has no toggle. With a toggle,
        // trialFeatures stays empty and every feature goes to otherFeatures, in input order.
        val trialFeatures =
            mutableListOf<TariffBannerFeature>().apply {
                features.forEach {
                    if (!isToggleFeatures && it.isTrialTariff) {
                        add(it)
                    }
                }
            }
        val otherFeatures =
            mutableListOf<TariffBannerFeature>().apply {
                features.forEach {
                    if (isToggleFeatures || !it.isTrialTariff) {
                        add(it)
                    }
                }
            }

        // The onboarding data gets the features reordered trial-first, which matches the order of
        // the rows built below. copy leaves the incoming change object as it was.
        val onboardingData = bannerOnboardingDataMapper.map(
            bannerTariffChange.copy(features = trialFeatures + otherFeatures),
            tariff
        )

        return buildList {
            var dividerRes: Int = -1
            // This block runs even when trialFeatures is empty. In that case it adds no rows but
            // leaves dividerRes at the plain ripple, which then becomes the first other row's
            // background. A lone trial row gets the rb8 background, because the last-index case
            // wins.
            trialFeatures.run {
                dividerRes = R.drawable.ripple_accent_ui_foreground
                addAll(
                    buildFeatureRowsWithDividers(
                        trialFeatures,
                        dividerRes,
                        R.drawable.ripple_rb8_accent_on_ui_foreground,
                        R.drawable.ripple_accent_ui_foreground,
                        onboardingData
                    )
                )
            }
            // When trial rows exist, the other group starts under the text divider and opens with
            // the rt8 background.
            if (trialFeatures.isNotEmpty()) {
                dividerRes = R.drawable.ripple_rt8_accent_on_ui_foreground
            }

            // Example without a toggle: features A (trial), B and C give trial [A] and other [B,
            // C]. The output is A, text divider, B on rt8, row divider, C on rb8. When there are
            // trial rows and exactly one other row, that row is both first and last and gets the
            // selector. With a toggle the last row stays plain, because the buttons item always
            // follows it.
            val lastItemDividerRes = when {
                isToggleFeatures -> R.drawable.ripple_accent_ui_foreground
                trialFeatures.isEmpty() || otherFeatures.size != 1 ->
                    R.drawable.ripple_rb8_accent_on_ui_foreground
                else -> R.drawable.selector_r8_ripple_accent_ui_foreground
            }

            // The text divider between the groups appears only when both groups are non-empty.
            if (trialFeatures.isNotEmpty() && otherFeatures.isNotEmpty()) {
                val paddingTop = com.selmetec.youla.features.tariff.R.dimen.tariff_row_default_vertical_padding_top
                add(
                    TariffTextDividerItem(
                        text = resourceProvider.getString(
                            com.selmetec.youla.features.tariff.R.string.tariff_not_trial_only
                        ),
                        paddingTop = paddingTop
                    )
                )
            }
            addAll(
                buildFeatureRowsWithDividers(
                    otherFeatures,
                    dividerRes,
                    lastItemDividerRes,
                    R.drawable.ripple_accent_ui_foreground,
                    onboardingData
                )
            )
        }
    }

    /**
     * Puts a divider between neighbouring rows but none after the last row. n features give 2n-1
     * items, and an empty list gives none.
     */
    private fun buildFeatureRowsWithDividers(
        features: List<TariffBannerFeature>,
        @DrawableRes firstItemBackground: Int,
        @DrawableRes lastItemBackground: Int,
        @DrawableRes otherItemBackground: Int,
        onboardingData: OnboardingData
    ): List<AdapterItem> {
        return buildList {
            features.forEachIndexed { index, feature ->
                val itemBackground = when (index) {
                    // The last index is tested before 0, so a list with one row uses
                    // lastItemBackground.
                    features.lastIndex -> lastItemBackground
                    0 -> firstItemBackground
                    else -> otherItemBackground
                }
                add(
                    toFeatureRowItem(
                        feature = feature,
                        backgroundRes = itemBackground,
                        meta = TariffBannerItemMeta(
                            slug = feature.slug,
                            data = onboardingData
                        )
                    )
                )

                if (index != features.lastIndex) {
                    add(TariffFeatureRowDividerItem())
                }
            }
        }
    }

    /**
     * Without a tariff, tariffId falls back to an empty string and tariffActiveDateTo to the
     * orZero value. Choices and features are mapped in their original DTO order, not the
     * trial-first order.
     */
    private fun mapActionsMeta(
        isExpanded: Boolean,
        bannerTariffChange: TariffBannerTariffChange,
        tariff: Tariff?
    ): TariffActionBtnItemMeta.Actions = TariffActionBtnItemMeta.Actions(
        isExpanded = isExpanded,
        priceSetId = bannerTariffChange.priceSetId,
        actionType = actionTypeMapper.map(bannerTariffChange.actionType),
        choices = tariffBannerChoicesMapper.apply(bannerTariffChange.choices),
        features = bannerTariffChange.features.map(TariffBannerFeature::toFeature),
        tariffId = tariff?.id.orEmpty(),
        tariffActiveDateTo = tariff?.dateActiveTo.orZero()
    )

    fun map(
        bannerTariffChange: TariffBannerTariffChange,
        hasTariff: Boolean,
        isBannerCollapsed: Boolean,
        isForceExpandFeatures: Boolean,
        tariff: Tariff?
    ): List<AdapterItem> {
        val adapterItems = mutableListOf<AdapterItem>()

        val hasToggleFeatures = bannerTariffChange.toggleText.isNotNullAndNotEmpty()
        // Without toggle text the banner is always expanded. With toggle text it is expanded when
        // forced or not collapsed. For example, toggle present, collapsed and not forced gives
        // false.
        val isExpanded =
            isForceExpandFeatures && hasToggleFeatures || !hasToggleFeatures || !isBannerCollapsed
        val actionsMeta = mapActionsMeta(isExpanded, bannerTariffChange, tariff)
        val featureItems = buildFeatureItems(
            features = bannerTariffChange.features,
            isToggleFeatures = hasToggleFeatures,
            bannerTariffChange = bannerTariffChange,
            tariff = tariff
        ).toMutableList()

        // A missing about text is replaced by the detail fallback string.
        val featureDetailTitle = bannerTariffChange.aboutText
            .orOther(
                resourceProvider.getString(
                    com.selmetec.youla.features.tariff.R.string.tariff_banner_detail_fallback_text
                )
            )

        // The buttons item joins the rows only when the user has a tariff or the banner has a
        // toggle. Its toggle button appears only in the toggle case.
        if (hasTariff || hasToggleFeatures) {
            featureItems +=
                TariffBannerButtonsItem(
                    actionButtonTitle = bannerTariffChange.buttonText,
                    toggleButtonTitle =
                    resourceProvider.getString(
                        com.selmetec.youla.features.tariff.R.string.tariff_migration_banner_remind_later
                    ),
                    hasToggle = hasToggleFeatures,
                    meta = actionsMeta
                )
        }

        // The header always comes first. It keeps the full row list, including the buttons item,
        // as toggleItems whatever the expanded state.
        adapterItems +=
            TariffBannerHeaderItem(
                isExpanded = isExpanded,
                title = bannerTariffChange.title,
                description = bannerTariffChange.description,
                detailedText = featureDetailTitle,
                detailedLink = bannerTariffChange.aboutUrl,
                toggleText = bannerTariffChange.toggleText.orEmpty(),
                toggleItems = featureItems.ifEmpty { emptyList() },
                expandBackgroundRes =
                com.selmetec.youla.features.tariff.R.drawable.tariff_banner_shape_tr_8_gradient_misty_rose_to_magnolia,
                meta = actionsMeta
            )

        // Rows follow the header only when expanded. When collapsed, the output is just the
        // header.
        if (isExpanded) {
            adapterItems += featureItems
        }

        return adapterItems
    }
}
