/*
 * Holds one snapshot of the discounts admin screen: the adapter rows, the button and menu labels,
 * and flags for navigation, first load, permission and error. Its query methods derive UI
 * decisions (icon, loading, empty, button visibility, counts) from those fields. It defines value
 * equality by hand over all seven fields.
 */
package com.selmetec.youla.vm

import com.selmetec.youla.R
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem

class DiscountsAdminScreenState(val goBack: Boolean,
                                val isFirst: Boolean,
                                val screenData: MutableList<AdapterItem>,
                                val btnText: String,
                                val menuItemText: String,
                                val canDiscount: Boolean,
                                val erorr: Throwable? = null ) {

    /**
     * Chooses a back arrow when goBack is set and a close icon otherwise.
     */
    fun backIcon(): Int = if(goBack){ R.drawable.back_with_padding }else R.drawable.close_with_padding

    fun hasError() = erorr != null

    /**
     * True only before any rows exist, i.e. when errorState stored the Throwable instead of adding
     * an error row.
     */
    fun isFirstErrorState() = screenData.isEmpty() && hasError()

    fun requireLoad() = screenData.isEmpty() && isFirst

    /**
     * Matches the two-row layout of info block followed by EmptyDummyItem, produced for a first
     * page with no products.
     */
    fun noDiscountData() = screenData.size == 2 && screenData[1] is EmptyDummyItem

    /**
     * The button is hidden while loading the first page, when discounts are not allowed, on a
     * stored error, or when there is nothing to discount.
     */
    fun hideButton() = isFirst || !canDiscount || erorr != null || noDiscountData()

    fun getProductsCount(): Int  = screenData.count { it is  YAdapterItem.ProductDiscountItem }

    fun getSelectedProductsCount(): Int  = screenData.count { it is  YAdapterItem.ProductDiscountItem && it.checked }

    /**
     * Equality compares screenData by list contents, so two states holding equal rows are equal
     * even if they are different list instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscountsAdminScreenState) return false

        if (goBack != other.goBack) return false
        if (isFirst != other.isFirst) return false
        if (screenData != other.screenData) return false
        if (btnText != other.btnText) return false
        if (menuItemText != other.menuItemText) return false
        if (canDiscount != other.canDiscount) return false
        if (erorr != other.erorr) return false

        return true
    }

    /**
     * Combines the same seven fields as equals with the factor 31, so equal states give equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = if (goBack) 1 else 0
        result = 31 * result + (if (isFirst) 1 else 0)
        result = 31 * result + screenData.hashCode()
        result = 31 * result + btnText.hashCode()
        result = 31 * result + menuItemText.hashCode()
        result = 31 * result + (if (canDiscount) 1 else 0)
        result = 31 * result + (erorr?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DiscountsAdminScreenState(goBack=$goBack, isFirst=$isFirst, screenData=$screenData, btnText=$btnText, menuItemText=$menuItemText, canDiscount=$canDiscount, erorr=$erorr)"
    }


}
