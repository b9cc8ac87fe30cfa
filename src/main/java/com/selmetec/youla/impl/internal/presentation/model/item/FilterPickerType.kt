/*
 * Lists the two picker kinds a FilterPickerAdapterItem can carry in its meta.
 */
package com.selmetec.youla.impl.internal.presentation.model.item

enum class FilterPickerType {
    SORT,
    PUBLICATION
}
