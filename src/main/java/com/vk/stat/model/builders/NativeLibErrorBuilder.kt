/*
 * Reports a native library problem as a dev-null event, with the library name as itemId, the tool
 * in url and the abi in abi.
 */
package com.vk.stat.model.builders

import com.vk.stat.model.DevNullEventKey
import com.vk.stat.model.StatDevNullEvent
import com.vk.stat.model.builders.base.DevNullEventBuilder
import com.vk.stat.scheme.SchemeStat

class NativeLibErrorBuilder(private val name: String, private val abi: String, private val tool: String) : DevNullEventBuilder() {
    override fun build(): StatDevNullEvent? {
        event(
            SchemeStat.TypeDevNullItem(
                type = DevNullEventKey.NATIVE_LIB_ERROR.eventName,
                itemId = name,
                url = tool,
                abi = abi
            )
        )
        // The result comes from the base builder, so it may be null.
        return super.build()
    }
}
