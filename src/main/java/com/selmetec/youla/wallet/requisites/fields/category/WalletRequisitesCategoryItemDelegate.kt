/*
 * Routes Category items of a requisites list to a title-only holder: the delegate claims any item
 * that is a WalletRequisitesItem.Category and builds a new WalletRequisitesCategoryViewHolder for
 * each view it is asked to create.
 */
package com.selmetec.youla.wallet.requisites.fields.category

import android.view.ViewGroup
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.wallet.requisites.fields.WalletRequisitesItem

class WalletRequisitesCategoryItemDelegate : YListDelegate<WalletRequisitesItem.Category, WalletRequisitesCategoryViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is WalletRequisitesItem.Category
    }

    override fun onCreateViewHolder(parent: ViewGroup): WalletRequisitesCategoryViewHolder {
        return WalletRequisitesCategoryViewHolder(parent)
    }
}
