// Stand-in for the VK API SDK's com.vk.api.external.anonymous.VkTokenSigner (the maker's own SDK): gets an anonymous token signed by another app on the device; the answer is "" when none signs it.
package com.vk.api.external.anonymous

import android.content.Context

interface VkTokenSigner {
    fun signToken(context: Context): String
}
