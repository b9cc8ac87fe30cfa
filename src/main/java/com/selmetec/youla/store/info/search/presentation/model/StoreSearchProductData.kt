/*
 * Parcelable screen argument that carries the app-bar mode, the entered query and the key of the
 * filter to search with.
 */
package com.selmetec.youla.store.info.search.presentation.model

import com.selmetec.youla.presentation.model.TitleSearchAppBarType
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
class StoreSearchProductData(
    val filterMode: TitleSearchAppBarType,
    val query: String,
    val filterKey: String
) : Parcelable
