package com.vk.core.design

/**
 * Marker interface for spans.
 */
interface VkCuttableSpan
