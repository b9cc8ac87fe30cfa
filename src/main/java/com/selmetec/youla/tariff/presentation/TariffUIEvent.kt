/*
 * A sealed set of UI events for the tariff screen, each subclass carrying only the values its
 * handler needs. Because the hierarchy is sealed, a `when` over TariffUIEvent can be exhaustive.
 * Empty and Back are singleton objects with no payload. Every other event is a plain class without
 * data semantics, so two instances are never equal, even with equal fields. The nested sealed
 * classes group the clicks of a single card under one parent type.
 */
package com.selmetec.youla.tariff.presentation

import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.models.domain.TariffPackSwitchData
import com.selmetec.youla.tariff.models.presentation.TariffActionBtnItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffChoiceActionItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffCreateItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffUpdateItemMeta

sealed class TariffUIEvent : UIEvent {

    class Load : TariffUIEvent()

    class Refresh : TariffUIEvent()

    /**
     * Defaults to false, so a plain RefreshTariff() keeps the banner hash.
     */
    class RefreshTariff(val isNeedClearBannerHash: Boolean = false) : TariffUIEvent()

    /**
     * A shared singleton, so every Empty is the same instance and compares equal.
     */
    object Empty : TariffUIEvent()

    /**
     * Carries the scroll position reported by the list, stored as given with no range check.
     */
    class Scroll(val lastPosition: Int) : TariffUIEvent()

    class Error(val error: Throwable) : TariffUIEvent()

    class ActionChoice(val meta: TariffChoiceActionItemMeta) : TariffUIEvent()

    class Offer(val url: String) : TariffUIEvent()

    /**
     * The meta may be null, so handlers must cope with a button that has no meta.
     */
    class ActionTariff(val meta: TariffActionBtnItemMeta?) : TariffUIEvent()

    class ActionPreviewChangeChoice(val choiceType: Int) : TariffUIEvent()

    class ActionChangePaymentMethod(val tariffId: String, val paymentType: Int) : TariffUIEvent()

    class ActionSelectBannerPackage(
        val slug: String,
        val data: OnboardingData
    ) : TariffUIEvent()

    class SettingsTrialFeatureClick(val slug: String) : TariffUIEvent()
    class InfoBlockButtonClick(val url: String, val feature: String) : TariffUIEvent()

    class MultiOfferClick(val key: String) : TariffUIEvent()

    class Scrolled: TariffUIEvent()

    class ShowInfoPaidFeature(
        val data: OnboardingData,
        val optionSlug: String
    ): TariffUIEvent()

    /**
     * Pairs the feature's switch data with the new checked state, so a handler needs no separate
     * read of the toggle.
     */
    class ActionSwitchPaidFeature(
        val meta: TariffPackSwitchData.TariffPackSwitchPaidFeatureData,
        val isChecked: Boolean
    ): TariffUIEvent()

    class ActionCheckPaidFeatureOption(
        val meta: TariffPackSwitchData.TariffPackSwitchPaidOptionData
    ): TariffUIEvent()

    class ActionSelectPackage(
        val alias: String,
        val withRoute: Boolean
    ): TariffUIEvent()

    /**
     * Only a vertical offset is sent, with no horizontal position or anchor view.
     */
    class RequestVasTooltip(
        val top: Int,
    ): TariffUIEvent()

    class AcceptEdit : TariffUIEvent()

    class EditTariff : TariffUIEvent()

    class ActionBtnClick : TariffUIEvent()

    class AddPackageHintClicked : TariffUIEvent()

    class RefreshPackage : TariffUIEvent()

    class CreatePacket : TariffUIEvent()

    class ConfirmCancelTariff(val tariffId: String) : TariffUIEvent()

    class ToggleClick(val meta: TariffActionBtnItemMeta) : TariffUIEvent()

    object Back : TariffUIEvent()

    class SelectTariff(val tariffId: String) : TariffUIEvent()

    class ShowMenu : TariffUIEvent()

    class UpdateApp: TariffUIEvent()

    class ActionSelectBenefit(val slugId: String, val geoType: String) : TariffUIEvent()

    class ActionInfoPopup(
        val title: String,
        val message: String?,
        val link: String?
    ) : TariffUIEvent()

    /** Clicks on the promo banner of a tariff that is still to be created. */
    sealed class CreateTariff : TariffUIEvent() {
        class DetailedClicked(val meta: TariffCreateItemMeta) : CreateTariff()
    }

    /** The two buttons of the update-tariff card, each sent with the card's meta. */
    sealed class UpdateTariff : TariffUIEvent() {
        class AccentClicked(val meta: TariffUpdateItemMeta) : UpdateTariff()
        class PrimaryClicked(val meta: TariffUpdateItemMeta) : UpdateTariff()
    }
}
