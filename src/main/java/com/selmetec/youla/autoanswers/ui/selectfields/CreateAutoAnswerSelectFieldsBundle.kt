/*
 * Parcelable input for the field selection screen: result routing keys, items with optional icon
 * URLs, and the selected items as integers.
 */
package com.selmetec.youla.autoanswers.ui.selectfields

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CreateAutoAnswerSelectFieldsBundle(
    val requestKey: String,
    val resultKey: String,
    val items: List<Item>,
    val itemsSelected: Set<Int>
) : Parcelable {
    @Parcelize
    class Item(
        val title: String,
        val iconUrl: String? = null
    ) : Parcelable
}
