/*
 * RecyclerView adapter for email suggestions that keeps no data of its own. The presenter supplies
 * the item count and binds each holder by position. Clicks go to the presenter with the holder's
 * current adapter position.
 */
package com.vk.auth.email

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.common.R

class VkEmailSuggestsAdapter(
    private val presenter: VkEnterEmailContract.Presenter
) : RecyclerView.Adapter<VkEmailSuggestsAdapter.VkEmailSuggestHolder>() {

    override fun onBindViewHolder(holder: VkEmailSuggestHolder, position: Int) {
        presenter.onBindSuggestItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VkEmailSuggestHolder {
        return VkEmailSuggestHolder(
            parent,
            presenter::onSuggestItemClick
        )
    }

    override fun getItemCount(): Int {
        return presenter.suggestItemsCount
    }

    class VkEmailSuggestHolder(parent: ViewGroup, onClick: (Int) -> Unit) :
        RecyclerView.ViewHolder(parent.inflateItem(R.layout.vk_enter_email_suggest_item)),
        VkEnterEmailContract.SuggestViewItem {

            private val suggestText = itemView.findViewById<TextView>(R.id.vk_enter_email_suggest_item_text)

            init {
                itemView.setOnClickListener {
                    // adapterPosition is read at click time rather than at bind time, so the index
                    // follows moved items. It can be RecyclerView.NO_POSITION (-1) while the item
                    // is being removed.
                    onClick(adapterPosition)
                }
            }

            override fun bind(suggestItem: VkEnterEmailContract.SuggestItem) {
                suggestText.text = suggestItem.suggest
            }

            companion object {

                /**
                 * Inflates with attachToRoot false because RecyclerView adds the item view to the
                 * parent itself.
                 */
                private fun ViewGroup.inflateItem(@LayoutRes resId: Int): View {
                    return LayoutInflater
                        .from(context)
                        .inflate(resId, this, false)
                }
            }
        }
}
