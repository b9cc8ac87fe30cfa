/*
 * Declares stores for one-time UI hints, each pairing a mark-as-shown setter with a query, plus a
 * per-user refresh of compact VAS list state returned as a Completable.
 */
package com.selmetec.youla.domain.provider

import io.reactivex.Completable

interface AlertManagerProvider {

    fun updateCompactViewVasList(userId: String): Completable

    fun isCompactViewVasList(): Boolean

    fun setExpressDealPopupShown()

    fun isExpressDealPopupShown(): Boolean

    fun setP2pTooltipShown()

    fun isP2pTooltipShown(): Boolean

    fun isNeedSelectPackageInTariffTooltip(): Boolean

    fun setShownSelectPackageInTariffTooltip()

    fun isNeedSelectVasInTariffTooltip(): Boolean

    fun setShownSelectVasInTariffTooltip()

    fun isNeedShowVasRegionTooltip(): Boolean

    fun setShownVasRegionTooltip()

}
