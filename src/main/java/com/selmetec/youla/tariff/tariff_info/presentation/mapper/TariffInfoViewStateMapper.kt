package com.selmetec.youla.tariff.tariff_info.presentation.mapper

import com.selmetec.youla.tariff.domain.model.TariffActionEntity
import com.selmetec.youla.tariff.domain.model.TariffInfoEntity
import com.selmetec.youla.tariff.tariff_info.presentation.TariffInfoViewState
import com.selmetec.youla.tariff.tariff_info.presentation.model.TariffInfoTab
import javax.inject.Inject

class TariffInfoViewStateMapper @Inject constructor(
    private val tariffInfoMapper: TariffInfoToListAdapterItemMapper
) {

    /**
     * Rebuilds items, tabs and commonAction from the entity. Fields of currentState not set below
     * are kept as they are.
     */
    fun map(from: TariffInfoEntity, currentState: TariffInfoViewState): TariffInfoViewState {
        // Первый тариф, может приходить в разных полях
        val currentTariff = from.tariffActive ?: from.tariffForPayment
        // 2-й тариф
        val deferTariff = from.tariffDeferred
        // Кнока, которая использется во всех разделах
        val commonAction = from.actions.firstOrNull { it.place == TariffActionEntity.ActionPlace.COMMON_BUTTON }
        // commonAction is taken from the first COMMON_BUTTON only. Later ones are not used for the
        // view state.
        return currentState.copy(
            // Cписок элементов тарифа
            items = tariffInfoMapper.map(
                currentTariff = currentTariff,
                deferTariff = deferTariff,
                actions = from.actions,
                commonAction = commonAction
            ),
            // Табики по кторым и будем прыгать в вьюшке
            tabs = mutableListOf<TariffInfoTab>().apply {
                // Tabs are added in the same order and under the same null checks as the pages, so
                // tab index always matches page index.
                currentTariff?.let { add(TariffInfoTab(title = it.tabTitle)) }
                deferTariff?.let { add(TariffInfoTab(title = it.tabTitle)) }
            },
            // Загрузка закончена, надо это сбросить, если была
            isLoading = false,
            // Общая для всех таблиц кнока
            commonAction = commonAction,
            tariffInfo = from
        )
    }
}
