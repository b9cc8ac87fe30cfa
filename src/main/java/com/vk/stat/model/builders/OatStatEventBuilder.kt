/*
 * Packs statistics about the oat file into one dev-null event: the last-modified time as itemId,
 * the size as url, the free space in megabytes and a mode value.
 */
package com.vk.stat.model.builders

import com.vk.stat.model.DevNullEventKey
import com.vk.stat.model.StatDevNullEvent
import com.vk.stat.model.builders.base.DevNullEventBuilder
import com.vk.stat.scheme.SchemeStat

class OatStatEventBuilder(
    private val oatLastModify: Long,
    private val oatFileSize: Long,
    private val freeSpaceMb: Int,
    private val mode: Int,
    private val isOatFileExists: Boolean
) : DevNullEventBuilder() {

    override fun build(): StatDevNullEvent {
        val event = SchemeStat.TypeDevNullItem(
            type = DevNullEventKey.OAT_FILE_STAT.eventName,
            itemId = oatLastModify.toString(),
            mode = mode,
            url = oatFileSize.toString(),
            flacState = if (isOatFileExists) 1 else 0,
            freeSpaceMb = freeSpaceMb
        )
        // Wraps the item directly instead of going through event() and super.build(), so the
        // result is never null.
        return StatDevNullEvent(event)
    }
}
