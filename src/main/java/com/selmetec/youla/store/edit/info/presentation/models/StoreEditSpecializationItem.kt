/*
 * Wraps a store specialization as an adapter row, exposing its title.
 */
package com.selmetec.youla.store.edit.info.presentation.models

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.domain.models.StoreSpecialization

class StoreEditSpecializationItem(val specialization: StoreSpecialization) : AdapterItem {
    val title: String get() = specialization.title

    override fun itemsTheSame(item: AdapterItem): Boolean = true
    /**
     * Not a data class, so content equality here is instance identity.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
