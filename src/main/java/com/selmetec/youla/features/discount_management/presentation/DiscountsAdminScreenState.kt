/*
 * Snapshot of the discount management screen that the view reads to decide what to load and show.
 * Its helpers derive the back icon, the need to load, button visibility, and the error or empty
 * cases. They use the list contents together with the goBack, isFirst, canDiscount and erorr
 * fields.
 */
package com.selmetec.youla.features.discount_management.presentation

import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.R
import com.selmetec.youla.base.design_resources.R as DR
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem

@StabilityInferred(parameters = 0)
data class DiscountsAdminScreenState(
    val goBack: Boolean,
    val isFirst: Boolean,
    val screenData: MutableList<AdapterItem>,
    val btnText: String,
    val menuItemText: String,
    val canDiscount: Boolean,
    val erorr: Throwable? = null
) {

    /** первый ли это запуск (следствие прогрузка данных для первого показа) */
    fun requireLoad() = screenData.isEmpty() && isFirst

    /**
     * goBack is set from the source screen when the first state is built.
     */
    fun backIcon(): Int =
        if (goBack) {
            R.drawable.back_with_padding
        }
        else {
            DR.drawable.layer_padding_left_8_ic_close
        }

    /**
     * Hidden before the first page arrives, when discounting is not allowed, while an error is
     * stored, or when the list holds only the info block and the empty dummy.
     */
    fun hideButton(): Boolean = isFirst || !canDiscount || hasError() || noDiscountData()

    fun hasError() = erorr != null

    /**
     * True only when a failure came before any row was shown, the case in which errorState stores
     * the error in erorr.
     */
    fun isFirstErrorState(): Boolean = screenData.isEmpty() && hasError()

    /**
     * Both counts are recomputed on each access by scanning the whole list.
     */
    val productsCount: Int
        get() = screenData.asSequence().count { it is YAdapterItem.ProductDiscountItem }

    val selectedProductsCount: Int
        get() = screenData.asSequence().count { it is YAdapterItem.ProductDiscountItem && it.checked }

    /**
     * Matches the layout newPageItem builds for an empty first page: the info block at index 0 and
     * the empty dummy at index 1.
     */
    fun noDiscountData(): Boolean = (screenData.size == 2 && screenData[1] is EmptyDummyItem)
}
