/*
 * Immutable checkbox row for a list adapter. It treats any other item as the same item; content
 * comparison uses data-class equality, including meta.
 */
package com.selmetec.youla.payment_services.models.presentation

import com.selmetec.youla.models.AdapterItem

data class VasVkWorkCheckBoxItem(
    val isChecked: Boolean,
    val title: String?,
    val description: String?,
    override val meta: VasVkWorkCheckBoxItemMeta
) : AdapterItem  {
    override fun itemsTheSame(item: AdapterItem): Boolean = true

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

}
