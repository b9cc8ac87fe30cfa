/*
 * Holds the integer ids used by YUIEvent: fixed negative constants and top-level vals numbered by
 * a shared counter.
 */
@file:JvmName("YUIEventKt")

package com.selmetec.youla.models

/**
 * All of these are negative, so they never collide with the counted ids, which are 200 and above.
 */
const val UNKNOWN_EVENT_ID = -404

const val FIRST_NAME_ID = -101

const val LAST_NAME_ID = -102

const val MIDDLE_NAME_ID = -103

const val ADDRESS_ID = -104

const val BUILDING_ID = -105

const val APARTMENTS_ID = -106

const val ZIP_CODE_ID = -107

const val PHONE_ID = -108

const val ADDRESS_STREET_ID = -109

// Event ids are handed out sequentially starting at 200
private var count = 200

/**
 * Values follow declaration order: AFTER_TEXT_CHANGE is 200, TEXT_CHANGE 201, up to
 * SLIDE_DOWN_FINISHED at 211. Inserting or reordering a line shifts every id after it.
 */
@JvmField val AFTER_TEXT_CHANGE = count++

@JvmField val TEXT_CHANGE = count++

@JvmField val BEFORE_TEXT_CHANGE = count++

@JvmField val FOCUS_CHANGE = count++

@JvmField val EDITOR_ACTION = count++

@JvmField val TOUCH = count++

@JvmField val PAGE_SELECT = count++

@JvmField val SEARCH = count++

@JvmField val CLEAR_SEARCH = count++

@JvmField val UNKNOWN_MENU_ITEM = count++

@JvmField val SLIDE_UP_STARTED = count++

@JvmField val SLIDE_DOWN_FINISHED = count++
