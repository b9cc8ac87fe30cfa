// Stand-in for the VK push SDK's com.vk.push.core.filedatastore.FileDataStore (the maker's own SDK): one value kept in a file, read and changed in coroutines; the Boolean answers tell whether the file was written.
package com.vk.push.core.filedatastore

interface FileDataStore<T> {
    suspend fun read(): T?

    suspend fun write(data: T?): Boolean

    suspend fun edit(transform: (T?) -> T): Boolean

    suspend fun clear(): Boolean
}
