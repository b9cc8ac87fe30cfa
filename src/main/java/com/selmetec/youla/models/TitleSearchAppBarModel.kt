/*
 * Describes an app bar state as a bit mask of TitleSearchMode flags plus optional display data.
 * Each mode change returns a new copy and leaves the original unchanged.
 */
package com.selmetec.youla.models

import android.annotation.SuppressLint
import androidx.annotation.MenuRes

data class TitleSearchAppBarModel(
    @TitleSearchMode val mode: Int,
    val avatarUrl: String? = null,
    val text: String? = null,
    val hint: String? = null,
    @MenuRes val menu: Int? = null,
    val menuToActionMap: Map<Int, Int>? = null,
    val counters: CountersBadge? = null
) {
    @SuppressLint("WrongConstant")
    fun allow(@TitleSearchMode checkMode: Int) = mode.allow(checkMode)
    /**
     * ORs each given flag into the mask. For example, mode 0x01 with add(0x04, 0x08) becomes 0x0D.
     */
    fun add(@TitleSearchMode vararg modes: Int) = modes.fold(mode) { acc, next -> acc or next }.let { copy(mode = it) }
    /**
     * ANDs with each flag's inverse to clear it. For example, 0x0D with remove(0x04) becomes 0x09.
     */
    fun remove(@TitleSearchMode vararg modes: Int) = modes.fold(mode) { acc, next -> acc.and(next.inv())}.let { copy(mode = it) }
    fun changeMode(@TitleSearchMode newMode: Int): TitleSearchAppBarModel {
        return copy(mode = newMode)
    }
}
