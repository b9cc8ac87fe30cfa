/*
 * Adapter for the info list that maps each InfoCell subtype to a view type and a holder.
 * updateScopes replaces the contents and unlocks the list, while lockUiForCurrentScopes keeps the
 * contents and only sets the lock. Both rebind the whole list, and the lock flag is passed into
 * every holder's bind.
 */
package com.vk.auth.modal.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.modal.base.ModalAuthContract.InfoCell
import com.vk.auth.modal.base.ModalAuthContract.InfoCell.InfoAuthCell
import com.vk.auth.modal.base.ModalAuthContract.InfoCell.InfoDomainCell
import com.vk.auth.modal.base.ModalAuthContract.InfoCell.InfoScopeCell

internal class InfoScopeAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    companion object {
        const val AUTH_ITEM = 1
        const val DOMAIN_ITEM = 2
        const val SCOPE_ITEM = 3
    }

    var items: MutableList<InfoCell> = ArrayList()
    private var uiLocked = false

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        // The when has no else, so these three cell types must cover every InfoCell; each value
        // picks the holder that onCreateViewHolder creates.
        return when (item) {
            is InfoAuthCell -> AUTH_ITEM
            is InfoDomainCell -> DOMAIN_ITEM
            is InfoScopeCell -> SCOPE_ITEM
        }
    }

    fun lockUiForCurrentScopes() {
        uiLocked = true
        notifyDataSetChanged()
    }

    fun updateScopes(scopes: List<InfoCell>) {
        items.clear()
        items.addAll(scopes)
        uiLocked = false
        notifyDataSetChanged()
    }

    /**
     * The casts hold because each holder type is created only for the view type of its matching
     * cell type.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        return when (holder) {
            is InfoViewHolder -> {
                val scope = items[position] as InfoAuthCell
                holder.bind(scope, uiLocked)
            }
            is DomainViewHolder -> {
                val scope = items[position] as InfoDomainCell
                holder.bind(scope, uiLocked)
            }
            is ScopeViewHolder -> {
                val scope = items[position] as InfoScopeCell
                holder.bind(scope, uiLocked)
            }
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            AUTH_ITEM -> {
                InfoViewHolder(parent)
            }
            DOMAIN_ITEM -> {
                DomainViewHolder(parent)
            }
            SCOPE_ITEM -> {
                ScopeViewHolder(parent)
            }
            else -> {
                // Only reachable with a view type outside 1 to 3, which getItemViewType never
                // returns.
                throw IllegalStateException("Unsupported cell type")
            }
        }
    }
}
