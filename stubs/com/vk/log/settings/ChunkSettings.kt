// Stand-in for the maker's log library chunk settings (com.vk.log.settings.ChunkSettings), from its callers.
package com.vk.log.settings

class ChunkSettings(
    val maxChunksInDir: Int,
    val chunkLimitSizeBytes: Int,
)
