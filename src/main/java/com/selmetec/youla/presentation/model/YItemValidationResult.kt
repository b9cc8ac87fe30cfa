/*
 * Collects the field ids of failed items and one dialog error; the result is valid only while no
 * id has been added.
 */
package com.selmetec.youla.presentation.model

class YItemValidationResult {

    val invalidItems = arrayListOf<Int>()
    var dialogError: String? = null
    var isFirstItemFocusable = false

    fun addItem(item: ValidatableAdapterItem) {
        // The flag is set only when the first invalid item added is a RowEditItem, and later items
        // never change it.
        if (invalidItems.isEmpty() && item is YAdapterItem.RowEditItem) isFirstItemFocusable = true
        invalidItems.add(item.fieldId)
    }

    fun isValid(): Boolean {
        return invalidItems.isEmpty()
    }

    /**
     * Keeps the first error given and ignores later ones.
     */
    fun setErrorIfNull(error: String) {
        if (dialogError == null) {
            dialogError = error
        }
    }

}
