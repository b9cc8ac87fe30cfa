// Stand-in for the maker's push SDK type com.vk.push.core.filedatastore.JsonSerializer: a value that writes itself as JSON text for a file store.
package com.vk.push.core.filedatastore

interface JsonSerializer {
    fun serialize(): String
}
