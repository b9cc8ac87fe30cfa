/*
 * Parcelable selection outcome carrying the affected ids, either as Select or as Remove.
 */
package com.selmetec.youla.store.edit.product_select.presentation.delegate

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class SelectProductResult : Parcelable {
    @Parcelize
    class Select(val ids: Set<String>) : SelectProductResult()
    @Parcelize
    class Remove(val ids: Set<String>) : SelectProductResult()
}
