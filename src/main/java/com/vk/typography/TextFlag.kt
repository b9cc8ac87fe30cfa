package com.vk.typography

/** Flags of Paint.setFont(style, flags). */
enum class TextFlag(val flag: Int) {
    /** Apply typeface and letter spacing only and keep the current text size. */
    DO_NOT_CHANGE_SIZE(1),
}
