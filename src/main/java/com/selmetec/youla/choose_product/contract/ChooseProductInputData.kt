/*
 * Parcelable launch arguments for the chooser: a list type, an optional header, and id or string
 * filters that default to empty lists.
 */
package com.selmetec.youla.choose_product.contract

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ChooseProductInputData(
    val type: ChooseProductType,
    val header : Header? = null,
    val categoriesId: List<Int> = emptyList(),
    val subCategoriesId: List<Int> = emptyList(),
    val vasTypes: List<String> = emptyList()
): Parcelable {
    @Parcelize
    class Header(
        val title: String?,
        val subtitle: String?
    ) : Parcelable
}
