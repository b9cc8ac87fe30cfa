// Stand-in for the maker's UI kit type com.vk.core.tips.AnimationProperties: how a tip appears and goes away.
package com.vk.core.tips

class AnimationProperties(
    val durationMs: Long = 200L,
)
