/*
 * Type alias for a two-level mutable map from Int keys to Int keys to mutable lists of calendar
 * items.
 */
@file:JvmName("CalendarItemKt")

package com.selmetec.youla.wallet.calendar.model

typealias CalendarMap = MutableMap<Int, MutableMap<Int, MutableList<CalendarItem>>>
