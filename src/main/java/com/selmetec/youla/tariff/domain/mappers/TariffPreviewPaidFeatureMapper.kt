/*
 * Turns a tariff's paid features into adapter items: a titled text divider followed by one switch
 * block per feature that has options. A feature with one option becomes a plain switch block. A
 * feature with several options becomes a switch block whose option rows are listed only while some
 * option is selected. Every block and option row carries TariffPackSwitchData (feature and option
 * slugs, migrate dialog, cancel or change confirmation), and the same data is embedded in its
 * OnboardingData, so the switch and the onboarding screen act on the same payload. A switch is
 * disabled and drawn at 0.4 opacity when the feature already has an existing option and downgrade
 * is not available.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.payment_services.domain.model.OnboardingFeatureDataButton
import com.selmetec.youla.payment_services.domain.model.OnboardingFeatureDestination
import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.domain.TariffPackSwitchData
import com.selmetec.youla.tariff.models.domain.toFeature
import com.selmetec.youla.tariff.models.dto.TariffPaidFeature
import com.selmetec.youla.tariff.models.dto.TariffPaidFeatureOption
import com.selmetec.youla.tariff.models.presentation.TariffOptionItem
import com.selmetec.youla.tariff.models.presentation.TariffPackSwitchBlockItem
import com.selmetec.youla.tariff.models.presentation.TariffPackSwitchBlockItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffPackSwitchOptionItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffPackSwitchOptionsBlockItem
import com.selmetec.youla.tariff.models.presentation.TariffSwitchBlockCancel
import com.selmetec.youla.tariff.models.presentation.TariffSwitchBlockMigrate
import com.selmetec.youla.tariff.models.presentation.TariffTextDividerItem
import com.selmetec.youla.utils.CostFormatter
import javax.inject.Inject

class TariffPreviewPaidFeatureMapper @Inject constructor(
    private val actionTypeMapper: com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper,
    private val resourceProvider: ResourceProvider,
    costFormatter: CostFormatter,
) : BaseTariffMapper(costFormatter, resourceProvider) {

    /**
     * An empty feature list yields an empty result with no divider. Features without options are
     * skipped, so the divider can end up alone.
     */
    fun map(items: List<TariffPaidFeature>, isDowngradeAvailable: Boolean, title: String): List<AdapterItem> = mutableListOf<AdapterItem>().apply {

        if (items.isNotEmpty()) {

            add(
                TariffTextDividerItem(
                text = title,
                paddingTop = R.dimen.tariff_row_features_top_padding
            )
            )

            items.forEach {
                // These three are filled in one pass over the options. selectedOption keeps the
                // last selected option, because it is overwritten each time, while trialOption and
                // existsOption keep the first match. For example, options [a selected, b selected
                // and trial] give selected b and trial b.
                var selectedOption: TariffPaidFeatureOption? = null
                var trialOption: TariffPaidFeatureOption? = null
                var existsOption: TariffPaidFeatureOption? = null
                it.options.forEach { option ->
                    if (option.isSelected) selectedOption = option
                    if (option.isTrial && trialOption == null) trialOption = option
                    if (option.isExists && existsOption == null) existsOption = option
                }

                // More than one option gives the multi-option block, exactly one gives the single
                // block, and none gives null, which is not added.
                val item = when {
                    it.options.size > 1 -> createMultiOptionItem(
                        feature = it,
                        selectedOption = selectedOption,
                        trialOption = trialOption,
                        existsOption = existsOption,
                        isDowngradeAvailable = isDowngradeAvailable,
                    )
                    it.options.isNotEmpty() -> createSingleOptionItem(
                        feature = it,
                        selectedOption = selectedOption,
                        existsOption = existsOption,
                        isDowngradeAvailable = isDowngradeAvailable,
                    )
                    else -> null
                }

                item?.let(this::add)
            }
        }
    }

    /**
     * Falls back to the first option when none is selected. isChecked still reads that option's
     * own flag, so the fallback shows as unchecked. The cancel confirmation and migrate block both
     * come from this same option.
     */
    private fun createSingleOptionItem(
        feature: TariffPaidFeature,
        selectedOption: TariffPaidFeatureOption?,
        existsOption: TariffPaidFeatureOption?,
        isDowngradeAvailable: Boolean,
    ): AdapterItem {
        val option = selectedOption ?: feature.options.first()
        val cancel = option.cancelConfirmTexts?.run { TariffSwitchBlockCancel(title, description) }
        val packSwitchData = createPackSwitchFeatureData(
            feature = feature,
            migrateOption = option,
            existsOption = existsOption,
            switchOptionSlug = option.slug,
            optionChangeConfirm = cancel,
        )
        return TariffPackSwitchBlockItem(
            iconUrl = feature.icon.and,
            isChecked = option.isSelected,
            title = option.fullName,
            description = "",
            price = getPrice(option.price),
            isEnabled = isSwitchEnabled(existsOption, isDowngradeAvailable),
            switchOpacity = if (isSwitchEnabled(existsOption, isDowngradeAvailable)) 1f else 0.4f,
            meta = TariffPackSwitchBlockItemMeta(
                onboardingData = createOnboardingData(feature, packSwitchData),
                featureData = packSwitchData
            ),
        )
    }

    /**
     * Builds the multi-option switch. The confirmation exists only when an option is selected, and
     * it takes the existing option's cancel texts, falling back to the feature's. The migrate
     * block is built from the existing option, so it is null when no option exists.
     */
    private fun createMultiOptionItem(
        feature: TariffPaidFeature,
        selectedOption: TariffPaidFeatureOption?,
        trialOption: TariffPaidFeatureOption?,
        existsOption: TariffPaidFeatureOption?,
        isDowngradeAvailable: Boolean,
    ): AdapterItem {
        val optionCancel = selectedOption?.let {
            (existsOption?.cancelConfirmTexts ?: feature.cancelConfirmTexts)
                ?.run { TariffSwitchBlockCancel(title, description) }
        }
        // This option, the first without a trial migrate, is used only as the third fallback for
        // the switch slug.
        val migrateOption = feature.options.find { it.trial?.migrate == null }
        val packSwitchData = createPackSwitchFeatureData(
            feature = feature,
            migrateOption = existsOption,
            existsOption = existsOption,
            switchOptionSlug =
            selectedOption?.slug
                ?: existsOption?.slug
                ?: migrateOption?.slug
                ?: feature.options.first().slug,
            optionChangeConfirm = optionCancel
        )
        return TariffPackSwitchOptionsBlockItem(
            description = selectedOption?.run { "" } ?: feature.previewDescription ?: "",
            bottomHint =
                if ( selectedOption == null && trialOption != null) {
                    trialOption.fullName
                } else "",
            iconUrl = feature.icon.and,
            isEnabled = isSwitchEnabled(existsOption, isDowngradeAvailable),
            isChecked = selectedOption != null,
            switchOpacity = if (isSwitchEnabled(existsOption, isDowngradeAvailable)) 1f else 0.4f,
            options = createOptionItems(
                feature,
                selectedOption,
                existsOption
            ),
            meta = TariffPackSwitchBlockItemMeta(
                onboardingData = createOnboardingData(feature, packSwitchData),
                featureData = packSwitchData
            )
        )
    }

    /**
     * Returns no rows while nothing is selected, so the option list is hidden whenever the switch
     * is off.
     */
    private fun createOptionItems(
        feature: TariffPaidFeature,
        selectedOption: TariffPaidFeatureOption?,
        existsOption: TariffPaidFeatureOption?,
    ): List<AdapterItem> = when (selectedOption) {
        null -> emptyList()
        else -> feature.options.map {
            createOptionItem(feature.options, feature.slug, existsOption, it)
        }
    }

    /**
     * Builds one option row. The same existing-option cancel is computed for every row of a
     * feature.
     */
    private fun createOptionItem(
        options: List<TariffPaidFeatureOption>,
        featureSlug: String,
        existsOption: TariffPaidFeatureOption?,
        option: TariffPaidFeatureOption,
    ): AdapterItem {
        // The prices are hidden when priceShow is false. An old price is kept only if it exceeds
        // the current price: price 100 with full 150 gives an old price of 150, while a full price
        // of 100 or null gives none.
        val price = if (option.priceShow) option.price else null
        val fullPrice = if (option.priceShow) option.priceFull?.takeIf { it > option.price } else null
        val migrate = createMigrateBlock(option)
        val cancel = createExistingOptionCancel(existsOption = existsOption)
        val title = getOptionTitle(option)
        val optionData = createPackSwitchOptionData(option, featureSlug, migrate, cancel)
        return TariffOptionItem(
            isEnable = !option.isDisabled,
            isChecked = option.isSelected,
            title = option.name,
            price = getPrice(price),
            oldPrice = getPrice(fullPrice),
            description = title,
            opacity = if (option.isDisabled) 0.4f else 1f,
            meta = TariffPackSwitchOptionItemMeta(
                onboardingData = createOptionsOnboardingData(
                    options,
                    featureSlug,
                    migrate,
                    cancel,
                ),
                featureData = optionData
            )
        )
    }

    /**
     * Produces one onboarding entry per option of the feature, each with its own migrate block and
     * selection-based button. They all share the confirmation passed in.
     */
    private fun createOptionsOnboardingData(
        options: List<TariffPaidFeatureOption>,
        featureSlug: String,
        migrate: TariffSwitchBlockMigrate?,
        optionChangeConfirm: TariffSwitchBlockCancel?
    ) = OnboardingData(
        title = resourceProvider.getString(R.string.tariff_onboarding_feature_title),
        features = options.map {
            it.toFeature(
                it.slug,
                createOptionButton(it.isSelected),
                createPackSwitchOptionData(it, featureSlug, createMigrateBlock(it), optionChangeConfirm)
            )
        },
        destination = OnboardingFeatureDestination.TARIFF_PREVIEW,
    )

    /**
     * The change confirmation is dropped for the option that already exists, so switching back to
     * the current option needs no confirmation.
     */
    private fun createPackSwitchOptionData(
        option: TariffPaidFeatureOption,
        featureSlug: String,
        migrate: TariffSwitchBlockMigrate?,
        optionChangeConfirm: TariffSwitchBlockCancel?
    ) = TariffPackSwitchData.TariffPackSwitchPaidOptionData(
        slug = featureSlug,
        optionSlug = option.slug,
        isTrial = option.isTrial,
        migrate = migrate,
        change = if (option.isExists) null else optionChangeConfirm
    )

    private fun createOptionButton(isSelected: Boolean) = OnboardingFeatureDataButton(
        text = getOptionButtonText(isSelected),
        buttonStyle = getButtonStyle(isSelected)
    )

    private fun getOptionButtonText(isSelected: Boolean) = if (isSelected) {
        resourceProvider.getString(R.string.tariff_feature_option_selected_button_text)
    } else {
        resourceProvider.getString(R.string.tariff_feature_option_unselected_button_text)
    }

    /**
     * A trial description, when present, is appended on a new line after the full name.
     */
    private fun getOptionTitle(option: TariffPaidFeatureOption): String {
        return option.trial?.description?.let {
            "${option.fullName}\n$it"
        } ?: option.fullName
    }

    /**
     * isExistsFeature is true exactly when an existing option was found for the feature.
     */
    private fun createPackSwitchFeatureData(
        feature: TariffPaidFeature,
        migrateOption: TariffPaidFeatureOption?,
        existsOption: TariffPaidFeatureOption?,
        switchOptionSlug: String,
        optionChangeConfirm: TariffSwitchBlockCancel?
    ) = TariffPackSwitchData.TariffPackSwitchPaidFeatureData(
        slug = feature.slug,
        optionSlug = switchOptionSlug,
        isExistsFeature = existsOption != null,
        migrate = createMigrateBlock(migrateOption),
        cancel = optionChangeConfirm,
    )

    /**
     * Wraps the whole feature as a single onboarding entry carrying the same switch data as its
     * block.
     */
    private fun createOnboardingData(
        feature: TariffPaidFeature,
        meta: TariffPackSwitchData
    ) = OnboardingData(
        title = resourceProvider.getString(R.string.tariff_onboarding_feature_title),
        features = listOf(
            feature.toFeature(
                button = createFeatureButton(feature.hasSelectedOption()),
                meta = meta
            )
        ),
        destination = OnboardingFeatureDestination.TARIFF_PREVIEW,
    )

    private fun createFeatureButton(isSelected: Boolean) = OnboardingFeatureDataButton(
        text = getFeatureButtonText(isSelected),
        buttonStyle = getButtonStyle(isSelected)
    )

    /**
     * A selected item gets the secondary style and an unselected one the primary style, in both
     * feature and option buttons.
     */
    private fun getButtonStyle(isSelected: Boolean) = if (isSelected) {
        ButtonComponent.ButtonStyle.SECONDARY
    } else {
        ButtonComponent.ButtonStyle.PRIMARY
    }

    private fun getFeatureButtonText(isSelected: Boolean) = if (isSelected) {
        resourceProvider.getString(R.string.tariff_feature_selected_button_text)
    } else {
        resourceProvider.getString(R.string.tariff_feature_unselected_button_text)
    }

    /**
     * Returns null unless the option, its trial and the trial's migrate data are all present. The
     * action type is converted by actionTypeMapper.
     */
    private fun createMigrateBlock(option: TariffPaidFeatureOption?) = option?.trial?.migrate?.run {
        TariffSwitchBlockMigrate(
            title = title,
            message = description,
            buttonText = buttonText,
            action = actionTypeMapper.map(actionType),
        )
    }

    /**
     * A cancel confirmation exists only when the existing option is both selected and a trial and
     * has cancel texts. Its title is formatted with the option's name, and a missing description
     * becomes an empty message.
     */
    private fun createExistingOptionCancel(existsOption: TariffPaidFeatureOption?): TariffSwitchBlockCancel? {
        return if (existsOption?.isSelected == true && existsOption.isTrial) {
            existsOption.cancelConfirmTexts?.let { cancel ->
                TariffSwitchBlockCancel(
                    title = resourceProvider.getString(
                        R.string.tariff_change_paid_option_title,
                        existsOption.name
                    ),
                    message = cancel.description ?: ""
                )
            }
        } else null
    }

    /**
     * The switch is enabled when the feature has no existing option, or when downgrade is allowed.
     * An existing option with downgrade off disables it.
     */
    private fun isSwitchEnabled(
        existsOption: TariffPaidFeatureOption?,
        isDowngradeAvailable: Boolean,
    ) = existsOption == null || isDowngradeAvailable

    /**
     * Used only to choose the feature-level onboarding button.
     */
    private fun TariffPaidFeature.hasSelectedOption() = options.any { it.isSelected }
}
