/*
 * Mapped form items and the optional index of the erroneous field.
 */
package com.selmetec.youla.store.common.domain.interactor

import com.selmetec.youla.presentation.model.AdapterItem

class StoreEditMappedForm(
    val items: List<AdapterItem>,
    val errorFieldIndex: Int?
)
