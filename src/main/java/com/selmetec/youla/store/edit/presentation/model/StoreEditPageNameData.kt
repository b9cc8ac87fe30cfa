/*
 * Parcelable holder of a store id, a nullable page id and a parent tag.
 */
package com.selmetec.youla.store.edit.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class StoreEditPageNameData(
    val storeId: String,
    val pageId: String?,
    val parentTag: String
) : Parcelable
