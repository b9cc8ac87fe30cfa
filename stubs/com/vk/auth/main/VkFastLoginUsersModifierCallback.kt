// Stand-in for the VK Connect SDK's com.vk.auth.main.VkFastLoginUsersModifierCallback (the maker's own SDK): answer of the app's account-card changer.
package com.vk.auth.main

interface VkFastLoginUsersModifierCallback {
    fun onModifySuccess(users: List<VkFastLoginModifiedUser>)

    fun onModifyError(throwable: Throwable)
}
