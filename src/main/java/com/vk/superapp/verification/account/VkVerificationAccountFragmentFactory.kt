/*
 * Builds the verification fragment from the VK ID flag, the service and the flow. STUB ignores all
 * three and returns a stub fragment.
 */
package com.vk.superapp.verification.account

public fun interface VkVerificationAccountFragmentFactory {
    public fun create(isVkIdFlow: Boolean, service: String, flow: VerificationFlow): VkVerificationAccountFragment

    public companion object {
        public val STUB: VkVerificationAccountFragmentFactory = VkVerificationAccountFragmentFactory { _, _, _ ->
            StubVerificationAccountFragment()
        }
    }
}
