// Stand-in for the maker's SuperApp SDK context of an auth request (com.vk.superapp.bridges.SuperappContext), from its callers.
package com.vk.superapp.bridges

sealed class SuperappContext {
    /** The host app itself. */
    object General : SuperappContext()

    /** A mini app, by its id. */
    data class MiniApp(val appId: Long) : SuperappContext()
}
