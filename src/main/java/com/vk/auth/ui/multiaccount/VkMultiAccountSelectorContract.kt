/*
 * Contract between the selector view and its presenter: the presenter pushes a State holding one
 * user.
 */
package com.vk.auth.ui.multiaccount

import com.vk.superapp.multiaccount.api.MultiAccountUser

internal interface VkMultiAccountSelectorContract {
    data class State(val data: MultiAccountUser)

    interface View {
        fun setState(state: State)
    }

    interface Presenter {
        fun onAttachView(view: View)
        fun onDetachView()
    }
}
