/*
 * Models a store's contact block as an adapter row that carries its contact rows, an optional
 * error text and the edit actions.
 */
package com.selmetec.youla.store.info.pages.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.model.StoreActionEntity

data class StoreContactInfoBlockItem(
    val id: String,
    val title: String,
    val editBtnBackgroundRes: Int,
    val editBtnIconRes: Int,
    val opacity: Float,
    val actions: List<StoreActionEntity>,
    val contacts: List<AdapterItem>,
    val errorText: String?,
    val isFocused: Boolean = false,
    val backgroundRes: Int
) : AdapterItem {

    val hasError: Boolean get() = errorText != null

    /**
     * Any non-null errorText switches the label to this module's fix string; otherwise the core
     * edit string is used.
     */
    val editButtonText get() = if (hasError) R.string.fix else com.selmetec.youla.core.R.string.edit

    val isEditButtonVisible get() = actions.isNotEmpty()

    /**
     * Unlike itemsTheSame, this skips the type check and relies on data-class equality, which is
     * false for any other item type.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is StoreContactInfoBlockItem && id == item.id

}
