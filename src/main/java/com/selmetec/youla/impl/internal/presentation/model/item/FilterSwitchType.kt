/*
 * Names the five switch kinds carried in a switch row's meta.
 */
package com.selmetec.youla.impl.internal.presentation.model.item

enum class FilterSwitchType {
    SAFE_DEAL, SALE, DELIVERY, FREE_DELIVERY, STORE_MODE
}
