/*
 * Shows a bottom sheet with a list of users to choose from. create() stores the list in the
 * arguments bundle, and onViewCreated reads it back to fill a RecyclerView. Tapping a user or the
 * login row publishes an Event on extendedFragmentBus and then closes the sheet, so whoever
 * subscribes to that bus reacts to the choice.
 */
package com.vk.auth.ui.odnoklassniki

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.client.R
import com.vk.auth.ui.VkAuthBottomSheetFragment
import com.vk.core.extensions.toArrayList

class ChooseUserBottomSheetFragment : VkAuthBottomSheetFragment() {
    override var layoutId: Int = R.layout.vk_user_migration_user_list_fragment

    companion object {
        fun create(users: List<UserInfo>): ChooseUserBottomSheetFragment {
            return ChooseUserBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("users", users.toArrayList())
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The "users" key must match the one create() writes, and the !! throws if the fragment
        // was built without create().
        val users = requireArguments().getParcelableArrayList<UserInfo>("users")!!
        val recyclerView = view.findViewById<RecyclerView>(com.vk.auth.common.R.id.recycler)
        val adapter = UsersAdapter({
            extendedFragmentBus.publishEvent(Event.ChoseUserEvent(it))
            dismiss()
        }, {
            extendedFragmentBus.publishEvent(Event.LogInEvent)
            dismiss()
        }, {})
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        adapter.setUsersExpanded(users)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getTheme(): Int {
        return R.style.VkFastLoginBottomSheetTheme
    }
}
