/*
 * Edit form result; its defaults make up the empty form returned on load errors.
 */
package com.selmetec.youla.store.common.domain.interactor

import com.selmetec.youla.presentation.model.AdapterItem

class StoreEditForm(
    val title: String = "",
    val form: List<AdapterItem> = emptyList(),
    val errorFieldIndex: Int? = null
)
