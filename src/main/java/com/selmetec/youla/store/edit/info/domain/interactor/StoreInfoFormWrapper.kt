/*
 * Pairs a list of form adapter items with an optional, nullable errorFieldIndex.
 */
package com.selmetec.youla.store.edit.info.domain.interactor

import com.selmetec.youla.presentation.model.AdapterItem

class StoreInfoFormWrapper(
    val form: List<AdapterItem>,
    val errorFieldIndex: Int?
)
