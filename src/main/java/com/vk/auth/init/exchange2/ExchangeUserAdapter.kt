/*
 * Shows a list of account rows, optionally followed by one trailing button row, in a RecyclerView.
 * The rows live in users as ExchangeWrapper items. getItemViewType maps each item to a view type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it. updateUsers
 * replaces the whole list, while updateUser swaps a single row in place by userId. Both holder
 * kinds receive the same AdapterCallback.
 */
package com.vk.auth.init.exchange2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vk.superapp.api.dto.auth.UserItem

class ExchangeUserAdapter constructor(
    private val adapterCallback: AdapterCallback,
    private val accountsLimit: Int = Int.MAX_VALUE
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var users: MutableList<ExchangeWrapper> = mutableListOf()

    override fun getItemCount(): Int = users.size
    override fun getItemViewType(position: Int) = when (users[position]) {
        is ExchangeWrapper.User -> TYPE_USER
        is ExchangeWrapper.Button -> TYPE_BUTTON
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ExchangeUserHolder -> holder.bind((users[position] as ExchangeWrapper.User).user)
            is ExchangeButtonHolder -> holder.bind()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        TYPE_BUTTON -> ExchangeButtonHolder(parent, adapterCallback)
        TYPE_USER -> ExchangeUserHolder(parent, adapterCallback)
        else -> throw IllegalStateException("Unsupported cell type")
    }

    fun updateUser(user: UserItem) {
        // The first row with the same userId is chosen. If there is no such row, the method
        // returns without changing the list or notifying.
        val toReplace = users.withIndex().find {
            val item = it.value
            item is ExchangeWrapper.User && item.user.userId == user.userId
        } ?: return
        users[toReplace.index] = ExchangeWrapper.User(user)
        notifyItemChanged(toReplace.index)
    }

    fun updateUsers(scopes: List<UserItem>) {
        users.clear()
        users.addAll(scopes.map {
            ExchangeWrapper.User(it)
        })
        // For example, with accountsLimit 3, two users give two rows plus the button, and three
        // users give no button.
        if (users.size < accountsLimit) {
            users.add(ExchangeWrapper.Button)
        }
        notifyDataSetChanged()
    }

    sealed class ExchangeWrapper {
        class User(val user: UserItem) : ExchangeWrapper()
        object Button : ExchangeWrapper()
    }

    interface AdapterCallback {
        fun onClick(userId: UserItem)
        fun onDelete(userId: UserItem)
        fun onNewAcc()
    }

    companion object {
        private const val TYPE_USER = 1
        private const val TYPE_BUTTON = 2
    }
}
