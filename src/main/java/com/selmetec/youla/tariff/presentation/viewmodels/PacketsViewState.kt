/*
 * Packets screen state. doIfDataState runs its block for any non-null items list, an empty one
 * included, and otherwise returns null.
 */
package com.selmetec.youla.tariff.presentation.viewmodels

import com.selmetec.youla.models.AdapterItem

data class PacketsViewState(
    val showEditBtn: Boolean = false,
    val items: List<AdapterItem>? = null
) {
    fun doIfDataState(block: (List<AdapterItem>) -> Unit): Unit? = items?.let(block)
}
