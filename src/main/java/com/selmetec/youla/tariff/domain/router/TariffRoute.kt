/*
 * Defines the closed set of navigation and dialog events that tariff screens emit as RouteEvent
 * values. A consumer branches on the concrete subtype and reads its fields to learn what to open
 * or show. Each subtype carries only the values its destination needs. None are data classes, so
 * instances compare by identity, and Empty is the only singleton.
 */
package com.selmetec.youla.tariff.domain.router

import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.payment_services.domain.model.TariffActionChoice
import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource
import com.selmetec.youla.presentation.events.RouteEvent

/**
 * Being sealed, every subtype is declared here, so a when over TariffRoute can be exhaustive
 * without an else branch, and adding a subtype makes every such when handle it.
 */
sealed class TariffRoute : RouteEvent {

    /**
     * Routes without fields like this one are classes rather than objects, so each construction
     * yields a new instance and two instances never compare equal; match them with is, not ==.
     */
    class CreateWallet : TariffRoute()

    class UpdateApp : TariffRoute()

    /**
     * Unlike the field-less classes, Empty is one shared instance, so both == and is match it.
     */
    object Empty : TariffRoute()

    class TariffCheck : TariffRoute()

    class OpenWallet(
        val needForcedFillUp: Boolean
    ) : TariffRoute()

    /**
     * isNeedClearBannerHash, isNeedSuccessPayPopup and isDefer all default to false, so callers
     * name only the flags they turn on.
     */
    class FlowFinish(
        val isFlowCancel: Boolean,
        val action: Action?,
        val isNeedClearBannerHash: Boolean = false,
        val isNeedSuccessPayPopup: Boolean = false,
        val isDefer: Boolean = false
    ) : TariffRoute()

    class ShowSuccessPopup(
        val title: String,
        val message: String,
        val btnText: String
    ) : TariffRoute()

    class ShowSuccessAddTrialFeaturePopup(
        val title: String,
        val message: String,
        val buttonText: String,
        val featureSlug: String
    ) : TariffRoute()

    class RemoveDialog : TariffRoute()

    /**
     * Button labels arrive as nullable Int resource ids, while title and description are already
     * strings.
     */
    class ShowNotPaidDialog(
        val title: String,
        val description: String,
        val cancelButtonResId: Int?,
        val okButtonResId: Int?,
        val isButtonTypesSwapped: Boolean = false
    ) : TariffRoute()

    class ShowMigrationPaidFeaturePopup(
        val title: String,
        val description: String,
        val actionButtonText: String,
        val cancelButtonText: String,
        val actionType: TariffActionType
    ) : TariffRoute()

    class DeploymentList(
        val alias: String,
        val navigateBack: Boolean
    ) : TariffRoute()

    class DeploymentAdditionList(
        val alias: String,
        val closePopup: Boolean
    ) : TariffRoute()

    class ShowActionsBottomSheet(
        val actions: List<ActionSheetItem>,
        val description: String?
    ) : TariffRoute()

    /**
     * The two onboarding routes share fields, but here source has no default and must be passed
     * explicitly (null allowed), whereas ShowOnboardingFeatures defaults it to null.
     */
    class ShowOnboardingFeaturesFlow(
        val data: OnboardingData,
        val selectedSlug: String = "",
        val productId: String?,
        val source: TariffFeatureSource?
    ) : TariffRoute()

    class ShowOnboardingFeatures(
        val data: OnboardingData,
        val selectedSlug: String = "",
        val productId: String?,
        val source: TariffFeatureSource? = null
    ) : TariffRoute()

    class CreateTariff(
        val priceSetId: String?,
        val isTrial: Boolean
    ) : TariffRoute()

    class EditTariff(
        val tariffId: String,
        val source: String = ""
    ) : TariffRoute()

    class ChangePaymentTariff(
        val tariffId: String,
        val source: String = ""
    ) : TariffRoute()


    /**
     * navigateBack has a default yet is followed by required parameters, so a caller that omits it
     * must pass tariffId, autoprolong and title by name.
     */
    class PaymentMethod(
        val backTarget: String?,
        val navigateBack: Boolean = false,
        val tariffId: String?,
        val autoprolong: Boolean,
        val title: String
    ) : TariffRoute()

    class PackageSettings(
        val existsBenefit: Boolean,
        val isDowngradeAvailable: Boolean,
        val hasChanges: Boolean,
        val hasBenefits: Boolean,
        val enableChangeParams: Boolean
    ) : TariffRoute()

    class TariffSettings(
        val tariffId: String?,
        val autoprolong: Boolean,
        val back: Boolean
    ) : TariffRoute()
    class Back: TariffRoute()

    class ShowSelectTariffPlans : TariffRoute()

    class GeoTypesList : TariffRoute()

    class CategoryList : TariffRoute()

    class ShowChargedServicesList : TariffRoute()

    class ShowTariffInfo : TariffRoute()

    class ShowChoices(
        val choices: List<TariffActionChoice>,
        val priceSetId: String?,
        val tariffId: String?,
    ) : TariffRoute()

    class OpenStore(val storeId: String) : TariffRoute()

    class OpenPortfolio() : TariffRoute()
}
