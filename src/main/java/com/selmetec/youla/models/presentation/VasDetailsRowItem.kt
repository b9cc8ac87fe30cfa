/*
 * Describes one title/value row of a details list as a parcelable adapter item, with flags for a
 * bold row and a struck-through value.
 */
package com.selmetec.youla.models.presentation

import android.os.Parcelable
import com.selmetec.youla.presentation.model.AdapterItem
import kotlinx.parcelize.Parcelize

@Parcelize
class VasDetailsRowItem(
    val title: String? = null,
    val value: String? = null,
    val isBold: Boolean = false,
    val isStrikeValue: Boolean = false
) : AdapterItem, Parcelable {

    /**
     * Rows match by title alone, so two rows whose titles are both null count as the same item.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is VasDetailsRowItem && item.title == title

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
