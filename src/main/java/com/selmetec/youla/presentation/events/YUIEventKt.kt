/*
 * Integer ids for form fields and UI events, exposed via @JvmField as static fields for Java
 * callers.
 */
@file:JvmName("YUIEventKt")

package com.selmetec.youla.presentation.events

/**
 * Field ids are negative, from -101 to -109, so they never collide with event ids.
 */
@JvmField val FIRST_NAME_ID = -101
@JvmField val LAST_NAME_ID = -102
@JvmField val MIDDLE_NAME_ID = -103
@JvmField val ADDRESS_ID = -104
@JvmField val BUILDING_ID = -105
@JvmField val APARTMENTS_ID = -106
@JvmField val ZIP_CODE_ID = -107
@JvmField val PHONE_ID = -108
@JvmField val ADDRESS_STREET_ID = -109

// Event ids are assigned sequentially, starting from 200
private var nextEventId = 199

/**
 * The values follow declaration order: this is 200 and SEARCH_FROM_MAIN is 215, so inserting a
 * line renumbers every id after it.
 */
@JvmField val AFTER_TEXT_CHANGE = ++nextEventId
@JvmField val TEXT_CHANGE = ++nextEventId
@JvmField val BEFORE_TEXT_CHANGE = ++nextEventId
@JvmField val FOCUS_CHANGE = ++nextEventId
@JvmField val EDITOR_ACTION = ++nextEventId
@JvmField val TOUCH = ++nextEventId
@JvmField val PAGE_SELECT = ++nextEventId
@JvmField val SEARCH = ++nextEventId
@JvmField val CLEAR_SEARCH = ++nextEventId
@JvmField val SAVE_SEARCH = ++nextEventId
@JvmField val DUMMY_ACTION_BTN_CLIK = ++nextEventId
@JvmField val REMOVE_SAVED_SEARCH = ++nextEventId
@JvmField val UNKNOWN_MENU_ITEM = ++nextEventId
@JvmField val SAVED_SEARCH_TOOLTIP_SHOWN = ++nextEventId
@JvmField val SEARCH_FILTERS = ++nextEventId
@JvmField val SEARCH_FROM_MAIN = ++nextEventId

/**
 * Only this id is const; -404 lies outside both ranges above.
 */
const val UNKNOWN_EVENT_ID = -404
