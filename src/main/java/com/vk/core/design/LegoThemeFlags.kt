/*
 * Process-wide mutable switch, false by default, marked with the LegoThemeApi annotation.
 */
package com.vk.core.design

import com.vk.core.design.annotation.LegoThemeApi

@LegoThemeApi
object LegoThemeFlags {

    var isLegoTheme: Boolean = false
}
