/*
 * Parcelable search arguments naming a page and block type, with an optional block id and
 * preselected ids.
 */
package com.selmetec.youla.store.edit.product_select.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class StoreEditProductSearchData(
    val pageId: String,
    val blockType: String,
    val blockId: String? = null,
    val selectedIds: Set<String> = emptySet()
) : Parcelable
