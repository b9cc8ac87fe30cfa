/*
 * Builds one onboarding page for a tariff feature: an optional slug image, a title, one
 * description item per description string and an optional availability status. It also chooses the
 * button. For the portfolio slug, shown on the tariff account screen with a tariff status that
 * counts as held, the page switches to a go-to button and sets the go-action flag; every other
 * page keeps the caller's button title.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.tariff.models.dto.TariffFeature
import com.selmetec.youla.tariff.models.presentation.OnboardingFeatureMeta
import com.selmetec.youla.tariff.models.presentation.TariffFeatureDestination
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingFeatureDescriptionItem
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingFeatureImageItem
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingFeatureStatusItem
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingFeatureTitleItem
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingPageItem
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.utils.ktx.isNotNullAndNotEmpty
import io.reactivex.functions.Function4
import javax.inject.Inject

class TariffFeatureToPageMapper @Inject constructor(
        costFormatter: CostFormatter,
        private val resourceProvider: ResourceProvider
) : BaseTariffMapper(costFormatter, resourceProvider),
        Function4<TariffFeature, String, Int, TariffFeatureDestination, TariffOnboardingPageItem> {

    override fun apply(
            feature: TariffFeature,
            buttonTitle: String,
            tariffStatus: Int,
            destination: TariffFeatureDestination
    ): TariffOnboardingPageItem {
        val items: MutableList<AdapterItem> = mutableListOf()
        with(feature) {
            val featureImage = slug.getTariffFeatureImage()
            // A status of -100 counts as no tariff, and so do waiting-payment and failed-payment
            // statuses. The banner and preview mappers pass -100, so hasTariff is false for their
            // pages.
            val hasTariff = tariffStatus != -100 && !isWaitingPayment(tariffStatus) &&
                    !isPayFailed(tariffStatus)
            var adjustButtonTitle = buttonTitle
            // Example: slug portfolio, a status that is none of those three, and destination
            // TARIFF_ACCOUNT give isGoAction true. The same feature coming from TARIFF_BANNER
            // keeps the caller's title.
            val isGoAction = slug == "portfolio" && hasTariff &&
                    destination == TariffFeatureDestination.TARIFF_ACCOUNT
            if (isGoAction) {
                adjustButtonTitle = resourceProvider.getString(R.string.go_to)
            }
            if (featureImage != -1) items.add(TariffOnboardingFeatureImageItem(featureImage))
            items.add(TariffOnboardingFeatureTitleItem(name))
            // Each description string becomes its own item, in list order; an empty list adds
            // none.
            descriptions.forEach {
                items.add(TariffOnboardingFeatureDescriptionItem(it))
            }
            // A null or empty status adds no item; the !! below depends on this check.
            if(availableStatus.isNotNullAndNotEmpty()){
                items.add(TariffOnboardingFeatureStatusItem(availableStatus!!))
            }
            return TariffOnboardingPageItem(items, adjustButtonTitle, isGoAction,
                    OnboardingFeatureMeta.FeaturePage(slug))
        }
    }
}
