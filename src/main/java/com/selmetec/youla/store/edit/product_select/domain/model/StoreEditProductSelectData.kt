/*
 * Parcelable page id and nullable block id for product selection.
 */
package com.selmetec.youla.store.edit.product_select.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class StoreEditProductSelectData(
    val pageId: String,
    val blockId: String?
) : Parcelable
