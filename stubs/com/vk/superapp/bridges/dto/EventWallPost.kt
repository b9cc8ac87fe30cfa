// Stand-in for the maker's SuperApp SDK note of a wall post the host published (com.vk.superapp.bridges.dto.EventWallPost), from its callers.
package com.vk.superapp.bridges.dto

data class EventWallPost(val ownerId: Long, val postId: Long)
