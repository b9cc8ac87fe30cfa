/*
 * Holds one payments list's rows, a first-load flag and an optional error, and derives which
 * display case applies.
 */
package com.selmetec.youla.features.profile_payments.presentation

import com.selmetec.youla.presentation.model.AdapterItem

data class ProfilePaymentsScreenState(
    val isFirst: Boolean,
    val items: MutableList<AdapterItem>,
    val error: Throwable? = null
) {
    fun hasError() = error != null

    /**
     * An empty list counts as no data only after the first load and without an error.
     */
    fun noData() = items.isEmpty() && !isFirst && error == null

    fun requireLoad() = items.isEmpty() && isFirst
}
