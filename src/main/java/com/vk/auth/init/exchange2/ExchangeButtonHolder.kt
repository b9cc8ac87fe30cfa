/*
 * Holds the add-account row of the exchange user list and forwards taps on it to the adapter
 * callback.
 */
package com.vk.auth.init.exchange2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vk.auth.common.R

class ExchangeButtonHolder(
    val parent: ViewGroup,
    val callback: ExchangeUserAdapter.AdapterCallback
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.vk_auth_exchange_new_user_item, parent, false)
) {

    fun bind() = with(itemView) {
        // The listener is on the whole row, so a tap anywhere calls onNewAcc.
        setOnClickListener { callback.onNewAcc() }
    }
}
