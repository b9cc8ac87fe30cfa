/*
 * Turns one paid feature into a page of adapter rows plus its button.
 * OnboardingFeatureImageProvider gives the picture, and OnboardingFeatureLabelBackgroundProvider
 * gives the label background. OnboardingFeatureDataToOnboardingPagesMapper calls map once for each
 * feature.
 */
package com.selmetec.youla.payment_services.domain.mappers

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.payment_services.domain.model.OnboardingFeatureData
import com.selmetec.youla.payment_services.domain.model.OnboardingInitData
import com.selmetec.youla.payment_services.domain.provider.OnboardingFeatureLabelBackgroundProvider
import com.selmetec.youla.payment_services.models.domain.Features
import com.selmetec.youla.payment_services.models.domain.OnboardingFeatureMeta
import com.selmetec.youla.payment_services.presentation.model.OnboardingFeatureAboutItem
import com.selmetec.youla.payment_services.presentation.model.OnboardingFeatureCaptionItem
import com.selmetec.youla.payment_services.presentation.model.OnboardingFeatureDescriptionItem
import com.selmetec.youla.payment_services.presentation.model.OnboardingFeatureImageItem
import com.selmetec.youla.payment_services.presentation.model.OnboardingFeatureLabelItem
import com.selmetec.youla.payment_services.presentation.model.OnboardingFeatureStatusItem
import com.selmetec.youla.payment_services.presentation.model.OnboardingFeatureTitleItem
import com.selmetec.youla.payment_services.presentation.model.OnboardingPageItem
import com.selmetec.youla.presentation.model.AdapterItem
import javax.inject.Inject

/**
 * Builds one onboarding page from a paid feature. Rows in order: picture (when the slug has one),
 * label, title, one row per description, availability status, caption and the about link; empty
 * texts give no row.
 */
class OnboardingFeatureDataToPageMapper @Inject constructor(
    resourceProvider: ResourceProvider,
    private val imageProvider: OnboardingFeatureImageProvider,
    private val labelBackgroundProvider: OnboardingFeatureLabelBackgroundProvider
) {

    /**
     * For example, take a feature with no picture, no label, two descriptions, an empty status and
     * caption, and no about title. It gives the title row followed by two description rows.
     */
    fun map(feature: OnboardingFeatureData, initData: OnboardingInitData): OnboardingPageItem {
        val items = mutableListOf<AdapterItem>()
        val image = imageProvider.get(feature.slug)
        // -1 is the provider's value for a slug without a picture.
        if (image != -1) {
            items += OnboardingFeatureImageItem(image)
        }
        // The label row appears only when the feature has a label, with its background chosen by
        // the label type.
        feature.label?.let { label ->
            items += OnboardingFeatureLabelItem(label.text, labelBackgroundProvider.getBackground(label.type))
        }
        // The title row is always present, whatever the other fields hold.
        items += OnboardingFeatureTitleItem(
            title = feature.name,
            subtitle = feature.subtitle,
            isNew = feature.isNew
        )
        // Every description becomes a row as it is, empty ones included, in their given order.
        feature.descriptions.mapTo(items) { OnboardingFeatureDescriptionItem(it) }
        if (feature.availableStatus.isNotEmpty()) {
            items += OnboardingFeatureStatusItem(feature.availableStatus)
        }
        if (feature.caption.isNotEmpty()) {
            items += OnboardingFeatureCaptionItem(feature.caption)
        }
        val aboutTitle = feature.aboutTitle
        // The about row needs both a non-empty title and a non-empty url. If either is missing,
        // there is no row.
        if (!aboutTitle.isNullOrEmpty() && feature.aboutUrl.isNotEmpty()) {
            items += OnboardingFeatureAboutItem(aboutTitle, feature.aboutUrl)
        }
        // The button text and style come straight from the feature's button. The meta carries the
        // slug together with the feature's own meta.
        return OnboardingPageItem(
            items = items,
            buttonTitle = feature.button.text,
            buttonStyle = feature.button.buttonStyle,
            // The portfolio page leads to the portfolio only when the user has one.
            isWithRoute = feature.slug != Features.PORTFOLIO || initData.isHasPortfolio,
            meta = OnboardingFeatureMeta.FeaturePage(feature.slug, feature.meta)
        )
    }
}
