/*
 * Collects the field ids of items that failed validation plus one dialog error; the result counts
 * as valid only while no item has been added.
 */
package com.selmetec.youla.models

import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.presentation.model.ValidatableAdapterItem

class YItemValidationResult {
    val invalidItems: ArrayList<Int> = ArrayList()
    var dialogError: String? = null
    var isFirstItemFocusable = false

    val isValid: Boolean
        get() = invalidItems.isEmpty()

    /**
     * The first error set is kept and later ones are ignored.
     */
    fun setErrorIfNull(error: String) {
        if (dialogError == null) {
            dialogError = error
        }
    }

    fun addItem(item: ValidatableAdapterItem) {
        // Set only when the first invalid item added is a RowEditItem.
        if (invalidItems.isEmpty() && item is YAdapterItem.RowEditItem) {
            isFirstItemFocusable = true
        }
        invalidItems.add(item.fieldId)
    }
}
