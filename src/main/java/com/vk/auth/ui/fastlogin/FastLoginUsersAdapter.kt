/*
 * Shows a list of VkSilentAuthUiInfo users as avatar items and keeps one selected position. A tap
 * in a view holder goes to onItemClick, which moves currentPosition and then calls the external
 * listener. The currentPosition setter refreshes the old and new rows with a SelectedChange
 * payload, so only the highlight is redrawn. setUsers replaces the whole list. setFakeModeEnabled
 * puts in a single placeholder user while the list is empty and removes it only if it is still
 * first. A highlight is drawn only when more than one user is present.
 */
package com.vk.auth.ui.fastlogin

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.client.R
import com.vk.auth.ui.AuthExchangeUserControlView
import com.vk.auth.utils.VkAuthViewUtils
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setVisible
import com.vk.dto.common.id.UserId
import com.vk.silentauth.SilentAuthInfo

class FastLoginUsersAdapter(
    @ColorInt private val borderSelectionColor: Int,
    private val clickListener: (position: Int) -> Unit
) : RecyclerView.Adapter<FastLoginUsersAdapter.FastLoginViewHolder>() {

    companion object {
        // Placeholder user shown while no real users are available
        private val fakeUser = VkSilentAuthUiInfo(
            SilentAuthInfo(UserId.DEFAULT, "", "", 0L, "fake", null, null, null, "fake", null, null),
            null,
            0,
            null
        )
    }

    private val users = mutableListOf<VkSilentAuthUiInfo>()
    /**
     * Moving from 0 to 2 rebinds rows 0 and 2 through the payload bind path. The old row is
     * skipped when it is -1.
     */
    var currentPosition = 0
        set(value) {
            val lastItem = field
            if (lastItem != -1) {
                notifyItemChanged(lastItem, Payload.SelectedChange)
            }
            field = value
            notifyItemChanged(field, Payload.SelectedChange)
        }
    /**
     * Null when the list is empty or the position lies past its end, for example after a shorter
     * list is set.
     */
    val currentUser: VkSilentAuthUiInfo?
        get() = users.getOrNull(currentPosition)

    override fun getItemCount(): Int {
        return users.size
    }

    private fun onItemClick(position: Int) {
        currentPosition = position
        clickListener(currentPosition)
    }

    /**
     * Enabling fills only an empty list, so real users are never replaced. Disabling clears the
     * list only when the first entry is the placeholder by identity.
     */
    fun setFakeModeEnabled(enabled: Boolean) {
        if (enabled) {
            if (users.isEmpty()) {
                setUsers(listOf(fakeUser))
            }
        } else {
            if (users.getOrNull(0) === fakeUser) {
                setUsers(listOf())
            }
        }
    }

    /**
     * currentPosition is left unchanged here, and every row is rebound.
     */
    fun setUsers(users: List<VkSilentAuthUiInfo>) {
        this.users.clear()
        this.users.addAll(users)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FastLoginViewHolder {
        return FastLoginViewHolder(parent, borderSelectionColor, this::onItemClick)
    }

    override fun onBindViewHolder(holder: FastLoginViewHolder, position: Int) {
        // A single user is never drawn as selected, since the size must be greater than one.
        holder.bind(users[position], position == currentPosition && users.size > 1)
    }

    override fun onBindViewHolder(holder: FastLoginViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is checked. Anything else falls back to a full bind through the
        // base implementation.
        if (payloads.getOrNull(0) is Payload.SelectedChange) {
            holder.setSelected(position == currentPosition && users.size > 1)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    class FastLoginViewHolder(
        parent: ViewGroup,
        @ColorInt private val borderSelectionColor: Int,
        onPositionClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.vk_fast_login_item, parent, false)
    ) {

        private val controlView: AuthExchangeUserControlView = itemView.findViewById(R.id.control_view)

        init {
            controlView.setBorderSelectionColor(borderSelectionColor)
            controlView.selectedIcon.imageTintList = null
            controlView.selectedIcon.background = null
            controlView.selectedIcon.scaleType = ImageView.ScaleType.CENTER
            controlView.clipChildren = false
            controlView.clipToPadding = false
            controlView.setSelectedIconBorderEnabled(false)
            // adapterPosition is read at tap time, so the index reflects any moves made after this
            // holder was created.
            itemView.setOnClickListener { onPositionClick(adapterPosition) }
        }

        fun bind(user: VkSilentAuthUiInfo, selected: Boolean) {
            controlView.load(user.avatarUrl)
            setSelected(selected)
            // A per-user color of 0 falls back to the adapter-wide color, for example a user with
            // 0 gets borderSelectionColor.
            val color = if (user.borderSelectionColor != 0) user.borderSelectionColor else borderSelectionColor
            controlView.setBorderSelectionColor(color)
            if (user.bottomIcon != null) {
                controlView.selectedIcon.setImageBitmap(
                    VkAuthViewUtils.getBorderedShadowedIcon(itemView.context, user.bottomIcon)
                )
                controlView.selectedIcon.setVisible()
            } else {
                controlView.selectedIcon.setGone()
            }
        }

        fun setSelected(selected: Boolean) {
            controlView.setSelectionVisible(selected)
        }
    }

    /**
     * Passed to notifyItemChanged so that a selection change skips reloading the avatar and icon.
     */
    sealed class Payload {
        object SelectedChange : Payload()
    }

}
