/*
 * Builds the RecyclerView adapter for the wallet requisites form by registering one delegate per
 * row kind on the inherited delegatesManager, with diffing driven by the supplied
 * AsyncDifferConfig. Every delegate except the category one receives the inherited processor.
 */
package com.selmetec.youla.wallet.requisites.fields

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.wallet.requisites.fields.category.WalletRequisitesCategoryItemDelegate
import com.selmetec.youla.wallet.requisites.fields.clickable.WalletRequisitesClickableDelegate
import com.selmetec.youla.wallet.requisites.fields.edit.WalletRequisitesEditItemDelegate
import com.selmetec.youla.wallet.requisites.fields.radio.WalletRequisitesRadioItemDelegate
import com.selmetec.youla.wallet.requisites.type.WalletRequisitesFieldSelectableDelegate

class WalletRequisitesAdapter(private val config:AsyncDifferConfig<AdapterItem>): BaseAsyncDifferAdapter(config) {
    init {
        // The init block runs after the base constructor, so delegatesManager and processor
        // already exist here. The field-selectable delegate comes from the requisites type
        // package, not from fields.
        delegatesManager
                .addDelegate(WalletRequisitesCategoryItemDelegate())
                .addDelegate(WalletRequisitesEditItemDelegate(this.processor))
                .addDelegate(WalletRequisitesRadioItemDelegate(this.processor))
                .addDelegate(WalletRequisitesClickableDelegate(this.processor))
                .addDelegate(WalletRequisitesFieldSelectableDelegate(this.processor))
    }
}
