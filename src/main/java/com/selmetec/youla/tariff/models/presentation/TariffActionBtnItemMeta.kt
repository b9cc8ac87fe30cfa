/*
 * Describes what a tariff screen button does, as a sealed set of payloads that adapter items carry
 * in their meta, each holding only the ids, flags and prices that its action needs. Actions and
 * BannerFeature can be put in a Bundle or Intent, because @Parcelize generates their parcel code.
 * No subclass overrides equals, so two metas are equal only when they are the same instance. Empty
 * is the default meta of TariffBannerButtonsItem.
 */
package com.selmetec.youla.tariff.models.presentation

import android.os.Parcelable
import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.payment_services.domain.model.OnboardingFeatureData
import com.selmetec.youla.payment_services.domain.model.TariffActionChoice
import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.tariff.domain.model.TariffActionEntity
import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, a when over a meta can list every subclass below and need no else
 * branch.
 */
sealed class TariffActionBtnItemMeta : AdapterItemMeta {
    class TariffInfoAction(
            val tariffId: String,
            val action: TariffActionEntity
    ) : TariffActionBtnItemMeta()

    /**
     * Parcelize writes and reads every constructor property in order, so any property added here
     * must be of a type it can parcel.
     */
    @Parcelize
    class Actions(
        val isExpanded: Boolean,
        val priceSetId : String?,
        val actionType: TariffActionType,
        val choices: List<TariffActionChoice>,
        val features: List<OnboardingFeatureData>,
        val tariffId: String,
        val tariffActiveDateTo: Long,
    ) : TariffActionBtnItemMeta(), Parcelable

    @Parcelize
    class BannerFeature(
        val actionType: TariffActionType,
        val itemsCount: Int,
        val featureSlug: String,
        val optionSlug: String,
        val tariffId : String?
    ) : TariffActionBtnItemMeta(), Parcelable

    class B2bCallMe(
            val title : String
    ) : TariffActionBtnItemMeta()

    class PayFailed(
            val id: String,
            val isDowngradeAvailable : Boolean,
            val hasBenefits : Boolean
    ) : TariffActionBtnItemMeta()

    class Prolong(
            val id : String,
            val isB2b : Boolean
    ) : TariffActionBtnItemMeta()

    class PayB2bWallet(
        val id: String,
        val cost: Long
    ) : TariffActionBtnItemMeta()
    class PayB2bWalletUpgrade(
            val id: String,
            val cost: Long
    ) : TariffActionBtnItemMeta()
    class PayB2bCard(
        val id: String
    ) : TariffActionBtnItemMeta()
    class PayB2bCardUpgrade(
        val id: String
    ) : TariffActionBtnItemMeta()

    class EditTariff(
        val tariffId: String,
    ) : TariffActionBtnItemMeta()

    class AddPaymentMethod(
        val tariffId: String,
        val paymentType: Int
    ) : TariffActionBtnItemMeta()

    /**
     * A Tariff built without an id gets the default value and not null.
     */
    class Tariff(val id: String = "") : TariffActionBtnItemMeta()

    /**
     * A packet's button: pays the packet when id is set, else copies it from category, geo type
     * and limit size.
     */
    class Package(
        val categorySlug: String,
        val geoType: String,
        val limitSize: Int,
        val isB2b: Boolean,
        val id: String? = null
    ) : TariffActionBtnItemMeta()

    /**
     * Empty is a class and not an object, so each Empty() is a new instance that is not equal to
     * any other Empty.
     */
    class Empty : TariffActionBtnItemMeta()
}
