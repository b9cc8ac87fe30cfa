/*
 * Lists each navigation request the filter code can emit as a subclass of one sealed class, so a
 * when over FilterRouteEvent can cover every case without an else branch. Each subclass only
 * carries the data its target screen, dialog or activity needs, and has no behavior. The base also
 * implements YRouteEvent, so these events can pass through code that handles that type.
 */
package com.selmetec.youla.impl.internal.domain.model

import android.content.Intent
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.model.filters.SalaryType
import com.selmetec.youla.filters.api.domain.model.FilterSource
import com.selmetec.youla.filters.api.domain.model.SelectItem
import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.impl.internal.data.model.FilterRadiusDialogItem
import com.selmetec.youla.impl.internal.presentation.activity.FilterPickCategoryInitData
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterPickerItemMeta
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleItem
import com.selmetec.youla.presentation.events.RouteEvent

sealed class FilterRouteEvent : com.selmetec.youla.models.YRouteEvent {

    /**
     * The Intent to return with the cancel result may be null.
     */
    class FinishWithCancelResult(val data: Intent?) : FilterRouteEvent()
    /**
     * This is a plain class rather than an object, so two instances never compare equal.
     */
    class ShowFilterFragment : FilterRouteEvent()
    /**
     * Has the same fields as ShowLocationDialog under other names; startLocation must not be null
     * here.
     */
    class ShowLocationFragment(
        val title: String,
        val applyButtonText: String,
        val showSearchCounter: Boolean,
        val radiusList: List<SelectableBubbleItem>,
        val addNewAddress: Boolean,
        val startLocation: ExtendedLocation,
        val isDialog: Boolean
    ) : FilterRouteEvent()

    class ShowSelectDialogFragment(
        val dialogTitle: String,
        val values: List<FilterRadiusDialogItem>
    ) : FilterRouteEvent()

    class ShowLocationList() : FilterRouteEvent()

    /**
     * focusFieldId falls back to -1 when the caller gives none. storeId and suggestedCategories
     * have no defaults.
     */
    class ChangeFilter(
        val focusFieldId: Long = -1,
        val source: FilterSource,
        val storeId: String,
        val suggestedCategories:List<String>
        ): FilterRouteEvent()

    class FiltersCategory(
        val initData: FilterPickCategoryInitData
        ): FilterRouteEvent()

    /**
     * Unlike the location screens above, this event allows a null location.
     */
    class ShowAddressSubwayActivity(val location: ExtendedLocation?) :
        FilterRouteEvent()

    /**
     * isFromStore defaults to false even when storeId is given, so callers opening from a store
     * must pass it.
     */
    class OpenCategorySuggestsBottomSheet(
        val category: Category,
        val suggestedCategories: List<Category>,
        val isFromStore: Boolean = false,
        val storeId: String,
    ) : FilterRouteEvent()

    class CloseCategorySuggestsBottomSheet() : FilterRouteEvent()

    class ShowSelectDialog(
        val title: String,
        val showSearchCount: Boolean,
        val noValues: Boolean,
        val items: List<SelectItem>
    ) : FilterRouteEvent()

    class ShowCategories(val initData: FilterPickCategoryInitData) : FilterRouteEvent()

    /**
     * from and to default to null, so an empty range needs only a title, the two flags and
     * rangeType.
     */
    class ShowRangeDialog(
        val title: String,
        val showReset: Boolean,
        val showSearchCount: Boolean,
        val from: String? = null,
        val to: String? = null,
        val rangeType: RangeType
    ) : FilterRouteEvent()

    /**
     * Has the same shape as ShowRangeDialog, with the selected SalaryType in place of a RangeType.
     */
    class ShowSalaryRangeDialog(
        val title: String,
        val showReset: Boolean,
        val showSearchCount: Boolean,
        val from: String? = null,
        val to: String? = null,
        val selectedSalaryType: SalaryType
    ) : FilterRouteEvent()

    class ShowSalarySelectActivity(val selectedSalaryType: SalaryType) : FilterRouteEvent()
    class ShowFieldSelectActivity(val field: Field.Select) : FilterRouteEvent()

    class ShowLocationDialog(
        val title: String,
        val applyButtonText: String,
        val showSearchCount: Boolean,
        val selectableBubbleItems: List<SelectableBubbleItem>,
        val extendedLocation: ExtendedLocation,
        val addNewAddress: Boolean,
        val isDialog: Boolean,
    ) : FilterRouteEvent()

    class ShowPickerDialog(
        val dialogTitle: String,
        val meta: FilterPickerItemMeta
    ) : FilterRouteEvent()

    /**
     * Holds no data.
     */
    class ShowConfirmResetFilterDialog: FilterRouteEvent()

    class ShowAlertDialog(
        val message: String,
        val positiveButtonTitle: String
    ) : FilterRouteEvent()
}
