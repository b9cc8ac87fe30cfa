// Stand-in for the maker's SuperApp SDK VK Pay screen contract (com.vk.superapp.browser.internal.delegates.VkUiVkPayView), from VKPaySuperAppFragment and VkPayPresenter.
package com.vk.superapp.browser.internal.delegates

interface VkUiVkPayView : VkUiBrowserView {

    fun openContacts()

    fun setPayToken(token: String)

    /** Asks for the contacts permission; the callback runs once it is granted. */
    fun requestContactsPermission(grantCallback: (() -> Unit)?)

    interface Presenter : VkUiBrowserPresenter {
        override val view: VkUiVkPayView

        fun openContacts()

        fun setPayToken(token: String)
    }
}
