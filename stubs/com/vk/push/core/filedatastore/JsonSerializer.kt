// Stand-in for the VK push SDK's com.vk.push.core.filedatastore.JsonSerializer (the maker's own SDK): a value that writes itself as JSON text for a file store.
package com.vk.push.core.filedatastore

interface JsonSerializer {
    fun serialize(): String
}
