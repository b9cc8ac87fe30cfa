/*
 * These are the UI events for the fast filters block, sent through the shared UIEvent type. Some
 * forward lifecycle and visibility changes. Others report taps on the Filters button or on a
 * single fast filter, identified by FilterID and FastFilterActions. The rest carry results back
 * from activities and filter dialogs, or report a changed Filter.
 */
package com.selmetec.youla.filters.presentation.model

import android.content.Intent
import android.os.Bundle
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.filters.domain.model.FilterID

/**
 * События для быстрых фильтров
 */
sealed class FastFiltersUIEvent : UIEvent {
    // Создание
    class Create(val bundle: Bundle) : FastFiltersUIEvent()
    // Уничтожение
    class Destroy : FastFiltersUIEvent()
    // Изменение видимости
    class VisibilityChanged(val isVisible: Boolean) : FastFiltersUIEvent()
    // Нажатие на кнопку "Фильтры"
    class FiltersClick : FastFiltersUIEvent()
    // Взаимодействие с быстрым фильтром
    class FilterInteraction(val filterId: FilterID, val action: FastFilterActions, val newValue: Any? = null) : FastFiltersUIEvent()

    class Base(val id: Int) : FastFiltersUIEvent()

    /**
     * This carries the raw arguments of onActivityResult; data may be null.
     */
    class ActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?) : FastFiltersUIEvent()

    /**
     * This carries the result built by a filter dialog.
     */
    class FilterDialogResultReceive(val result: FilterDialogResult): FastFiltersUIEvent()

    class FilterChanged(val filter: Filter) : FastFiltersUIEvent()
}
