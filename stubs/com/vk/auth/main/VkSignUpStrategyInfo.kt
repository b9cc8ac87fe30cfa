// Stand-in for the maker's sign-in SDK sign-up settings (com.vk.auth.main.VkSignUpStrategyInfo): the order of the sign-up data screens.
package com.vk.auth.main

data class VkSignUpStrategyInfo(
    val screensOrder: List<SignUpRouter.DataScreen> = DEFAULT_SCREENS_ORDER
) {
    companion object {
        /** The screens in the order SignUpRouter.DataScreen declares them. */
        @JvmField
        val DEFAULT_SCREENS_ORDER: List<SignUpRouter.DataScreen> = SignUpRouter.DataScreen.values().toList()

        @JvmField
        val DEFAULT = VkSignUpStrategyInfo()
    }
}
