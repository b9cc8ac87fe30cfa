/*
 * Shows a list of title and subtitle rows in a RecyclerView: updateApps replaces the held list and
 * redraws it, and each holder inflates one row layout and fills its two text views.
 */
package com.vk.auth.loginconfirmation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vk.auth.common.R

internal class VkLoginConfirmationInfoAdapter : RecyclerView.Adapter<VkLoginConfirmationInfoAdapter.InfoViewHolder>() {

    private val items = ArrayList<VkLoginConfirmationContract.InfoItem>()

    override fun getItemCount(): Int = items.size

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not change what is shown; the whole list is then redrawn at once.
     */
    fun updateApps(infoItems: List<VkLoginConfirmationContract.InfoItem>) {
        items.clear()
        items.addAll(infoItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder =
        InfoViewHolder(parent)

    /**
     * The row is inflated without attaching it to the parent, because RecyclerView attaches rows
     * itself.
     */
    class InfoViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.vk_login_confirmation_item, parent, false)
    ) {

        private val titleView: TextView = itemView.findViewById(R.id.login_confirmation_info_title)
        private val subtitleView: TextView = itemView.findViewById(R.id.login_confirmation_info_subtitle)

        fun bind(infoItem: VkLoginConfirmationContract.InfoItem) {
            titleView.text = infoItem.title
            subtitleView.text = infoItem.subtitle
        }
    }
}
