/*
 * Tracks one-time hints and popups as pairs of members: an is or isNeed query, and a setter that
 * records the hint as shown. Only updateCompactViewVasList takes a user id and returns a
 * Completable.
 */
package com.selmetec.youla.providers

import io.reactivex.Completable

interface AlertManagerProvider {

    fun isNeedSelectPackageInTariffTooltip(): Boolean
    fun setShownSelectPackageInTariffTooltip()

    fun isNeedSelectVasInTariffTooltip(): Boolean
    fun setShownSelectVasInTariffTooltip()

    fun isCompactViewVasList(): Boolean
    fun updateCompactViewVasList(userId: String): Completable

    fun isNeedShowVasRegionTooltip(): Boolean
    fun setShownVasRegionTooltip()

    fun setShownCallMeThresholdChargedService()
    fun isNeedShowCallMeThresholdChargedService(): Boolean

    fun isExpressDealPopupShown(): Boolean
    fun setExpressDealPopupShown()

}
