/*
 * Shows a list of accounts followed by one trailing row, which is either a log-in footer or an
 * expand button. The owner calls setUsers or setUsersExpanded. Each one diffs against the current
 * list, replaces it, and sets flags that getItemViewType reads to choose checkable rows and the
 * kind of trailing row. onCreateViewHolder builds a holder for each view type, and
 * onBindViewHolder fills user rows from the list and the footer from whether the list is empty.
 * Clicks go back through the three constructor callbacks.
 */
package com.vk.auth.ui.odnoklassniki

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.client.R
import com.vk.core.extensions.setVisibleOrGone

internal class UsersAdapter(
        val onItemClick: (user: UserInfo) -> Unit,
        val logInClick: () -> Unit,
        val expandClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for user rows; position users.size is always the trailing row, never a user.
     */
    private val users = ArrayList<UserInfo>()
    private var showCheckBoxes = false
    private var showExpandButton = false

    /**
     * User holders get the user at this position, and the footer gets whether the list is empty.
     * The expand holder matches neither cast, so it binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? UserViewHolder)?.bind(users[position]) ?: (holder as? NewUserViewHolder)?.bind(users.isEmpty())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The row kind is decided when the holder is created, not when it is bound, so each
            // kind has its own view type.
            USER_VIEW_TYPE, CHECKABLE_USER_VIEW_TYPE -> UserViewHolder(parent, viewType == CHECKABLE_USER_VIEW_TYPE, onItemClick)
            FOOTER_VIEW_TYPE -> NewUserViewHolder(parent, logInClick)
            EXPAND_VIEW_TYPE -> ExpandListViewHolder(parent, expandClick)
            else -> error("Unsupported view type $viewType, check it!")
        }
    }

    /**
     * Checkboxes appear only with two or more users, and from MAX_USER_TO_SHOW users on the expand
     * row replaces the footer. With 3 users itemCount is 4, rows 0 to 2 are checkable and row 3
     * expands; with 1 user, row 1 is the footer.
     */
    fun setUsers(users: List<UserInfo>) {
        showCheckBoxes = users.size > 1
        showExpandButton = users.size >= MAX_USER_TO_SHOW
        // The callback holds this.users itself, so the diff must be computed here, before clear
        // and addAll overwrite the old contents.
        val res = DiffUtil.calculateDiff(UsersDiffCallback(this.users, users))
        this.users.clear()
        this.users.addAll(users)
        res.dispatchUpdatesTo(this)
        // Rows the diff leaves alone may still need another kind or footer text.
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Shows the full list after expanding: plain rows and the log-in footer, whatever the size.
     */
    fun setUsersExpanded(users: List<UserInfo>) {
        showCheckBoxes = false
        showExpandButton = false
        val res = DiffUtil.calculateDiff(UsersDiffCallback(this.users, users))
        this.users.clear()
        this.users.addAll(users)
        res.dispatchUpdatesTo(this)
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * One extra position for the footer or expand row, so an empty list still shows a single
     * footer row.
     */
    override fun getItemCount() = users.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == users.size) {
            if (showExpandButton) EXPAND_VIEW_TYPE else FOOTER_VIEW_TYPE
        } else {
            if (showCheckBoxes) CHECKABLE_USER_VIEW_TYPE else USER_VIEW_TYPE
        }
    }

    private class UsersDiffCallback(
            private val oldList: List<UserInfo>,
            private val newList: List<UserInfo>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        /**
         * Rows count as the same account when both name and phone match; any other change is a
         * content change, judged by UserInfo's equals.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldUser = oldList[oldItemPosition]
            val newUser = newList[newItemPosition]
            return oldUser.fullName == newUser.fullName && oldUser.phone == newUser.phone
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    internal class UserViewHolder(
            parent: ViewGroup,
            val checkBoxVisibility: Boolean,
            val onItemClick: (user: UserInfo) -> Unit
    ) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.vk_user_migration_item, parent, false)) {

        private var user: UserInfo? = null

        private val checkBox = itemView.findViewById<AppCompatCheckBox>(R.id.poll_checkbox)
        private val avatarView = itemView.findViewById<VkAuthUserAvatarView>(R.id.avatar)
        private val nameView = itemView.findViewById<TextView>(R.id.name)
        private val phoneView = itemView.findViewById<TextView>(R.id.maskedPhone)

        /**
         * Clicking an unchosen user ticks its checkbox before passing the user on, while a chosen
         * user is passed on unchanged. A click before the first bind finds user null and does
         * nothing.
         */
        init {
            itemView.setOnClickListener {
                user?.run {
                    if (!chosen) {
                        checkBox.toggle()
                    }
                    onItemClick(this)
                }
            }
        }

        fun bind(user: UserInfo) {
            with(user) {
                avatarView.load(avatarUrl)
                nameView.text = fullName
                phoneView.text = phone
                checkBox.setVisibleOrGone(checkBoxVisibility)
                // Toggling only on mismatch makes a recycled holder show this user's chosen state.
                if (checkBox.isChecked != user.chosen) {
                    checkBox.toggle()
                }
            }
            this.user = user
        }
    }

    internal class ExpandListViewHolder(
            parent: ViewGroup,
            expandClick: () -> Unit
    ) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.vk_user_migration_expand_item, parent, false)) {

        init {
            itemView.setOnClickListener { expandClick() }
        }
    }

    internal class NewUserViewHolder(
            val parent: ViewGroup,
            logInClick: () -> Unit
    ) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.vk_user_migration_log_in_item, parent, false)) {

        private val loginText = itemView.findViewById<TextView>(R.id.login_text)

        init {
            itemView.setOnClickListener { logInClick() }
        }

        /**
         * An empty list shows the continue text; otherwise the text offers another account.
         */
        fun bind(isUsersEmpty: Boolean) {
            if (isUsersEmpty) {
                loginText.text = parent.context.getText(R.string.vk_login_confirmation_continue)
            } else {
                loginText.text = parent.context.getText(R.string.vk_auth_use_another_account)
            }
        }
    }

    companion object {
        const val USER_VIEW_TYPE = 101
        const val FOOTER_VIEW_TYPE = 102
        const val EXPAND_VIEW_TYPE = 103
        const val CHECKABLE_USER_VIEW_TYPE = 104
        const val MAX_USER_TO_SHOW = 3
    }
}
