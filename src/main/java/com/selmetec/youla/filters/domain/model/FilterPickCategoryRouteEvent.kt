/*
 * Route events for the category-picking screen: show the root fragment, push or pop a page, or
 * finish with a picked category or a cancel.
 */
package com.selmetec.youla.filters.domain.model

import android.content.Intent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.models.category.Category

sealed class FilterPickCategoryRouteEvent : RouteEvent {

    class ShowFilterPickCategoryFragment : FilterPickCategoryRouteEvent()
    class CreateNewPage : FilterPickCategoryRouteEvent()
    class RemoveCurrentPage : FilterPickCategoryRouteEvent()
    class FinishWithResultOk(val pickedCategory: Category) : FilterPickCategoryRouteEvent()
    /**
     * A null errorData means the cancel result carries no extras.
     */
    class FinishWithResultCanceled(val errorData: Intent?) : FilterPickCategoryRouteEvent()
}
