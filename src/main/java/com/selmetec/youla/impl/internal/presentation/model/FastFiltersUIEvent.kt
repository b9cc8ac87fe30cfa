/*
 * Defines UI events for fast filters as a sealed hierarchy, so a `when` over them can cover every
 * case. The events span lifecycle (Create with a Bundle, then Destroy), filter edits and
 * interactions, dialog results, the filters button click and visibility changes.
 */
package com.selmetec.youla.impl.internal.presentation.model

import android.os.Bundle
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.data.model.FilterID
import com.selmetec.youla.filters.api.presentation.FastFilterActions
import com.selmetec.youla.filters.api.presentation.FilterDialogResult
import com.selmetec.youla.presentation.events.UIEvent

sealed class FastFiltersUIEvent : UIEvent {

    class Base(val id: Int) : FastFiltersUIEvent()

    class FilterChanged(val filter: Filter) : FastFiltersUIEvent()

    /**
     * newValue is untyped and defaults to null, for actions that carry no value.
     */
    class FilterInteraction(val filterId: FilterID, val action: FastFilterActions, val newValue: Any? = null) : FastFiltersUIEvent()

    class FilterDialogResultReceive(val result: FilterDialogResult) : FastFiltersUIEvent()

    /**
     * This event carries no data, but it is a class rather than an object, so each instance is
     * distinct and compares by identity.
     */
    class FiltersClick : FastFiltersUIEvent()

    class VisibilityChanged(val isVisible: Boolean) : FastFiltersUIEvent()

    class Create(val bundle: Bundle) : FastFiltersUIEvent()

    class Destroy : FastFiltersUIEvent()

}
