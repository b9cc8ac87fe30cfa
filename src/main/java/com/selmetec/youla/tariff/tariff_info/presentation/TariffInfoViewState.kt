/*
 * Holds the immutable state of the tariff info screen: an optional common action, a loading flag,
 * tabs, list items and the loaded tariff info. Its getters derive what the view needs from that
 * state, including whether the tabs and the common button are shown, the button's style and title,
 * and which tariff a tab id refers to.
 */
package com.selmetec.youla.tariff.tariff_info.presentation

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.tariff.domain.model.TariffActionEntity
import com.selmetec.youla.tariff.domain.model.TariffEntity
import com.selmetec.youla.tariff.domain.model.TariffInfoEntity
import com.selmetec.youla.tariff.tariff_info.presentation.model.TariffInfoTab

data class TariffInfoViewState(
        val commonAction: TariffActionEntity? = null,
        val isLoading: Boolean = false,
        val tabs: List<TariffInfoTab> = emptyList(),
        val items: List<AdapterItem> = emptyList(),
        val tariffInfo: TariffInfoEntity? = null
) : ViewState {

    /**
     * The tabs are shown only when there are at least two of them, so a single tab or an empty
     * list hides them.
     */
    val isTabsVisible: Boolean
        get() = tabs.size > 1

    val isCommonButtonVisible: Boolean
        get() = commonAction != null

    /**
     * With no common action, the style falls back to BLUE_BUTTON and the title to an empty string,
     * while isCommonButtonVisible is false.
     */
    fun getCommonButtonStyle(): TariffActionEntity.ActionStyle =
            commonAction?.style ?: TariffActionEntity.ActionStyle.BLUE_BUTTON

    fun getCommonButtonTitle(): String = commonAction?.title ?: ""

    /**
     * The active tariff wins, and tariffForPayment is used only when tariffActive is null.
     */
    fun getActiveTariff(): TariffEntity? = tariffInfo?.tariffActive ?: tariffInfo?.tariffForPayment

    private fun getDeferredTariff(): TariffEntity? = tariffInfo?.tariffDeferred

    /**
     * The id is checked against the active tariff first and then the deferred one, and any other
     * id or a null tariffInfo gives null. Example: with active id "a" and deferred id "b", "a"
     * returns the active tariff, "b" returns the deferred one and "c" returns null.
     */
    fun getSelectedTariff(id: String): TariffEntity? =
            if (id != getActiveTariff()?.id) {
                if (id == getDeferredTariff()?.id) getDeferredTariff() else null
            } else { getActiveTariff() }
}
