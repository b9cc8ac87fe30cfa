/*
 * Builds the adapter rows for one feature banner, in display order: an optional image, a title,
 * one row per description entry, an optional about link, and always a closing buttons item. The
 * image provider's -1 result means there is no image. That result both drops the image row and
 * changes the title background. The about title fallback and the toggle button text come from the
 * resource provider. The button meta records how many rows the banner has in total.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.orOther
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.payment_services.domain.mappers.OnboardingFeatureImageProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.domain.TariffBannerFeature
import com.selmetec.youla.tariff.models.presentation.TariffActionBtnItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffBannerButtonsItem
import com.selmetec.youla.tariff.models.presentation.TariffBannerFeatureAboutItem
import com.selmetec.youla.tariff.models.presentation.TariffBannerFeatureDescriptionItem
import com.selmetec.youla.tariff.models.presentation.TariffBannerFeatureImageItem
import com.selmetec.youla.tariff.models.presentation.TariffBannerFeatureTitleItem
import javax.inject.Inject

class TariffBannerFeatureMapper @Inject constructor(
    private val featureImageProvider: OnboardingFeatureImageProvider,
    private val resourceProvider: ResourceProvider
) {
    fun map(
        bannerFeature: TariffBannerFeature,
        tariffId: String?
    ): List<AdapterItem> {
        val featureItems = mutableListOf<AdapterItem>()

        val imageResource = featureImageProvider.get(bannerFeature.featureSlug)
        // With no image row the title becomes the top row, so it gets the shape drawable instead
        // of the plain colour.
        val titleBackground = if (imageResource == -1) R.drawable.shape_rt8_ui_foreground else R.color.ui_foreground

        if (imageResource != -1) featureItems += TariffBannerFeatureImageItem(imageResource)
        featureItems += TariffBannerFeatureTitleItem(bannerFeature.title, bannerFeature.isNew, titleBackground)
        bannerFeature.featureDescription.forEach { item ->
            featureItems += TariffBannerFeatureDescriptionItem(item)
        }

        // The about row appears only for a non-empty URL. A missing about title is replaced by the
        // fallback string through orOther.
        if (bannerFeature.aboutUrl.isNotEmpty()) {
            val featureDetailTitle = bannerFeature.aboutUrlTitle
                .orOther(
                    resourceProvider.getString(
                        com.selmetec.youla.features.tariff.R.string.tariff_banner_detail_fallback_text
                    )
                )
            featureItems += TariffBannerFeatureAboutItem(featureDetailTitle, bannerFeature.aboutUrl)
        }

        // itemsCount includes the buttons item itself, hence size + 1. For example, image, title,
        // two descriptions and about make 5 rows, so itemsCount is 6. The toggle is always shown
        // here, with the not-interested text.
        featureItems +=
            TariffBannerButtonsItem(
                actionButtonTitle = bannerFeature.buttonText,
                toggleButtonTitle =
                resourceProvider.getString(
                    com.selmetec.youla.features.tariff.R.string.tariff_banner_not_interested_text
                ),
                hasToggle = true,
                meta = TariffActionBtnItemMeta.BannerFeature(
                    actionType = bannerFeature.actionType,
                    itemsCount = featureItems.size + 1,
                    featureSlug = bannerFeature.featureSlug,
                    optionSlug = bannerFeature.featureOptionSlug,
                    tariffId = tariffId
                )
            )
        return featureItems
    }
}
