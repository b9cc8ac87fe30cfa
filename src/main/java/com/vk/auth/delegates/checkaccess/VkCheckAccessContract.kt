package com.vk.auth.delegates.checkaccess

/**
 * The step that confirms access to the account before a sensitive action.
 */
interface VkCheckAccessContract {

    interface Router {
        /** [satToken] may be null; it is passed on to the check screen as it is. */
        fun openCheckAccessScreen(satToken: String?)
    }
}
