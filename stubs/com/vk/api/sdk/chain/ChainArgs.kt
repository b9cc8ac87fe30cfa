// Stand-in for the VK API SDK's com.vk.api.sdk.chain.ChainArgs (the maker's own SDK): values passed down a chain of call wrappers.
package com.vk.api.sdk.chain

class ChainArgs {
    var captchaSid: String? = null
    var captchaKey: String? = null
    var userConfirmed: Boolean = false
}
