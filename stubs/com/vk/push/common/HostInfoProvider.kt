// Stand-in for the VK push SDK's com.vk.push.common.HostInfoProvider (the maker's own SDK): address of a push server.
package com.vk.push.common

interface HostInfoProvider {
    val host: String

    val scheme: String

    val port: Int? get() = null
}
