// Stand-in for the VK Connect SDK's com.vk.auth.main.VkClientStrategyProvider (the maker's own SDK): chooses the order of the sign-up steps.
package com.vk.auth.main

interface VkClientStrategyProvider {

    /** The sign-up flow of one sign-in screen stack; the default keeps the default screen order. */
    fun create(dataHolder: SignUpDataHolder, router: SignUpRouter): SignUpStrategy =
        SignUpStrategy(router.activity(), dataHolder, router, VkSignUpStrategyInfo.DEFAULT)

    companion object {
        @JvmField
        val DEFAULT: VkClientStrategyProvider = object : VkClientStrategyProvider {}
    }
}
