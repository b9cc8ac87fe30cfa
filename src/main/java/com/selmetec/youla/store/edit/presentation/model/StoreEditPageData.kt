/*
 * Parcelable holder of a store id, a page id, a nullable block id and a restore flag that defaults
 * to false.
 */
package com.selmetec.youla.store.edit.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class StoreEditPageData(
    val storeId: String,
    val pageId: String,
    val blockId: String?,
    val isRestoreState: Boolean = false
) : Parcelable
