/*
 * Lists accounts available for silent login and tracks which one is chosen. Each row's click
 * reports its adapter position to a callback created in onCreateViewHolder. That callback moves
 * currentPosition and rebinds the old and new rows, and onBindViewHolder then shows the selected
 * mark on the chosen row. getCurrentUser reads the choice back.
 */
package com.vk.auth.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vk.auth.client.R
import com.vk.auth.utils.AuthUtils
import com.vk.silentauth.SilentAuthInfo

internal class FastLoginUsersAdapter : RecyclerView.Adapter<FastLoginUsersAdapter.FastLoginViewHolder>() {

    class FastLoginViewHolder(
            parent: ViewGroup,
            onPositionClick: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.vk_fast_login_item, parent, false)) {

        private val controlView = itemView.findViewById<AuthExchangeUserControlView>(R.id.control_view)
        /**
         * The avatar ImageView is created in code and handed to the control view, which hosts it
         * with a 0.5 dp border.
         */
        private val avatarView = ImageView(parent.context)

        init {
            controlView.setAvatarView(avatarView, AuthUtils.dp(.5f), ContextCompat.getColor(parent.context, R.color.vk_fast_login_avatar_border))
            itemView.setOnClickListener {
                onPositionClick.invoke(adapterPosition)
            }
        }

        fun bind(user: SilentAuthInfo, selected: Boolean) {
            Glide.with(itemView)
                    .load(user.photo200)
                    .centerCrop()
                    .placeholder(R.drawable.vk_placeholder_user_64)
                    .error(R.drawable.vk_placeholder_user_64)
                    .into(avatarView)
            controlView.setSelectedIconVisible(selected)
        }
    }

    private val users = ArrayList<SilentAuthInfo>()
    /**
     * Starts at 0, so the first user counts as chosen before any click. setUsers keeps this value,
     * and getOrNull returns null when it falls outside the new list.
     */
    private var currentPosition = 0

    fun setUsers(users: List<SilentAuthInfo>) {
        this.users.clear()
        this.users.addAll(users)
        notifyDataSetChanged()
    }

    fun getCurrentUser(): SilentAuthInfo? = users.getOrNull(currentPosition)

    override fun getItemCount(): Int = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FastLoginViewHolder(parent) { position ->
        if (currentPosition != -1) {
            // Rebinding the previous row removes its mark, so only one row shows it at a time.
            notifyItemChanged(currentPosition)
        }
        currentPosition = position
        notifyItemChanged(currentPosition)
    }

    override fun onBindViewHolder(holder: FastLoginViewHolder, position: Int) {
        // The mark appears only when there are at least two users; a single account is never shown
        // as selected.
        holder.bind(users[position], position == currentPosition && users.size > 1)
    }

}
