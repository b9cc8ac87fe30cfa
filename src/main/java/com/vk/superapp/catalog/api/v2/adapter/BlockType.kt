/*
 * Enumerates three block positions: top, middle and bottom.
 */
package com.vk.superapp.catalog.api.v2.adapter

enum class BlockType {
    TOP, MIDDLE, BOTTOM
}
