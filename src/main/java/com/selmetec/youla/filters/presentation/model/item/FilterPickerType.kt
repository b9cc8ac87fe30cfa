/*
 * Kinds of picker that a FilterPickerAdapterItem can stand for, carried on through its meta.
 */
package com.selmetec.youla.filters.presentation.model.item

enum class FilterPickerType {
    SORT, PUBLICATION
}
