/*
 * Route events for the category picking flow: show the picker, remove or create a page, or finish
 * with the picked category or a cancellation.
 */
package com.selmetec.youla.impl.internal.domain.model

import android.content.Intent
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.presentation.events.RouteEvent

sealed class FilterPickCategoryRouteEvent : RouteEvent {
    class ShowFilterPickCategoryFragment : FilterPickCategoryRouteEvent()
    class RemoveCurrentPage : FilterPickCategoryRouteEvent()
    class CreateNewPage : FilterPickCategoryRouteEvent()
    class FinishWithResultOk(val pickedCategory: Category) :
        FilterPickCategoryRouteEvent()

    /**
     * errorData may be null when cancelling without error details.
     */
    class FinishWithResultCanceled(val errorData: Intent?) :
        FilterPickCategoryRouteEvent()
}
