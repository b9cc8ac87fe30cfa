// Stand-in for the VK push SDK's com.vk.push.core.filedatastore.flow.FlowableFileDataStore (the maker's own SDK): a file-kept value whose changes can also be watched as a flow.
package com.vk.push.core.filedatastore.flow

import com.vk.push.core.filedatastore.FileDataStore
import kotlinx.coroutines.flow.Flow

interface FlowableFileDataStore<T> : FileDataStore<T> {
    fun flow(): Flow<T?>
}
