// Stand-in for the VK Connect SDK's com.vk.auth.main.VkClientLibverifyInfo (the maker's own SDK): whether phone checks go through the verification library.
package com.vk.auth.main

class VkClientLibverifyInfo private constructor(
    val libverifySupport: Boolean,
    val serverAppKey: String?,
    val legalInfoSuffixProvider: Boolean,
    val useStaging: Boolean
) {
    val useLibverify: Boolean get() = libverifySupport

    enum class Service {
        REGISTRATION,
        PASSWORDLESS
    }

    companion object {
        @JvmStatic
        fun disabled(): VkClientLibverifyInfo = VkClientLibverifyInfo(false, null, false, false)

        @JvmStatic
        @JvmOverloads
        fun enabled(
            serverAppKey: String? = null,
            legalInfoSuffixProvider: Boolean = false,
            packageName: String? = null,
            useStaging: Boolean = false
        ): VkClientLibverifyInfo = VkClientLibverifyInfo(true, serverAppKey ?: packageName, legalInfoSuffixProvider, useStaging)
    }
}
