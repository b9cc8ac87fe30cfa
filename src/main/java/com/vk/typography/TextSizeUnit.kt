/*
 * Unit of a text size: scale-independent pixels or raw pixels.
 */
package com.vk.typography

enum class TextSizeUnit {
    SP,
    PX
}
